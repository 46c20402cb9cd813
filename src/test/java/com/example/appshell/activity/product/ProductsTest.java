/*
 * Product list tests reached by searching "系列". They drive the sort buttons and the filter drawer:
 * price range, type and toggles, the brand drawer, attribute options and reset. Results are
 * checked by which known product names appear among the screen's texts, and in what order. slide
 * and tickBrand handle the drawers, whose animation only advances when the window is drawn. One
 * test runs with a 1600dp-tall screen configuration.
 */
package com.example.appshell.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.home.HSearchActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The product list from search, re-requested and reordered by the price and sales buttons, narrowed by the price filter. */
public class ProductsTest extends AppTestBase {

    /**
     * Keeps only the requested names, each once, in screen-text order. For example, texts [A, x,
     * B, A] with names A and B give [A, B]. Absent names are dropped, so the size tells how many
     * products survived a filter.
     */
    private static List<String> shown(Activity a, String... names) {
        List<String> all = texts(a);
        List<String> out = new ArrayList<>();
        for (String t : all) for (String n : names) if (t.equals(n) && !out.contains(t)) out.add(t);
        return out;
    }

    /**
     * Runs the same search drive as ProductDetailTest.fromSearch, but returns the list without
     * checking its type.
     */
    private static Activity searchList(String keyword) {
        HSearchActivity search = launch(HSearchActivity.class, new Intent(app(), HSearchActivity.class));
        EditText et = search.findViewById(R.id.et_hSearch);
        et.setText(keyword);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        return follow();
    }

    @Test
    public void searchOpensTheListAndPriceSortReordersIt() {
        Activity list = searchList("系列");
        assertTrue(list instanceof ProductsActivity);
        assertNotNull(findText(list, "名匠系列男表"));
        // The first price tap must put 康卡斯系列运动表 first and the second must put 海马系列潜水表 first, so
        // each tap requests a new order.
        click(list.findViewById(R.id.ll_priceSort));
        settle();
        List<String> order = shown(list, "海马系列潜水表", "碟飞系列正装表", "名匠系列男表", "康卡斯系列运动表");
        assertEquals("康卡斯系列运动表", order.get(0));
        click(list.findViewById(R.id.ll_priceSort));
        settle();
        assertEquals("海马系列潜水表", shown(list, "海马系列潜水表", "名匠系列男表", "康卡斯系列运动表").get(0));
        // The sales button reorders the list again, now with 名匠系列男表 first.
        click(list.findViewById(R.id.fl_saleNumber));
        settle();
        assertEquals("名匠系列男表", shown(list, "海马系列潜水表", "名匠系列男表", "康卡斯系列运动表").get(0));
    }

    @Test
    public void priceFilterNarrowsTheListAndRefusesAReversedRange() {
        Activity list = searchList("系列");
        click(list.findViewById(R.id.fl_watchFilter));
        // The drawer must finish sliding in before its fields are filled and its buttons tapped.
        slide(list);
        ((EditText) list.findViewById(R.id.et_productFilterMinPrice)).setText("30000");
        ((EditText) list.findViewById(R.id.et_productFilterMaxPrice)).setText("10000");
        // A minimum of 30000 over a maximum of 10000 is refused with a toast. Raising the maximum
        // to 45000 then leaves only 碟飞系列正装表.
        click(list.findViewById(R.id.tv_productCommit));
        settle();
        assertEquals("最低价不能高于最高价", ShadowToast.getTextOfLatestToast());
        ((EditText) list.findViewById(R.id.et_productFilterMaxPrice)).setText("45000");
        click(list.findViewById(R.id.tv_productCommit));
        settle();
        assertEquals(Collections.singletonList("碟飞系列正装表"), shown(list, "海马系列潜水表", "碟飞系列正装表", "名匠系列男表", "康卡斯系列运动表"));
    }

    /** The filter's 类型 row offers the list's watch types, and the 新品 / 热销 / 有货 toggles narrow the list. */
    @Test
    public void typeRowAndCommonTogglesNarrowTheList() {
        Activity list = searchList("系列");
        click(list.findViewById(R.id.fl_watchFilter));
        slide(list);
        // tap() picks an option by its text, and the type row's label must then show the picked
        // type.
        tap(list, "腕表");
        assertEquals("腕表", ((TextView) list.findViewById(R.id.tv_productFilterTypeSelectName)).getText().toString());
        tap(list, "热销");
        click(list.findViewById(R.id.tv_productCommit));
        settle();
        // Type 腕表 together with the 热销 toggle leaves two of the four products, in this order.
        assertEquals(Arrays.asList("海马系列潜水表", "名匠系列男表"), shown(list, "海马系列潜水表", "碟飞系列正装表", "名匠系列男表", "康卡斯系列运动表"));
    }

    /** Lets a drawer finish sliding: its steps run when the window draws, which a test must ask for. */
    public static void slide(Activity a) {
        for (int i = 0; i < 3; i++) {
            // Each round advances time by 400 ms and draws the decor view into a 1×1 bitmap, which
            // runs the drawer's pending animation steps. Three rounds cover the slide.
            later(400);
            a.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)));
        }
        settle();
    }

    /** Opens the filter and ticks the brand in its brand drawer. */
    private static void tickBrand(Activity list, String brand) {
        click(list.findViewById(R.id.fl_watchFilter));
        slide(list);
        // The filter list's first row is the brand row. Tapping its name opens the brand drawer,
        // which must then slide in too.
        click(((RecyclerView) list.findViewById(R.id.rv_productFilter)).getChildAt(0).findViewById(R.id.tv_select_name));
        slide(list);
        tap(list, brand);
        // Submitting the brand drawer slides it away, back to the filter.
        click(list.findViewById(R.id.tv_productFilterBrandSubmit));
        slide(list);
    }

    /** The brand drawer opens from the filter's brand row; a brand ticked there and an option under its attribute's name narrow the list together. */
    @Test
    @Config(qualifiers = "h1600dp")
    public void brandAndAttributeOptionsCombineInTheFilter() {
        Activity list = searchList("系列");
        tickBrand(list, "浪琴 LONGINES");
        click(list.findViewById(R.id.tv_productCommit));
        settle();
        assertEquals(Arrays.asList("名匠系列男表", "康卡斯系列运动表"), shown(list, "海马系列潜水表", "碟飞系列正装表", "名匠系列男表", "康卡斯系列运动表"));
        click(list.findViewById(R.id.fl_watchFilter));
        slide(list);
        assertNotNull(findText(list, "机芯"));
        tap(list, "石英");
        slide(list);
        // The options grid is found two parents up from the attribute's header, so the picked and
        // unpicked options are compared within the same grid.
        View options = ((View) findText(list, "机芯").getParent().getParent()).findViewById(R.id.rv_options);
        Drawable picked = findText(options, "石英").getBackground(), other = findText(options, "自动机械").getBackground();
        // A picked option shows as a different current drawable in its background's state.
        assertTrue("a picked option looks picked", picked != null && other != null && picked.getCurrent() != other.getCurrent());
        click(list.findViewById(R.id.tv_productCommit));
        settle();
        assertEquals(Collections.singletonList("康卡斯系列运动表"), shown(list, "海马系列潜水表", "碟飞系列正装表", "名匠系列男表", "康卡斯系列运动表"));

        // a second brand drops the one brand's series row; 重置 clears every row's choice
        tickBrand(list, "欧米茄 OMEGA");
        // With a second brand ticked, the filter no longer has a "系列" row.
        assertNull(findText(list.findViewById(R.id.rv_productFilter), "系列"));
        click(list.findViewById(R.id.tv_productReset));
        slide(list);
        // Reset puts the movement row back to 全部, and committing afterwards shows all four
        // products again.
        TextView movement = ((View) findText(list, "机芯").getParent()).findViewById(R.id.tv_select_name);
        assertEquals("全部", movement.getText().toString());
        click(list.findViewById(R.id.tv_productCommit));
        settle();
        assertEquals(4, shown(list, "海马系列潜水表", "碟飞系列正装表", "名匠系列男表", "康卡斯系列运动表").size());
    }
}
