/*
 * Checks that choosing a bottom-bar item on the topics screen finishes it with that tab as its
 * result. It also checks that the home's 发现 list shows only topics of recommended labels, found by
 * walking fragments two levels deep.
 */
package com.example.appshell.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.module.newhome.HomeTopicListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The topics screen's tabs; the home's 发现 tab. */
public class TopicsTest extends CommunityTestBase {

    @Test
    public void aTabOfTheTopicsScreenGoesBackToThatTab() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TopicActivity.startForResult(caller);
        Activity topics = follow();
        assertTrue(topics instanceof TopicActivity);
        ((BottomNavigationView) topics.findViewById(R.id.topic_bnve)).setSelectedItemId(R.id.iv_attention);
        settle();
        assertTrue(topics.isFinishing());
        // The attention item comes back as selectTab 3; the default -1 tells a missing extra apart
        // from a real tab.
        assertEquals(3, shadowOf(topics).getResultIntent().getIntExtra("selectTab", -1));
    }

    /** 发现 shows the topics under the recommended labels (新表入手), not the others (晒表). */
    @Test
    public void discoverShowsTheTopicsOfRecommendedLabels() {
        MainActivity main = launch(MainActivity.class, new Intent(app(), MainActivity.class));
        // The fragment may not exist yet, so the wait retries both the lookup and the title
        // search.
        until("海马新款到店 on 发现", () -> discover(main) != null && findText(discover(main), "海马新款到店") != null);
        assertNull(findText(discover(main), "我的第一块名匠"));
    }

    /**
     * Looks one level below the activity's fragments for the HomeTopicListFragment whose "code"
     * argument is 发现. It returns null until that fragment exists, and the fragment's view may
     * itself still be null; requireArguments throws if such a fragment has no arguments.
     */
    private static View discover(MainActivity main) {
        for (Fragment home : main.getSupportFragmentManager().getFragments()) {
            for (Fragment f : home.getChildFragmentManager().getFragments()) {
                if (f instanceof HomeTopicListFragment && "发现".equals(f.requireArguments().getString("code"))) return f.getView();
            }
        }
        return null;
    }
}
