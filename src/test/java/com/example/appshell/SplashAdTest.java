/*
 * Checks which launch ad is chosen on two screen shapes set by Config qualifiers, by following the
 * ad's details button: a 360x770 dp screen routes to NewsDetailActivity and a 360x640 dp screen to
 * HWebViewActivity. The @Before clears SPManage's static instance by reflection so that
 * preferences set through it belong to this test's application.
 */
package com.example.appshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.SplashActivity;
import com.example.appshell.activity.home.HWebViewActivity;
import com.example.appshell.activity.home.NewsDetailActivity;
import com.example.appshell.common.SPManage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** The launch ad is the one whose aspect ratio is nearest the screen's (position 67: video, 9:19.5, 9:16). */
public class SplashAdTest extends AppTestBase {

    @Before
    public void freshPrefs() throws Exception {
        java.lang.reflect.Field f = SPManage.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Starts again after consent and guide, waits for the ad and taps its details button; returns the screen it routes to. */
    private static String adRoute() {
        // With both first-run flags cleared, Splash skips consent and the guide and goes straight
        // to the ad.
        SPManage.getInstance(app()).setFirstPrivacy(false);
        SPManage.getInstance(app()).setFirstGuide(false);
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity splash = launch(SplashActivity.class, intent);
        View skip = splash.findViewById(R.id.tv_skip);
        // Polls for up to 3 s of wall-clock time, settling 200 at a time, until the ad's skip
        // button is shown.
        long end = System.currentTimeMillis() + 3000;
        while (!skip.isShown() && System.currentTimeMillis() < end) settle(200);
        assertTrue("the ad is shown", skip.isShown());
        // The details button starts two activities, so the next two pops from the started queue
        // are read in order below.
        click(splash.findViewById(R.id.ll_details_btn));
        settle();
        // the route's screen, then MainActivity under it (the last started comes first)
        String route = shadowOf(app()).getNextStartedActivity().getComponent().getClassName();
        // The second pop must be MainActivity; any other order or target fails the test.
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        return route;
    }

    @Test
    @Config(qualifiers = "w360dp-h770dp")
    public void tallScreenGetsTheTallAd() {
        assertEquals(NewsDetailActivity.class.getName(), adRoute());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void sixteenByNineScreenGetsItsAd() {
        assertEquals(HWebViewActivity.class.getName(), adRoute());
    }
}
