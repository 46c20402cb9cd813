/*
 * Exercises the points mall. It checks that only points goods are listed, that a price sort
 * reorders them, and that a category popup, the redeemable filter and the search screen each
 * narrow the list. It also redeems a product through cart, order confirmation and payment, and
 * checks the refusal when points fall short. redeem logs the member in on a fresh install, opens
 * the product from the mall and buys through the detail sheet. rowOf finds the list row behind a
 * popup's text. The balance is read through ProductDetailTest.member for member 10001.
 */
package com.example.appshell.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.home.HPointSearchActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.mine.ConfirmOrderActivity;
import com.example.appshell.activity.mine.PayTypeChooseActivity;
import com.example.appshell.activity.point.PointMallActivity;
import com.example.appshell.activity.product.ProductDetailTest;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.activity.product.ProductsTest;
import com.example.appshell.activity.product.ShoppingCartActivity;

import org.junit.Test;

import java.util.List;

/** The points mall lists points goods, sorts them, narrows them by category and search, and redeems one for points. */
public class PointMallTest extends AppTestBase {

    /**
     * Launches the mall directly. Tests that don't call redeem or log in see it without a member.
     */
    private static PointMallActivity mall() {
        return launch(PointMallActivity.class, new Intent(app(), PointMallActivity.class));
    }

    /** Opens a points product from the mall and taps its redeem button and the sheet's. */
    private static Activity redeem(String name) throws Exception {
        // There is no @Before in this class, so redeem sets up its own fresh install and login.
        LoginTest.freshInstall();
        LoginTest.logIn("13800000001", "abc12345");
        PointMallActivity mall = mall();
        ProductDetailTest.clickRow(mall, name);
        Activity detail = follow();
        assertTrue(String.valueOf(detail), detail instanceof ProductsDetailActivity);
        assertNotNull(findText(detail, "积分兑换"));
        // Redeems through the sheet's first button slot and first spec.
        ProductDetailTest.buyFromSheet(detail, R.id.buttonSlot1, R.id.btn_spec_1, 0);
        return detail;
    }

    @Test
    public void mallListsPointsProducts() {
        PointMallActivity mall = mall();
        assertNotNull(findText(mall, "力洛克积分兑换款"));
        assertNull(findText(mall, "海马系列潜水表"));
        click(mall.findViewById(R.id.ll_priceSort));
        settle();
        List<String> t = texts(mall);
        // After the price sort, the strap must come before the redeemable watch. The >= 0 check
        // stops a missing strap (index -1) from passing.
        assertTrue(t.toString(), t.indexOf("力洛克皮表带") >= 0 && t.indexOf("力洛克皮表带") < t.indexOf("力洛克积分兑换款"));
    }

    @Test
    public void categoryPickedFromTheTitleNarrowsTheMall() {
        PointMallActivity mall = mall();
        click(mall.findViewById(R.id.tv_pointMall_title));
        settle();
        // The title click shows the category list in a popup window; its row is looked up inside
        // the popup's content.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View row = rowOf(popup.getContentView(), "配件");
        assertNotNull(row);
        click(row);
        settle();
        assertEquals("配件", ((TextView) mall.findViewById(R.id.tv_pointMall_title)).getText().toString());
        assertNotNull(findText(mall, "力洛克皮表带"));
        assertNull(findText(mall, "力洛克积分兑换款"));
    }

    @Test
    public void redeemableFilterNarrowsTheMallToTheMembersPoints() throws Exception {
        LoginTest.freshInstall();
        LoginTest.logIn("13800000001", "abc12345");
        PointMallActivity mall = mall();
        click(mall.findViewById(R.id.fl_watchFilter));
        // Opens the filter panel with ProductsTest.slide before ticking 可兑换 and committing.
        ProductsTest.slide(mall);
        tap(mall, "可兑换");
        click(mall.findViewById(R.id.tv_productCommit));
        settle();
        assertNotNull(findText(mall, "力洛克皮表带"));
        assertNull(findText(mall, "力洛克积分兑换款"));
        // The redeemable filter fills the max field with 1200, the balance the shortage test below
        // also finds for this member.
        assertEquals("1200", ((TextView) mall.findViewById(R.id.et_productFilterMaxPrice)).getText().toString());
    }

    @Test
    public void searchFromTheMallNarrowsItToTheWordPicked() throws Exception {
        PointMallActivity mall = mall();
        click(mall.findViewById(R.id.iv_home_search_version332));
        Activity search = follow();
        assertTrue(String.valueOf(search), search instanceof HPointSearchActivity);
        EditText et = search.findViewById(R.id.et_hSearch);
        et.setText("皮表");
        Thread.sleep(600); // the field asks for suggestions 400 ms after typing stops
        settle();
        ProductDetailTest.clickRow(search, "力洛克皮表带");
        Activity found = follow();
        assertTrue(String.valueOf(found), found instanceof PointMallActivity);
        assertNotNull(findText(found, "力洛克皮表带"));
        assertNull(findText(found, "力洛克积分兑换款"));
    }

    @Test
    public void redeemingThroughCheckoutLowersTheBalance() throws Exception {
        redeem("力洛克皮表带");
        Activity cart = follow();
        assertTrue(String.valueOf(cart), cart instanceof ShoppingCartActivity);
        // Ticks the select box in the row of the 积分商品 group, so that checkout includes the points
        // item.
        click(((View) findText(cart, "积分商品").getParent()).findViewById(R.id.tv_select));
        click(cart.findViewById(R.id.tv_shoppingCartPay));
        settle();
        Activity confirm = follow();
        assertTrue(String.valueOf(confirm), confirm instanceof ConfirmOrderActivity);
        assertNotNull(findText(confirm, "800积分"));
        click(confirm.findViewById(R.id.tv_orderConfirmSubmit));
        settle();
        Activity pay = follow();
        assertTrue(String.valueOf(pay), pay instanceof PayTypeChooseActivity);
        click(pay.findViewById(R.id.tv_payTypeSubmit));
        settle();
        assertTrue(pay.findViewById(R.id.ll_paySuccess).isShown());
        // The balance falls from 1200 by the 800 points the confirmation page showed, leaving 400.
        assertEquals(400, ProductDetailTest.member("10001").get("Points").getAsInt());
    }

    @Test
    public void shortOfPointsTheDetailRefusesWithTheLack() throws Exception {
        Activity detail = redeem("力洛克积分兑换款");
        // The detail states the shortage as 4800, the gap between this item's points price and the
        // member's 1200.
        assertNotNull(findText(detail, "您的积分还差4800，是否购买积分？"));
        // The refusal starts no screen and leaves the balance where it was.
        assertNull(shadowNext());
        assertEquals(1200, ProductDetailTest.member("10001").get("Points").getAsInt());
    }

    /** The list row (the view whose parent is the list) that shows text. */
    private static View rowOf(View v, String text) {
        // Depth-first search. When a TextView's text matches, it climbs to the ancestor whose
        // parent is a RecyclerView, which is the row.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v;
        }
        if (v instanceof ViewGroup) {
            // Children are searched in order, and the first match wins.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rowOf(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        // Returns null when no text in this subtree matches.
        return null;
    }

    private static Intent shadowNext() {
        return org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity();
    }
}
