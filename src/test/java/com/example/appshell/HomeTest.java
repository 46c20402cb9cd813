package com.example.appshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.home.HSearchActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.fragment.MineFragment;

import org.junit.Before;
import org.junit.Test;

/** Issue 6: the home feed and search, from the started app. */
public class HomeTest extends AppTestBase {

    @Before
    public void freshPrefs() throws Exception {
        java.lang.reflect.Field f = SPManage.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** Clicks the nearest clickable view around the text (list rows take the click, not their labels). */
    private static void tap(Activity a, String text) {
        View v = findText(a, text);
        assertNotNull("no view shows \"" + text + "\"", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    @Test
    public void browseHomeFeedAndTapMenu() {
        MainActivity main = StartTest.startToMain();
        View root = main.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue("menu grid (position 161) from the backend: " + texts(main), texts(main).contains("找门店"));
        // the menu grid (position 161) comes before the bottom bar; "积分" there routes app_type 2 to the mine tab
        tap(main, "积分");
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.base_mainContent && !f.isHidden()) shown = f;
        }
        assertTrue(String.valueOf(shown), shown instanceof MineFragment);
    }

    @Test
    public void searchKeepsHistoryAndOpensProducts() {
        MainActivity main = StartTest.startToMain();
        main.findViewById(R.id.search_bar).performClick();
        settle();
        Activity search = follow();
        assertTrue(search instanceof HSearchActivity);
        assertNotNull("hot words from Product/GetHotSearchKeyWords", findText(search, "海马"));
        EditText et = search.findViewById(R.id.et_hSearch);
        et.setText("名匠");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.example.appshell.activity.product.ProductsActivity", next.getComponent().getClassName());
        Activity again = launch(HSearchActivity.class, new Intent(app(), HSearchActivity.class));
        assertNotNull("history kept", findText(again, "名匠"));
    }
}
