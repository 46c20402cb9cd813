/*
 * Logs in through OrderTest.login and opens my coupons directly. The tab titles count one unused
 * and one used coupon, and only the unused coupon's title is on the page shown first.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import com.example.appshell.AppTestBase;

import org.junit.Test;

/** My coupons, the unused tab showing only the member's unused coupon. */
public class MyCouponsTest extends AppTestBase {

    @Test
    public void unusedTabListsOnlyUnusedCoupons() {
        OrderTest.login("13800000001", "abc12345");
        Activity coupons = launch(MyCouponsActivity.class, new Intent(app(), MyCouponsActivity.class));
        assertNotNull(findText(coupons, "未使用(1)"));
        assertNotNull(findText(coupons, "已使用(1)"));
        assertNotNull(findText(coupons, "满10000减500"));
        assertNull(findText(coupons, "天梭立减200"));
    }
}
