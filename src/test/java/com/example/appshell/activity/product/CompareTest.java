/*
 * Drives product comparison from two product details. Tapping the compare icon on the first detail
 * adds that product to the compare list with a toast. The same tap on the second detail opens the
 * compare screen. Committing needs two ticked products, and the result screen's share sheet is
 * then tried. LoginTest.freshInstall runs before the test to reset app state, and
 * ProductDetailTest's static fromSearch and clickRow do the navigation.
 */
package com.example.appshell.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.login.LoginTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Two products put on the compare list from their details, compared side by side, the result shared. */
public class CompareTest extends AppTestBase {

    private static void tick(Activity compare, String name) {
        // The select control is a sibling of the product name text, so it is looked up from the
        // name's parent.
        click(((View) findText(compare, name).getParent()).findViewById(R.id.tv_select));
    }

    @Before
    public void fresh() throws Exception {
        LoginTest.freshInstall();
    }

    @Test
    public void twoProductsAreComparedAndTheResultShared() {
        click(ProductDetailTest.fromSearch("海马", "海马系列潜水表").findViewById(R.id.iv_pdVs));
        settle();
        assertEquals("成功添加商品到对比列表，再次点击即可进入对比界面", ShadowToast.getTextOfLatestToast());
        // On the second product, the compare tap opens the compare screen rather than only
        // toasting, hence the follow() below.
        click(ProductDetailTest.fromSearch("碟飞", "碟飞系列正装表").findViewById(R.id.iv_pdVs));
        settle();
        Activity compare = follow();
        assertTrue(String.valueOf(compare), compare instanceof CompareActivity);
        tick(compare, "海马系列潜水表");
        // Committing with only one product ticked is refused with a toast, and the screen stays
        // open.
        click(compare.findViewById(R.id.tv_compareCommit));
        settle();
        assertEquals("请选择两个您要对比的商品", ShadowToast.getTextOfLatestToast());
        tick(compare, "碟飞系列正装表");
        click(compare.findViewById(R.id.tv_compareCommit));
        settle();
        CompareResultActivity result = (CompareResultActivity) follow();
        assertEquals("海马系列潜水表", ((android.widget.TextView) result.findViewById(R.id.tv_compareName1)).getText().toString());
        assertEquals("碟飞系列正装表", ((android.widget.TextView) result.findViewById(R.id.tv_compareName2)).getText().toString());
        click(result.findViewById(R.id.right_iv));
        settle();
        assertNotNull(findText(result, "朋友圈"));

        // 微博, whose picture is the bundled VS drawable: with no Weibo here the share fails and the spinner closes
        ProductDetailTest.clickRow(result, "微博");
        // Picking a target closes the sheet. The loop then waits up to 100 × 100 ms for the
        // progress dialog, since the share failure arrives asynchronously.
        assertNull(findText(result, "朋友圈"));
        for (int i = 0; i < 100 && ShadowDialog.getLatestDialog().isShowing(); i++) settle(100);
        assertFalse("no Weibo here: the spinner closes", ShadowDialog.getLatestDialog().isShowing());
    }
}
