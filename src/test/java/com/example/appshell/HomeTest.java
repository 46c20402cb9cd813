/*
 * Tests of the home screen reached through the splash: the feed's tabs and menu grid, an ad
 * opening a product, search with kept history, the news list and the back-to-top action. Each test
 * starts from freshApp(). home() then replays a later app start through the splash and follows
 * into MainActivity, which is laid out at phone size so that lists build their rows. Other test
 * classes reuse freshApp, home and layout. Tests move on by tap and follow, and the backend's seed
 * data supplies the texts they look for.
 */
package com.example.appshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.example.appshell.activity.HotEventActivity;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.SplashActivity;
import com.example.appshell.activity.home.HSearchActivity;
import com.example.appshell.activity.home.HotNewsActivity;
import com.example.appshell.activity.home.NewsDetailActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.module.newhome.NewHomeFragment;
import com.example.appshell.module.newhome.NewestHomeTopicListFragment;
import com.example.appshell.module.searchstore.SearchStoreKtActivity;
import com.example.appshell.storerelated.activity.PointsMallActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home feed and search, from the started app. */
public class HomeTest extends AppTestBase {

    @Before
    public void fresh() throws Exception {
        freshApp();
    }

    /** A fresh install as far as the app's singletons go: prefs, ButterKnife's debouncer, and EventBus (whose subscribers would be the last test's screens). */
    static void freshApp() throws Exception {
        // After LoginTest.freshInstall resets its state, EventBus's private default instance is
        // set to null, so the next EventBus.getDefault() builds a new bus with no subscribers.
        LoginTest.freshInstall();
        java.lang.reflect.Field f = EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** A later start (consent and guide done) to the home tab; the splash is destroyed once left, as the system does. */
    static MainActivity home() {
        // Both first-run flags are cleared so that the splash goes straight on, without consent or
        // guide screens.
        SPManage.getInstance(app()).setFirstPrivacy(false);
        SPManage.getInstance(app()).setFirstGuide(false);
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Started from the package's launcher intent, as a tap on the app icon would start it;
        // this controller isn't tracked in opened, so it is destroyed here by hand.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        settle();
        View skip = splash.get().findViewById(R.id.tv_skip);
        long end = System.currentTimeMillis() + 3000;
        while (!skip.isShown() && shadowOf(app()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) settle(200);
        // The skip button is tapped only if it appeared; otherwise the splash has already moved on
        // by itself.
        if (skip.isShown()) {
            click(skip);
            settle();
        }
        splash.pause().stop().destroy();
        Activity main = follow();
        assertTrue(String.valueOf(main), main instanceof MainActivity);
        // Without this pass the RecyclerViews have no size, and findText and tap would find no
        // rows.
        layout(main);
        return (MainActivity) main;
    }

    /** Lays the screen out at 1080x1920 (lists only make their rows in a layout pass). */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        // EXACTLY specs force the decor view to 1080×1920 pixels, whatever size it would ask for
        // itself.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    @Test
    public void browseHomeFeedAndTapMenu() {
        MainActivity main = home();
        // The colour must be opaque with red under 0x80: for example 0xFF333333 passes and white
        // 0xFFFFFFFF fails.
        int unselected = findText(main, "最新").getCurrentTextColor();
        assertTrue("an unselected topic tab reads on the light bar: " + Integer.toHexString(unselected),
                Color.alpha(unselected) == 0xFF && Color.red(unselected) < 0x80);
        for (String word : new String[]{"客服", "快捷", "拍照"}) assertNotNull(word, findText(main, word));
        assertTrue("menu grid (position 161) from the backend: " + texts(main), texts(main).contains("找门店"));
        // the menu grid (position 161) comes before the bottom bar: store search (10), points mall (13), hot events (19)
        tap(main, "找门店");
        // follow() consumes each start, so the next check sees only the screen started by the next
        // tap; main remains the screen that is tapped.
        assertTrue(follow() instanceof SearchStoreKtActivity);
        tap(main, "积分");
        Activity mall = follow();
        assertTrue(String.valueOf(mall), mall instanceof PointsMallActivity);
        // The points goods load from the backend, and the text is the name of one seeded item.
        assertNotNull(texts(mall).toString(), findText(mall, "力洛克积分兑换款"));
        tap(main, "热门活动");
        assertTrue(follow() instanceof HotEventActivity);
    }

    /** The ad tab 新品首发 (jumpType 2) opens the product its app_data names. */
    @Test
    public void productAdOpensTheProduct() {
        tap(home(), "新品首发");
        Activity detail = follow();
        assertTrue(String.valueOf(detail), detail instanceof ProductsDetailActivity);
        assertNotNull(texts(detail).toString(), findText(detail, "海马系列潜水表"));
    }

    @Test
    public void searchKeepsHistoryAndOpensProducts() {
        MainActivity main = home();
        // The search bar starts HSearchActivity; its hot words come from the backend's hot-search
        // list.
        click(main.findViewById(R.id.search_bar));
        settle();
        Activity search = follow();
        assertTrue(search instanceof HSearchActivity);
        assertNotNull("hot words from Product/GetHotSearchKeyWords", findText(search, "海马"));
        EditText et = search.findViewById(R.id.et_hSearch);
        et.setText("名匠");
        // Simulates the keyboard's search key, which is what runs the search.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // The results screen is checked only by class name and is not launched; a second search
        // screen then has to show the word the first one saved.
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.example.appshell.activity.product.ProductsActivity", next.getComponent().getClassName());
        Activity again = launch(HSearchActivity.class, new Intent(app(), HSearchActivity.class));
        assertNotNull("history kept", findText(again, "名匠"));
    }

    /** The menu's 热门资讯 (route 14) lists the news; a row opens the article. */
    @Test
    public void hotNewsFromHomeMenu() {
        tap(home(), "热门资讯");
        Activity list = follow();
        assertTrue(String.valueOf(list), list instanceof HotNewsActivity);
        layout(list);
        tap(list, "机芯知识：自动与石英");
        Activity news = follow();
        assertTrue(String.valueOf(news), news instanceof NewsDetailActivity);
        assertEquals("机芯知识：自动与石英", ((TextView) news.findViewById(R.id.tv_newsDetail_title)).getText().toString());
    }

    /** With the bar collapsed the home tab reads 返回顶部: a tap on it scrolls the 最新 page back up as well. */
    @Test
    public void backToTopScrollsTheNewestPage() {
        // Adds twelve topics, ids 3 to 14, alike except for id and title, so the 最新 list outgrows
        // the 300 px height used below.
        for (int i = 3; i < 15; i++) server.add("topics", "{\"TOPIC_ID\":\"" + i + "\",\"TOPIC_USER_ID\":\"10002\",\"TYPE\":2,\"TITLE\":\"新话题" + i
                + "\",\"DESC\":\"\",\"LABELNAME\":\"晒表\",\"MEDIA\":[{\"MEDIA_URL\":\"https://img.shop.example/t/2.jpg\",\"MEDIA_COVER\":\"https://img.shop.example/t/2.jpg\"}],"
                + "\"SKU_CODE\":[],\"STORE_CODE\":[],\"BRAND_CODE\":[],\"PRAISE_NUMBER\":0,\"CREATE_TIME\":\"2024-07-01 10:00:00\"}");
        MainActivity main = home();
        // 最新 is selected first and the screen laid out again, so the page has rows before the bar
        // collapses.
        tap(main, "最新");
        layout(main);
        androidx.fragment.app.Fragment newest = null;
        // The 最新 page is a child fragment of NewHomeFragment, so it is looked for two levels down.
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof NewHomeFragment) for (androidx.fragment.app.Fragment c : f.getChildFragmentManager().getFragments())
                if (c instanceof NewestHomeTopicListFragment) newest = c;
        androidx.recyclerview.widget.RecyclerView list = newest.requireView().findViewById(R.id.recycler_view);
        ((com.google.android.material.appbar.AppBarLayout) main.findViewById(R.id.app_bar)).setExpanded(false, false);
        layout(main);
        // Scrolls to the last item; only at the short height below does the list actually move,
        // because 1920 px would hold all the rows.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shortList(list);
        // canScrollVertically(-1) is true while rows are hidden above the top.
        assertTrue("the 最新 page scrolled down", list.canScrollVertically(-1));
        tap(main, "返回顶部");
        shortList(list);
        assertFalse("the 最新 page back at the top", list.canScrollVertically(-1));
    }

    /** Ten topics fit a phone's height; on a short list they scroll. */
    private static void shortList(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        // A height of 300 px instead of the screen's 1920.
        list.layout(0, 0, 1080, 300);
    }
}
