/*
 * End-to-end check of the helpdesk chat entry points in one long test driven through the
 * AppTestBase helpers. It starts fresh, logs one member in, and opens chat first from home and
 * then from a product detail found by search. It then logs out through settings and logs in as a
 * second member, whose chat must not show the first member's product.
 */
package com.example.appshell;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.product.ProductDetailTest;
import com.hyphenate.helpdesk.easeui.ui.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** A member's 客服 on home opens the helpdesk chat of the app's tenant; from a product's detail the chat shows the product's card; after they log out, the next member's chat is their own. */
public class CustomerServiceTest extends AppTestBase {

    @Test
    public void memberChatsFromHomeAndWithAProduct() throws Exception {
        HomeTest.freshApp();
        LoginTest.logIn("13800000001", "abc12345");
        click(HomeTest.home().findViewById(R.id.btn_customer_service));
        Activity chat = follow();
        assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
        assertNotNull(findText(chat, "YOUR_TENANT_ID"));
        Activity detail = ProductDetailTest.fromSearch("碟飞", "碟飞系列正装表");
        click(detail.findViewById(R.id.fl_pdOnline));
        Activity card = follow();
        // The product's name, price and code must all appear on the chat screen; the failure
        // message lists what was shown instead.
        for (String text : new String[]{"碟飞系列正装表", "¥38,000.00", "W1002"}) assertNotNull(texts(card).toString(), findText(card, text));

        MainActivity main = HomeTest.home();
        main.selectTab(4);
        settle();
        click(main.findViewById(R.id.iv_setting));
        click(follow().findViewById(R.id.tv_setting_logout));
        // Confirms the logout dialog through its positive button.
        click(((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        LoginTest.logIn("13700000003", "staff2024");
        click(HomeTest.home().findViewById(R.id.btn_customer_service));
        Activity other = follow();
        assertNotNull(findText(other, "YOUR_TENANT_ID"));
        // Passing requires the second login's chat to open without the first member's product
        // card.
        assertNull("another member's conversation", findText(other, "碟飞系列正装表"));
    }
}
