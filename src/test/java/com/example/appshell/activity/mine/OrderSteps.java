/*
 * Steps shared by the order tests that extend this class. buyFromDetail opens a product's detail
 * screen and buys it into the cart, confirmAll selects the whole cart and moves to confirmation,
 * and placeOrder submits with the default address and returns the pay screen. The backend helpers
 * parse server.list JSON on every call, so they always read current records: a member by phone,
 * the newest order, and an order's integer field by code. asked and handBack go in order: asked
 * before follow, while the request is still queued, and handBack after the child has finished.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.activity.product.ShoppingCartActivity;
import com.example.appshell.entity.ProductDetailRouteVO;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.shadows.ShadowDialog;

/** Steps the order tests share: the member's cart filled from product detail, an order placed, results handed back. */
abstract class OrderSteps extends AppTestBase {

    /** "Buy" on a product's detail screen: the app adds it to the cart and opens the cart. */
    static ShoppingCartActivity buyFromDetail(String code) {
        // The route object is passed under its class's simple name, the same key MineEntriesTest
        // uses to launch the detail screen.
        Intent intent = new Intent(app(), ProductsDetailActivity.class)
                .putExtra(ProductDetailRouteVO.class.getSimpleName(), new ProductDetailRouteVO().setCode(code).setChannelId("1"));
        ProductsDetailActivity detail = launch(ProductsDetailActivity.class, intent);
        // buyNow is called directly rather than through a tap, and the cart must be the next
        // screen started.
        detail.buyNow();
        settle();
        Activity cart = follow();
        assertTrue(String.valueOf(cart), cart instanceof ShoppingCartActivity);
        return (ShoppingCartActivity) cart;
    }

    /** Cart, once it shows product, with everything selected -> the confirmation screen. */
    static Activity confirmAll(ShoppingCartActivity cart, String product) {
        assertNotNull(OrderTest.waitText(cart, product));
        // Select-all comes before pay, so every item in the cart, not only the one just added,
        // goes into the order.
        click(cart.findViewById(R.id.tv_shoppingCartAll));
        settle();
        click(cart.findViewById(R.id.tv_shoppingCartPay));
        settle();
        Activity confirm = follow();
        assertTrue(String.valueOf(confirm), confirm instanceof ConfirmOrderActivity);
        return confirm;
    }

    /** Cart with everything selected -> confirmation -> created with the default address -> the pay screen. */
    static PayTypeChooseActivity placeOrder(ShoppingCartActivity cart, String product) {
        Activity confirm = confirmAll(cart, product);
        // The default address must have loaded on the confirmation screen before submitting, so
        // the order is created with it.
        assertNotNull(OrderTest.waitText(confirm, "张三"));
        click(confirm.findViewById(R.id.tv_orderConfirmSubmit));
        settle();
        Activity pay = follow();
        assertTrue(String.valueOf(pay), pay instanceof PayTypeChooseActivity);
        return (PayTypeChooseActivity) pay;
    }

    static ShoppingCartActivity cart() {
        return launch(ShoppingCartActivity.class, new Intent(app(), ShoppingCartActivity.class));
    }

    /** Starts the screen the activity asked a result of, lets the test act on it, and hands its result back. */
    static Intent asked(Activity parent) {
        // Only peeks, so the request stays queued for the follow() that comes next.
        return shadowOf(parent).peekNextStartedActivityForResult().intent;
    }

    static void handBack(Activity parent, Intent asked, Activity child) {
        // The child must have finished itself; if not, the failure message shows the latest toast
        // and the child's texts. The child's result code and data are then delivered to the parent
        // along with the original request.
        assertTrue(org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + texts(child), child.isFinishing());
        shadowOf(parent).receiveResult(asked, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        settle();
    }

    /** Taps the list row that shows the text (rows take the click, not their texts). */
    static void clickRow(Activity a, String text) {
        // rows that come after the first layout need a frame to be laid out
        for (int i = 0; i < 25 && findText(a, text) == null; i++) later(200);
        TextView t = findText(a, text);
        assertNotNull("no row shows " + text + " in " + texts(a), t);
        View v = t;
        ViewParent p = v.getParent();
        // Climbs to the child directly under the RecyclerView, which is the row that takes the
        // click.
        while (!(p instanceof RecyclerView)) {
            v = (View) p;
            p = v.getParent();
        }
        click(v);
        settle();
    }

    /** The positive button of the alert the app put up last. */
    static void confirmAlert() {
        // The latest dialog must be an AlertDialog, since it is cast before its positive button is
        // taken.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
    }

    static JsonObject member(String phone) {
        // Fails with the phone number as its message when no member matches.
        for (JsonElement m : JsonParser.parseString(server.list("members")).getAsJsonArray()) {
            if (phone.equals(m.getAsJsonObject().get("Phone").getAsString())) return m.getAsJsonObject();
        }
        throw new AssertionError(phone);
    }

    /** The backend's newest order. */
    static JsonObject lastOrder() {
        JsonArray orders = JsonParser.parseString(server.list("orders")).getAsJsonArray();
        // The last element of the array is taken as the newest order; the list must not be empty.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    static int status(String code) {
        return field(code, "WEB_STATUS");
    }

    static int field(String code, String key) {
        // Matches orders on CODE and reads the key as an int; an unknown code fails with the code
        // as its message.
        for (JsonElement o : JsonParser.parseString(server.list("orders")).getAsJsonArray()) {
            if (code.equals(o.getAsJsonObject().get("CODE").getAsString())) return o.getAsJsonObject().get(key).getAsInt();
        }
        throw new AssertionError(code);
    }
}
