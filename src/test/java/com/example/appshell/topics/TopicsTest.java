package com.example.appshell.topics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J29: the topics screen's tabs. */
public class TopicsTest extends AppTestBase {

    @Test
    public void aTabOfTheTopicsScreenGoesBackToThatTab() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        TopicActivity.startForResult(caller);
        Activity topics = follow();
        assertTrue(topics instanceof TopicActivity);
        ((BottomNavigationView) topics.findViewById(R.id.topic_bnve)).setSelectedItemId(R.id.iv_attention);
        settle();
        assertTrue(topics.isFinishing());
        assertEquals(3, shadowOf(topics).getResultIntent().getIntExtra("selectTab", -1));
    }
}
