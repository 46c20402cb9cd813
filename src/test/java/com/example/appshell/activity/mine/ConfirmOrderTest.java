/*
 * Confirms an order for store pickup with a company invoice and a coupon, then checks the order as
 * created. The confirm screen starts each chooser (store, invoice, coupon) for a result. The test
 * takes that request with asked() before opening the chooser and passes it, with the chooser, to
 * handBack() once the choice is made. The confirm screen then shows the choice. lastOrder()
 * supplies the created order for the final checks.
 */
package com.example.appshell.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.adapter.home.RetailStoreAdapter;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.module.searchstore.SelectStoreActivity;
import com.example.appshell.module.searchstore.StoreListKtFragment;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** An order confirmed for store pickup, with a company invoice and a coupon, created as chosen. */
public class ConfirmOrderTest extends OrderSteps {

    private static Activity confirmation() {
        // Logs in and confirms the whole cart, which must show the named product.
        OrderTest.login("13800000001", "abc12345");
        return confirmAll(cart(), "海马系列潜水表");
    }

    /** What a tap on the store's row in the first list tab does (the row's click listener calls onItemClicked). */
    private static void pickStore(SelectStoreActivity stores, String name) {
        // Up to 25 tries 200 ms apart, about 5 s, because the list fills in after the screen
        // opens.
        for (int i = 0; i < 25; i++) {
            for (Fragment f : stores.getSupportFragmentManager().getFragments()) {
                // Only a list fragment that already has a view holds rows, so the others are
                // skipped.
                if (!(f instanceof StoreListKtFragment) || f.getView() == null) continue;
                RecyclerView list = f.requireView().findViewById(R.id.recyclerView);
                for (WRetailStoreVO store : ((RetailStoreAdapter) list.getAdapter()).getData()) {
                    if (name.equals(store.getStoreName())) {
                        // Calling onItemClicked directly does what a tap on the row does, without
                        // locating the row view.
                        stores.onItemClicked(store);
                        settle();
                        return;
                    }
                }
            }
            later(200);
        }
        // The screen's texts go into the message to show which stores were listed.
        throw new AssertionError("no store " + name + " in " + texts(stores));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void storePickupWithInvoiceAndCouponIsCreatedAsChosen() {
        Activity confirm = confirmation();
        // Waits until the coupon count has loaded, so the coupon step below has a coupon to pick.
        assertNotNull(OrderTest.waitText(confirm, "1张可用"));
        click(confirm.findViewById(R.id.tv_odDeliveryTypeStore));
        settle();
        click(confirm.findViewById(R.id.tv_orderConfirmSubmit));
        settle();
        // Store pickup without a chosen store is refused with a toast.
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());

        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(confirm.findViewById(R.id.fl_odStoreInfo));
        // Taken before follow() so that the request is kept for handing the result back.
        android.content.Intent asked = asked(confirm);
        Activity stores = follow();
        assertTrue(String.valueOf(stores), stores instanceof SelectStoreActivity);
        pickStore((SelectStoreActivity) stores, "上海南京路旗舰店");
        // Delivers the chooser's result to the confirm screen, which then shows the chosen store.
        handBack(confirm, asked, stores);
        assertEquals("上海南京路旗舰店", text(confirm, R.id.tv_odStoreName));
        ((EditText) confirm.findViewById(R.id.et_odStoreUserName)).setText("张三");
        ((EditText) confirm.findViewById(R.id.et_odStoreUserMobile)).setText("13800000001");

        click(confirm.findViewById(R.id.rl_OrderInvoice));
        asked = asked(confirm);
        Activity invoice = follow();
        assertTrue(String.valueOf(invoice), invoice instanceof InvoiceChooseActivity);
        click(invoice.findViewById(R.id.tv_invoiceType1));
        settle();
        click(invoice.findViewById(R.id.tv_invoiceType1Company));
        settle();
        click(invoice.findViewById(R.id.tv_invoiceSubmit));
        settle();
        // A company invoice without a name and tax number is not accepted, so the chooser stays
        // open.
        assertTrue(!invoice.isFinishing());
        ((EditText) invoice.findViewById(R.id.et_invoiceType1CompanyName)).setText("表友科技有限公司");
        ((EditText) invoice.findViewById(R.id.et_invoiceType1CompanyNumber)).setText("91310000MA1FL0000X");
        click(invoice.findViewById(R.id.tv_invoiceSubmit));
        settle();
        handBack(confirm, asked, invoice);
        assertEquals("单位普通发票", text(confirm, R.id.tv_orderDetailOrderInvoice));

        click(confirm.findViewById(R.id.ll_OrderDiscount));
        asked = asked(confirm);
        Activity coupons = follow();
        assertTrue(String.valueOf(coupons), coupons instanceof OrderCouponsActivity);
        clickRow(coupons, "满10000减500");
        handBack(confirm, asked, coupons);
        // The coupon reads as 500 off once 10,000 is reached, so 51,500 is the order total less
        // 500.
        assertEquals("¥51,500.00", text(confirm, R.id.tv_orderConfirmTotalPrice));

        click(confirm.findViewById(R.id.tv_orderConfirmSubmit));
        settle();
        Activity pay = follow();
        // The message shows the last toast and the screen reached, in case the submit went wrong.
        assertTrue(ShadowToast.getTextOfLatestToast() + " " + pay, pay instanceof PayTypeChooseActivity);
        assertNotNull(findText(pay, "¥51,500.00"));
        JsonObject order = lastOrder();
        // The stored order must carry the pickup delivery way, the chosen store's code and the
        // contact number entered.
        assertEquals(1, order.get("DELIVERY_WAY").getAsInt());
        assertEquals("S001", order.getAsJsonObject("APPOINTMENT_INFO").get("STORE_CODE").getAsString());
        assertEquals("13800000001", order.getAsJsonObject("APPOINTMENT_INFO").get("MOBILE").getAsString());
        // INVOICE_TYPE 2 is what the order holds for the company invoice chosen above, along with
        // the typed title.
        assertEquals(2, order.getAsJsonObject("INVOICE_INFO").get("INVOICE_TYPE").getAsInt());
        assertEquals("表友科技有限公司", order.getAsJsonObject("INVOICE_INFO").get("INVOICE_TITLE").getAsString());
        // The price paid matches the total shown, within 0.001.
        assertEquals(51500, order.get("PAY_PRICE").getAsDouble(), 0.001);
        // The coupon number recorded is that of the one coupon picked.
        assertEquals("N1001", order.get("COUPON_NUMBER").getAsString());
    }
}
