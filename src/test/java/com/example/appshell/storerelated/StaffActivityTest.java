/*
 * Covers what staff do with a store activity's sign-ups and prize-draw winners. Each test starts
 * from a fresh install and a staff login. actionSheet opens the staff detail view of an activity
 * and shows its edit dialog, from which the sign-up and winner lists are reached. Write-offs go
 * through confirm, and rows are read with row after a tall layout. The winners list loads through
 * Paging, so waitForRow and writtenOff poll until it has data and shows the write-off.
 */
package com.example.appshell.storerelated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.BackstageStoreSignUserListActivity;
import com.example.appshell.activity.EventSignUpListActivity;
import com.example.appshell.activity.LuckyDrawListListActivity;
import com.example.appshell.activity.LuckyDrawLogisticsActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.storerelated.activity.ButlerBackstageActivity;
import com.example.appshell.storerelated.activity.PrizeExportToMailBoxFragment;
import com.example.appshell.storerelated.activity.StoreActivityDetailsActivity;
import com.example.appshell.storerelated.widget.StoreActivityDetailEditDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** For staff: an activity's sign-up list and its prize-draw winners, each with write-off. */
public class StaffActivityTest extends AppTestBase {

    @Before
    public void staffOpensTheirStoresActivity() throws Exception {
        LoginTest.freshInstall();
        LoginTest.logIn("13900000002", "staff2024");
    }

    /** The staff view of activity 2 at S001 (as the backstage list opens it), with its action sheet shown. */
    private static View actionSheet() {
        StoreActivityDetailsActivity detail = StoreActivityTest.openDetail(2, 0, "S001");
        // The share icon opens the action sheet in the staff view, and dialog returns its content
        // view.
        click(detail.findViewById(R.id.iv_pdShare));
        settle();
        return StoreActivityTest.dialog(detail, StoreActivityDetailEditDialog.class);
    }

    private static void confirm() {
        // The write-off goes ahead on the dialog's negative button; the tests expect the success
        // toast right after.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        settle();
    }

    private static View row(RecyclerView list, int index) {
        // The 20000-pixel-tall layout binds every row, so index reaches that row's view; null when
        // the list has fewer rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getChildAt(index);
    }

    /** The paged list loads through the app's Retrofit service, which settle() does not watch; Paging may show it empty once more. */
    private static void waitForRow(RecyclerView list) {
        // Needs a first row on three settles in a row, and seen drops to zero whenever it
        // vanishes, e.g. row, row, empty, row, row, row ends on the sixth step; after 50 steps it
        // stops without asserting.
        for (int i = 0, seen = 0; i < 50 && seen < 3; i++) {
            settle(100);
            seen = row(list, 0) == null ? 0 : seen + 1;
        }
    }

    /** The reload after a write-off goes through Paging, which may show the list empty for a moment. */
    private static boolean writtenOff(RecyclerView list) {
        View first = row(list, 0);
        // A null first row during a Paging reload counts as not yet written off instead of
        // failing.
        return first != null && "已核销".equals(((TextView) first.findViewById(R.id.tv_prize_write_off)).getText().toString());
    }

    @Test
    public void theDashboardListsWhoSignedUpAtTheStore() {
        // The sign-up tile is opened from the dashboard, and the first row must show who signed up
        // and for which activity.
        ButlerBackstageActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), 100L);
        Activity dash = follow();
        click(dash.findViewById(R.id.cc_bb_backstage_8));
        Activity list = follow();
        assertTrue(list instanceof BackstageStoreSignUserListActivity);
        View first = row(list.findViewById(R.id.recyclerView), 0);
        assertEquals("李四", ((TextView) first.findViewById(R.id.name)).getText().toString());
        assertEquals("铂金会员专场", ((TextView) first.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theSignUpListWritesOffAnArrival() {
        click(actionSheet().findViewById(R.id.tv_store_joined_list));
        Activity list = follow();
        assertTrue(list instanceof EventSignUpListActivity);
        View first = row(list.findViewById(R.id.recyclerView), 0);
        assertEquals("李四", ((TextView) first.findViewById(R.id.tv_signName)).getText().toString());
        // Unlike the winners list, this list is read straight after confirm without polling.
        click(first.findViewById(R.id.btn_hexiao));
        confirm();
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已核销", ((TextView) row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.btn_hexiao)).getText().toString());
    }

    @Test
    public void winnersAreWrittenOffShowLogisticsAndExportToAMailbox() {
        // The winner list is reached through a row of the action sheet's bottom list, tapped by
        // its text.
        BackstageTest.clickRow(actionSheet().findViewById(R.id.rv_store_bottom), "查看中奖名单");
        LuckyDrawListListActivity winners = (LuckyDrawListListActivity) follow();
        RecyclerView list = winners.findViewById(R.id.recycler_view);
        waitForRow(list);
        assertEquals("原装表带", ((TextView) row(list, 0).findViewById(R.id.tv_name_prize_text)).getText().toString());
        click(row(list, 0).findViewById(R.id.writeOff));
        confirm();
        // The toast and the reloaded row can arrive at different times, so each is waited for
        // separately before both are asserted.
        for (int i = 0; i < 50 && !"核销成功".equals(ShadowToast.getTextOfLatestToast()); i++) settle(100);
        for (int i = 0; i < 50 && !writtenOff(list); i++) settle(100);
        assertEquals("核销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已核销", ((TextView) row(list, 0).findViewById(R.id.tv_prize_write_off)).getText().toString());

        click(row(list, 0).findViewById(R.id.startLogisticsBtn));
        Activity logistics = follow();
        assertTrue(logistics instanceof LuckyDrawLogisticsActivity);
        // The logistics text puts the delivery address on one line and the carrier with its
        // tracking number on the next.
        assertEquals("上海市黄浦区南京东路100号\n顺丰速运 SF1000000001", ((TextView) logistics.findViewById(R.id.tv_logistics)).getText().toString());

        click(winners.findViewById(R.id.btn_export));
        settle();
        // The export dialog is a fragment; the address typed into its email field goes out with
        // the send button, confirmed by the toast.
        View export = StoreActivityTest.dialog(winners, PrizeExportToMailBoxFragment.class);
        ((EditText) export.findViewById(R.id.email)).setText("staff@shop.example");
        click(export.findViewById(R.id.send));
        settle();
        assertEquals("已发送至邮箱", ShadowToast.getTextOfLatestToast());
    }
}
