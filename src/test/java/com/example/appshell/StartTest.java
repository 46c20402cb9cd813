/*
 * Covers the app's start from the launcher and MainActivity's tabs. Splash either shows consent on
 * a first start, or a maintenance notice, or a launch ad on a later start; after consent comes the
 * guide and then MainActivity. startToMain sets the first-run flags off, skips the ad if it
 * appears and returns MainActivity; other test classes also use it as their way in. The @Before
 * clears SPManage's static instance so each test reads its own application's preferences. shownTab
 * tells which tab fragment is visible after a tab switch or a back press.
 */
package com.example.appshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.appshell.activity.GuideActivity;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.SplashActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.fragment.MineFragment;
import com.example.appshell.fragment.ProductsFragment;
import com.example.appshell.module.newhome.NewHomeFragment;
import com.example.appshell.storerelated.fragment.MyDynamicsStoreFragment;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Before;
import org.junit.Test;

/** The app's start from the launcher (Splash's gates, guide, launch ad) and MainActivity's tabs and back press. */
public class StartTest extends AppTestBase {

    /** SPManage keeps the first test's application prefs in a static; each test gets a fresh application. */
    @Before
    public void freshPrefs() throws Exception {
        java.lang.reflect.Field f = SPManage.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /**
     * Asserts that the manifest's launcher names SplashActivity before launching it, so a change
     * of entry screen fails here first.
     */
    private static Activity launcher() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return launch(SplashActivity.class, intent);
    }

    private static org.robolectric.shadows.ShadowApplication shadowApp() {
        return org.robolectric.Shadows.shadowOf(app());
    }

    /** A later start: consent and guide done earlier; the launch ad is skipped. */
    static MainActivity startToMain() {
        // Both flags false means a later start: no consent, no guide, only the launch ad.
        SPManage.getInstance(app()).setFirstPrivacy(false);
        SPManage.getInstance(app()).setFirstGuide(false);
        Activity splash = launcher();
        View skip = splash.findViewById(R.id.tv_skip);
        long end = System.currentTimeMillis() + 3000;
        while (!skip.isShown() && shadowApp().peekNextStartedActivity() == null && System.currentTimeMillis() < end) settle(200);
        // Skip is clicked only when the ad appeared; otherwise follow takes whatever Splash
        // started.
        if (skip.isShown()) {
            click(skip);
            settle();
        }
        Activity main = follow();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        return (MainActivity) main;
    }

    /**
     * The visible tab is the fragment in base_mainContent that is added and not hidden; hidden
     * fragments in the same container are passed over, and null means none is shown.
     */
    private static Fragment shownTab(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.base_mainContent && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    @Test
    public void firstStartConsentAgreed() {
        Activity splash = launcher();
        assertNotNull(findText(splash, "用户协议和隐私政策"));
        clickText(splash, "同意");
        // Agreeing writes the consent flag as false before the guide opens.
        assertFalse(SPManage.getInstance(app()).getFirstPrivacy());
        Activity guide = follow();
        assertTrue(guide instanceof GuideActivity);
        assertTrue(splash.isFinishing());
        clickText(guide, "跳过");
        assertFalse(SPManage.getInstance(app()).getFirstGuide());
        Activity main = follow();
        assertTrue(main instanceof MainActivity);
        assertTrue(shownTab((FragmentActivity) main) instanceof NewHomeFragment);
    }

    @Test
    public void consentRefused() {
        Activity splash = launcher();
        // A first refusal removes "同意" and shows a second step; "再次查看" brings the consent text
        // back.
        clickText(splash, "不同意");
        assertNull(findText(splash, "同意"));
        clickText(splash, "再次查看");
        assertNotNull(findText(splash, "用户协议和隐私政策"));
        clickText(splash, "不同意");
        clickText(splash, "退出应用");
        assertTrue(splash.isFinishing());
        // Leaving through "退出应用" keeps the consent flag true and starts nothing.
        assertTrue(SPManage.getInstance(app()).getFirstPrivacy());
        assertNull(shadowApp().getNextStartedActivity());
    }

    @Test
    public void laterStartShowsLaunchAd() {
        SPManage.getInstance(app()).setFirstPrivacy(false);
        SPManage.getInstance(app()).setFirstGuide(false);
        Activity splash = launcher();
        View skip = splash.findViewById(R.id.tv_skip);
        long end = System.currentTimeMillis() + 3000;
        while (!skip.isShown() && System.currentTimeMillis() < end) settle(200);
        assertTrue("position 67's ad is shown with its skip", skip.isShown());
        assertNull(findText(splash, "用户协议和隐私政策"));
        click(skip);
        settle();
        assertTrue(splash.isFinishing());
        assertTrue(follow() instanceof MainActivity);
    }

    @Test
    public void maintenanceNoticeEndsTheApp() {
        // Turns the maintenance notice on; the finally block turns it off again even when an
        // assertion fails.
        server.maintenance(1, "系统维护", "维护中");
        try {
            Activity splash = launcher();
            assertNotNull(findText(splash, "系统维护公告"));
            assertNull(findText(splash, "同意"));
            clickText(splash, "我知道了");
            assertTrue(splash.isFinishing());
            assertNull(shadowApp().getNextStartedActivity());
        } finally {
            server.maintenance(0, "", "");
        }
    }

    @Test
    public void switchingTabs() {
        MainActivity main = startToMain();
        BottomNavigationViewEx bnve = main.findViewById(R.id.main_bnve);
        assertTrue(shownTab(main) instanceof NewHomeFragment);
        bnve.setSelectedItemId(R.id.i_shop);
        settle();
        assertTrue(shownTab(main) instanceof ProductsFragment);
        // The third tab's item id is iv_attention, unlike the i_ ids of the other tabs.
        bnve.setSelectedItemId(R.id.iv_attention);
        settle();
        assertTrue(shownTab(main) instanceof MyDynamicsStoreFragment);
        bnve.setSelectedItemId(R.id.i_mine);
        settle();
        assertTrue(shownTab(main) instanceof MineFragment);
        bnve.setSelectedItemId(R.id.i_home);
        settle();
        assertTrue(shownTab(main) instanceof NewHomeFragment);
    }

    @Test
    public void backPressLeavesFromHome() {
        MainActivity main = startToMain();
        BottomNavigationViewEx bnve = main.findViewById(R.id.main_bnve);
        bnve.setSelectedItemId(R.id.i_mine);
        settle();
        // From another tab, the first back returns to the home tab at index 0; from home, the
        // first back keeps the activity and only the second one finishes it.
        main.onBackPressed();
        settle();
        assertEquals(0, bnve.getCurrentItem());
        assertTrue(shownTab(main) instanceof NewHomeFragment);
        main.onBackPressed();
        settle();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        settle();
        assertTrue(main.isFinishing());
    }
}
