/*
 * Shows that the switched-off inventory query screen still works when started directly. A search
 * for 海马 fills the result list, tapping a result lists each store that holds it exactly once, and
 * a search with no stock opens the empty page. The same search box is reused for both searches,
 * with settle() after typing and after each search action.
 */
package com.example.appshell.module.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.AppTestBase;
import com.example.appshell.BaseApplication;
import com.example.appshell.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Collections;
import java.util.List;

/** The inventory query is switched off in the app (no entry opens it); its screen still searches stock when started, and a result lists the stores holding it. */
public class InventoryQueryTest extends AppTestBase {

    @Test
    public void searchesStockAndShowsTheEmptyPageWhenNothingIsInStock() {
        // Confirms the feature flag is off, which is why the screen is started from a bare
        // activity.
        assertFalse(BaseApplication.ENABLE_INVENTORY_INQUIRY);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SearchInventoryActivity.start(caller);
        Activity search = follow();
        EditText box = search.findViewById(R.id.et_search);
        box.setText("海马");
        settle();
        // Sends the keyboard's search action, which is what starts the query.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        RecyclerView results = search.findViewById(R.id.rv_search_result);
        assertTrue(results.getAdapter().getItemCount() > 0);
        tap(search, "商品编码：W1001");
        List<String> stores = texts(follow());
        // The flagship store must appear exactly once, which rules out duplicate rows; the Beijing
        // store, with no stock, does not appear.
        assertEquals(1, Collections.frequency(stores, "上海南京路旗舰店"));
        assertFalse(stores.contains("北京王府井店"));

        box.setText("不存在的表");
        settle();
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        Activity empty = follow();
        // With nothing in stock, the search leads to a screen whose class is named EmptyActivity.
        assertTrue(String.valueOf(empty), empty != null && empty.getClass().getSimpleName().equals("EmptyActivity"));
    }
}
