/*
 * Checks the Mine tab in three states: no user, the fixture member and the staff account. mineTab
 * is shared with MineEntriesTest: it launches MainActivity, selects tab 4, settles and returns the
 * main activity that hosts the tab. Every test starts from LoginTest.freshInstall and logs in by
 * itself, so a test that logs no one in sees the guest path, where entries lead to
 * QuickLoginActivity.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.login.QuickLoginActivity;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Before;
import org.junit.Test;

/** The Mine tab for a guest, a member and the staff member. */
public class MineTest extends AppTestBase {

    /**
     * Runs before every test, so no user carries over; the guest tests depend on this.
     */
    @Before
    public void freshInstall() throws Exception {
        LoginTest.freshInstall();
    }

    /**
     * Package-visible so MineEntriesTest can reuse it; index 4 is the same tab MineEntriesTest
     * selects through MainActivity's intent extra.
     */
    static Activity mineTab() {
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        main.selectTab(4);
        settle();
        return main;
    }

    @Test
    public void guestIsSentToLogIn() {
        Activity main = mineTab();
        click(main.findViewById(R.id.tv_addressManage));
        assertTrue(follow() instanceof QuickLoginActivity);
    }

    @Test
    public void memberSeesCardAndLevel() {
        LoginTest.logIn("13800000001", "abc12345");
        Activity main = mineTab();
        assertNotNull(findText(main, "表友张三"));
        assertNotNull(findText(main, "银卡会员"));
        assertNotNull(findText(main, "卡号：M10001"));
        // An ordinary member must not see the housekeeper entry; staffSeesTheHousekeeperEntry
        // checks the opposite case with the staff login.
        assertEquals(View.GONE, main.findViewById(R.id.tv_mine_housekeeper).getVisibility());
    }

    @Test
    public void staffSeesTheHousekeeperEntry() {
        LoginTest.logIn("13900000002", "staff2024");
        Activity main = mineTab();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_mine_housekeeper).getVisibility());
        click(main.findViewById(R.id.tv_mine_housekeeper));
        Activity next = follow();
        assertTrue(next.getClass().getSimpleName(), next.getClass().getSimpleName().equals("ButlerBackstageActivity"));
    }

    @Test
    public void mailboxListsTheMembersMessages() {
        LoginTest.logIn("13800000001", "abc12345");
        Activity main = mineTab();
        click(main.findViewById(R.id.mail_box));
        Activity box = follow();
        assertEquals("AccountMailBoxActivity", box.getClass().getSimpleName());
        assertNotNull(findText(box, "您预约的保养已安排，欢迎到店。"));
        assertNotNull(findText(box, "您的积分已到账。"));
        // The read and delete controls sit inside each list row, so the row is found first.
        // Marking a message read leaves its dot INVISIBLE, not GONE.
        View unread = item(findText(box, "您预约的保养已安排，欢迎到店。"));
        assertEquals(View.VISIBLE, unread.findViewById(R.id.unread_dot).getVisibility());
        click(unread.findViewById(R.id.read));
        settle();
        // The row is looked up again after settling, so the assertion reads whichever row now
        // shows that text.
        assertEquals(View.INVISIBLE, item(findText(box, "您预约的保养已安排，欢迎到店。")).findViewById(R.id.unread_dot).getVisibility());
        click(item(findText(box, "您的积分已到账。")).findViewById(R.id.delete));
        settle();
        assertNull(findText(box, "您的积分已到账。"));
    }

    /** The list row that holds a view. */
    private static View item(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        // Climbs parents until the next one up is the RecyclerView, so the view returned is the
        // row itself; v must sit inside a RecyclerView.
        return v;
    }

    @Test
    public void pendingPointsAreClaimedThenShownOnThePointsScreen() {
        LoginTest.logIn("13800000001", "abc12345");
        Activity main = mineTab();
        click(main.findViewById(R.id.rl_minePointTotal));
        settle();
        // With unclaimed points, tapping the entry shows a claim prompt on the main screen. After
        // claiming, the entry's label changes, and the next tap opens the points screen: 1300 is
        // the fixture's 1200 plus the 100 just claimed, with 0 left to receive.
        assertNotNull(findText(main, "您有100待领取积分"));
        clickText(main, "领取积分");
        assertEquals("查看我的积分", ((TextView) main.findViewById(R.id.tv_minePoint)).getText().toString());
        click(main.findViewById(R.id.rl_minePointTotal));
        Activity points = follow();
        assertEquals("MineIntegralActivity", points.getClass().getSimpleName());
        assertEquals("1300", ((TextView) points.findViewById(R.id.tv_integralTotal)).getText().toString());
        assertEquals("待领积分：0", ((TextView) points.findViewById(R.id.tv_integralToReceive)).getText().toString());
    }

    @Test
    public void myRatingsListTheMembersStoreRatings() {
        LoginTest.logIn("13800000001", "abc12345");
        Activity main = mineTab();
        click(main.findViewById(R.id.rl_personal_evaluate));
        Activity ratings = follow();
        assertEquals("MyRatingActivity", ratings.getClass().getSimpleName());
        settle();
        assertNotNull(findText(ratings, "环境很好，讲解专业。"));
        // Only this member's ratings are listed, so the other comment must be absent.
        assertEquals(null, findText(ratings, "周末人有点多。"));
    }

    @Test
    public void customerServiceChatNeedsLoginAndHotlineDials() {
        // As a guest, chat leads to quick login, while the hotline needs no login and starts an
        // ACTION_DIAL intent, read from the application's queue of started activities.
        Activity main = mineTab();
        click(main.findViewById(R.id.btn_chat_service));
        assertTrue(follow() instanceof QuickLoginActivity);
        click(main.findViewById(R.id.btn_call_service_phone));
        Intent dial = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }
}
