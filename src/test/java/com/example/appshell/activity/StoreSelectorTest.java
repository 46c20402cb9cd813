/*
 * Tests store selection for a reservation. A plain activity starts StoreSelectorActivity for one
 * product code, and the list must show only the stores holding that watch. Picking a city through
 * CitySelectorActivity filters the list by that city. As a logged-in housekeeper, opening a store
 * leads to StoreDetailActivity and its coupons. The whole screen is forced tall by the h1600dp
 * qualifier.
 */
package com.example.appshell.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.repair.StoreDetailActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.module.searchstore.CitySelectorActivity;
import com.example.appshell.module.searchstore.StoreSearchTest;
import com.example.appshell.storerelated.StoreTestLogin;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The store side of a reservation: the stores that have a watch in stock, by city, on to a store's page and its coupons. */
@Config(qualifiers = "h1600dp")
public class StoreSelectorTest extends AppTestBase {

    @Before
    public void areasFetched() throws Exception {
        // Reuses StoreSearchTest's setup so the city data is present, then grants the location
        // permissions the selector may ask for.
        new StoreSearchTest().areasFetched();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static void tapRow(Activity activity, String text) {
        later(100); // the frame that lays out rows that just arrived
        tap(activity, text);
    }

    @Test
    public void listsTheStoresWithTheWatchInStockByCity() {
        // A bare set-up Activity acts as the caller, so the selector is started through its own
        // newIntent with the product code.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.startActivity(StoreSelectorActivity.Companion.newIntent(caller, "W2001"));
        Activity selector = follow();
        assertTrue(texts(selector).toString(), texts(selector).contains("上海南京路旗舰店") && texts(selector).contains("北京王府井店"));
        // A repair centre holds no stock of this watch, so it must not be listed.
        assertTrue(texts(selector).toString(), !texts(selector).contains("上海徐家汇维修中心"));

        click(selector.findViewById(R.id.tv_store_city));
        settle();
        // The city picker is started for a result; its intent is taken from the selector's shadow
        // and then cleared from the application's queue so that follow does not return it later.
        Intent asked = shadowOf(selector).getNextStartedActivityForResult().intent;
        shadowOf(app()).clearNextStartedActivities();
        // The picker is launched by hand and its result is handed back to the selector through
        // receiveResult.
        Activity picker = launch(CitySelectorActivity.class, asked);
        tapRow(picker, "北京市");
        shadowOf(selector).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
        assertTrue(texts(selector).toString(), texts(selector).contains("北京王府井店") && !texts(selector).contains("上海南京路旗舰店"));
        // Choosing a city here only filters this list; the saved selected city stays null.
        assertEquals(null, SPManage.getInstance(app()).getSelectedCity());

        StoreTestLogin.housekeeper();
        // Clears anything queued by the login so that follow returns the store detail screen.
        shadowOf(app()).clearNextStartedActivities();
        tapRow(selector, "北京王府井店");
        Activity detail = follow();
        assertTrue(String.valueOf(detail), detail instanceof StoreDetailActivity);
        assertTrue(texts(detail).toString(), texts(detail).contains("北京市东城区王府井大街200号"));

        // the first store page opened from the selector offers the store's coupons the user has not got yet
        tapRow(detail, "领券");
        // The store's coupon must be offered before "一键领取" claims it, which succeeds with the
        // "领取成功" toast.
        assertTrue(texts(detail).toString(), texts(detail).toString().contains("天梭立减200"));
        tapRow(detail, "一键领取");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }
}
