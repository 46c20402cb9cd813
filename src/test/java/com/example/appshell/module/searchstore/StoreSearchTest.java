/*
 * Tests the store search screen: its two list tabs, the city picked through CitySelectorActivity,
 * the map tab's markers and cards, and CitySelectorViewModel's grouping and filter. Every test
 * starts from a fresh install, after the province, city and district data has been fetched into
 * SPManage, which the city list needs. pickCity acts out a start-for-result round trip by hand.
 * Some tests set a location through a system property, which @After clears.
 */
package com.example.appshell.module.searchstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.repair.StoreDetailActivity;
import com.example.appshell.adapter.home.RetailStoreAdapter;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.module.searchstore.item.City;
import com.example.appshell.module.searchstore.item.Group;
import com.example.appshell.utils.AreaUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The store search screen's two sorted list tabs, its city choice, and the city picker's grouping. */
public class StoreSearchTest extends AppTestBase {

    /** A fresh install each test; the city list is built once, from the areas MainActivity fetched at the app's start. */
    @Before
    public void areasFetched() throws Exception {
        LoginTest.freshInstall();
        // a cold JVM's first request can go unanswered (see the report), so ask again as a restarted app would
        Activity main = Robolectric.buildActivity(Activity.class).setup().get();
        // Up to 4 requests. After each one it settles in 200 ms steps until the provinces are
        // cached or 5 s of wall-clock time pass, so at most about 20 s in all.
        for (int i = 0; i < 4 && SPManage.getInstance(app()).getProvinces() == null; i++) {
            AreaUtils.sendGetProviceCityDistrictRequest(main, null);
            long end = System.currentTimeMillis() + 5000;
            while (SPManage.getInstance(app()).getProvinces() == null && System.currentTimeMillis() < end) settle(200);
        }
    }

    @After
    public void clearLocation() {
        // Runs after every test, so a location set by one test never leaks into the next.
        System.clearProperty("appshell.location");
    }

    private SearchStoreKtActivity open() {
        // Location is granted so the screen uses its own location flow rather than prompting.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchStoreKtActivity.Companion.start(caller);
        return (SearchStoreKtActivity) follow();
    }

    /** Store names of each list tab, in the tab's order. */
    private static List<List<String>> tabs(SearchStoreKtActivity activity) {
        // One name list per list tab, in the fragment manager's order, which the tests take to be
        // the tab order.
        List<List<String>> tabs = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof StoreListKtFragment)) continue;
            List<String> names = new ArrayList<>();
            RecyclerView list = f.requireView().findViewById(R.id.recyclerView);
            for (WRetailStoreVO store : ((RetailStoreAdapter) list.getAdapter()).getData()) names.add(store.getStoreName());
            tabs.add(names);
        }
        return tabs;
    }

    /** Picks the city on the app's city picker and hands its answer back, as the system does. */
    private static void pickCity(SearchStoreKtActivity activity, String name) {
        click(activity.findViewById(R.id.tv_store_city));
        settle();
        // The city label must have started the picker for a result. The app-level copy of that
        // start is then cleared so follow() won't return it.
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(app()).clearNextStartedActivities();
        assertEquals(CitySelectorActivity.class.getName(), asked.getComponent().getClassName());
        Activity picker = launch(CitySelectorActivity.class, asked);
        later(100); // the frame that lays out the city rows
        View row = findText(picker, name);
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        click(row);
        settle();
        assertTrue(picker.isFinishing());
        // Hands the picker's result back to the search screen as the system would; the screen then
        // reloads both tabs.
        shadowOf(activity).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    @Test
    public void searchesByCityOnBothListTabs() {
        SearchStoreKtActivity activity = open();
        assertTrue(texts(activity).contains("按距离"));
        assertTrue(texts(activity).contains("按评价"));
        List<List<String>> all = tabs(activity);
        // There are exactly two list tabs, for distance and rating.
        assertEquals(2, all.size());
        // Before any city is picked, the first tab holds both the Shanghai and the Beijing store.
        assertTrue(all + " " + texts(activity), all.get(0).contains("上海南京路旗舰店") && all.get(0).contains("北京王府井店"));

        pickCity(activity, "北京市");
        assertEquals("北京市", ((TextView) activity.findViewById(R.id.tv_store_city)).getText().toString());
        // After picking 北京市, each tab holds only the Beijing store.
        for (List<String> tab : tabs(activity)) assertEquals(List.of("北京王府井店"), tab);
    }

    @Test
    public void showsTheStoresOnTheMapAndOpensOneFromItsCard() {
        // The map SDK is initialised before the screen builds its MapView.
        SDKInitializer.initialize(app());
        SearchStoreKtActivity activity = open();
        click(activity.findViewById(R.id.tv_map));
        settle();
        StoreMapKtFragment map = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Keeps the last StoreMapKtFragment found; the map tab only exists after tv_map is
            // clicked.
            if (f instanceof StoreMapKtFragment) map = (StoreMapKtFragment) f;
        }
        assertTrue(texts(activity).toString(), map != null);
        MapView mapView = map.requireView().findViewById(R.id.map_view);
        // China's latitudes and longitudes: a marker placed at LatLng(lng, lat) falls outside.
        LatLngBounds world = new LatLngBounds.Builder().include(new LatLng(18, 73)).include(new LatLng(54, 135)).build();
        RecyclerView cards = map.requireView().findViewById(R.id.rv_stores);
        // the seed's two retail stores
        assertEquals(texts(activity).toString(), 2, mapView.getMap().getMarkersInBounds(world).size());
        assertTrue(texts(activity).toString(), texts(activity).contains("已展示2个结果"));

        // Tapping the first store card opens that store's detail page.
        click(cards.getChildAt(0));
        settle();
        Activity detail = follow();
        assertTrue(String.valueOf(detail), detail instanceof StoreDetailActivity);
    }

    @Test
    public void theDistanceTabPutsTheNearestStoreFirst() {
        // A Beijing location makes the distance tab rank the Beijing store first.
        System.setProperty("appshell.location", "39.91,116.41,北京市");
        SearchStoreKtActivity activity = open();
        List<List<String>> tabs = tabs(activity);
        // An empty tab compares as "" so the assertion fails with the tab contents rather than
        // throwing.
        assertEquals(tabs + " " + texts(activity), "北京王府井店", tabs.get(0).isEmpty() ? "" : tabs.get(0).get(0));
    }

    @Test
    public void citiesAreGroupedByTheirPinyinInitial() {
        SearchStoreKtActivity activity = open();
        CitySelectorViewModel model = new CitySelectorViewModel();
        // Derived LiveData only updates while it is observed, so an empty observer is attached
        // before getValue is read.
        model.getData().observeForever(x -> { });
        List<String> rows = new ArrayList<>();
        for (Object o : model.getData().getValue()) {
            // Flattens the data into header letters and city names, keeping their order.
            if (o instanceof Group) rows.add(((Group) o).name);
            if (o instanceof City) rows.add(((City) o).name);
        }
        // The B header must come before 北京市, which comes before the S header, which comes before
        // 上海市.
        assertTrue(rows.toString(), rows.indexOf("B") < rows.indexOf("北京市") && rows.indexOf("北京市") < rows.indexOf("S")
                && rows.indexOf("S") < rows.indexOf("上海市"));
        // Filtering by SH leaves a single entry, and that entry is not Beijing.
        model.getFilter().setValue("SH");
        assertEquals(1, model.getData().getValue().size());
        assertFalse(model.getData().getValue().toString().contains("北京"));
    }
}
