/*
 * Product detail tests reached through search. Each starts from a fresh install with the member
 * logged in, and checks both the screen and the fake server's member record (cart lines and
 * collections). Several statics are shared with other test classes: fromSearch drives search, list
 * and detail; clickRow taps a list row by its text; buyFromSheet works the spec sheet; member and
 * inCart read the server's JSON. Bounded settle(100) loops wait for image loads, share callbacks
 * and dialogs that finish after a single settle().
 */
package com.example.appshell.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.AppTestBase;
import com.example.appshell.R;
import com.example.appshell.activity.home.HSearchActivity;
import com.example.appshell.activity.login.LoginTest;
import com.example.appshell.activity.mine.PayTypeChooseActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A product's detail from the search list: spec choice, comments, buy now (normal and virtual goods), reminder, favourite, coupons, share. */
public class ProductDetailTest extends AppTestBase {

    @Before
    public void member() throws Exception {
        LoginTest.freshInstall();
        LoginTest.logIn("13800000001", "abc12345");
    }

    /** Taps the list row that shows text. */
    public static void clickRow(Activity a, String text) {
        View v = findText(a, text);
        // Climbs from the matching text to the item view that is a direct RecyclerView child, the
        // view the row's click is wired to.
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        click(v);
        settle();
    }

    /** Searches the shop for keyword and opens the product named name from the list. */
    public static Activity fromSearch(String keyword, String name) {
        HSearchActivity search = launch(HSearchActivity.class, new Intent(app(), HSearchActivity.class));
        EditText et = search.findViewById(R.id.et_hSearch);
        et.setText(keyword);
        // Fires the keyboard's search action directly, as pressing search on the soft keyboard
        // would.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        Activity list = follow();
        assertTrue(String.valueOf(list), list instanceof ProductsActivity);
        clickRow(list, name);
        Activity detail = follow();
        assertTrue(String.valueOf(detail), detail instanceof ProductsDetailActivity);
        return detail;
    }

    /** A bottom button opens the spec sheet; more taps on + raise the quantity, then the sheet's button buys. */
    public static void buyFromSheet(Activity detail, int slot, int specButton, int more) {
        click(detail.findViewById(slot));
        settle();
        // The spec sheet is the newest window root, so the last entry of roots() is taken.
        // Searching the activity's own views would not find it.
        View sheet = roots(detail).get(roots(detail).size() - 1);
        // Each tap on + adds one to the quantity, which starts at 1, so more = 1 buys 2, as buyNow
        // checks.
        for (int i = 0; i < more; i++) click(sheet.findViewById(R.id.rl_pdg_group_add));
        click(sheet.findViewById(specButton));
        settle();
    }

    public static JsonObject member(String id) {
        // Lists the server's members as a JSON array and returns the one whose UserId matches. An
        // unknown id fails the test, with the id as the message.
        for (JsonElement m : JsonParser.parseString(server.list("members")).getAsJsonArray()) {
            if (id.equals(m.getAsJsonObject().get("UserId").getAsString())) return m.getAsJsonObject();
        }
        throw new AssertionError(id);
    }

    public static int inCart(String code, int type) {
        // Scans member 10001's cart for a line matching both the product code and CART_TYPE. It
        // returns 0 when there is no such line, which lets tests assert that nothing was added.
        for (JsonElement c : member("10001").getAsJsonArray("cart")) {
            JsonObject o = c.getAsJsonObject();
            if (code.equals(o.get("PRODUCT_CODE").getAsString()) && o.get("CART_TYPE").getAsInt() == type) return o.get("BUY_NUM").getAsInt();
        }
        return 0;
    }

    @Test
    public void buyNowPutsTheChosenQuantityInTheCart() {
        Activity detail = fromSearch("碟飞", "碟飞系列正装表");
        assertNotNull(findText(detail, "¥38,000.00"));
        assertNotNull(findText(detail, "¥40,000.00"));
        // One extra + tap, so the cart line for W1002 with cart type 1 must hold 2.
        buyFromSheet(detail, R.id.buttonSlot1, R.id.btn_spec_1, 1);
        assertEquals("加入购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, inCart("W1002", 1));
        Activity cart = follow();
        assertTrue(String.valueOf(cart), cart instanceof ShoppingCartActivity);
    }

    @Test
    public void anotherSpecOfTheGroupReloadsTheDetailAndIsTheOneBought() {
        Activity detail = fromSearch("海马", "海马系列潜水表");
        assertNotNull(findText(detail, "共2款可选"));
        RecyclerView specs = detail.findViewById(R.id.rv_products_spec);
        // Adapter position 1 is the group's second spec. Picking it reloads the detail with that
        // spec's name and price.
        click(specs.findViewHolderForAdapterPosition(1).itemView);
        settle();
        assertNotNull(findText(detail, "海马系列潜水表 38mm"));
        assertNotNull(findText(detail, "¥49,000.00"));
        buyFromSheet(detail, R.id.buttonSlot1, R.id.btn_spec_1, 0);
        // W1003, the picked spec, is the one added, while the cart's W1001 line stays at 1.
        assertEquals(1, inCart("W1003", 1));
        assertEquals(1, inCart("W1001", 1));
    }

    /** The picture the pager shows, tapped: the big-image viewer. */
    static Activity tapPicture(Activity detail) {
        androidx.viewpager.widget.ViewPager pager = detail.findViewById(R.id.vp_pdImg);
        // The pager also keeps pages that are off screen, so the current page is the child whose
        // left edge equals currentItem × width. For example, item 2 in a 1080-wide pager sits at
        // left 2160.
        for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) click(pager.getChildAt(i));
        settle();
        Activity big = follow();
        assertTrue(String.valueOf(big), big instanceof ScanBigImageActivity);
        return big;
    }

    /** A tapped picture opens on itself among the pictures shown: behind the video (W2001), and of the spec picked since. */
    @Test
    public void aTappedPictureOpensOnItselfAmongTheShownPictures() {
        Activity detail = fromSearch("名匠", "名匠系列男表");
        // The indicator tap moves the pager from the video page to the pictures, and later(500)
        // gives the page change time before the tap.
        click(detail.findViewById(R.id.tv_banner_indicator_image));
        later(500);
        assertNotNull(findText(tapPicture(detail), "1/1"));
        detail = fromSearch("海马", "海马系列潜水表");
        click(((RecyclerView) detail.findViewById(R.id.rv_products_spec)).findViewHolderForAdapterPosition(1).itemView);
        settle();
        Activity big = tapPicture(detail);
        assertNotNull(findText(big, "1/1"));
        // The viewer receives only the picked spec's picture URL from the server, not the first
        // spec's.
        assertEquals(java.util.Arrays.asList(server.url() + "/pictures/p/W1003.jpg"), big.getIntent().getSerializableExtra("ScanBigImageActivity"));
    }

    @Test
    public void commentsShowOnTheDetailAndOnTheCommentScreen() {
        Activity detail = fromSearch("海马", "海马系列潜水表");
        assertNotNull(findText(detail, "走时精准，夜光清晰。"));
        click(detail.findViewById(R.id.rl_commentMore));
        settle();
        Activity comments = follow();
        assertTrue(String.valueOf(comments), comments instanceof ProductCommentActivity);
        assertNotNull(findText(comments, "走时精准，夜光清晰。"));
    }

    @Test
    public void virtualGoodsAreOrderedAtOnceAndGoToPayment() {
        Activity detail = fromSearch("保养", "腕表清洗保养服务券");
        // Virtual goods show no store-appointment option and skip the cart: the pay screen opens
        // directly and no V5001 cart line appears.
        assertNull(findText(detail, "到店预约"));
        buyFromSheet(detail, R.id.buttonSlot1, R.id.btn_spec_1, 0);
        Activity pay = follow();
        assertTrue(String.valueOf(pay), pay instanceof PayTypeChooseActivity);
        assertNotNull(findText(pay, "¥800.00"));
        assertEquals(0, inCart("V5001", 1));
    }

    @Test
    public void outOfStockOffersAKeptReminderAndFavouriteAndCouponsShow() {
        Activity detail = fromSearch("康卡斯", "康卡斯系列运动表");
        // An out-of-stock product has no buy button, and the first slot sets the arrival reminder
        // instead.
        assertNull(findText(detail, "立即购买"));
        click(detail.findViewById(R.id.buttonSlot1));
        settle();
        assertNotNull(findText(detail, "已设置到货提醒"));
        click(detail.findViewById(R.id.fl_pdCollection));
        settle();
        assertEquals("加入心愿单成功", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.btn_click_to_get_coupon));
        settle();
        assertNotNull(findText(detail, "¥500.00"));
        assertNotNull(findText(detail, "满10000.00元可用"));

        // Reopening the detail must still show the reminder, and the server must hold exactly one
        // collection, so the favourite was stored once.
        Activity again = fromSearch("康卡斯", "康卡斯系列运动表");
        assertNotNull(findText(again, "已设置到货提醒"));
        assertEquals(1, member("10001").getAsJsonArray("collections").size());
    }

    @Test
    public void theSpinningViewShowsOnlyForGoodsThatHaveOne() {
        assertFalse(fromSearch("碟飞", "碟飞系列正装表").findViewById(R.id.iv_pd360).isShown());
        Activity detail = fromSearch("海马", "海马系列潜水表");
        ImageView mark = detail.findViewById(R.id.iv_pd360);
        // The 360 mark's drawable loads asynchronously. It is polled up to 50 × 100 ms and must
        // then have a real size, not merely be visible.
        for (int i = 0; i < 50 && mark.getDrawable() == null; i++) settle(100);
        assertTrue("the 360 mark is drawn", mark.isShown() && mark.getDrawable().getIntrinsicWidth() > 0 && mark.getDrawable().getIntrinsicHeight() > 0);
        click(mark);
        settle();
        View dialog = roots(detail).get(roots(detail).size() - 1);
        // The dialog holds a web view wrapper. Its getView() yields the Android WebView whose
        // shadow records the last loaded URL, which must carry the product's sku.
        View web = ((com.tencent.smtt.sdk.WebView) dialog.findViewById(R.id.wv_productWith360)).getView();
        assertEquals("https://www.shop.example/product/h5_360?sku=W1001", shadowOf((android.webkit.WebView) web).getLastLoadedUrl());
    }

    @Test
    public void shareSheetOffersTheTargets() {
        Activity detail = fromSearch("碟飞", "碟飞系列正装表");
        click(detail.findViewById(R.id.iv_pdShare));
        settle();
        for (String target : new String[]{"微信", "朋友圈", "微博", "QQ"}) assertNotNull(target, findText(detail, target));
        clickRow(detail, "QQ");
        // Picking a target closes the sheet without finishing the detail screen.
        assertNull(findText(detail, "朋友圈"));
        assertFalse(detail.isFinishing());
        assertFalse("no QQ here: the spinner closes", ShadowDialog.getLatestDialog().isShowing());

        // 微博, with the product's picture from the backend: with no Weibo here the share fails at once and the spinner closes
        click(detail.findViewById(R.id.iv_pdShare));
        settle();
        clickRow(detail, "微博");
        for (int i = 0; i < 30 && ShadowDialog.getLatestDialog().isShowing(); i++) settle(100);
        assertFalse("no Weibo here: the spinner closes", ShadowDialog.getLatestDialog().isShowing());

        // WeChat, its thumbnail from the backend: the share goes out and finds no WeChat
        click(detail.findViewById(R.id.iv_pdShare));
        settle();
        clickRow(detail, "微信");
        // Polls up to 100 × 100 ms for the not-installed toast, since the thumbnail is fetched
        // first. The extra settle lets the spinner close.
        for (int i = 0; i < 100 && !"您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()); i++) settle(100);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        settle();
        assertFalse("the spinner closes", ShadowDialog.getLatestDialog().isShowing());
    }
}
