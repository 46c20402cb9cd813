/*
 * Covers a store's detail page as reached from the store search screen: its address, phone dialog
 * and comment list, and collecting and liking the store. It also checks that a review needs a
 * login and five characters, and that a posted review appears in the comment list. openFromSearch
 * finds the named store in the first list tab's adapter data, scrolls its card into view and taps
 * it. Tests that need a member call StoreTestLogin.member() and clear the started-activity queue
 * before opening the search.
 */
package com.example.appshell.activity.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.adapter.home.RetailStoreAdapter;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.module.searchstore.SearchStoreKtActivity;
import com.example.appshell.module.searchstore.StoreListKtFragment;
import com.example.appshell.storerelated.StoreTestLogin;
import com.example.appshell.storerelated.activity.StoreEvaluationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** A store's detail page from the store search, its phone and comments, collecting it, and writing a review. */
@Config(qualifiers = "h1600dp")
public class StoreDetailTest extends AppTestBase {

    /**
     * Starts each test from a fresh install. Only some tests log in afterwards.
     */
    @Before
    public void fresh() throws Exception {
        LoginTest.freshInstall();
    }

    /** The store search, as the app opens it; then the list card of the given store. */
    private static StoreDetailActivity openFromSearch(String storeName) {
        // Grants location so the search screen can run its list without a permission prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // SearchStoreKtActivity.start needs an activity to start from, so a bare one is built for
        // it.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchStoreKtActivity.Companion.start(caller);
        SearchStoreKtActivity search = (SearchStoreKtActivity) follow();
        RecyclerView list = null;
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            // Keeps the first StoreListKtFragment's list; the list == null test stops any later
            // tab from replacing it.
            if (f instanceof StoreListKtFragment && list == null) list = f.requireView().findViewById(R.id.recyclerView);
        }
        List<WRetailStoreVO> stores = ((RetailStoreAdapter) list.getAdapter()).getData();
        int at = 0;
        while (at < stores.size() && !storeName.equals(stores.get(at).getStoreName())) at++;
        // Scrolling and settling make the RecyclerView bind a view holder for that position, so
        // the lookup below finds the card.
        list.scrollToPosition(at);
        settle();
        View card = list.findViewHolderForAdapterPosition(at).itemView;
        assertFalse("one star bar a card", card.findViewById(R.id.rc_level).isShown());
        click(card);
        settle();
        Activity detail = follow();
        assertTrue(String.valueOf(detail), detail instanceof StoreDetailActivity);
        return (StoreDetailActivity) detail;
    }

    /** A finger tap at the far right of a rating bar: full marks. */
    private static void tapFullMarks(RatingBar bar) {
        // Sends a down and an up event 50 ms apart at the same point. x is the bar's last pixel,
        // for example 499 on a 500-wide bar, and y is half its height. A tap there sets the bar's
        // highest rating.
        long t = SystemClock.uptimeMillis();
        float x = bar.getWidth() - 1, y = bar.getHeight() / 2f;
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void showsTheStoreAndItsComments() {
        StoreDetailActivity detail = openFromSearch("上海南京路旗舰店");
        assertTrue(texts(detail).toString(), texts(detail).contains("上海南京路旗舰店"));
        assertTrue(texts(detail).toString(), texts(detail).contains("上海市黄浦区南京东路100号"));

        click(detail.findViewById(R.id.ll_sdPhone));
        settle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        settle();
        Intent dial = shadowOf(app()).getNextStartedActivity();
        // The dial intent's data must end with the store's number.
        assertTrue(String.valueOf(dial), dial != null && dial.getDataString().endsWith("021-60000001"));

        // 查看全部 opens the store's comment list, which shows the seeded comment.
        click(detail.findViewById(R.id.ll_sdAll));
        settle();
        Activity comments = follow();
        assertTrue(String.valueOf(comments), comments instanceof StoreCommentActivity);
        assertTrue(texts(comments).toString(), texts(comments).contains("环境很好，讲解专业。"));
    }

    @Test
    public void aMemberReviewsTheStoreAndTheReviewIsListed() {
        StoreTestLogin.member();
        shadowOf(app()).clearNextStartedActivities();
        // The review test uses the Beijing store, which carries code S003, the code the login test
        // below passes by hand.
        StoreDetailActivity detail = openFromSearch("北京王府井店");
        click(detail.findViewById(R.id.tv_comment));
        settle();
        Activity review = follow();
        assertTrue(String.valueOf(review), review instanceof StoreEvaluationActivity);
        assertTrue(texts(review).toString(), texts(review).contains("门店环境") && texts(review).contains("服务态度"));

        RecyclerView scores = review.findViewById(R.id.rv_store_comment);
        // Gives full marks on each score row that is currently laid out, which covers both the
        // 门店环境 and 服务态度 rows.
        for (int i = 0; i < scores.getChildCount(); i++) tapFullMarks(scores.getChildAt(i).findViewById(R.id.rb_evaluation));
        ((EditText) review.findViewById(R.id.et_OrderCommentContent)).setText("店员讲解细致，环境安静。");
        clickText(review, "发布");
        // A review that is accepted closes the evaluation screen.
        assertTrue(review.isFinishing());

        click(detail.findViewById(R.id.ll_sdAll));
        settle();
        Activity comments = follow();
        assertTrue(texts(comments).toString(), texts(comments).contains("店员讲解细致，环境安静。"));
        // The new comment is listed under the member's nickname, 表友张三.
        assertTrue(texts(comments).toString(), texts(comments).contains("表友张三"));
    }

    @Test
    public void aReviewNeedsLoginAndFiveCharacters() {
        StoreDetailActivity detail = openFromSearch("北京王府井店");
        click(detail.findViewById(R.id.tv_comment));
        settle();
        Activity next = follow();
        // Without a login, the comment button opens some other screen instead of the review.
        assertFalse(String.valueOf(next), next instanceof StoreEvaluationActivity);

        StoreTestLogin.member();
        shadowOf(app()).clearNextStartedActivities();
        // After logging in, the review screen is opened directly, with the store's code and name.
        StoreEvaluationActivity.start(detail, "S003", "北京王府井店");
        Activity review = follow();
        EditText content = review.findViewById(R.id.et_OrderCommentContent);
        // Two characters is under the five-character minimum, so publishing is refused and the
        // screen stays open.
        content.setText("还行");
        clickText(review, "发布");
        assertEquals("评价内容不能少于5个字", ShadowToast.getTextOfLatestToast());
        assertFalse(review.isFinishing());
    }

    @Test
    public void aCollectedStoreStaysCollectedAndShowsItsStaff() {
        StoreTestLogin.member();
        shadowOf(app()).clearNextStartedActivities();
        StoreDetailActivity detail = openFromSearch("上海南京路旗舰店");
        // Both housekeepers of the flagship store show on its detail page.
        assertTrue(texts(detail).toString(), texts(detail).contains("李四"));
        TextView second = findText(detail, "王五");
        assertNotNull("both housekeepers (2位) show: " + texts(detail), second);
        int[] at = new int[2];
        second.getLocationOnScreen(at);
        assertTrue(at[0] + " on a screen " + detail.getWindow().getDecorView().getWidth() + " wide",
                at[0] >= 0 && at[0] + second.getWidth() <= detail.getWindow().getDecorView().getWidth());
        CheckBox star = detail.findViewById(R.id.star_check);
        assertFalse(star.isChecked());
        // Collecting gives a success toast; the like checkbox is then ticked too.
        click(star);
        settle();
        assertEquals("收藏门店成功", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.favorite_check));
        settle();

        // Opening the same store again builds a new detail page, which must show both states as
        // kept.
        StoreDetailActivity again = openFromSearch("上海南京路旗舰店");
        assertTrue(((CheckBox) again.findViewById(R.id.star_check)).isChecked());
        assertTrue("liked", ((CheckBox) again.findViewById(R.id.favorite_check)).isChecked());
    }
}
