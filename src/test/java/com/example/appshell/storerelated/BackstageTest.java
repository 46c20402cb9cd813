/*
 * Checks the housekeeper's dashboard and the screens it launches. openDashboard logs in through
 * StoreTestLogin and starts the dashboard from a bare Activity, and follow yields each screen a
 * later click starts. clickRow taps a list row by its text, and firstList finds a screen's first
 * RecyclerView without its id; both are also used by the other store tests. The store-switch
 * result is handed back to the dashboard by hand before its new store name is checked.
 */
package com.example.appshell.storerelated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.HotEventActivity;
import com.example.appshell.activity.point.StoreGalleryActivity;
import com.example.appshell.activity.product.ProductsActivity;
import com.example.appshell.storerelated.activity.ButlerBackgroundEvaluationActivity;
import com.example.appshell.storerelated.activity.ButlerBackstageActivity;
import com.example.appshell.storerelated.activity.StoreSwitchingActivity;
import com.example.appshell.storerelated.widget.ButlerQRCodeDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The housekeeper's backstage dashboard, its QR card, its store switch, and the screens it opens. */
public class BackstageTest extends AppTestBase {

    private static ButlerBackstageActivity openDashboard() {
        StoreTestLogin.housekeeper();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ButlerBackstageActivity.start(caller, 100L);
        return (ButlerBackstageActivity) follow();
    }

    @Test
    public void theDashboardShowsStatisticsSwitchesStoreAndOpensReviewsAndGallery() {
        ButlerBackstageActivity dash = openDashboard();
        // The housekeeper's name appears only after loading, so the dashboard is polled for up to
        // 50 steps of 100 ms.
        for (int i = 0; i < 50 && !texts(dash).contains("李四"); i++) later(100);
        assertTrue(texts(dash).toString(), texts(dash).contains("李四"));
        assertEquals("上海南京路旗舰店", ((TextView) dash.findViewById(R.id.tv_bb_center_address2)).getText().toString());

        click(dash.findViewById(R.id.iv_bb_qr_code1));
        settle();
        View card = StoreActivityTest.dialog(dash, ButlerQRCodeDialog.class);
        assertEquals("李四", ((TextView) card.findViewById(R.id.tv_qr_name)).getText().toString());
        assertEquals("扫码添加管家", ((TextView) card.findViewById(R.id.tv_qr_tip)).getText().toString());

        click(dash.findViewById(R.id.tv_store_switch));
        Activity switching = follow();
        assertTrue(switching instanceof StoreSwitchingActivity);
        clickRow(firstList(switching.getWindow().getDecorView()), "北京王府井店");
        assertTrue(switching.isFinishing());
        // The switch screen was started for a result; its code and data are passed back to the
        // dashboard, which must then show the chosen store.
        shadowOf(dash).receiveResult(shadowOf(dash).getNextStartedActivityForResult().intent,
                shadowOf(switching).getResultCode(), shadowOf(switching).getResultIntent());
        settle();
        assertEquals("北京王府井店", ((TextView) dash.findViewById(R.id.tv_bb_center_address2)).getText().toString());

        // No result is delivered for these tiles; only the type of the screen each one starts is
        // checked.
        click(dash.findViewById(R.id.cc_bb_backstage_1));
        assertTrue(follow() instanceof StoreGalleryActivity);
        click(dash.findViewById(R.id.cc_center_left));
        assertTrue(follow() instanceof ButlerBackgroundEvaluationActivity);
    }

    /** The extra menu (Store/GetStaffExtraMenu): 我的推荐 lists its products (route 3), 门店活动 opens its product (route 4). */
    @Test
    public void theExtraMenuOpensItsEntries() {
        ButlerBackstageActivity dash = openDashboard();
        // Menu rows are found by label, and each click starts a screen that follow returns in
        // turn.
        clickRow(dash.findViewById(R.id.recycler_view), "我的推荐");
        Activity list = follow();
        assertTrue(String.valueOf(list), list instanceof ProductsActivity);
        clickRow(dash.findViewById(R.id.recycler_view), "门店活动");
        Activity events = follow();
        assertTrue(String.valueOf(events), events instanceof HotEventActivity);
    }

    private static List<String> rowTexts(View v, List<String> out) {
        // Adds texts depth first into out and returns it, so callers can pass a fresh list and use
        // the result directly.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) rowTexts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Taps the row showing text, found by laying the list out tall enough to hold every row, then scrolled to. Lists that
     * page through coroutines may still be loading when settle() returns, so the row is looked for again for a few seconds.
     */
    static void clickRow(RecyclerView list, String text) {
        List<String> all = new ArrayList<>();
        // At most 50 tries with 100 ms settles between them, about five seconds, laying the list
        // out again each time because new pages may have been bound.
        for (int tries = 0; tries < 50; tries++, settle(100)) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            // Rebuilt on every try, so the final error lists only what the last layout showed.
            all.clear();
            for (int i = 0; i < list.getChildCount(); i++) {
                List<String> row = rowTexts(list.getChildAt(i), new ArrayList<>());
                all.addAll(row);
                if (row.contains(text)) {
                    // a person scrolls the row into the list's own height before tapping it
                    int at = list.getChildAdapterPosition(list.getChildAt(i));
                    // requestLayout lets the list be laid out at its own size again before
                    // scrolling; the holder is then looked up by adapter position, because the
                    // child found in the tall layout may have been recycled.
                    list.requestLayout();
                    list.scrollToPosition(at);
                    settle();
                    click(list.findViewHolderForAdapterPosition(at).itemView);
                    settle();
                    return;
                }
            }
        }
        // The message lists every text seen on the last try, showing which rows were there
        // instead.
        throw new AssertionError("no row shows " + text + ": " + all);
    }

    static RecyclerView firstList(View v) {
        // Depth first in child order, so an outer list is returned before any list nested inside
        // it; null when the tree has none.
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
