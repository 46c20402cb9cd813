/*
 * Checks load-more paging in three lists. A class-level setup enlarges the backend catalogue by
 * cloning seed records with copy(), so each list holds more than its first page. Product search
 * and the points mall must grow from 20 rows to their full count after scrollToEnd. Hot events
 * page on by themselves and then narrow after a city is picked and returned as an activity result.
 */
package com.example.appshell;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.activity.HotEventActivity;
import com.example.appshell.activity.home.HSearchActivity;
import com.example.appshell.activity.point.PointMallActivity;
import com.example.appshell.module.searchstore.CitySelectorActivity;
import com.example.appshell.module.searchstore.StoreSearchTest;
import com.example.appshell.pulltorefresh.PullToRefreshRecyerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.BeforeClass;
import org.junit.Test;

/** Lists that page on as they are scrolled, against more goods and activities than the seed holds. */
public class PagingTest extends AppTestBase {

    /** 25 more of product W1003 named 典藏款 n, 25 more points goods like W3002, 12 more activities at S003 (Beijing). */
    @BeforeClass
    public static void largerCatalogue() {
        // Each turn adds one 典藏款 product and one points item: codes W51…W525 and W61…W625, ids
        // 5001…5025 and 6001…6025.
        for (int i = 1; i <= 25; i++) {
            server.add("products", copy("products", "code", "W1003", "code", "W5" + i, "product_id", 5000 + i, "name", "典藏款 " + i));
            server.add("products", copy("products", "code", "W3002", "code", "W6" + i, "product_id", 6000 + i, "name", "积分表带 " + i));
        }
        // Twelve clones of activity 3, with PKID 101 to 112.
        for (int i = 1; i <= 12; i++) server.add("activities", copy("activities", "PKID", "3", "PKID", 100 + i, "TITLE", "北京沙龙 " + i));
    }

    private static String copy(String list, String key, String value, Object... changes) {
        // Finds the first record in the server's current list whose key equals value, then applies
        // changes given as alternating name and value, e.g. ("code", "W51", "product_id", 5001).
        for (JsonElement e : JsonParser.parseString(server.list(list)).getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (!o.get(key).getAsString().equals(value)) continue;
            for (int i = 0; i < changes.length; i += 2) {
                // Numbers stay JSON numbers; any other value is stored as a string, and a value
                // that isn't a String fails the cast.
                if (changes[i + 1] instanceof Number) o.addProperty((String) changes[i], (Number) changes[i + 1]);
                else o.addProperty((String) changes[i], (String) changes[i + 1]);
            }
            return o.toString();
        }
        // When no record matches, the setup fails and names the value it looked for.
        throw new AssertionError(value);
    }

    /** Scrolls the list to its last row as a finger would, so the list's end-of-scroll listener runs. */
    private static void scrollToEnd(RecyclerView list) {
        // smoothScrollToPosition, unlike scrollToPosition, moves through the positions in between,
        // so scroll listeners see the motion; later(3000) then moves the looper clock on for the
        // animation and waits for the next page's request.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        later(3000);
    }

    private static int rows(Activity a, int listId) {
        // Counts the adapter's items inside the pull-to-refresh wrapper, not the laid-out
        // children.
        return ((PullToRefreshRecyerView) a.findViewById(listId)).getRefreshableView().getAdapter().getItemCount();
    }

    @Test
    public void theProductListAsksForTheNextPageAtItsEnd() {
        HSearchActivity search = launch(HSearchActivity.class, new Intent(app(), HSearchActivity.class));
        EditText et = search.findViewById(R.id.et_hSearch);
        et.setText("典藏");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        Activity list = follow();
        // The first page holds 20 rows; reaching the end must load the rest, 25 in all.
        assertEquals(20, rows(list, R.id.nestedSv_product));
        scrollToEnd(((PullToRefreshRecyerView) list.findViewById(R.id.nestedSv_product)).getRefreshableView());
        assertEquals(25, rows(list, R.id.nestedSv_product));
    }

    @Test
    public void thePointsMallAsksForTheNextPageAtItsEnd() {
        PointMallActivity mall = launch(PointMallActivity.class, new Intent(app(), PointMallActivity.class));
        assertEquals(20, rows(mall, R.id.nestedSv_product));
        scrollToEnd(((PullToRefreshRecyerView) mall.findViewById(R.id.nestedSv_product)).getRefreshableView());
        // Reaching the end brings the mall to 27 rows in all.
        assertEquals(27, rows(mall, R.id.nestedSv_product));
    }

    /** Hot events page on by themselves (Paging), and a city picked narrows them to that city's stores. */
    @Test
    public void hotEventsPageOnAndNarrowToThePickedCity() throws Exception {
        // The area list is fetched first, through the store-search test's own step, so the city
        // picker has cities.
        new StoreSearchTest().areasFetched();
        HotEventActivity hot = launch(HotEventActivity.class, new Intent(app(), HotEventActivity.class));
        RecyclerView list = hot.findViewById(R.id.recycler_view);
        // Polls up to 50 times with 100 ms of looper time each, until at least 16 events show.
        for (int i = 0; i < 50 && events(list) < 16; i++) later(100);
        assertEquals(16, events(list));

        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(hot.findViewById(R.id.tv_store_city));
        settle();
        // The picker was started for a result: it is launched by hand with that intent, and its
        // result is handed back to hot through receiveResult, as the system would.
        Intent asked = shadowOf(hot).getNextStartedActivityForResult().intent;
        Activity picker = launch(CitySelectorActivity.class, asked);
        later(100);
        tap(picker, "上海市");
        shadowOf(hot).receiveResult(asked, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waits until the list reloads to exactly three events, those at the picked city's stores.
        for (int i = 0; i < 50 && events(list) != 3; i++) later(100);
        assertEquals(3, events(list));
        assertEquals("上海市", ((TextView) hot.findViewById(R.id.tv_store_city)).getText().toString());
    }

    private static int events(RecyclerView list) {
        // Only the ConcatAdapter's first adapter is counted, since that one holds the events.
        return ((ConcatAdapter) list.getAdapter()).getAdapters().get(0).getItemCount();
    }
}
