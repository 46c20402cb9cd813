/*
 * Exercises profile pages as the member or the housekeeper account: following and unfollowing, the
 * following and follower lists, and editing one's own nickname and signature. profile() opens any
 * user's page by id from a tracked bare activity. ownProfile() takes the real path from the Mine
 * tab once the topic user is loaded. Every check waits with until(), because profile data arrives
 * off the main looper. Follow state is checked three ways: the button label, the follower count,
 * and a freshly opened page.
 */
package com.example.appshell.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.topics.profile.EditNicknameActivity;
import com.example.appshell.topics.profile.EditProfileActivity;
import com.example.appshell.topics.profile.ProfileActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A user's profile, follow and unfollow, followers; editing one's own profile and nickname. */
public class ProfileTest extends CommunityTestBase {

    private static Activity profile(long userId) {
        Activity caller = track(Robolectric.buildActivity(Activity.class)).setup().get();
        ProfileActivity.start(caller, userId);
        // Returns the profile page that the start opened; its data is not loaded yet, so callers
        // wait on it.
        return follow();
    }

    /** The Mine tab's "my notes" opens the member's own profile. */
    private static Activity ownProfile(String shown) {
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        main.selectTab(4);
        settle();
        // Waits for the topic user before tapping the notes entry.
        until("the topic user loaded", () -> com.example.appshell.topics.tool.ReactiveUser.getTopicUser() != null);
        click(main.findViewById(R.id.tv_my_notes));
        Activity own = follow();
        assertTrue(String.valueOf(own), own instanceof ProfileActivity);
        // shown is a text that the own profile displays once loaded, such as a member level line.
        untilShown(own, shown);
        return own;
    }

    @Test
    public void followAndUnfollowAUser() {
        member();
        Activity other = profile(10003);
        Button follow = other.findViewById(R.id.btn_follow);
        TextView fans = other.findViewById(R.id.tv_followers_count);
        // The button label is the wait condition, and the follower count is read only after it.
        until("the profile with its follow state", () -> "+关注".contentEquals(follow.getText()));
        assertEquals("0", fans.getText().toString());
        assertNotNull("a housekeeper who is not the member's own can be followed", findText(other, "钟表管家"));
        click(follow);
        until("followed", () -> "取消关注".contentEquals(follow.getText()));

        // A second page reads the count again, where 0 must become 1.
        Activity again = profile(10003);
        until("the follower counted", () -> "1".contentEquals(((TextView) again.findViewById(R.id.tv_followers_count)).getText()));
        Button followAgain = again.findViewById(R.id.btn_follow);
        assertEquals("取消关注", followAgain.getText().toString());
        click(followAgain);
        // Unfollowing needs the confirm dialog. Afterwards the label is the follow text without
        // the plus sign, and a third page reads 0 again.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        until("unfollowed", () -> "关注".contentEquals(followAgain.getText()));
        assertEquals("0", ((TextView) profile(10003).findViewById(R.id.tv_followers_count)).getText().toString());
    }

    @Test
    public void myHousekeeperIsShownAsSuchAndNotFollowedAgain() {
        member();
        Activity keeper = profile(10002);
        Button follow = keeper.findViewById(R.id.btn_follow);
        // The label shows the relation, and the button is disabled.
        until("the relation shown", () -> "我的管家".contentEquals(follow.getText()));
        assertFalse(follow.isEnabled());
    }

    @Test
    public void followingListOpensProfiles() {
        member();
        Activity own = ownProfile("银卡会员");
        // Tapping the following count opens the list of people followed.
        click(own.findViewById(R.id.tv_following_count));
        Activity following = follow();
        assertTrue(String.valueOf(following), following instanceof AttentionActivity);
        untilShown(following, "管家李四");
        tap(following, "管家李四");
        assertTrue(follow() instanceof ProfileActivity);
    }

    @Test
    public void aHousekeeperSeesFollowers() {
        LoginTest.logIn("13900000002", "staff2024");
        Activity own = ownProfile("钟表管家");
        // The housekeeper has one follower; the row opens user 10001, the member whose profile the
        // edit test checks at the end.
        assertEquals("1", ((TextView) own.findViewById(R.id.tv_followers_count)).getText().toString());
        click(own.findViewById(R.id.tv_followers_count));
        Activity followers = follow();
        assertTrue(String.valueOf(followers), followers instanceof AttentionActivity);
        RecyclerView list = followers.findViewById(R.id.rv_topics);
        // Exactly one row must appear. Clicking it starts a profile whose KEY_USER_ID extra is
        // read with a default of 0.
        until("the follower listed", () -> list.getChildCount() == 1);
        click(list.getChildAt(0));
        assertEquals(10001L, shadowOf(app()).getNextStartedActivity().getLongExtra(ProfileActivity.KEY_USER_ID, 0));
    }

    @Test
    public void editNicknameAndSignature() {
        member();
        Activity own = ownProfile("银卡会员");
        click(own.findViewById(R.id.btn_edit_profile));
        Activity edit = follow();
        assertTrue(String.valueOf(edit), edit instanceof EditProfileActivity);
        untilShown(edit, "表友张三");
        click(edit.findViewById(R.id.ll_nickname));
        Activity nick = follow();
        assertTrue(String.valueOf(nick), nick instanceof EditNicknameActivity);
        EditText et = nick.findViewById(R.id.et_nickname);
        until("the nickname filled in", () -> "表友张三".contentEquals(et.getText()));

        // A nickname with a sensitive word is refused in a dialog, and the screen stays open.
        et.setText("代购小张");
        clickText(nick, "保存");
        until("the refusal shown", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("内容包含敏感词：代购", message.getText().toString());
        assertFalse(nick.isFinishing());

        // The refusal is kept so the clean save can be shown to raise no new dialog.
        android.app.Dialog refusal = ShadowDialog.getLatestDialog();
        et.setText("表友小张");
        clickText(nick, "保存");
        assertTrue("the old refusal shown again", refusal == ShadowDialog.getLatestDialog());
        // A clean save closes the screen, and the edit page then shows the new nickname.
        until("saved", nick::isFinishing);
        untilShown(edit, "表友小张");

        click(edit.findViewById(R.id.ll_summary));
        Activity summary = follow();
        // The signature editor reuses the et_nickname field id.
        EditText text = summary.findViewById(R.id.et_nickname);
        text.setText("喜欢潜水表");
        clickText(summary, "保存");
        until("saved", summary::isFinishing);
        // A freshly opened profile of the member must show both saved values.
        Activity shown = profile(10001);
        untilShown(shown, "表友小张");
        untilShown(shown, "喜欢潜水表");
    }
}
