package com.example.appshell.storerelated;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.HotEventActivity;
import com.example.appshell.storerelated.activity.StoreActivityDetailsActivity;

import org.junit.Test;

/** J28: the hot events list, whose rows open the activity's detail. */
public class StoreActivityTest extends AppTestBase {

    @Test
    public void hotEventsListActivitiesThatOpenTheirDetail() {
        Activity hot = launch(HotEventActivity.class, new Intent(app(), HotEventActivity.class));
        later(500);
        BackstageTest.clickRow(hot.findViewById(R.id.recycler_view), "腕表品鉴会");
        Activity detail = follow();
        assertTrue(detail instanceof StoreActivityDetailsActivity);
    }
}
