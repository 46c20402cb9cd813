/*
 * Drives the repair appointment flow end to end: the repair page, then the step-1 intro, the
 * step-2 centre list, the step-3 form, the step-4 confirmation and the step-5 result. The tests
 * book an in-store repair and a mail-in repair, check the form's refusals, and open the nearest
 * centre on the route map. Pickers that return a result (brand, address) are handled by forResult.
 * It launches the requested screen, lets a lambda act on it, and hands its result back to the
 * caller. Each step is followed by settle() and follow(), so the next screen is read only after
 * the click's work has run.
 */
package com.example.appshell.activity.repair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.storerelated.StoreTestLogin;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** A repair appointment from the repair page through its five steps, and the form's checks. */
@Config(qualifiers = "h1600dp")
public class RepairAppointTest extends AppTestBase {

    /**
     * Each test starts logged in as the member on a fresh install. Clearing the app's
     * started-activity queue keeps the login's screens from being taken for the ones the test
     * opens.
     */
    @Before
    public void member() throws Exception {
        LoginTest.freshInstall();
        StoreTestLogin.member();
        shadowOf(app()).clearNextStartedActivities();
    }

    /** Starts the screen the caller asked for a result from, lets the test act on it, and hands its result back. */
    private static void forResult(Activity caller, java.util.function.Consumer<Activity> act) {
        // The caller must already have asked for a result; this reads that pending request.
        ShadowActivity.IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        // The same start is also queued at app level, so it is cleared there and a later follow()
        // won't return this screen again.
        shadowOf(app()).clearNextStartedActivities();
        Activity screen;
        try {
            // The intent only names the class, so it is loaded by name. A missing class turns into
            // an assertion failure rather than a checked exception.
            screen = launch(Class.forName(asked.intent.getComponent().getClassName()).asSubclass(Activity.class), asked.intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        act.accept(screen);
        // The act must have finished the screen, because a result only exists once the screen is
        // done.
        assertTrue(screen.isFinishing());
        // Delivers the screen's result code and intent to the caller, as the system would on
        // return.
        shadowOf(caller).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        settle();
    }

    /** Taps the text where a finger would: the nearest view around it that takes clicks (a list row, a tag). */
    /** Step 5's 预约单管理, then its repair reservations. */
    private static Activity reservations(Activity step5) {
        // Step 5 leads to the reservation management screen, and its tv_maintain tab opens the
        // list of repair reservations.
        click(step5.findViewById(R.id.btn_appoint_manage));
        settle();
        click(follow().findViewById(R.id.tv_maintain));
        settle();
        return follow();
    }

    private static void tapRow(Activity activity, String text) {
        later(100); // the frame that lays out rows that just arrived
        tap(activity, text);
    }

    /**
     * Opens the form's date picker, moves it to today plus daysFromToday and confirms. For
     * example, -1 gives yesterday, which the form rejects with a toast.
     */
    private static void pickDay(Activity form, int daysFromToday) {
        click(form.findViewById(R.id.ll_wDate));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        // The date row's click must have opened a DatePickerDialog, or this cast fails.
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Calendar.MONTH is zero-based, which is the same convention updateDate uses, so the value
        // is passed through unchanged.
        date.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    /** The repair page, the flow intro (step 1), the repair centre (step 2): the form of step 3 for an in-store repair. */
    private static Activity formForTheXujiahuiCentre() {
        Activity repair = launch(RepairActivity.class, new Intent(app(), RepairActivity.class));
        click(repair.findViewById(R.id.ll_repairAppoint));
        settle();
        Activity step1 = follow();
        assertTrue(String.valueOf(step1), step1 instanceof RepairAppointStep1Activity);
        // The assertion's message explains why the word 客服 should be found on step 1.
        assertNotNull("the title bar's icon carries its word", findText(step1, "客服"));
        click(step1.findViewById(R.id.tv_repairName));
        settle();
        Activity step2 = follow();
        assertTrue(String.valueOf(step2), step2 instanceof RepairAppointStep2Activity);
        // Picking the Xujiahui centre on step 2 opens the step-3 form, which shows that centre's
        // address.
        tapRow(step2, "上海徐家汇维修中心");
        Activity step3 = follow();
        assertTrue(String.valueOf(step3), step3 instanceof RepairAppointStep3Activity);
        assertTrue(texts(step3).toString(), texts(step3).contains("上海市徐汇区虹桥路1号"));
        return step3;
    }

    @Test
    public void booksAnInStoreRepairThatTheAppointmentListShows() {
        Activity form = formForTheXujiahuiCentre();
        // For the logged-in member, the form comes with the contact name already filled in.
        assertEquals("张三", ((EditText) form.findViewById(R.id.et_pName)).getText().toString());
        pickDay(form, 1);
        click(form.findViewById(R.id.ll_wBrand));
        settle();
        // The brand picker is a result screen: tapping a brand finishes it, and the form then
        // shows the brand.
        forResult(form, brands -> tapRow(brands, "欧米茄"));
        assertEquals("欧米茄", ((TextView) form.findViewById(R.id.tv_wBrand)).getText().toString());
        // Picks a fault type tag. Without one, the submit is refused, as the checks test shows.
        tapRow(form, "停走");
        ((EditText) form.findViewById(R.id.et_wTroubleDescribe)).setText("上链后走两天就停");
        // Ticks the appointment notice, which the form also requires before it will submit.
        click(form.findViewById(R.id.tv_wNotice));
        settle();
        click(form.findViewById(R.id.tv_submit));
        settle();

        Activity step4 = follow();
        // If step 4 did not open, the message shows the latest toast and the form's texts, which
        // say why the submit was refused.
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + texts(form), step4 instanceof RepairAppointStep4Activity);
        assertTrue(texts(step4).toString(), texts(step4).contains("欧米茄") && texts(step4).contains("上链后走两天就停"));
        click(step4.findViewById(R.id.tv_submit));
        settle();
        Activity step5 = follow();
        assertTrue(String.valueOf(step5), step5 instanceof RepairAppointStep5Activity);
        // Strips the 预约单号： prefix so that only the reservation code is left; it must not be empty.
        String code = ((TextView) step5.findViewById(R.id.tv_reserve_code)).getText().toString().replace("预约单号：", "");
        assertFalse(code.isEmpty());

        Activity list = reservations(step5);
        // The new reservation shows up in the repair reservation list under that same code.
        assertTrue(texts(list).toString(), texts(list).toString().contains(code));
    }

    @Test
    public void booksAMailInRepairFromTheMembersAddress() {
        Activity repair = launch(RepairActivity.class, new Intent(app(), RepairActivity.class));
        click(repair.findViewById(R.id.ll_repairAppoint));
        settle();
        Activity step1 = follow();
        ((androidx.viewpager.widget.ViewPager) step1.findViewById(R.id.vp_step1)).setCurrentItem(1);
        settle();
        // The 寄修服务 label and its own tv_repairName button share a parent, so the lookup goes
        // through that parent.
        click(((View) findText(step1, "寄修服务").getParent()).findViewById(R.id.tv_repairName));
        settle();
        tapRow(follow(), "上海徐家汇维修中心");
        Activity form = follow();
        click(form.findViewById(R.id.ll_addressInfo));
        settle();
        // The address picker returns the member's address, which later appears in the shipping
        // line of the reservation list.
        forResult(form, addresses -> tapRow(addresses, "上海市上海市黄浦区南京东路100号"));
        click(form.findViewById(R.id.ll_wBrand));
        settle();
        forResult(form, brands -> tapRow(brands, "欧米茄"));
        tapRow(form, "停走");
        ((EditText) form.findViewById(R.id.et_wTroubleDescribe)).setText("寄来检修");
        click(form.findViewById(R.id.tv_wNotice));
        click(form.findViewById(R.id.tv_submit));
        settle();
        Activity step4 = follow();
        click(step4.findViewById(R.id.tv_submit));
        settle();
        Activity step5 = follow();
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + step5, step5 instanceof RepairAppointStep5Activity);

        Activity list = reservations(step5);
        // A mail-in reservation lists as 待寄件 (awaiting shipment), with the member's name, phone
        // and street as its shipping line.
        assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("待寄件", "发货信息：张三 13800000001 南京东路100号")));
    }

    @Test
    public void theFormWantsAFutureDayATroubleTypeAndTheNoticeRead() {
        Activity form = formForTheXujiahuiCentre();
        // A past day is refused at once with a toast.
        pickDay(form, -1);
        assertEquals("选择的日期应大于当前日期", ShadowToast.getTextOfLatestToast());
        // Today is picked next, so that the submit below reaches the form's other checks.
        pickDay(form, 0);
        click(form.findViewById(R.id.ll_wBrand));
        settle();
        forResult(form, brands -> tapRow(brands, "浪琴"));
        ((EditText) form.findViewById(R.id.et_wTroubleDescribe)).setText("表镜有划痕");
        click(form.findViewById(R.id.tv_submit));
        settle();
        // With a day and a brand chosen but no fault type, the submit is refused with this toast.
        assertEquals("请选择故障类型", ShadowToast.getTextOfLatestToast());
        tapRow(form, "外观损伤");
        Drawable picked = findText(form, "外观损伤").getBackground(), other = findText(form, "停走").getBackground();
        // A picked tag and an unpicked tag must show different current drawables, which is how the
        // picked state is made visible.
        assertTrue("a picked fault type looks picked", picked != null && other != null && picked.getCurrent() != other.getCurrent());
        click(form.findViewById(R.id.tv_submit));
        settle();
        // A fault type without the notice ticked is still refused.
        assertEquals("请阅读并勾选预约须知", ShadowToast.getTextOfLatestToast());
        // No refused submit started any screen.
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void theNearestCentreOpensOnTheRouteMap() {
        // Sets a location as latitude, longitude and city, and clears it in finally so later tests
        // don't inherit it.
        System.setProperty("appshell.location", "31.20,121.44,上海市");
        try {
            // The page reads the location only once the location permissions are granted.
            shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            Activity repair = launch(RepairActivity.class, new Intent(app(), RepairActivity.class));
            // With a Shanghai location, the repair page shows the nearby Xujiahui centre.
            assertTrue(texts(repair).toString(), texts(repair).contains("上海徐家汇维修中心"));
            click(repair.findViewById(R.id.tv_repair_address));
            settle();
            Activity map = follow();
            assertTrue(String.valueOf(map), map instanceof MapActivity);
            // the map stand-in has no route service
            assertEquals("暂无驾车路线", ShadowToast.getTextOfLatestToast());
            // Switching to walking gives its own no-route toast and marks the walking icon
            // selected.
            click(map.findViewById(R.id.iv_walking));
            settle();
            assertEquals("暂无步行路线", ShadowToast.getTextOfLatestToast());
            assertTrue(map.findViewById(R.id.iv_walking).isSelected());
        } finally {
            System.clearProperty("appshell.location");
        }
    }
}
