package com.example.appshell.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.mine.SettingActivity;
import com.example.appshell.activity.mine.MemberInfoActivity;
import com.example.appshell.activity.mine.PersonalInfoActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.dialog.VerificationCodeDialog;
import com.pacoworks.rxpaper2.RxPaperBook;

import static org.robolectric.Shadows.shadowOf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Logging in by SMS code and by password, from a login-gated action. */
public class LoginTest extends AppTestBase {

    /** SPManage keeps the first test's preferences in a static, ButterKnife its click gate; each test starts as a fresh install. */
    @Before
    public void freshPreferences() throws Exception {
        freshInstall();
    }

    public static void freshInstall() throws Exception {
        java.lang.reflect.Field f = SPManage.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        // ButterKnife drops clicks until its re-enable task runs; one left queued by the last test is gone.
        f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        f.setAccessible(true);
        f.set(null, true);
        // A fresh process has a fresh event bus: the screens of earlier tests no longer hear its events.
        f = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Logs in on the app's password screen, as the user does. */
    public static void logIn(String mobile, String password) {
        Activity login = launch(MpLoginActivity.class, new Intent(app(), MpLoginActivity.class));
        ((CheckBox) login.findViewById(R.id.cb_confirm)).setChecked(true);
        type(login, R.id.et_phone, mobile);
        type(login, R.id.et_password, password);
        click(login.findViewById(R.id.tv_login));
        assertTrue(loggedIn());
        shadowOf(app()).clearNextStartedActivities();
    }

    /** The guest taps "change password" in settings: the login screen opens, and after login the password screen. */
    private static Activity loginScreen(int entry) {
        SettingActivity setting = launch(SettingActivity.class, new Intent(app(), SettingActivity.class));
        click(setting.findViewById(R.id.tv_modifyPassword));
        Activity quick = follow();
        assertTrue(quick instanceof QuickLoginActivity);
        click(quick.findViewById(entry));
        return follow();
    }

    /** Settles until the member is stored (the profile is fetched on an io thread). */
    static boolean loggedIn() {
        for (int i = 0; i < 100 && SPManage.getInstance(app()).getUserInfo() == null; i++) settle(100);
        return SPManage.getInstance(app()).getUserInfo() != null;
    }

    /** The login buttons drop taps within 2 s of the last one. */
    static void pause() {
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        later(2100);
    }

    @Test
    public void smsCodeLoginReturnsToTheGatedScreen() {
        Activity login = loginScreen(R.id.tv_quickLogin);
        assertTrue(login instanceof LoginActivity);
        type(login, R.id.et_phone, "13800000001");
        click(login.findViewById(R.id.tv_messageCode));
        settle();
        String code = smsCode("13800000001");
        assertNotNull(code);
        ((CheckBox) login.findViewById(R.id.cb_confirm)).setChecked(true);
        type(login, R.id.et_MessageCode, code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.tv_login));
        settle();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        pause();
        type(login, R.id.et_MessageCode, code);
        click(login.findViewById(R.id.tv_login));
        assertTrue(loggedIn());
        assertEquals("the push alias is the member's phone", "13800000001", app().getSharedPreferences("appshell_sp", 0).getString("jpush_alias", null));
        assertTrue(follow() instanceof ModifyPassWordActivity);
        assertTrue(login.isFinishing());
    }

    /** Neither WeChat, QQ nor Weibo is on the device: on both login screens each login ends at once, its spinner closed, and the guest stays a guest. */
    @Test
    public void socialLoginWithoutTheAppsEnds() {
        for (int entry : new int[]{R.id.tv_mPLogin, R.id.tv_quickLogin}) {
            Activity login = loginScreen(entry);
            ((CheckBox) login.findViewById(R.id.cb_confirm)).setChecked(true);
            for (int app : new int[]{R.id.iv_weChat, R.id.iv_qq, R.id.iv_sina}) {
                click(login.findViewById(app));
                settle();
                assertFalse(login.getClass().getSimpleName() + " " + login.getResources().getResourceEntryName(app), ShadowDialog.getLatestDialog().isShowing());
            }
        }
        assertNull(SPManage.getInstance(app()).getUserInfo());
    }

    /** Two codes were sent to the number today: the third waits for the slide check, which a rebuilt screen asks for afresh. */
    @Test
    public void aThirdCodeTodayWaitsForTheSlideCheck() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        RxPaperBook.with("13600000006").write(today, 2).blockingAwait();
        ActivityController<LoginActivity> screen = track(Robolectric.buildActivity(LoginActivity.class, new Intent(app(), LoginActivity.class))).setup();
        type(screen.get(), R.id.et_phone, "13600000006");
        click(screen.get().findViewById(R.id.tv_messageCode));
        assertNotNull(slideCheck(screen.get()));
        screen.recreate();
        settle();
        assertNull(slideCheck(screen.get()));

        click(screen.get().findViewById(R.id.tv_messageCode));
        SeekBar bar = slideCheck(screen.get()).requireView().findViewById(R.id.sb_progress);
        bar.setProgress(bar.getMax());
        // The pass is reported on the main thread, half a second on by its clock, not by a background timer's.
        Thread.sleep(700);
        settle();
        assertNull(server.smsCode("13600000006"));
        later(500);
        assertNotNull(smsCode("13600000006"));
    }

    /** The slide check the screen shows, once the day's count (read on an io thread) has asked for it; null if none comes. */
    private static Fragment slideCheck(LoginActivity login) {
        for (int i = 0; i < 20; i++) {
            settle(100);
            for (Fragment f : login.getSupportFragmentManager().getFragments()) if (f instanceof VerificationCodeDialog) return f;
        }
        return null;
    }

    @Test
    public void passwordLoginAndWrongPasswordRefused() {
        Activity login = loginScreen(R.id.tv_mPLogin);
        assertTrue(login instanceof MpLoginActivity);
        ((CheckBox) login.findViewById(R.id.cb_confirm)).setChecked(true);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_password, "wrong999");
        click(login.findViewById(R.id.tv_login));
        settle();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(SPManage.getInstance(app()).getUserInfo());
        pause();
        type(login, R.id.et_password, "abc12345");
        click(login.findViewById(R.id.tv_login));
        assertTrue(loggedIn());
        assertEquals("13800000001", SPManage.getInstance(app()).getUserInfo().getPhone());
        assertTrue(follow() instanceof ModifyPassWordActivity);
    }

    @Test
    public void forgottenPasswordIsResetInTwoSteps() {
        MpLoginActivity mp = launch(MpLoginActivity.class, new Intent(app(), MpLoginActivity.class));
        click(mp.findViewById(R.id.et_forgetPassword));
        Activity step1 = follow();
        assertTrue(step1 instanceof ForgetPassWordStep1Activity);
        type(step1, R.id.et_phone, "13900000002");
        click(step1.findViewById(R.id.tv_messageCode));
        settle();
        type(step1, R.id.et_MessageCode, smsCode("13900000002"));
        click(step1.findViewById(R.id.tv_next));
        Activity step2 = follow();
        assertTrue(step2 instanceof ForgetPassWordStep2Activity);
        type(step2, R.id.et_newPassword, "reset2025");
        type(step2, R.id.et_confirmPassword, "reset2025");
        click(step2.findViewById(R.id.tv_conplete));
        settle();
        assertEquals("密码重置成功，请重新登录", ShadowToast.getTextOfLatestToast());
        logIn("13900000002", "reset2025");
    }

    @Test
    public void newMemberCompletesInfoAfterSmsRegistration() {
        Activity login = launch(LoginActivity.class, new Intent(app(), LoginActivity.class));
        type(login, R.id.et_phone, "13500000005");
        click(login.findViewById(R.id.tv_messageCode));
        settle();
        ((CheckBox) login.findViewById(R.id.cb_confirm)).setChecked(true);
        type(login, R.id.et_MessageCode, smsCode("13500000005"));
        click(login.findViewById(R.id.tv_login));
        assertTrue(loggedIn());
        Activity info = follow();
        assertTrue(info instanceof MemberInfoActivity);
        type(info, R.id.et_name, "赵六");
        click(info.findViewById(R.id.tv_birthday));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(1995, 4, 20);
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        click(info.findViewById(R.id.tv_address));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(info.findViewById(R.id.btn_save));
        settle();
        assertTrue(ShadowToast.getTextOfLatestToast(), info.isFinishing());
        Activity personal = launch(PersonalInfoActivity.class, new Intent(app(), PersonalInfoActivity.class));
        assertEquals("赵六", ((TextView) personal.findViewById(R.id.tv_name)).getText().toString());
    }
}
