/*
 * Reaches MainActivity through StartTest.startToMain on a fresh install and switches to the shop
 * tab. It then narrows the best-selection groups by a movement row and then a price row, checking
 * the running count after each click. Submitting must open ProductsActivity with only the watches
 * matching both choices.
 */
package com.example.appshell;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.product.ProductDetailTest;
import com.example.appshell.activity.product.ProductsActivity;
import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;

import org.junit.Before;
import org.junit.Test;

/** The shop tab's choose-by-condition counts the matching watches and opens them as a list. */
public class ShopTabTest extends AppTestBase {

    @Before
    public void fresh() throws Exception {
        LoginTest.freshInstall();
    }

    @Test
    public void pricePickedOnTheShopTabOpensTheMatchingList() {
        MainActivity main = StartTest.startToMain();
        ((BottomNavigationViewEx) main.findViewById(R.id.main_bnve)).setSelectedItemId(R.id.i_shop);
        settle();
        ProductDetailTest.clickRow(main, "机械");
        assertNotNull(findText(main, "已选4款，提交"));
        RecyclerView groups = main.findViewById(R.id.rv_bestSelection);
        // The price group is the last one; scrolling to it and waiting 50 ms lets its rows be laid
        // out before clickRow searches for them.
        groups.scrollToPosition(groups.getAdapter().getItemCount() - 1);
        later(50);
        ProductDetailTest.clickRow(main, "3-5万");
        // Adding the price condition drops the count from 4 to 2, the same two watches the list
        // must then show.
        assertNotNull(findText(main, "已选2款，提交"));
        click(main.findViewById(R.id.tv_bestSelectionNumber));
        settle();
        Activity list = follow();
        assertTrue(String.valueOf(list), list instanceof ProductsActivity);
        assertNotNull(findText(list, "碟飞系列正装表"));
        assertNotNull(findText(list, "海马系列潜水表 38mm"));
        // The third watch matched the movement but not the price, so it must be missing from the
        // list.
        assertNull(findText(list, "海马系列潜水表"));
    }
}
