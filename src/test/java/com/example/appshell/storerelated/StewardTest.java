/*
 * Drives the housekeeper and pioneer pages end to end as a logged-in member, against the server's
 * seeded data. Each test starts a page from a bare host activity and takes the started page with
 * follow(). It then waits for text the page loads on its own client before asserting. The helpers
 * poll in 100 ms steps up to 50 times, so a check gives up after about five seconds and asserts on
 * whatever is shown, putting the page's texts in the failure message.
 */
package com.example.appshell.storerelated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.dialog.DetailShareDialog;
import com.example.appshell.storerelated.activity.StewardActivity;
import com.example.appshell.storerelated.activity.StewardPioneerActivity;
import com.example.appshell.storerelated.activity.StoreHousekeeperEvaluationActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A housekeeper's page and a pioneer's page, seen by a member: follow, call, review. */
public class StewardTest extends AppTestBase {

    @Before
    public void member() throws Exception {
        // Resets the install, then logs in as the member that every test here acts as.
        LoginTest.freshInstall();
        LoginTest.logIn("13800000001", "abc12345");
    }

    /** The latest toast, once it says what is expected (the topic calls answer on their own client), or after 5 s. */
    private static String toast(String expected) {
        // Polls at most 50 times with settle(100), about 5 s. If the text never comes, it still
        // returns the latest toast, so the caller's assertEquals reports what was actually shown.
        for (int i = 0; i < 50 && !expected.equals(ShadowToast.getTextOfLatestToast()); i++) settle(100);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a text the page gets through the topic API's own client (settle() does not watch it). */
    private static void waitText(Activity page, String text) {
        // Uses later(100) rather than settle(100) and returns silently on timeout; the caller's
        // next assert then fails with the page's texts.
        for (int i = 0; i < 50 && findText(page, text) == null; i++) later(100);
    }

    /** A finger sets the bar to full marks (the screen only takes ratings a user gives). */
    private static void rateFull(RatingBar bar) {
        // The bar gets an exact 500×60 size and is laid out at the origin, because an unmeasured
        // view has zero width and the touch would land outside it.
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 500, 60);
        long t = SystemClock.uptimeMillis();
        // Down and up at x=499, one pixel inside the right edge of the 500-wide bar and at half
        // its 60 height, so the touch maps to the highest rating. The up event comes 50 ms after
        // the down.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 499, 30, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 499, 30, 0));
    }

    @Test
    public void aMemberFollowsCallsAndReviewsAHousekeeper() {
        // The bare set-up activity is only the context the start needs; the two ids are passed
        // through unchanged.
        StewardActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 20002L, 10003L);
        StewardActivity page = (StewardActivity) follow();
        waitText(page, "门店：上海南京路旗舰店");
        assertNotNull(texts(page).toString(), findText(page, "王五"));
        assertNotNull(findText(page, "门店：上海南京路旗舰店"));

        // The first tap follows. The second tap asks for confirmation in an AlertDialog, and only
        // its positive button unfollows.
        click(page.findViewById(R.id.btn_follow));
        assertEquals("关注成功", toast("关注成功"));
        click(page.findViewById(R.id.btn_follow));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("取消关注成功", toast("取消关注成功"));

        // 王五 shows no business card (the header's call button stays hidden): the 联系TA tab dials
        waitText(page, "13700000003");
        clickText(page, "拨打电话");
        // The dial is not performed; the shadow application records the started intent, whose tel:
        // URI carries the number shown in the tab.
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals("tel:13700000003", dial.getDataString());

        // The title's right icon opens the share dialog, and settle() lets the dialog fragment
        // attach before StoreActivityTest.dialog looks it up.
        click(page.findViewById(R.id.iv_title_right));
        settle();
        RecyclerView share = StoreActivityTest.dialog(page, DetailShareDialog.class).findViewById(R.id.rv_share);
        assertTrue(share.getAdapter().getItemCount() > 0);

        // Here the private chat button leads to the review screen, which follow() returns.
        click(page.findViewById(R.id.btn_private_chat));
        StoreHousekeeperEvaluationActivity review = (StoreHousekeeperEvaluationActivity) follow();
        RecyclerView items = review.findViewById(R.id.rv_store_comment);
        // Picks an aspect row, then rates the bar in the first visible row by touch.
        BackstageTest.clickRow(items, "专业程度");
        rateFull(items.getChildAt(0).findViewById(R.id.rb_evaluation));
        ((EditText) review.findViewById(R.id.et_OrderCommentContent)).setText("高仿表也能讲解吗");
        click(review.findViewById(R.id.tv_release));
        settle();
        android.app.Dialog refusal = ShadowDialog.getLatestDialog();
        // The sensitive-word check refuses the text in a dialog, and the screen stays open for
        // another try.
        assertEquals("内容包含敏感词：高仿", ((TextView) refusal.findViewById(android.R.id.message)).getText().toString());
        ((EditText) review.findViewById(R.id.et_OrderCommentContent)).setText("王管家讲解细致，推荐。");
        click(review.findViewById(R.id.tv_release));
        // A clean text must not raise a new dialog: the latest dialog is still the same refusal
        // object.
        assertTrue("the old refusal shown again", refusal == ShadowDialog.getLatestDialog());
        // Waits up to about 5 s for the screen to close after a successful release.
        for (int i = 0; i < 50 && !review.isFinishing(); i++) settle(100);
        StringBuilder ratings = new StringBuilder();
        // Every row's rating is collected only for the failure message, next to the latest toast.
        for (int i = 0; i < items.getChildCount(); i++) ratings.append(((RatingBar) items.getChildAt(i).findViewById(R.id.rb_evaluation)).getRating()).append(' ');
        assertTrue(ShadowToast.getTextOfLatestToast() + " / " + ratings, review.isFinishing());

        // Reopens the page with the same ids, starting from the old page, to see the stored
        // review.
        StewardActivity.start(page, 20002L, 10003L);
        StewardActivity again = (StewardActivity) follow();
        clickText(again, "对TA的评价");
        waitText(again, "王管家讲解细致，推荐。");
        assertNotNull(texts(again).toString(), findText(again, "王管家讲解细致，推荐。"));
        // One saved copy of the review text in the listing splits it into two pieces; a duplicate
        // submission would give three.
        String reviews = server.list("evaluations");
        assertEquals(reviews, 2, reviews.split("王管家讲解细致").length);
    }

    @Test
    public void aPioneersPageShowsTheHousekeeper() {
        StewardPioneerActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 10003L);
        StewardPioneerActivity page = (StewardPioneerActivity) follow();
        // Waits for the role title, then checks the name line and that the follow button offers to
        // follow.
        waitText(page, "钟表管家");
        assertNotNull(texts(page).toString(), findText(page, "管家王五"));
        assertNotNull(findText(page, "钟表管家"));
        assertEquals("+关注", ((TextView) page.findViewById(R.id.btn_follow)).getText().toString());
    }

    /** The member's own housekeeper is theirs already: the page offers no follow. */
    @Test
    public void theMembersOwnHousekeeperCannotBeFollowed() {
        // Other ids than in the first test: the button's text becomes the relation label and the
        // button is disabled.
        StewardActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 20001L, 10002L);
        StewardActivity page = (StewardActivity) follow();
        waitText(page, "我的管家");
        TextView follow = page.findViewById(R.id.btn_follow);
        assertEquals("我的管家", follow.getText().toString());
        assertTrue(!follow.isEnabled());
    }
}
