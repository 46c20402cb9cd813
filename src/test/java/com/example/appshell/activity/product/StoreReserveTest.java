/*
 * Checks two store-related paths for a logged-in member: reserving a product in a store from its
 * detail page, and the store selector started for one product code. The @Before step leaves each
 * test with a fresh install and a logged-in member. The first test goes through
 * ProductDetailTest's search, sheet and cart helpers and then follows into the cart. The second
 * launches the selector directly, waits for its rows, and reads the intent that a row tap starts.
 */
package com.example.appshell.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.StoreSelectorActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.repair.StoreDetailActivity;
import com.example.appshell.entity.WRetailStoreVO;

import org.junit.Before;
import org.junit.Test;

/** A product reserved in a store from its detail, and the stores that have it in stock. */
public class StoreReserveTest extends AppTestBase {

    /**
     * Runs before every test, so each one starts from a new install with this member logged in.
     */
    @Before
    public void member() throws Exception {
        LoginTest.freshInstall();
        LoginTest.logIn("13800000001", "abc12345");
    }

    @Test
    public void reservingPutsTheProductInTheStoreCart() {
        // The detail page must offer the in-store reservation button before the sheet is used.
        Activity detail = ProductDetailTest.fromSearch("海马", "海马系列潜水表");
        assertNotNull(findText(detail, "到店预约"));
        // Buys through the sheet's second button slot and second spec; the last argument is passed
        // as given to ProductDetailTest.
        ProductDetailTest.buyFromSheet(detail, R.id.buttonSlot2, R.id.btn_spec_2, 0);
        assertEquals(1, ProductDetailTest.inCart("W1001", 3));
        // The reservation leads on to the cart screen that follow() returns.
        Activity cart = follow();
        assertTrue(String.valueOf(cart), cart instanceof ShoppingCartActivity);
    }

    @Test
    public void selectorListsOnlyStoresWithTheProductInStock() {
        Activity selector = launch(StoreSelectorActivity.class, StoreSelectorActivity.Companion.newIntent(app(), "W1001"));
        // Rows can arrive after launch, so this polls in up to 20 rounds of later(100) and stops
        // as soon as the flagship row shows.
        for (int i = 0; i < 20 && findText(selector, "上海南京路旗舰店") == null; i++) later(100);
        assertNotNull(findText(selector, "上海南京路旗舰店"));
        // The Beijing store must be missing from the list, since it does not stock W1001.
        assertNull(findText(selector, "北京王府井店"));
        ProductDetailTest.clickRow(selector, "上海南京路旗舰店");
        Intent next = shadowOf(app()).getNextStartedActivity();
        assertEquals(StoreDetailActivity.class.getName(), next.getComponent().getClassName());
        // The chosen store goes to the detail screen as a parcelable extra, keyed by the simple
        // class name of WRetailStoreVO.
        assertEquals("S001", ((WRetailStoreVO) next.getParcelableExtra(WRetailStoreVO.class.getSimpleName())).getStoreCode());
    }
}
