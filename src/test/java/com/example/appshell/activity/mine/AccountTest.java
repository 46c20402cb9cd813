/*
 * Covers a logged-in member's account screens end to end. Each test starts from a fresh install
 * with one member logged in and reaches the screen through the Mine tab or its settings. It acts
 * as the user would, then checks the toast, the member stored in SPManage, and a newly launched
 * screen that reads the result again. Where a screen is started for a result, the test hands that
 * result back itself.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.login.ModifyPassWordActivity;
import com.example.appshell.activity.login.MpLoginActivity;
import com.example.appshell.activity.login.QuickLoginActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** A member's account: password, nickname and gender, linked accounts, settings (version, feedback, pages, log out), token expiry. */
public class AccountTest extends AppTestBase {

    @Before
    public void logIn() throws Exception {
        // The reset has to come first so that the login below runs on a fresh preference store and
        // an open click gate.
        LoginTest.freshInstall();
        LoginTest.logIn("13800000001", "abc12345");
    }

    private static SettingActivity settings() {
        // Settings is reached through the Mine tab's settings icon, as a member would reach it.
        Activity mine = MineTest.mineTab();
        click(mine.findViewById(R.id.iv_setting));
        return (SettingActivity) follow();
    }

    @Test
    public void changedPasswordReplacesTheOldOne() throws Exception {
        // A second member logs in over the one from setup, so the password changed here belongs to
        // that second member.
        LoginTest.logIn("13700000003", "staff2024");
        click(settings().findViewById(R.id.tv_modifyPassword));
        Activity modify = follow();
        assertTrue(modify instanceof ModifyPassWordActivity);
        type(modify, R.id.et_prePassword, "staff2024");
        type(modify, R.id.et_newPassword, "new67890");
        type(modify, R.id.et_confirmPassword, "new67891");
        click(modify.findViewById(R.id.tv_conplete));
        // The mismatch toast is there before any settle, so the screen catches the mismatch on its
        // own.
        assertEquals("两次输入的新密码不一致", ShadowToast.getTextOfLatestToast());
        type(modify, R.id.et_confirmPassword, "new67890");
        click(modify.findViewById(R.id.tv_conplete));
        settle();
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());

        // Clearing the stored member makes the app a guest again, so the password screen can log
        // in.
        SPManage.getInstance(app()).clearUserInfo();
        Activity login = launch(MpLoginActivity.class, new Intent(app(), MpLoginActivity.class));
        ((CheckBox) login.findViewById(R.id.cb_confirm)).setChecked(true);
        type(login, R.id.et_phone, "13700000003");
        type(login, R.id.et_password, "staff2024");
        click(login.findViewById(R.id.tv_login));
        settle();
        // The old password is now refused, and no member is stored.
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(SPManage.getInstance(app()).getUserInfo());
        // logIn asserts that the new password works.
        LoginTest.logIn("13700000003", "new67890");
    }

    @Test
    public void feedbackWithText() {
        click(settings().findViewById(R.id.tv_feedback));
        FeedbackActivity feedback = (FeedbackActivity) follow();
        type(feedback, R.id.et_feedback_content, "表带扣有点松");
        type(feedback, R.id.et_feedback_phone, "13800000001");
        // Submit is the title bar's right button, called directly rather than through a view.
        feedback.onClickRightTitle();
        settle();
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void logOutAsksThenOpensLogin() {
        click(settings().findViewById(R.id.tv_setting_logout));
        // Logging out first asks, and the positive button confirms.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertNull(SPManage.getInstance(app()).getUserInfo());
        assertTrue(follow() instanceof QuickLoginActivity);
    }

    @Test
    public void expiredTokenSendsTheUserToLogInAgain() {
        UserInfoVO user = SPManage.getInstance(app()).getUserInfo();
        // Only the token is replaced, so the member stays stored while the next request carries a
        // token that no longer works.
        user.setToken("expired");
        SPManage.getInstance(app()).setUserInfo(user);
        Activity list = launch(AddressManageActivity.class, new Intent(app(), AddressManageActivity.class));
        // This tap sends a request with the bad token. The asserts check that this clears the
        // member and opens quick login.
        clickText(list, "提交");
        assertNull(SPManage.getInstance(app()).getUserInfo());
        assertTrue(follow() instanceof QuickLoginActivity);
    }

    @Test
    public void socialAccountsShowNoneAndAMobileIsBound() {
        // This member has no social accounts linked but has a mobile number on record.
        LoginTest.logIn("13900000002", "staff2024");
        Activity mine = MineTest.mineTab();
        click(mine.findViewById(R.id.tv_accountAssociated));
        Activity linked = follow();
        assertTrue(linked instanceof AccountAssociatedActivity);
        assertEquals("未关联", ((TextView) linked.findViewById(R.id.tv_WeChatStatus)).getText().toString());
        assertEquals("13900000002", ((TextView) linked.findViewById(R.id.tv_MobileStatus)).getText().toString());
        // WeChat is not on the device, so tapping its row leaves the status unlinked.
        click(linked.findViewById(R.id.rl_WeChat));
        settle();
        assertEquals("未关联", ((TextView) linked.findViewById(R.id.tv_WeChatStatus)).getText().toString());

        click(linked.findViewById(R.id.rl_Mobile));
        Activity bind = follow();
        assertTrue(bind instanceof BindMobileActivity);
        type(bind, R.id.et_phone, "13600000009");
        click(bind.findViewById(R.id.tv_messageCode));
        settle();
        type(bind, R.id.et_MessageCode, smsCode("13600000009"));
        click(bind.findViewById(R.id.tv_complete));
        settle();
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        // A newly launched screen reads the stored number again, so the binding reached storage
        // and did not only change the screen.
        Activity again = launch(AccountAssociatedActivity.class, new Intent(app(), AccountAssociatedActivity.class));
        assertEquals("13600000009", ((TextView) again.findViewById(R.id.tv_MobileStatus)).getText().toString());
    }

    @Test
    public void nicknameIsCheckedThenSaved() {
        Activity mine = MineTest.mineTab();
        click(mine.findViewById(R.id.rl_personalInfo));
        Activity info = follow();
        assertTrue(info instanceof PersonalInfoActivity);
        // The setup member's nickname before any change.
        assertEquals("表友张三", ((TextView) info.findViewById(R.id.tv_nickname)).getText().toString());
        click(info.findViewById(R.id.ll_nickName));
        Activity name = follow();
        assertTrue(name instanceof ModifyNameActivity);
        type(name, R.id.et_name, "高仿达人");
        // This nickname is refused, and the screen must stay open.
        click(name.findViewById(R.id.tv_submit));
        settle();
        // Lets a delayed finish run, if one was queued, before checking that the screen is still
        // open.
        later(1000);
        assertFalse(name.isFinishing());
        type(name, R.id.et_name, "表友小张");
        // Clearing the toasts makes the count below cover only the second submit.
        ShadowToast.reset();
        click(name.findViewById(R.id.tv_submit));
        // Waits up to 50 rounds of 100 ms for the screen to finish after saving.
        for (int i = 0; i < 50 && !name.isFinishing(); i++) settle(100);
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Exactly one success toast is allowed; a second one would mean the save ran twice.
        assertEquals("saved once", 1, ShadowToast.shownToastCount());
        Activity again = launch(PersonalInfoActivity.class, new Intent(app(), PersonalInfoActivity.class));
        assertEquals("表友小张", ((TextView) again.findViewById(R.id.tv_nickname)).getText().toString());

        click(again.findViewById(R.id.ll_gender));
        // Picks the second item of the gender list, which the check below expects to show as
        // female.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(1);
        settle();
        // On this screen the save is bound to btn_vip_upgrade.
        click(again.findViewById(R.id.btn_vip_upgrade));
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        again = launch(PersonalInfoActivity.class, new Intent(app(), PersonalInfoActivity.class));
        assertEquals("女", ((TextView) again.findViewById(R.id.tv_gender)).getText().toString());
    }

    @Test
    public void avatarIsCroppedAndUploaded() throws Exception {
        // The storage permission is granted before the photo choice.
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity mine = MineTest.mineTab();
        click(mine.findViewById(R.id.rl_personalInfo));
        Activity info = follow();
        click(info.findViewById(R.id.rl_headImg));
        // The dialog's second option starts a picker for a result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        settle();
        // A 40×30 PNG is written to the cache, and its file Uri is returned as the picked image.
        java.io.File photo = new java.io.File(app().getCacheDir(), "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.fromFile(photo)));
        // With the picked image, the app then starts the crop screen for a result.
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        // The crop screen runs with the app's own intent, and its result code and intent are
        // handed back to the info screen as the system would hand them.
        Activity cropper = launch(com.yalantis.ucrop.UCropActivity.class, crop);
        shadowOf(info).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        settle();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The stored head path must name the uploaded file; the message shows the path when it
        // lacks "head-".
        assertTrue(SPManage.getInstance(app()).getUserInfo().getHead(), SPManage.getInstance(app()).getUserInfo().getHead().contains("head-"));
    }

    @Test
    public void settingsOpenAboutPrivacyAndPushPages() {
        SettingActivity settings = settings();
        click(settings.findViewById(R.id.tv_aboutUs));
        Activity page = follow();
        assertEquals("关于我们", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Each info page must load its own address, which is read from the web view.
        assertEquals("https://m.shop.example/info/about", loaded(page));
        // The privacy entry is found by its text.
        clickText(settings, "隐私政策");
        page = follow();
        assertEquals("https://m.shop.example/info/privacy", loaded(page));
        click(settings.findViewById(R.id.tv_pushSetting));
        page = follow();
        assertTrue(page instanceof PushSettingActivity);
        assertEquals("已开启", ((TextView) page.findViewById(R.id.tv_pushStatus)).getText().toString());
        click(page.findViewById(R.id.ll_pushSetting));
        // No notification settings screen on this host: the app's details screen opens instead.
        assertEquals("package:" + app().getPackageName(), shadowOf(app()).getNextStartedActivity().getDataString());
    }

    private static String loaded(Activity page) {
        // The view found is a wrapper whose getView returns a platform WebView, and Robolectric's
        // shadow of that WebView records the last URL loaded.
        com.tencent.smtt.sdk.WebView wv = page.findViewById(R.id.wv);
        return shadowOf((android.webkit.WebView) wv.getView()).getLastLoadedUrl();
    }

    @Test
    public void versionCheckAgainstTheServersLatest() {
        click(settings().findViewById(R.id.rl_version));
        Activity version = follow();
        assertTrue(version instanceof VersionUpdateActivity);
        // The download button checks against the server's latest version, and when no update
        // exists it only shows a toast.
        click(version.findViewById(R.id.tv_versionDownload));
        settle();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }
}
