/*
 * Drives the Mine tab's secondary entries end to end against the test backend, with every test
 * starting from a fresh install and the fixture member logged in. fromMine is the shared path: it
 * opens the Mine tab through MineTest.mineTab, taps one entry view and returns the screen that
 * follow() yields, so each test first asserts that screen's class name and then acts on it. State
 * is shared through the backend (server) and the user stored in SPManage: one test clears the
 * stored user to log in a new number, and another expects refusing updated terms to clear it.
 * Toasts are read from ShadowToast right after the click that should raise them.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.login.LoginActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.ProductDetailRouteVO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Favourites, the repair appointment list and schedule query, the member centre and a newcomer's points, re-consent, account cancellation, a tab given to MainActivity. */
public class MineEntriesTest extends AppTestBase {

    /**
     * Runs before every test, so no state carries over from the last one; tests that need a
     * different user, such as the newcomer, clear the stored user themselves.
     */
    @Before
    public void logIn() throws Exception {
        LoginTest.freshInstall();
        LoginTest.logIn("13800000001", "abc12345");
    }

    /**
     * Settles after the tap so the click's work is done before follow() is asked for the started
     * screen; the Activity is returned unchecked, so callers assert its class.
     */
    private static Activity fromMine(int entry) {
        Activity main = MineTest.mineTab();
        click(main.findViewById(entry));
        settle();
        return follow();
    }

    @Test
    public void collectedProductIsListedAndRemoved() {
        // The product is favourited on its own detail screen first, so the favourites list has a
        // W2001 row to show; later(1000) lets a second pass before the Mine tab is opened.
        Intent detail = new Intent(app(), ProductsDetailActivity.class);
        detail.putExtra(ProductDetailRouteVO.class.getSimpleName(), new ProductDetailRouteVO().setCode("W2001").setChannelId("1"));
        Activity product = launch(ProductsDetailActivity.class, detail);
        click(product.findViewById(R.id.fl_pdCollection));
        later(1000);

        Activity favourites = fromMine(R.id.tv_collection);
        assertEquals("CollectionActivity", favourites.getClass().getSimpleName());
        settle();
        TextView name = findText(favourites, "名匠系列男表");
        assertNotNull(texts(favourites).toString(), name);
        // The row, not its title text, takes the click, hence the parent view; the same parent is
        // reused below, so opening the detail must leave the row in place.
        click(((android.view.View) name.getParent()));
        Activity shown = follow();
        assertTrue(String.valueOf(shown), shown instanceof ProductsDetailActivity);
        settle();
        assertNotNull(findText(shown, "名匠系列男表"));
        // The delete button is looked up inside that same row, so only this product is removed;
        // with the only favourite gone, the empty-list tip from resources must appear instead.
        click(((android.view.View) name.getParent()).findViewById(R.id.tv_delete));
        settle();
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertNull(findText(favourites, "名匠系列男表"));
        assertNotNull(texts(favourites).toString(), findText(favourites, app().getString(R.string.productcollection_empty_tip)));
    }

    @Test
    public void appointmentsListAndScheduleQuery() {
        Activity list = fromMine(R.id.tv_appointManage);
        assertEquals("MaintainFormActivity", list.getClass().getSimpleName());
        settle();
        assertNotNull(texts(list).toString(), findText(list, "预约单号：R2024060101"));

        // An unknown code only raises a toast; the known code R2024060101, the same one the
        // appointment list shows above, then fills tv_scheduleStatus and the progress line.
        Activity query = fromMine(R.id.tv_queryMaintenanceSchedule);
        assertEquals("QueryMaintenanceScheduleActivity", query.getClass().getSimpleName());
        type(query, R.id.et_repairCode, "R0000");
        click(query.findViewById(R.id.tv_query));
        settle();
        assertEquals("未查询到该维修单", ShadowToast.getTextOfLatestToast());
        type(query, R.id.et_repairCode, "R2024060101");
        click(query.findViewById(R.id.tv_query));
        settle();
        assertEquals("维修中", ((TextView) query.findViewById(R.id.tv_scheduleStatus)).getText().toString());
        assertNotNull(texts(query).toString(), findText(query, "维修中：更换机芯零件"));
    }

    @Test
    public void newcomerCompletesInfoBeforeTakingPoints() {
        // Clearing the stored user logs the fixture member out, so the login screen can sign in a
        // number the backend has not seen before, through the SMS code path.
        SPManage.getInstance(app()).clearUserInfo();
        Activity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        type(login, R.id.et_phone, "13500000007");
        click(login.findViewById(R.id.tv_messageCode));
        settle();
        ((CheckBox) login.findViewById(R.id.cb_confirm)).setChecked(true);
        type(login, R.id.et_MessageCode, smsCode("13500000007"));
        click(login.findViewById(R.id.tv_login));
        // Login finishes asynchronously: the loop settles in 100 ms steps, at most 100 times
        // (about 10 seconds), until SPManage holds a user, and the screen followed next is the
        // newcomer's info form.
        for (int i = 0; i < 100 && SPManage.getInstance(app()).getUserInfo() == null; i++) settle(100);
        Activity form = follow();
        // Saving the empty form is refused for the missing name; tv_jump skips the form, so the
        // newcomer reaches the main screen with incomplete info.
        click(form.findViewById(R.id.btn_save));
        settle();
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.tv_jump));
        settle();

        Activity main = MineTest.mineTab();
        // For an incomplete member, the points entry puts an upgrade prompt on the main screen
        // instead of opening the points screen; accepting it dismisses the prompt and opens
        // PersonalInfoActivity, whose upgrade button enforces the same name rule.
        click(main.findViewById(R.id.rl_minePointTotal));
        settle();
        assertNotNull(findText(main, "请先补全会员信息，升级成为“优享会员”"));
        clickText(main, "现在就升级");
        assertNull(findText(main, "请先补全会员信息，升级成为“优享会员”"));
        Activity info = follow();
        assertTrue(info instanceof PersonalInfoActivity);
        click(info.findViewById(R.id.btn_vip_upgrade));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void memberCentreShowsLevelAndPoints() {
        Activity centre = MineTest.mineTab();
        click(centre.findViewById(R.id.cl_member_info));
        centre = follow();
        assertEquals("MemberCenterActivity", centre.getClass().getSimpleName());
        // 1200 is the fixture member's balance; the loop requires exactly the view for the
        // member's grade to be selected and every other grade unselected, and each failure names
        // its grade.
        assertEquals("1200", ((TextView) centre.findViewById(R.id.tv_memberPoint)).getText().toString());
        android.view.ViewGroup grades = centre.findViewById(R.id.ll_memberGrades);
        for (int i = 0; i < grades.getChildCount(); i++) {
            TextView grade = (TextView) grades.getChildAt(i);
            assertEquals(grade.getText().toString(), grade.getText().toString().equals("银卡会员"), grade.isSelected());
        }
        // The points figure itself links to MineIntegralActivity, whose history must include the
        // shopping-gift entry.
        click(centre.findViewById(R.id.tv_memberPoint));
        Activity points = follow();
        assertEquals("MineIntegralActivity", points.getClass().getSimpleName());
        settle();
        assertNotNull(texts(points).toString(), findText(points, "购物赠送"));
    }

    @Test
    public void updatedTermsAreAskedForAgain() {
        // server.updateTerms makes the next Mine tab show the terms-update prompt; agreeing must
        // dismiss it and keep it away on a fresh launch, so the agreement is remembered.
        server.updateTerms();
        Activity main = MineTest.mineTab();
        clickText(main, "同意");
        settle();
        assertNull(findText(main, "协议更新提示"));
        main = MineTest.mineTab();
        assertNull(findText(main, "协议更新提示"));

        // A second update brings the prompt back, and disagreeing logs the member out, leaving
        // SPManage with no user.
        server.updateTerms();
        main = MineTest.mineTab();
        clickText(main, "不同意");
        settle();
        assertNull(SPManage.getInstance(app()).getUserInfo());
    }

    @Test
    public void cancellationTakesAReasonThenTheApplication() {
        // Cancellation runs over two screens: reasons, then the application. The reason screen
        // will not go on without a reason, and once the other-reason option is chosen, not without
        // its text.
        SettingActivity settings = (SettingActivity) fromMine(R.id.iv_setting);
        click(settings.findViewById(R.id.tv_cancel));
        Activity reasons = follow();
        assertEquals("MemberEnrollmentActivity", reasons.getClass().getSimpleName());
        settle();
        click(reasons.findViewById(R.id.btn_next_step));
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        // The option's row takes the click, not its label.
        click(((android.view.View) findText(reasons, "其他原因").getParent()));
        click(reasons.findViewById(R.id.btn_next_step));
        assertEquals("请输入其他原因", ShadowToast.getTextOfLatestToast());
        type(reasons, R.id.et_enrollment_reasons, "换号了");
        click(reasons.findViewById(R.id.btn_next_step));
        Activity apply = follow();
        assertEquals("CancellationMemberActivity", apply.getClass().getSimpleName());
        // Applying is refused until the notice checkbox is ticked.
        click(apply.findViewById(R.id.btn_cancellation));
        assertEquals("请阅读并同意注销须知", ShadowToast.getTextOfLatestToast());
        settle();
        ((CheckBox) apply.findViewById(R.id.cb_cancellationAgree)).setChecked(true);
        click(apply.findViewById(R.id.btn_cancellation));
        settle();
        // The typed reason must reach the backend's members list; the final dialog's agree button
        // then finishes both cancellation screens, and the member's name still shows on the Mine
        // tab.
        assertTrue(server.list("members").contains("换号了"));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree));
        assertTrue(apply.isFinishing());
        assertTrue(reasons.isFinishing());
        assertNotNull(findText(MineTest.mineTab(), "表友张三"));
    }

    @Test
    public void mainOpensTheTabItIsGiven() {
        Intent intent = new Intent(app(), MainActivity.class);
        // The extra keyed by "MainActivity" picks the starting tab; 4 is the index
        // MineTest.mineTab passes to selectTab, so the member's name shows without any tap.
        intent.putExtra("MainActivity", 4);
        MainActivity main = launch(MainActivity.class, intent);
        assertNotNull(findText(main, "表友张三"));
    }
}
