/*
 * Walks orders from the my-orders tabs into OrderDetailActivity and back, built on OrderSteps.
 * order places a product from its detail screen as the fixture member and reads the new code from
 * the backend's newest order; detail opens my orders on a given tab, taps that order's row and
 * waits for the code to show. Results are checked in the backend's order records through status,
 * lastOrder and field, not only on screen: WEB_STATUS 4 after a cancel and 3 after receipt.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.appshell.R;
import com.example.appshell.activity.ratev2.OrderRateActivity;
import com.example.appshell.activity.ratev2.RateResultRewardActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** From my orders' status tabs to an order's detail: cancel and delete an unpaid one; logistics, receipt and rating of a paid one, whose reward my orders offer. */
public class OrderDetailTest extends OrderSteps {

    /** An order of the product, placed from its detail screen; its code. */
    private static String order(String product, String name) {
        OrderTest.login("13800000001", "abc12345");
        placeOrder(buyFromDetail(product), name);
        // lastOrder takes the newest order in the backend, so this must run right after
        // placeOrder, with no other order placed in between.
        return lastOrder().get("CODE").getAsString();
    }

    /** The order's row on a tab of my orders (1 to pay, 2 to receive), tapped. */
    private static Activity detail(String code, int tab) {
        // The extra picks the starting tab of my orders; waiting for the code makes sure the
        // detail has loaded before callers tap its buttons.
        Activity orders = launch(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class).putExtra("MyOrderActivity", tab));
        clickRow(orders, "订单号：" + code);
        Activity detail = follow();
        assertTrue(String.valueOf(detail), detail instanceof OrderDetailActivity);
        assertNotNull(OrderTest.waitText(detail, code));
        return detail;
    }

    @Test
    public void unpaidOrderIsCancelledThenDeleted() {
        String code = order("W2001", "名匠系列男表");
        Activity detail = detail(code, 1);
        // On an unpaid order the first operation button cancels and the second deletes, and each
        // asks for confirmation in an alert; the deleted order stays in the backend marked HIDDEN,
        // and the detail closes.
        click(detail.findViewById(R.id.tv_orderOperate1));
        settle();
        confirmAlert();
        assertEquals(4, status(code));
        click(detail.findViewById(R.id.tv_orderOperate2));
        settle();
        confirmAlert();
        assertTrue(lastOrder().has("HIDDEN"));
        assertTrue(detail.isFinishing());
    }

    /** Its 30 minutes to pay run out on the open detail: it says so and reloads the order closed. */
    @Test
    public void unpaidOrderTimesOutOnItsDetail() {
        String code = order("W2001", "名匠系列男表");
        Activity detail = detail(code, 1);
        assertEquals("立即支付", ((TextView) detail.findViewById(R.id.tv_orderOperate2)).getText().toString());
        // After one simulated minute the countdown must read 28 or 29 minutes, depending on where
        // inside a minute the 30-minute window began. server.timeOut then expires the order in the
        // backend, and running the clock 31 more minutes lets the countdown end, raise the timeout
        // toast and reload the order, whose second button becomes delete.
        later(60_000);
        String left = ((TextView) detail.findViewById(R.id.tv_orderDetailPayTime)).getText().toString();
        assertTrue(left, left.startsWith("剩余支付时间 28分") || left.startsWith("剩余支付时间 29分"));
        server.timeOut(code);
        later(31 * 60_000);
        assertEquals("订单支付已超时", ShadowToast.getTextOfLatestToast());
        assertEquals("删除订单", ((TextView) detail.findViewById(R.id.tv_orderOperate2)).getText().toString());
    }

    @Test
    public void paidOrderShowsItsLogisticsIsReceivedAndRated() {
        String code = order("W1002", "碟飞系列正装表");
        // Marked paid in the backend, the order lists under tab 2. There the first button opens
        // logistics and the second confirms receipt (status 3), after which the same button opens
        // rating.
        assertTrue(server.markPaid(code));
        Activity detail = detail(code, 2);
        click(detail.findViewById(R.id.tv_orderOperate1));
        settle();
        Activity logistics = follow();
        assertTrue(String.valueOf(logistics), logistics instanceof OrderLogisticsActivity);
        assertEquals("顺丰速运", ((TextView) logistics.findViewById(R.id.tv_logisticsCompany)).getText().toString());
        assertNotNull(OrderTest.waitText(logistics, "订单已支付（在线支付）"));

        click(detail.findViewById(R.id.tv_orderOperate2));
        settle();
        assertEquals(3, status(code));
        click(detail.findViewById(R.id.tv_orderOperate2));
        settle();
        // Rating is started for a result, so the request is captured before follow; once the
        // rating is published, handBack delivers the result to the detail, which opens the reward
        // screen.
        Intent asked = asked(detail);
        Activity rate = follow();
        assertTrue(String.valueOf(rate), rate instanceof OrderRateActivity);
        assertTrue(OrderRateTest.type(rate.getWindow().getDecorView(), "做工精致，走时准确") > 0);
        click(rate.findViewById(R.id.btn_publish));
        settle();
        handBack(detail, asked, rate);
        Activity reward = follow();
        assertTrue(String.valueOf(reward), reward instanceof RateResultRewardActivity);

        // the reward not yet taken is offered again from my orders' 已完成 tab
        Activity orders = launch(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class).putExtra("MyOrderActivity", 3));
        // Tab 3 is the completed tab; the reward offer is looked up only on the page that shows,
        // because the pager keeps the neighbouring tabs' pages beside it.
        click(findText(page(orders), "奖励待领取"));
        settle();
        reward = follow();
        assertTrue(String.valueOf(reward), reward instanceof RateResultRewardActivity);
        assertNotNull(OrderTest.waitText(reward, "可获得50积分"));
    }

    /** 待付款 with two orders: each one cancelled from its row leaves the list, the last leaves it empty. */
    @Test
    public void cancelledOrdersLeaveTheUnpaidTab() {
        String first = order("W2001", "名匠系列男表");
        // The second order is the newest. The cancel below taps the first cancel text found, and
        // the status check proves that text belonged to the second order's row, so the newest
        // order is listed on top.
        placeOrder(buyFromDetail("W1002"), "碟飞系列正装表");
        String second = lastOrder().get("CODE").getAsString();
        Activity orders = launch(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class).putExtra("MyOrderActivity", 1));
        assertNotNull(findText(page(orders), "订单号：" + first));
        click(findText(page(orders), "取消订单"));
        settle();
        confirmAlert();
        assertEquals(4, status(second));
        assertNull(findText(page(orders), "订单号：" + second));
        assertNotNull(findText(page(orders), "订单号：" + first));

        click(findText(page(orders), "取消订单"));
        settle();
        confirmAlert();
        assertEquals(4, status(first));
        // With both orders cancelled, no pay button is left on the page.
        assertNull(findText(page(orders), "去支付"));
    }

    /** The page of my orders that shows (the pager keeps the other tabs beside it). */
    private static View page(Activity orders) {
        // A page shows when its left edge equals the pager's scroll offset: for example, a page at
        // left 1080 shows when scrollX is 1080. The test fails if no page matches.
        ViewPager pager = orders.findViewById(R.id.view_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        throw new AssertionError("no page shows");
    }
}
