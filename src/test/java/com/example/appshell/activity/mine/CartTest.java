/*
 * Changes the first cart line's quantity and then empties the cart, checking each step both on
 * screen and in the member's cart read through member().
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.product.ShoppingCartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The cart's quantity, delete and clear reach the server; an empty cart sends the member shopping. */
public class CartTest extends OrderSteps {

    private static int cartLines() {
        return member("13800000001").getAsJsonArray("cart").size();
    }

    private static int buyNum() {
        // Reads BUY_NUM of the first cart line, whose quantity the add and subtract taps change.
        return member("13800000001").getAsJsonArray("cart").get(0).getAsJsonObject().get("BUY_NUM").getAsInt();
    }

    @Test
    public void quantityWithinStockThenDeleteLeavesAnEmptyCart() {
        OrderTest.login("13800000001", "abc12345");
        ShoppingCartActivity cart = cart();
        assertNotNull(OrderTest.waitText(cart, "海马系列潜水表"));
        click(cart.findViewById(R.id.iv_add));
        settle();
        // The line starts at one, so one add makes two.
        assertEquals(2, buyNum());
        for (int i = 0; i < 3; i++) {
            click(cart.findViewById(R.id.iv_add));
            settle();
        }
        assertEquals(5, buyNum());
        click(cart.findViewById(R.id.iv_add));
        settle();
        // Stock is five: the sixth add is refused with a toast, and the count stays at five.
        assertEquals("商品加购件数已超过库存", ShadowToast.getTextOfLatestToast());
        assertEquals(5, buyNum());
        click(cart.findViewById(R.id.iv_sub));
        settle();
        assertEquals(4, buyNum());
        click(cart.findViewById(R.id.tv_shoppingCartAll));
        settle();
        assertNotNull(findText(cart, "结算(4)"));
        // Four units total 208,000.00, which is 52,000.00 each, shown with thousands commas and
        // two decimals.
        assertEquals("¥208,000.00", ((TextView) cart.findViewById(R.id.tv_shoppingCarPrice)).getText().toString());

        click(cart.findViewById(R.id.tv_delete));
        settle();
        // Select-all followed by delete leaves no line in the member's cart.
        assertEquals(0, cartLines());
        assertNotNull(findText(cart, "购物车是空的"));
        clickText(cart, "去逛逛");
        Intent main = shadowOf(app()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // Opens the main screen on tab index 1; if the extra were missing, the 0 default would be
        // read instead.
        assertEquals(1, main.getIntExtra("key_select_tab", 0));
        assertTrue(cart.isFinishing());
    }
}
