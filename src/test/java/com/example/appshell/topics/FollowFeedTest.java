/*
 * Checks the follow tab's feed as the member and topic search without a login, each ending on a
 * topic's detail. Both tests wait with untilShown, because topic data arrives off the main looper.
 */
package com.example.appshell.topics;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.appshell.activity.MainActivity;

import org.junit.Test;

/** The follow tab's feed of topics by the people the member follows; searching topics. */
public class FollowFeedTest extends CommunityTestBase {

    @Test
    public void followTabShowsTopicsOfFollowedPeople() {
        member();
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        // Tab 3 is the follow tab; the check waits for a followed person's topic to appear.
        main.selectTab(3);
        settle();
        untilShown(main, "海马新款到店");
        assertNull("own topics are not in the follow feed", findText(main, "我的第一块名匠"));
        tap(main, "海马新款到店");
        assertTrue(follow() instanceof TopicDetailActivity);
    }

    @Test
    public void searchFindsTopicsByKeyword() {
        // No login in this test, so the search runs without a member.
        Activity caller = track(org.robolectric.Robolectric.buildActivity(Activity.class)).setup().get();
        SearchTopicResultActivity.start(caller, "名匠");
        Activity result = follow();
        untilShown(result, "我的第一块名匠");
        // Only topics matching the keyword are listed, so the non-matching topic must be absent.
        assertNull(findText(result, "海马新款到店"));
        tap(result, "我的第一块名匠");
        assertTrue(follow() instanceof TopicDetailActivity);
    }
}
