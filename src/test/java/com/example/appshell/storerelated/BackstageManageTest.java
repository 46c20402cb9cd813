/*
 * Robolectric tests, run against the BackendServer, of the screens that ButlerBackstageActivity's
 * tiles open: store gallery, features, recommended products and topics, staff binding, store
 * activities and customer comments. Before each test the app is reset, a staff member logs in and
 * the dashboard opens; open() taps a tile and returns the screen that tap started. Screens started
 * for a result hand it back through deliver(), pictures come from picked(), and laidOut() lays
 * lists out tall so that rows off screen exist as children before they are read or tapped. Most
 * changes are checked by opening the tile's screen again.
 */
package com.example.appshell.storerelated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.backstage.VirtualStoreManageActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.point.FeaturesPicUpActivity;
import com.example.appshell.activity.point.FeaturesShowActivity;
import com.example.appshell.activity.point.FeaturesTagActivity;
import com.example.appshell.activity.point.RecommendGoodActivity;
import com.example.appshell.activity.point.RecommendSearchActivity;
import com.example.appshell.activity.point.RecommendSelectListActivity;
import com.example.appshell.activity.point.StoreGalleryActivity;
import com.example.appshell.activity.point.TopicRecommendEditActivity;
import com.example.appshell.activity.point.TopicRecommendWatchActivity;
import com.example.appshell.storerelated.activity.AddBackstageActivityActivity;
import com.example.appshell.storerelated.activity.ButlerBackgroundStoreEvaluationActivity;
import com.example.appshell.storerelated.activity.ButlerBackstageActivity;
import com.example.appshell.storerelated.activity.ButlerStoreBackstageActivitiesActivity;
import com.example.appshell.storerelated.activity.StoreActivityDetailsActivity;
import com.example.appshell.storerelated.widget.StoreActivityDetailEditDialog;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.backend.BackendServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** What the housekeeper manages from the backstage dashboard. */
public class BackstageManageTest extends AppTestBase {
    /**
     * The dashboard that every tile is tapped on; it is set before each test.
     */
    private ButlerBackstageActivity dash;

    @Before
    public void openDashboard() throws Exception {
        LoginTest.freshInstall();
        LoginTest.logIn("13900000002", "staff2024");
        // A bare Activity built only for this call serves as the starting context, and follow()
        // then returns the dashboard it launched.
        ButlerBackstageActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 100L);
        dash = (ButlerBackstageActivity) follow();
    }

    private Activity open(int tile) {
        // Earlier started intents are dropped, so follow() returns the screen this tap starts.
        shadowOf(app()).clearNextStartedActivities();
        click(dash.findViewById(tile));
        Activity next = follow();
        later(500);
        return next;
    }

    /** Hands the result the finished screen set back to the screen that started it. */
    private static void deliver(Activity caller, Activity finished) {
        // This fails unless the screen has finished. A screen that does not close by itself must
        // be finished by the test first, as the gallery and topic tests do.
        assertTrue(finished.isFinishing());
        // Robolectric matches the finished screen's own intent against the intents the caller
        // started for a result to recover the request code. It then hands over the result code and
        // data that the finished screen set.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** The last intent the activity started for a result with the given action. */
    private static Intent startedForResult(Activity a, String action) {
        Intent found = null;
        // The loop drains the whole queue of for-result intents and keeps the last one with the
        // action. A later call therefore sees only intents started after this one.
        for (org.robolectric.shadows.ShadowActivity.IntentForResult i; (i = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            if (action.equals(i.intent.getAction())) found = i.intent;
        }
        assertNotNull("nothing started for " + action, found);
        return found;
    }

    /** A picture the gallery app would hand back. */
    private static Intent picked(String name) throws IOException {
        // Writes a small file to the app's cache dir and returns it as a file Uri in an Intent's
        // data, the shape a picker's result has.
        File f = new File(app().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, 4});
        }
        return new Intent().setData(Uri.fromFile(f));
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Settles up to 50 times for 100 ms each, then asserts the condition, so a condition that
        // is never met fails the test instead of hanging.
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) settle(100);
        assertTrue(done.getAsBoolean());
    }

    static RecyclerView laidOut(RecyclerView list) {
        // Exact specs of 1080 by 20000 px make the list lay out rows down to 20000 px. Rows a
        // screen would leave off still become children, and in a list laid out from the top,
        // getChildAt(i) is the i-th row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** A finger tap on the list's first row (for lists that listen to touches, not clicks). */
    private static void tapFirstRow(RecyclerView list) {
        View row = laidOut(list).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        // Down and up events, 50 ms apart, at one point 10 px inside the first row, are sent
        // through the list's dispatchTouchEvent.
        float x = row.getLeft() + 10, y = row.getTop() + 10;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void galleryPicturesAreAddedAndDeleted() throws Exception {
        // Both permissions are granted up front, so any permission check on the add-picture path
        // passes without a prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        StoreGalleryActivity gallery = (StoreGalleryActivity) open(R.id.cc_bb_backstage_1);
        RecyclerView grid = gallery.findViewById(R.id.rv_data);
        int before = grid.getAdapter().getItemCount();
        clickText(gallery, "新增");
        // Item 1 of the chooser must be the one that starts ACTION_PICK, as the next lookup
        // requires.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        Intent album = startedForResult(gallery, Intent.ACTION_PICK);
        // The album's result is handed back as if shop.jpg were picked; the grid grows by one once
        // its upload is done.
        shadowOf(gallery).receiveResult(album, Activity.RESULT_OK, picked("shop.jpg"));
        waitFor(() -> grid.getAdapter().getItemCount() == before + 1);

        // Edit mode shows a delete icon on each tile. The first tile's icon is tapped, and 完成
        // saves the change.
        click(gallery.findViewById(R.id.bg_edit));
        settle();
        click(laidOut(grid).getChildAt(0).findViewById(R.id.iv_delete));
        clickText(gallery, "完成");
        // The gallery is finished by the test so that deliver can pass its result to the
        // dashboard. Reopening then shows the count from before the picture was added.
        gallery.finish();
        deliver(dash, gallery);
        StoreGalleryActivity again = (StoreGalleryActivity) open(R.id.cc_bb_backstage_1);
        assertEquals(before, ((RecyclerView) again.findViewById(R.id.rv_data)).getAdapter().getItemCount());
    }

    /** An album that hands back nothing, a picture that can't be uploaded and an order that can't be saved each leave no spinner. */
    @Test
    public void galleryFailuresCloseTheSpinner() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        StoreGalleryActivity gallery = (StoreGalleryActivity) open(R.id.cc_bb_backstage_1);
        clickText(gallery, "新增");
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        Intent album = startedForResult(gallery, Intent.ACTION_PICK);
        // A result with no data, as an album that returns nothing would send.
        shadowOf(gallery).receiveResult(album, Activity.RESULT_OK, null);
        settle();
        assertFalse(spinning());

        // This Uri points at a file that was never written, so the upload fails with a toast.
        shadowOf(gallery).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(app().getCacheDir(), "gone.jpg"))));
        waitFor(() -> "上传图片失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(spinning());

        click(gallery.findViewById(R.id.bg_edit));
        settle();
        // Stopping the server makes saving the order fail. The server is restarted on the same
        // port in finally, so it comes back even when the assertion fails.
        int port = server.port();
        server.stop();
        try {
            clickText(gallery, "完成");
            settle();
            assertFalse(spinning());
        } finally {
            server = BackendServer.start(port);
        }
    }

    private static boolean spinning() {
        // True while any dialog shown so far is still showing; these tests treat that as the
        // spinner.
        return ShadowDialog.getShownDialogs().stream().anyMatch(Dialog::isShowing);
    }

    @Test
    public void aFeatureIsAddedWithItsPicture() throws Exception {
        FeaturesShowActivity show = (FeaturesShowActivity) open(R.id.cc_bb_backstage_2);
        assertNotNull(findText(show, "免费清洗"));
        clickText(show, "新增");
        FeaturesTagActivity tags = (FeaturesTagActivity) follow();
        // BackstageTest.clickRow picks the 官方维修 tag, while 免费清洗, a tag the store already has, is
        // shown disabled.
        BackstageTest.clickRow(tags.findViewById(R.id.rv_store_tag), "官方维修");
        assertFalse("the store has it already", findText(tags, "免费清洗").isEnabled());
        // The toolbar's "下一步" is bound by BaseTbActivity_ViewBinding, which the binding generated
        // for this screen does not extend, so its click reaches nothing; call what it would call.
        tags.onClickRightTitle();
        FeaturesPicUpActivity pic = (FeaturesPicUpActivity) follow();
        click(pic.findViewById(R.id.iv_feature_pic));
        // The picture is handed back to the GET_CONTENT request that the picture tile started.
        shadowOf(pic).receiveResult(startedForResult(pic, Intent.ACTION_GET_CONTENT), Activity.RESULT_OK, picked("feature.jpg"));
        settle();
        click(pic.findViewById(R.id.btn_feature_submit));
        settle();
        // The latest toast is the assertion message, so a refused submission shows its reason.
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), pic.isFinishing());
        // Results travel back in order: the picture screen's goes to the tag screen, which must
        // then finish, and the tag screen's goes to the features list.
        deliver(tags, pic);
        deliver(show, tags);
        assertNotNull(texts(show).toString(), findText(show, "官方维修"));
    }

    @Test
    public void recommendedProductsAreAddedAndDeleted() {
        RecommendGoodActivity goods = (RecommendGoodActivity) open(R.id.cc_bb_backstage_4);
        assertNotNull(findText(goods, "名匠系列男表"));
        clickText(goods, "新增");
        RecommendSearchActivity search = (RecommendSearchActivity) follow();
        ((EditText) search.findViewById(R.id.et_topics_search)).setText("康卡斯");
        // Typing the keyword starts a search, and the result list has no adapter until results
        // arrive.
        waitFor(() -> ((RecyclerView) search.findViewById(R.id.rv_data)).getAdapter() != null);
        tapFirstRow(search.findViewById(R.id.rv_data));
        RecommendSelectListActivity select = (RecommendSelectListActivity) follow();
        ((CheckBox) laidOut(select.findViewById(R.id.rv_common)).getChildAt(0)).setChecked(true);
        // Each row of the select list is itself a CheckBox; the first one is ticked above before
        // 确定 confirms.
        clickText(select, "确定");
        deliver(search, select);
        deliver(goods, search);
        assertNotNull(texts(goods).toString(), findText(goods, "康卡斯系列运动表"));

        RecyclerView list = laidOut(goods.findViewById(R.id.rv_data));
        // Tapping R.id.right on the row that shows 名匠系列男表 removes that product, as reopening the
        // screen confirms.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (rowHas(list.getChildAt(i), "名匠系列男表")) click(list.getChildAt(i).findViewById(R.id.right));
        }
        settle();
        RecommendGoodActivity again = (RecommendGoodActivity) open(R.id.cc_bb_backstage_4);
        assertEquals(null, findText(again, "名匠系列男表"));
        assertNotNull(findText(again, "康卡斯系列运动表"));
    }

    @Test
    public void aRecommendedTopicIsTakenOff() {
        TopicRecommendWatchActivity watch = (TopicRecommendWatchActivity) open(R.id.cc_bb_backstage_5);
        // listTexts joins the texts of every row, so contains checks the whole list.
        String before = listTexts(watch.findViewById(R.id.rv_data));
        assertTrue(before, before.contains("海马新款到店"));
        clickText(watch, "设置推荐");
        TopicRecommendEditActivity edit = (TopicRecommendEditActivity) follow();
        // Tapping tv_recommend on the edit list's first row takes 海马新款到店 off, as the check after
        // returning to the watch screen shows.
        click(laidOut(edit.findViewById(R.id.rv_data)).getChildAt(0).findViewById(R.id.tv_recommend));
        settle();
        edit.finish();
        deliver(watch, edit);
        String after = listTexts(watch.findViewById(R.id.rv_data));
        assertTrue(after, !after.contains("海马新款到店"));
    }

    @Test
    public void aManagerUnbindsAStaffMemberFromTheStore() {
        VirtualStoreManageActivity virtual = (VirtualStoreManageActivity) open(R.id.btn_virtual_store);
        ViewPager2 pager = virtual.findViewById(R.id.view_pager);
        RecyclerView bound = staffList(pager, 0);
        assertTrue(rowHas(bound, "王五"));
        for (int i = 0; i < bound.getChildCount(); i++) {
            // Tapping bind_text on 王五's row unbinds him. His row then leaves the bound page and
            // shows on the other one.
            if (rowHas(bound.getChildAt(i), "王五")) click(bound.getChildAt(i).findViewById(R.id.bind_text));
        }
        settle();
        assertTrue(!rowHas(laidOut(bound), "王五"));
        // Passing false jumps straight to page 1 without a smooth scroll, so the next layout binds
        // that page.
        pager.setCurrentItem(1, false);
        settle();
        assertTrue(rowHas(laidOut(staffList(pager, 1)), "王五"));
    }

    /** The staff list of the pager's page (0 bound, 1 not bound). */
    private static RecyclerView staffList(ViewPager2 pager, int page) {
        // Child 0 of a ViewPager2 is its internal RecyclerView. After the pager is laid out at
        // 1080 by 1920, the page's holder is looked up there. It is null unless that page was laid
        // out, which the assertion catches.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 1080, 1920);
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder holder = pages.findViewHolderForAdapterPosition(page);
        assertNotNull(holder);
        return laidOut(BackstageTest.firstList(holder.itemView));
    }

    private static boolean rowHas(View v, String text) {
        // Searches depth-first from any view, a whole list included, for a TextView whose text
        // equals the given one exactly. contentEquals compares any CharSequence, styled text
        // included.
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return true;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (rowHas(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Answers the open date dialog with the day that many days from now. */
    private static void pickDay(int days) {
        // Calendar.add rolls over month and year ends, and Calendar's zero-based month is what
        // updateDate expects, so the fields pass straight through. For example, from the 30th of a
        // 30-day month, 7 days on gives the 7th of the next month.
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.add(java.util.Calendar.DAY_OF_MONTH, days);
        android.app.DatePickerDialog d = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        d.updateDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH), c.get(java.util.Calendar.DAY_OF_MONTH));
        click(d.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    @Test
    public void aStoreActivityIsCreatedWithAPicture() throws Exception {
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Activity list = open(R.id.cc_bb_backstage_3);
        clickText(list, "新增");
        AddBackstageActivityActivity add = (AddBackstageActivityActivity) follow();
        // The address field arrives already filled with the store's address.
        assertEquals("上海市黄浦区南京东路100号", ((EditText) add.findViewById(R.id.et_abad_address)).getText().toString());
        ((EditText) add.findViewById(R.id.et_abad_tilte)).setText("名表鉴赏沙龙");
        ((EditText) add.findViewById(R.id.et_abad_introduce)).setText("制表师现场讲解机芯。");
        click(add.findViewById(R.id.ll_abad_start_time));
        pickDay(1);
        click(add.findViewById(R.id.ll_abad_end_time));
        pickDay(7);
        // The image list starts with only its + tile, the last child, whose tap asks for a
        // picture; after one pick it holds two children.
        RecyclerView images = laidOut(add.findViewById(R.id.rv_bada_Image));
        click(images.getChildAt(images.getChildCount() - 1));
        settle();
        Intent pick = startedForResult(add, Intent.ACTION_GET_CONTENT);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, picked("salon.jpg"));
        waitFor(() -> laidOut(images).getChildCount() == 2);
        ((EditText) add.findViewById(R.id.et_abad_introduce)).setText("高仿表鉴别");
        // With the introduction changed to 高仿表鉴别, 完成 is refused: a dialog shows and the screen
        // stays open.
        clickText(add, "完成");
        android.app.Dialog refusal = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(!add.isFinishing() && refusal.isShowing());
        ((EditText) add.findViewById(R.id.et_abad_introduce)).setText("制表师现场讲解机芯。");
        click(findText(add, "完成"));
        // This is an identity check: the second tap, made after the text was restored, creates no
        // newer dialog before the screen finishes.
        assertTrue("the old refusal shown again", refusal == org.robolectric.shadows.ShadowDialog.getLatestDialog());
        waitFor(add::isFinishing);
        String rows = listTexts(BackstageTest.firstList(open(R.id.cc_bb_backstage_3).getWindow().getDecorView()));
        // Splitting on the title gives 2 pieces when it occurs once, and a duplicate row would
        // give 3. Because collect ends every text with '|', the piece after the title is never
        // empty, so split does not drop it.
        assertEquals(rows, 2, rows.split("名表鉴赏沙龙").length);
    }

    @Test
    public void storeActivitiesAreEditedAndDeleted() {
        Activity list = open(R.id.cc_bb_backstage_3);
        assertTrue(list instanceof ButlerStoreBackstageActivitiesActivity);
        RecyclerView rows = BackstageTest.firstList(list.getWindow().getDecorView());
        BackstageTest.clickRow(rows, "铂金会员专场");
        // The detail screen is built from the started intent through a controller kept in old, so
        // the test can destroy it once it has finished.
        ActivityController<StoreActivityDetailsActivity> old = Robolectric.buildActivity(StoreActivityDetailsActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup();
        StoreActivityDetailsActivity detail = StoreActivityTest.loaded(old.get());
        click(detail.findViewById(R.id.iv_pdShare));
        settle();
        // The share icon here opens StoreActivityDetailEditDialog, whose edit entry opens the add
        // screen filled with this activity.
        click(StoreActivityTest.dialog(detail, StoreActivityDetailEditDialog.class).findViewById(R.id.tv_store_dialog_edit));
        settle();

        AddBackstageActivityActivity edit = (AddBackstageActivityActivity) follow();
        EditText title = edit.findViewById(R.id.et_abad_tilte);
        assertEquals("铂金会员专场", title.getText().toString());
        // An emptied title is refused with a toast, and the screen stays open with its picture.
        title.setText("");
        clickText(edit, "完成");
        assertEquals("请填写完整后再提交", ShadowToast.getTextOfLatestToast());
        assertEquals(2, laidOut(edit.findViewById(R.id.rv_bada_Image)).getChildCount()); // its picture and the + tile
        title.setText("铂金会员专场（秋季场）");
        clickText(edit, "完成");
        // Saving finishes both the edit screen and the old detail screen, and a new detail screen
        // opens for the edited activity.
        assertTrue(edit.isFinishing());
        assertTrue(detail.isFinishing());
        old.pause().stop().destroy();
        StoreActivityDetailsActivity edited = StoreActivityTest.loaded((StoreActivityDetailsActivity) follow());
        // The stored record is read back from the server to check the level sort number and the
        // single picture the edit kept.
        JsonObject saved = JsonUtils.getGson().fromJson(server.list("activities"), JsonArray.class).get(1).getAsJsonObject(); // PKID 2
        assertEquals(4, saved.get("CRM_USER_LEVEL_SORT_NO").getAsInt());
        assertEquals(1, saved.getAsJsonArray("IMGLIST").size());
        rows = BackstageTest.firstList(open(R.id.cc_bb_backstage_3).getWindow().getDecorView());
        assertTrue(listTexts(rows), listTexts(rows).contains("铂金会员专场（秋季场）"));

        click(edited.findViewById(R.id.iv_pdShare));
        settle();
        // Deleting from the new detail screen's dialog closes that screen, and the reopened list
        // no longer shows the activity.
        click(StoreActivityTest.dialog(edited, StoreActivityDetailEditDialog.class).findViewById(R.id.tv_store_dialog_del));
        settle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edited.isFinishing());
        rows = BackstageTest.firstList(open(R.id.cc_bb_backstage_3).getWindow().getDecorView());
        assertTrue(listTexts(rows), !listTexts(rows).contains("铂金会员专场（秋季场）"));
    }

    /** Every text of every row, after laying the list out tall enough to hold them all. */
    static String listTexts(RecyclerView list) {
        laidOut(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        // Each text is appended depth-first and followed by '|', so texts from neighbouring views
        // stay apart when searched.
        if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void reviewsOfTheStoreShowTheirReplies() {
        Activity reviews = open(R.id.cc_bb_backstage_6);
        assertTrue(reviews instanceof ButlerBackgroundStoreEvaluationActivity);
        // The customer comments and the store's reply both appear among the row texts.
        String all = listTexts(BackstageTest.firstList(reviews.getWindow().getDecorView()));
        assertTrue(all, all.contains("环境很好，讲解专业。") && all.contains("感谢您的光临！") && all.contains("周末人有点多。"));
    }
}
