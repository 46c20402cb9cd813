/*
 * Covers rating a received order in two ways, both built on received: it logs in as the fixture
 * member, places the product, marks it paid in the backend, confirms receipt from my orders and
 * checks WEB_STATUS 3, then returns my orders and writes the order's code into the caller's
 * one-element array. The rating screens are started for a result, so each test captures the
 * request with asked before follow and later delivers the child's result with handBack. The newer
 * flow is checked through ISREWARD and the member's points in the backend; the older screens
 * through the stored product comments.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.example.appshell.R;
import com.example.appshell.activity.product.ProductDetailTest;
import com.example.appshell.activity.ratev2.OrderRateActivity;
import com.example.appshell.activity.ratev2.RateResultRewardActivity;
import com.example.appshell.entity.CMyOrderVO;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A received order rated from my orders and its reward taken; the older comment screens rate one item. */
public class OrderRateTest extends OrderSteps {

    /** An order of the product, paid by the channel's notice and received from my orders; my orders and its code. */
    private static Activity received(String product, String name, String[] code) {
        OrderTest.login("13800000001", "abc12345");
        placeOrder(buyFromDetail(product), name);
        // The array carries the second return value; callers read code[0] after the call.
        code[0] = lastOrder().get("CODE").getAsString();
        assertTrue(server.markPaid(code[0]));
        Activity orders = launch(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class));
        clickText(orders, "确认收货");
        assertEquals(3, status(code[0]));
        return orders;
    }

    /** Writes the text into every item's comment box. */
    static int type(android.view.View v, String text) {
        // Walks the view tree depth first and fills every shown EditText, returning how many it
        // filled, so callers assert a positive count; hidden boxes are skipped and not counted.
        if (v instanceof EditText && v.isShown()) {
            ((EditText) v).setText(text);
            return 1;
        }
        int n = 0;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) n += type(((android.view.ViewGroup) v).getChildAt(i), text);
        }
        return n;
    }

    @Test
    public void ratingFromMyOrdersOpensTheRewardWhichIsTaken() {
        String[] code = new String[1];
        Activity orders = received("W2001", "名匠系列男表", code);
        int points = member("13800000001").get("Points").getAsInt();
        // The expected reward is 50 points per order item: one item gives 50, so the balance read
        // before rating must grow by exactly that once the reward is taken.
        int rewardPoints = 50 * lastOrder().getAsJsonArray("ITEMS").size();
        clickText(orders, "评价晒单");
        Intent asked = asked(orders);
        Activity rate = follow();
        assertTrue(String.valueOf(rate), rate instanceof OrderRateActivity);
        assertTrue(type(rate.getWindow().getDecorView(), "做工精致，走时准确") > 0);
        click(rate.findViewById(R.id.btn_publish));
        settle();
        handBack(orders, asked, rate);
        // ISREWARD reads 3 after the rating is published and 2 after the reward is taken.
        assertEquals(3, field(code[0], "ISREWARD"));

        Activity reward = follow();
        assertTrue(String.valueOf(reward), reward instanceof RateResultRewardActivity);
        assertNotNull(OrderTest.waitText(reward, "可获得" + rewardPoints + "积分"));
        clickText(reward, "领取奖励");
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
        assertEquals(points + rewardPoints, member("13800000001").get("Points").getAsInt());
        assertEquals(2, field(code[0], "ISREWARD"));
    }

    @Test
    public void theOlderCommentScreensRateAnItem() {
        String[] code = new String[1];
        received("W1002", "碟飞系列正装表", code);
        // The older list screen is opened with a minimal order built from JSON, holding only the
        // code and ORDER_TYPE 1, under CMyOrderVO's simple name.
        CMyOrderVO order = new Gson().fromJson("{\"CODE\":\"" + code[0] + "\",\"ORDER_TYPE\":1}", CMyOrderVO.class);
        Activity list = launch(OrderCommentListActivity.class,
                new Intent(app(), OrderCommentListActivity.class).putExtra(CMyOrderVO.class.getSimpleName(), order));
        Intent asked;
        assertNotNull(OrderTest.waitText(list, "碟飞系列正装表"));
        clickText(list, "去评价");
        asked = asked(list);
        Activity comment = follow();
        assertTrue(String.valueOf(comment), comment instanceof OrderCommentActivity);
        EditText content = comment.findViewById(R.id.et_OrderCommentContent);
        content.setText("很好");
        click(comment.findViewById(R.id.tv_OrderCommentSubmit));
        settle();
        // The first, short comment is refused and the screen stays open; the test then waits 2.1
        // seconds of real time, not scheduler time, before resubmitting a longer comment.
        assertTrue(!comment.isFinishing());
        try {
            Thread.sleep(2100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        content.setText("表盘清晰，佩戴舒适");
        click(comment.findViewById(R.id.tv_OrderCommentSubmit));
        settle();
        handBack(list, asked, comment);
        assertTrue(server.list("productComments").contains("表盘清晰，佩戴舒适"));
        // The list refreshes after the result: this polls up to ten times, 200 ms apart, for the
        // rated mark, then checks that the comment shows under the member's name on the product
        // detail reached through search.
        for (int i = 0; i < 10 && findText(list, "已评价") == null; i++) later(200);
        assertNotNull(texts(list).toString(), findText(list, "已评价"));
        Activity detail = ProductDetailTest.fromSearch("碟飞", "碟飞系列正装表");
        assertTrue(texts(detail).toString(), texts(detail).toString().contains("表友张三"));
    }
}
