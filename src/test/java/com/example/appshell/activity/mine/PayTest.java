/*
 * Pay-screen tests built on helpers inherited from OrderSteps, with login reused from OrderTest;
 * each checks both the screen and the fake server's stored records. One test buys a points-only
 * item and pays for it from the member's points balance, then finds it in the order list. The
 * other picks a refused channel and then a charge that does not complete. Through both of those
 * attempts the order's stored status stays at 1.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.activity.product.ShoppingCartActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The pay screen's channels and outcomes: points-only exchange, cash on delivery, an unpaid charge. */
public class PayTest extends OrderSteps {

    /** The submit button takes one tap per 800 ms of real time. */
    private static void pause(long ms) {
        // A real sleep is needed because the throttle counts wall-clock time. An interrupt fails
        // the test instead of being swallowed.
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pointsOnlyOrderIsPaidFromThePointsBalance() {
        OrderTest.login("13800000001", "abc12345");
        ShoppingCartActivity cart = buyFromDetail("W3002");
        assertNotNull(OrderTest.waitText(cart, "力洛克皮表带"));
        TextView group = findText(cart, "积分商品");
        // The group's select control sits in the same parent as its header text. So the header is
        // found by its label, and the control is looked up from that parent.
        click(((ViewGroup) group.getParent()).findViewById(R.id.tv_select));
        settle();
        assertEquals("800积分", ((TextView) cart.findViewById(R.id.tv_shoppingCarPrice)).getText().toString());
        click(cart.findViewById(R.id.tv_shoppingCartPay));
        settle();
        Activity confirm = follow();
        // The latest toast goes into the failure message, so a refused checkout shows the reason
        // the app gave.
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + confirm, confirm instanceof ConfirmOrderActivity);
        assertNotNull(OrderTest.waitText(confirm, "张三"));
        click(confirm.findViewById(R.id.tv_orderConfirmSubmit));
        settle();
        Activity pay = follow();
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + pay, pay instanceof PayTypeChooseActivity);

        assertNotNull(findText(pay, "积分兑换"));
        // A points-only order hides the payment channel list and offers the exchange button
        // instead.
        assertFalse(pay.findViewById(R.id.ll_payType).isShown());
        assertFalse(pay.findViewById(R.id.ll_paySuccess).isShown());
        clickText(pay, "确认兑换");
        assertNotNull(texts(pay).toString(), findText(pay, "兑换成功"));
        assertNull(findText(pay, "确认兑换"));
        // The exchange is checked against the server's records and not just the screen: the
        // member's remaining points and the last order's WEB_STATUS.
        assertEquals(400, member("13800000001").get("Points").getAsInt());
        assertEquals(2, lastOrder().get("WEB_STATUS").getAsInt());

        clickText(pay, "查看订单");
        Activity orders = follow();
        assertTrue(String.valueOf(orders), orders instanceof MyOrderActivity);
        assertNotNull(OrderTest.waitText(orders, "实付：800积分"));
    }

    @Test
    public void cashOnDeliveryIsRefusedAndAnUnpaidChargeShowsTheFailurePanel() {
        OrderTest.login("13800000001", "abc12345");
        PayTypeChooseActivity pay = placeOrder(cart(), "海马系列潜水表");
        // The order code is read from the server so the failure panel can be checked for it and
        // the status looked up by it.
        String code = lastOrder().get("CODE").getAsString();
        assertNotNull(findText(pay, "支付宝"));
        assertNull(findText(pay, "掌上生活"));
        assertFalse(pay.findViewById(R.id.ll_payFailure).isShown());

        // The refused channel toasts, leaves the choice panel showing and keeps the stored status
        // at 1.
        click(pay.findViewById(R.id.rl_payDelivery));
        click(pay.findViewById(R.id.tv_payTypeSubmit));
        settle();
        assertEquals("不支持的支付方式", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.findViewById(R.id.ll_payTypeChoose).isShown());
        assertEquals(1, status(code));

        click(pay.findViewById(R.id.rl_payAliPay));
        // 900 ms clears the 800 ms window started by the previous submit tap; without the pause
        // the second tap would be ignored.
        pause(900);
        click(pay.findViewById(R.id.tv_payTypeSubmit));
        settle();
        // The charge does not complete: the failure panel shows with the order code, the submit
        // button is hidden and the status stays 1.
        assertEquals(View.VISIBLE, pay.findViewById(R.id.ll_payFailure).getVisibility());
        assertNotNull(findText(pay, "支付失败"));
        assertNotNull(findText(pay, code));
        assertFalse(pay.findViewById(R.id.tv_payTypeSubmit).isShown());
        assertEquals(1, status(code));
    }
}
