/*
 * Logs in as a member who holds coupons, opens My Coupons, taps "use" on one coupon's row and
 * checks that the product list that follows shows the products of that coupon's brands but not a
 * product of another. It then sorts the list by price and reads the shown prices back in screen
 * order. The fresh-install reset runs before the login so that no state from an earlier test
 * carries over.
 */
package com.example.appshell.activity.coupon;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.mine.MyCouponsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** "Use" on an unused coupon lists the products it applies to (its brands only). */
public class CouponProductsTest extends AppTestBase {

    @Test
    public void couponListsOnlyTheProductsOfItsBrands() throws Exception {
        LoginTest.freshInstall();
        LoginTest.logIn("13800000001", "abc12345");
        Activity coupons = launch(MyCouponsActivity.class, new Intent(app(), MyCouponsActivity.class));
        // The use button sits in the same row as the coupon's title, so the title's parent view is
        // the row to search.
        View row = (View) findText(coupons, "满10000减500").getParent();
        click(row.findViewById(R.id.tv_use));
        settle();
        Activity products = follow();
        assertTrue(String.valueOf(products), products instanceof CouponProductsActivity);
        assertNotNull(findText(products, "海马系列潜水表"));
        assertNotNull(findText(products, "名匠系列男表"));
        assertNull(findText(products, "力洛克皮表带"));

        // 价格 sorts them from the lowest price up
        click(products.findViewById(R.id.ll_priceSort));
        settle();
        List<Double> prices = new ArrayList<>();
        // Price texts look like "¥208,000.00": the sign is cut and the thousands commas are
        // removed before parsing, and every other text is skipped.
        for (String t : texts(products)) if (t.startsWith("¥")) prices.add(Double.parseDouble(t.substring(1).replace(",", "")));
        List<Double> sorted = new ArrayList<>(prices);
        Collections.sort(sorted);
        // At least two prices are required, because an empty or one-item list counts as sorted
        // whatever the sort did.
        assertTrue(prices.toString(), prices.size() > 1 && prices.equals(sorted));
    }
}
