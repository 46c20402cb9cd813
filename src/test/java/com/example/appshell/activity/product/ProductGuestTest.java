/*
 * A logged-out tap on favourite must route to the quick login screen without writing anything to
 * the server. Logging in must then complete the pending favourite. Member 10001's collections are
 * read through ProductDetailTest.member before and after, and W1002, the product opened, must be
 * the one stored entry.
 */
package com.example.appshell.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.login.QuickLoginActivity;

import org.junit.Test;

/** A guest's favourite on the detail asks for login first and is done once logged in. */
public class ProductGuestTest extends AppTestBase {

    @Test
    public void guestsFavouriteWaitsForLoginThenIsKept() throws Exception {
        LoginTest.freshInstall();
        Activity detail = ProductDetailTest.fromSearch("碟飞", "碟飞系列正装表");
        click(detail.findViewById(R.id.fl_pdCollection));
        settle();
        Activity login = follow();
        assertTrue(String.valueOf(login), login instanceof QuickLoginActivity);
        assertEquals(0, ProductDetailTest.member("10001").getAsJsonArray("collections").size());
        LoginTest.logIn("13800000001", "abc12345");
        // settle() lets the favourite request that waited for login run once login completes.
        settle();
        assertEquals(1, ProductDetailTest.member("10001").getAsJsonArray("collections").size());
        assertEquals("W1002", ProductDetailTest.member("10001").getAsJsonArray("collections").get(0).getAsJsonObject().get("CODE").getAsString());
    }
}
