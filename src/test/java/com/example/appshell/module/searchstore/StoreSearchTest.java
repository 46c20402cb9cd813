package com.example.appshell.module.searchstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.adapter.home.RetailStoreAdapter;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.module.searchstore.item.City;
import com.example.appshell.module.searchstore.item.Group;
import com.example.appshell.utils.AreaUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** J24: the store search screen's two sorted list tabs, its city choice, and the city picker's grouping. */
public class StoreSearchTest extends AppTestBase {

    @After
    public void clearLocation() {
        System.clearProperty("appshell.location");
    }

    private SearchStoreKtActivity open() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchStoreKtActivity.Companion.start(caller);
        return (SearchStoreKtActivity) follow();
    }

    /** Store names of each list tab, in the tab's order. */
    private static List<List<String>> tabs(SearchStoreKtActivity activity) {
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

    /** The city picker's answer, as CitySelectorFragment returns it. */
    private static void pickCity(SearchStoreKtActivity activity, City city) {
        activity.findViewById(R.id.tv_store_city).performClick();
        settle();
        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CitySelectorActivity.class.getName(), asked.getComponent().getClassName());
        shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().putExtra("city", city));
        settle();
    }

    @Test
    public void searchesByCityOnBothListTabs() {
        SearchStoreKtActivity activity = open();
        assertTrue(texts(activity).contains("按距离"));
        assertTrue(texts(activity).contains("按评价"));
        List<List<String>> all = tabs(activity);
        assertEquals(2, all.size());
        assertTrue(all + " " + texts(activity), all.get(0).contains("上海南京路旗舰店") && all.get(0).contains("北京王府井店"));

        pickCity(activity, new City("北京市", 110000, 110100));
        assertEquals("北京市", ((TextView) activity.findViewById(R.id.tv_store_city)).getText().toString());
        for (List<String> tab : tabs(activity)) assertEquals(List.of("北京王府井店"), tab);
    }

    @Test
    public void theDistanceTabPutsTheNearestStoreFirst() {
        System.setProperty("appshell.location", "39.91,116.41,北京市");
        SearchStoreKtActivity activity = open();
        List<List<String>> tabs = tabs(activity);
        assertEquals(tabs + " " + texts(activity), "北京王府井店", tabs.get(0).isEmpty() ? "" : tabs.get(0).get(0));
    }

    @Test
    public void citiesAreGroupedByTheirPinyinInitial() {
        SearchStoreKtActivity activity = open();
        AreaUtils.sendGetProviceCityDistrictRequest(activity, null);
        settle();
        CitySelectorViewModel model = new CitySelectorViewModel();
        model.getData().observeForever(x -> { });
        List<String> rows = new ArrayList<>();
        for (Object o : model.getData().getValue()) {
            if (o instanceof Group) rows.add(((Group) o).name);
            if (o instanceof City) rows.add(((City) o).name);
        }
        assertTrue(rows.toString(), rows.indexOf("B") < rows.indexOf("北京市") && rows.indexOf("北京市") < rows.indexOf("S")
                && rows.indexOf("S") < rows.indexOf("上海市"));
        model.getFilter().setValue("SH");
        assertEquals(1, model.getData().getValue().size());
        assertFalse(model.getData().getValue().toString().contains("北京"));
    }
}
