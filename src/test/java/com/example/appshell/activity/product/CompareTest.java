/*
 * Robolectric tests of the compare list. One test seeds the CompareDaoManage table directly and
 * checks paging on the compare screen after a deletion. The other adds two products from their
 * detail screens, compares them and shares the result. Before each test the app's static
 * singletons are cleared, the compare database's among them, so nothing carries over between
 * tests.
 */
package com.example.appshell.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.db.CompareDaoManage;
import com.example.appshell.db.DBHelper;
import com.example.appshell.entity.LocalProductVO;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Two products put on the compare list from their details, compared side by side, the result shared. */
public class CompareTest extends AppTestBase {

    /**
     * The row is taken to be the parent of the view that shows the product's name, and its select
     * box is tapped.
     */
    private static void tick(Activity compare, String name) {
        click(((View) findText(compare, name).getParent()).findViewById(R.id.tv_select));
    }

    @Before
    public void fresh() throws Exception {
        LoginTest.freshInstall();
        // The compare list's database is a process-wide singleton; a fresh install has an empty one.
        for (Class<?> c : new Class<?>[]{CompareDaoManage.class, DBHelper.class}) {
            java.lang.reflect.Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    /** More are saved than a page holds: one deleted from the first page leaves none of the next page out. */
    @Test
    public void aDeletionOnTheFirstPageSkipsNoneOfTheNext() {
        // Each of the 21 saved products is a copy of the server's first product with its own code,
        // C1 to C21, and its own name. Each copy is added both to the server and to the compare
        // table under that product's channel.
        JsonObject model = JsonParser.parseString(server.list("products")).getAsJsonArray().get(0).getAsJsonObject();
        String channel = model.get("channel_id").getAsString();
        for (int i = 1; i <= 21; i++) {
            JsonObject p = model.deepCopy();
            p.addProperty("code", "C" + i);
            p.addProperty("name", "对比表" + i);
            p.remove("group");
            p.remove("alias");
            server.add("products", p.toString());
            CompareDaoManage.getInstance(app()).insert(new LocalProductVO().setCode("C" + i).setChannel_id(channel));
        }
        CompareActivity compare = launch(CompareActivity.class, new Intent(app(), CompareActivity.class)
                .putExtra(ProductDetailRouteVO.class.getSimpleName(), new ProductDetailRouteVO().setChannelId(channel)));
        RecyclerView list = compare.findViewById(R.id.rv_compare);
        // Only 20 of the 21 saved entries are shown before scrolling.
        assertEquals(20, list.getAdapter().getItemCount());
        // Entries are read newest first, so the first screen holds 对比表21 down to 对比表2, and the
        // deleted one is the last of them.
        click(((View) findText(compare, "对比表2").getParent()).findViewById(R.id.tv_delete));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals(19, list.getAdapter().getItemCount());
        // Scrolling far past the end brings the list to its end, which is what asks for the next
        // page here.
        list.scrollBy(0, 100000);
        settle();
        // A count of 20 rather than 19 means the oldest entry, 对比表1, arrived. With 20 entries left
        // it is the 20th, so the next page has to start at offset 19, not 20, once a row above it
        // is gone.
        assertEquals(20, list.getAdapter().getItemCount());
    }

    @Test
    public void twoProductsAreComparedAndTheResultShared() {
        click(ProductDetailTest.fromSearch("海马", "海马系列潜水表").findViewById(R.id.iv_pdVs));
        settle();
        assertEquals("成功添加商品到对比列表，再次点击即可进入对比界面", ShadowToast.getTextOfLatestToast());
        // The first product's compare tap only adds it, as the toast says. The second product's
        // tap is followed by the compare screen opening.
        click(ProductDetailTest.fromSearch("碟飞", "碟飞系列正装表").findViewById(R.id.iv_pdVs));
        settle();
        Activity compare = follow();
        assertTrue(String.valueOf(compare), compare instanceof CompareActivity);
        tick(compare, "海马系列潜水表");
        click(compare.findViewById(R.id.tv_compareCommit));
        settle();
        // With one product ticked, submitting is refused.
        assertEquals("请选择两个您要对比的商品", ShadowToast.getTextOfLatestToast());
        tick(compare, "碟飞系列正装表");
        click(compare.findViewById(R.id.tv_compareCommit));
        settle();
        CompareResultActivity result = (CompareResultActivity) follow();
        // The result screen shows the two products in the order they were ticked.
        assertEquals("海马系列潜水表", ((android.widget.TextView) result.findViewById(R.id.tv_compareName1)).getText().toString());
        assertEquals("碟飞系列正装表", ((android.widget.TextView) result.findViewById(R.id.tv_compareName2)).getText().toString());
        // The top-right icon opens the share sheet, whose rows include 朋友圈.
        click(result.findViewById(R.id.right_iv));
        settle();
        assertNotNull(findText(result, "朋友圈"));

        // 微博, whose picture is the bundled VS drawable: with no Weibo here the share fails and the spinner closes
        ProductDetailTest.clickRow(result, "微博");
        // Choosing a row closes the share sheet.
        assertNull(findText(result, "朋友圈"));
        // Polls up to 100 times, 100 ms each, for the spinner to close.
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) settle(100);
        assertFalse("no Weibo here: the spinner closes", ShadowDialog.getLatestDialog().isShowing());
    }
}
