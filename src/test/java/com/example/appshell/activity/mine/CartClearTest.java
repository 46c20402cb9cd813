/*
 * Both tests log in, buy a product from its detail screen to land in the cart, and check the cart
 * against the member's data read through member().
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.appshell.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** After "buy" on a product's detail, the cart's edit mode deletes every line with one clear; a points item beyond the balance is not checked out. */
public class CartClearTest extends OrderSteps {

    @Test
    public void editModeDeletingEverythingClearsTheCart() {
        OrderTest.login("13800000001", "abc12345");
        Activity cart = buyFromDetail("W2001");
        assertNotNull(OrderTest.waitText(cart, "名匠系列男表"));
        // At least two lines, so a clear must remove more than the line just bought.
        assertTrue(member("13800000001").getAsJsonArray("cart").size() >= 2);
        clickText(cart, "编辑");
        // In edit mode the pay button deletes, and with nothing selected it only shows a toast.
        click(cart.findViewById(R.id.tv_shoppingCartPay));
        settle();
        assertEquals("请先选择您要删除的商品", ShadowToast.getTextOfLatestToast());
        click(cart.findViewById(R.id.tv_shoppingCartAll));
        settle();
        clickText(cart, "删除商品");
        confirmAlert();
        // Every line is gone from the member's data, not just from the screen.
        assertEquals(0, member("13800000001").getAsJsonArray("cart").size());
        assertNotNull(findText(cart, "购物车是空的"));
    }

    @Test
    public void pointsItemBeyondTheBalanceAsksToBuyPoints() {
        OrderTest.login("13800000001", "abc12345");
        Activity cart = buyFromDetail("W3001");
        assertNotNull(OrderTest.waitText(cart, "力洛克积分兑换款"));
        TextView group = findText(cart, "积分商品");
        // The group's select box sits beside its title, so the title's parent holds it.
        click(((ViewGroup) group.getParent()).findViewById(R.id.tv_select));
        settle();
        click(cart.findViewById(R.id.tv_shoppingCartPay));
        settle();
        // The balance is 4800 points short, so a prompt appears instead of checkout. The cart's
        // texts serve as the failure message.
        assertNotNull(texts(cart).toString(), findText(cart, "您的积分还差4800，是否购买积分？"));
        // No screen was started, so nothing went to checkout.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }
}
