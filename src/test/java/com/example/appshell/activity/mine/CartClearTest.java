package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.example.appshell.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J16: after "buy" on a product's detail, the cart's edit mode deletes every line with one clear. */
public class CartClearTest extends OrderSteps {

    @Test
    public void editModeDeletingEverythingClearsTheCart() {
        OrderTest.login("13800000001", "abc12345");
        Activity cart = buyFromDetail("W2001");
        assertNotNull(OrderTest.waitText(cart, "名匠系列男表"));
        assertEquals(2, member("13800000001").getAsJsonArray("cart").size());
        clickText(cart, "编辑");
        cart.findViewById(R.id.tv_shoppingCartPay).performClick();
        settle();
        assertEquals("请先选择您要删除的商品", ShadowToast.getTextOfLatestToast());
        cart.findViewById(R.id.tv_shoppingCartAll).performClick();
        settle();
        clickText(cart, "删除商品");
        confirmAlert();
        assertEquals(0, member("13800000001").getAsJsonArray("cart").size());
        assertNotNull(findText(cart, "购物车是空的"));
    }
}
