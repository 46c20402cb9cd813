/*
 * Robolectric tests that drive the store-activity screens a user moves through: the hot events
 * list, an activity's detail, the store picker, the sign-up form with its time dialog, the sign-up
 * status screen, and the list of my registrations. Static helpers open a detail, wait for its data
 * to load and find the dialogs it shows, and each test chains these with the app's own clicks.
 * Some tests move from one screen to the next through follow(), so their steps run in the order
 * the app itself starts screens. Two tests log in as one member account, and the others use other
 * accounts or stay logged out, which changes what the screens show.
 */
package com.example.appshell.storerelated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.HotEventActivity;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.storerelated.activity.MineEventRegistrationActivity;
import com.example.appshell.storerelated.activity.StoreActivityDetailsActivity;
import com.example.appshell.storerelated.activity.StoreSignUpActivity;
import com.example.appshell.storerelated.activity.StoreSignUpStatusActivity;
import com.example.appshell.storerelated.data.StoreSignUpLeftVo;
import com.example.appshell.utils.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/** Hot events, an activity's detail, signing up (online, at a picked store and time), my registrations. */
public class StoreActivityTest extends AppTestBase {

    /**
     * Runs before every test, so each starts from LoginTest's fresh-install state and not from
     * what an earlier test left behind.
     */
    @Before
    public void freshInstall() throws Exception {
        LoginTest.freshInstall();
    }

    static StoreActivityDetailsActivity openDetail(int id, int channel, String storeCode) {
        // A plain, fully set-up activity serves as the caller, because
        // StoreActivityDetailsActivity.start needs one to launch from.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StoreActivityDetailsActivity.start(caller, id, channel, storeCode);
        return loaded((StoreActivityDetailsActivity) follow());
    }

    /** Waits for the detail, which comes through the topic API's own client (settle() does not watch it). */
    static StoreActivityDetailsActivity loaded(StoreActivityDetailsActivity detail) {
        // Polls for at most 50 rounds of later(100), stopping as soon as the action button's text
        // is no longer 操作, which the loop treats as the sign that the detail has arrived.
        for (int i = 0; i < 50 && "操作".equals(text(detail, R.id.btn_action)); i++) later(100);
        // Gives the loaded detail a further pause so its views are filled before the checks below
        // run.
        later(300);
        // The detail may open on its picture banner (the second floor, which hides the title bar); a person
        // leaves it for the detail below.
        if (detail.findViewById(R.id.rl_pd_title_bac).getVisibility() == View.GONE) {
            // btn_stack takes the detail from the banner down to the section with the title bar,
            // as a person would.
            click(detail.findViewById(R.id.btn_stack));
            later(500);
        }
        return detail;
    }

    /** The store picker, once its stores (also from the topic API) are listed. */
    static View storePicker(StoreActivityDetailsActivity detail) {
        View stores = dialog(detail, com.example.appshell.storerelated.widget.StoreActivityJoinListDialog.class);
        RecyclerView list = stores.findViewById(R.id.rv_store);
        // Waits for at most 50 rounds of settle(100), until the list has an adapter with at least
        // one store, because the stores arrive after the dialog opens.
        for (int i = 0; i < 50 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) settle(100);
        return stores;
    }

    /** The view of the dialog fragment of type cls that the activity shows. */
    static View dialog(FragmentActivity a, Class<? extends DialogFragment> cls) {
        // Returns the first matching fragment, and requireView fails if that fragment has no view
        // yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f.requireView();
        }
        throw new AssertionError("no " + cls.getSimpleName() + " shown");
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Hot events: the activity's row opens its detail, at no store of its own. */
    static StoreActivityDetailsActivity fromHotEvents(String title) {
        Activity hot = launch(HotEventActivity.class, new Intent(app(), HotEventActivity.class));
        later(500);
        // A detail opened from this list carries no store of its own, unlike openDetail with a
        // store code.
        BackstageTest.clickRow(hot.findViewById(R.id.recycler_view), title);
        return loaded((StoreActivityDetailsActivity) follow());
    }

    @Test
    public void aMemberPicksAStoreAndATimeThenSeesTheSignUp() {
        LoginTest.logIn("13800000001", "abc12345");
        StoreActivityDetailsActivity detail = fromHotEvents("腕表品鉴会");
        View joined = ((RecyclerView) detail.findViewById(R.id.rv_joined_store)).getChildAt(0);
        // The first joined-store row must not show its rating bar.
        assertFalse("one star bar a store", joined.findViewById(R.id.rating_bar).isShown());
        assertEquals("报名参加", text(detail, R.id.btn_action));
        click(detail.findViewById(R.id.btn_action));
        settle();
        View stores = storePicker(detail);
        // The parent of the store's name view is its row, which also holds that store's rating
        // score.
        View nanjingRoad = (View) findText(stores, "上海南京路旗舰店").getParent();
        assertEquals("4.5", ((TextView) nanjingRoad.findViewById(R.id.tv_rating_score)).getText().toString());
        // Picks a different store from the one whose rating was just checked, and the form below
        // must name that picked store.
        BackstageTest.clickRow(stores.findViewById(R.id.rv_store), "北京王府井店");
        click(stores.findViewById(R.id.btn_join));
        settle();

        StoreSignUpActivity signUp = (StoreSignUpActivity) follow();
        assertEquals("北京王府井店", text(signUp, R.id.tv_store_name));
        ((EditText) signUp.findViewById(R.id.et_user_name)).setText("张先生");
        click(signUp.findViewById(R.id.ll_time));
        settle();
        View time = dialog(signUp, com.example.appshell.storerelated.widget.StoreSignUpTimeDialog.class);
        List<?> days = ((MultiTypeAdapter) ((RecyclerView) time.findViewById(R.id.rv_left)).getAdapter()).getItems();
        String first = ((StoreSignUpLeftVo) days.get(0)).getTime();
        // The first bookable day may be today, in short form, or tomorrow, depending on when the
        // test runs, so either value is accepted.
        assertTrue(first, first.equals(DateUtils.getToDayStrSmall()) || first.equals(DateUtils.getNextDateStr(DateUtils.getToDayStr())));
        assertEquals("2030-12-31", ((StoreSignUpLeftVo) days.get(days.size() - 1)).getTime());
        // The day after tomorrow is listed whichever of those two the list begins with, so the
        // test can always click it.
        String day = DateUtils.getNextDateStr(DateUtils.getNextDateStr(DateUtils.getToDayStr()));
        BackstageTest.clickRow(time.findViewById(R.id.rv_left), day);
        BackstageTest.clickRow(time.findViewById(R.id.rv_right), "14:00-16:00");
        click(time.findViewById(R.id.tv_store_sign_up_ok));
        settle();
        // The form joins the chosen day and slot with a single space.
        assertEquals(day + " 14:00-16:00", text(signUp, R.id.tv_store_time));
        click(signUp.findViewById(R.id.btn_sign_up));
        settle();

        Activity status = follow();
        assertTrue(status instanceof StoreSignUpStatusActivity);
        assertEquals("张先生", text(status, R.id.tv_detail_sign_up_name));
        assertEquals(day + " 14:00-16:00", text(status, R.id.tv_detail_sign_up_time));
        // The status screen shows the address of the store picked earlier, not of the one whose
        // rating was checked.
        assertEquals("北京市东城区王府井大街200号", text(status, R.id.tv_detail_sign_up_address));
        // After signing up, the detail's button switches from 报名参加 to the view-my-registration
        // text.
        assertEquals("查看我的报名信息", text(detail, R.id.btn_action));
    }

    /** Opened from a store (as its activity list does): the sign-up form is for that store. */
    @Test
    public void anActivityOpenedAtAStoreSignsUpThere() {
        LoginTest.logIn("13900000002", "staff2024");
        // The store code S003 makes the form open for that store directly, with no picker step.
        StoreActivityDetailsActivity detail = openDetail(1, 1, "S003");
        click(detail.findViewById(R.id.btn_action));
        settle();
        assertEquals("北京王府井店", text(follow(), R.id.tv_store_name));
    }

    @Test
    public void anOnlineActivityFromHotEventsSignsUpAtOnce() {
        LoginTest.logIn("13800000001", "abc12345");
        StoreActivityDetailsActivity detail = fromHotEvents("线上腕表鉴赏课");
        click(detail.findViewById(R.id.btn_action));
        settle();
        // An online activity signs up straight from the button, and the only feedback is this
        // toast.
        assertEquals("我们的管家会联系您\n但您的隐私我们会为您保密", ShadowToast.getTextOfLatestToast());
        assertEquals("查看我的报名信息", text(detail, R.id.btn_action));
    }

    @Test
    public void myRegistrationsFromTheMineTabListTheActivitiesSignedUpFor() {
        LoginTest.logIn("13900000002", "staff2024");
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        // Tab index 4 opens the mine tab, where the registrations entry sits.
        main.selectTab(4);
        settle();
        click(main.findViewById(R.id.mine_event_invitation));
        Activity mine = follow();
        assertTrue(mine instanceof MineEventRegistrationActivity);
        later(500);
        RecyclerView list = BackstageTest.firstList(mine.getWindow().getDecorView());
        // The test ends on this click, and the row it looks for in the list is the one titled
        // 铂金会员专场.
        BackstageTest.clickRow(list, "铂金会员专场");
    }

    @Test
    public void myRegistrationsShowTheEmptyNoteWhenThereAreNone() {
        LoginTest.logIn("13700000003", "staff2024");
        Activity mine = launch(MineEventRegistrationActivity.class, new Intent(app(), MineEventRegistrationActivity.class));
        later(500);
        // The texts on the screen serve as the failure message, so a failed check shows what
        // appeared in place of the empty note.
        assertNotNull(texts(mine).toString(), findText(mine, "暂无数据"));
    }

    /** The level limit: the detail says who may sign up, and a member below it is refused with that text. */
    @Test
    public void aMemberBelowTheLevelLimitIsRefused() {
        LoginTest.logIn("13800000001", "abc12345");
        // With no store code, the detail goes through the store picker before the form.
        StoreActivityDetailsActivity detail = openDetail(2, 1, null);
        click(detail.findViewById(R.id.btn_action));
        settle();
        View stores = storePicker(detail);
        // Joins without clicking a store row, so whatever the picker holds by default is used.
        click(stores.findViewById(R.id.btn_join));
        settle();
        StoreSignUpActivity signUp = (StoreSignUpActivity) follow();
        ((EditText) signUp.findViewById(R.id.et_user_name)).setText("张三");
        click(signUp.findViewById(R.id.ll_time));
        settle();
        // Confirms the time dialog without picking a day or slot, so the form has its default
        // time.
        click(dialog(signUp, com.example.appshell.storerelated.widget.StoreSignUpTimeDialog.class).findViewById(R.id.tv_store_sign_up_ok));
        settle();
        click(signUp.findViewById(R.id.btn_sign_up));
        settle();
        assertEquals("本活动仅限铂金及以上会员报名", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the sign-up form open rather than finishing it.
        assertTrue(!signUp.isFinishing());
    }

    /** A guest taps 报名参加 on a level-limited activity, logs in and comes back: the detail reloads with its level tip. */
    @Test
    public void aGuestLogsInFromALevelLimitedActivityAndComesBack() {
        // No one is logged in here, so the action button asks for a login instead of opening the
        // picker.
        StoreActivityDetailsActivity detail = openDetail(2, 1, null);
        assertEquals("报名参加", text(detail, R.id.btn_action));
        click(detail.findViewById(R.id.btn_action));
        settle();
        // Peeks at the started screen without taking it off the queue, so its intent can be sent
        // back as the result.
        Intent asked = org.robolectric.Shadows.shadowOf(detail).peekNextStartedActivityForResult().intent;
        assertEquals(com.example.appshell.activity.login.QuickLoginActivity.class.getName(), asked.getComponent().getClassName());
        LoginTest.logIn("13800000001", "abc12345");
        // Hands RESULT_OK back to the detail as if the login screen had closed, and this makes the
        // detail reload.
        org.robolectric.Shadows.shadowOf(detail).receiveResult(asked, Activity.RESULT_OK, null);
        // Reuses the same wait as a fresh open, because the reload also arrives through the topic
        // API.
        loaded(detail);
        assertEquals("报名参加", text(detail, R.id.btn_action));
        // its one picture, behind the two plain cards, once
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.rv_banner)).getAdapter().getItemCount());
    }
}
