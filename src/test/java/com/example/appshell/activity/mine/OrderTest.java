/*
 * Drives a full purchase through the screens under Robolectric: the member logs in through the
 * password screen, the seeded cart is checked out to the confirmation screen, and the order is
 * submitted to the pay screen. A first payment fails, and a second payment started from the order
 * list succeeds. The helpers chain, with createOrder calling checkOut and checkOut calling login;
 * each one asserts the screen it lands on and returns it, so a failure points at the step that
 * broke. login and waitText are package-visible statics that PayTest reuses. PingPpManage's pay
 * result is process-wide, so it is set true only around the one payment meant to succeed.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.login.MpLoginActivity;
import com.example.appshell.activity.product.ShoppingCartActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.ttpapi.pay.pingpp.PingPpManage;

import org.junit.Test;

/** The member's cart checked out, the order created and paid, then found in my orders. */
public class OrderTest extends AppTestBase {

    /** Logs in through the password login screen, as the app does. */
    static void login(String phone, String password) {
        MpLoginActivity login = launch(MpLoginActivity.class, new Intent(app(), MpLoginActivity.class));
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_confirm)).setChecked(true);
        // SPManage is a process-wide singleton: an earlier test class's user may still be cached
        com.example.appshell.entity.UserInfoVO before = SPManage.getInstance(app()).getUserInfo();
        // Remembers the cached token so the wait below can tell a new login from a user left over
        // by an earlier test. Without it, a stale token would end the wait at once.
        String old = before == null ? null : before.getToken();
        click(login.findViewById(R.id.tv_login));
        // Polls up to 50 times at 200 ms, about 10 seconds, until a non-null token different from
        // the old one is stored. One settle() is not enough, because the login reply can land
        // after it returns.
        for (int i = 0; i < 50 && (SPManage.getInstance(app()).getUserInfo() == null
                || SPManage.getInstance(app()).getUserInfo().getToken() == null
                || SPManage.getInstance(app()).getUserInfo().getToken().equals(old)); i++) settle(200);
        assertNotNull(SPManage.getInstance(app()).getUserInfo().getToken());
    }

    /** Waits for a text the screen's replies put up (some come through clients settle() does not watch). */
    static android.widget.TextView waitText(Activity a, String text) {
        // Polls up to 25 rounds of 200 ms, about 5 seconds. If the text never appears it returns
        // null rather than throwing, which is why callers wrap it in assertNotNull.
        for (int i = 0; i < 25 && findText(a, text) == null; i++) settle(200);
        return findText(a, text);
    }

    /** Cart (seeded with one W1001) -> select all -> check out -> confirmation. */
    private static Activity checkOut() {
        login("13800000001", "abc12345");
        ShoppingCartActivity cart = launch(ShoppingCartActivity.class, new Intent(app(), ShoppingCartActivity.class));
        assertNotNull(waitText(cart, "海马系列潜水表"));
        // Nothing is selected when the cart opens, so the pay button counts 0. Select-all must
        // then raise the count to 1 before the checkout tap.
        assertNotNull(findText(cart, "结算(0)"));
        click(cart.findViewById(R.id.tv_shoppingCartAll));
        settle();
        assertNotNull(waitText(cart, "结算(1)"));
        click(cart.findViewById(R.id.tv_shoppingCartPay));
        settle();
        // follow() returns the activity that the last click started. Putting that activity in the
        // assertion message shows what opened instead when the type check fails.
        Activity confirm = follow();
        assertTrue(String.valueOf(confirm), confirm instanceof ConfirmOrderActivity);
        return confirm;
    }

    private static Activity createOrder() {
        Activity confirm = checkOut();
        // Before submitting, the confirmation screen must show the seeded item's total, the
        // address contact and one usable coupon.
        assertNotNull(findText(confirm, "¥52,000.00"));
        assertNotNull(findText(confirm, "张三"));
        assertNotNull(findText(confirm, "1张可用"));
        click(confirm.findViewById(R.id.tv_orderConfirmSubmit));
        settle();
        Activity pay = follow();
        assertTrue(String.valueOf(pay), pay instanceof PayTypeChooseActivity);
        return pay;
    }

    @Test
    public void cartChecksOutAndTheOrderPaysUnpaidThenPaidFromMyOrders() {
        Activity pay = createOrder();
        assertNotNull(findText(pay, "微信支付"));
        // The failure panel is hidden before submission, so its later visibility proves the
        // payment outcome drove it.
        assertFalse(pay.findViewById(R.id.ll_payFailure).isShown());
        click(pay.findViewById(R.id.rl_payWeChat));
        click(pay.findViewById(R.id.tv_payTypeSubmit));
        settle();
        // The pay result is still false here, so the charge fails and the failure panel shows
        // instead of the success panel.
        assertTrue(pay.findViewById(R.id.ll_payFailure).isShown());
        assertFalse(pay.findViewById(R.id.ll_paySuccess).isShown());

        // The failure panel's first action leads to the order list, where the order must appear
        // with its item and amount paid.
        click(pay.findViewById(R.id.tv_payFailureOperate1));
        settle();
        Activity orders = follow();
        assertTrue(String.valueOf(orders), orders instanceof MyOrderActivity);
        assertNotNull(findText(orders, "海马系列潜水表"));
        assertNotNull(findText(orders, "实付：¥52,000.00"));

        // Tapping the row's pay button opens a new pay screen for the same order.
        clickText(orders, "去支付");
        Activity again = follow();
        assertTrue(String.valueOf(again), again instanceof PayTypeChooseActivity);
        // The pay result is flipped for this attempt only. The finally block resets it even if a
        // click throws, so later tests still get failed payments.
        PingPpManage.setPayResult(true);
        try {
            click(again.findViewById(R.id.rl_payWeChat));
            click(again.findViewById(R.id.tv_payTypeSubmit));
            settle();
        } finally {
            PingPpManage.setPayResult(false);
        }
        assertTrue(again.findViewById(R.id.ll_paySuccess).isShown());
        assertFalse(again.findViewById(R.id.ll_payFailure).isShown());
    }
}
