package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.example.appshell.R;
import com.example.appshell.activity.ratev2.OrderRateActivity;

import org.junit.Test;

/** J19: from my orders' status tabs to an order's detail: cancel and delete an unpaid one; logistics and receipt of a paid one, which then offers its rating. */
public class OrderDetailTest extends OrderSteps {

    /** An order of the product, placed from its detail screen; its code. */
    private static String order(String product, String name) {
        OrderTest.login("13800000001", "abc12345");
        placeOrder(buyFromDetail(product), name);
        return lastOrder().get("CODE").getAsString();
    }

    /** The order's row on a tab of my orders (1 to pay, 2 to receive), tapped. */
    private static Activity detail(String code, int tab) {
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

    @Test
    public void paidOrderShowsItsLogisticsAndIsReceived() {
        String code = order("W1002", "碟飞系列正装表");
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
        Activity rate = follow();
        assertTrue(String.valueOf(rate), rate instanceof OrderRateActivity);
    }
}
