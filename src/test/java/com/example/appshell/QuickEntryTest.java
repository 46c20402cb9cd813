/*
 * Drives the home screen's shortcuts and checks where each one leads. The quick box's scan entry
 * opens ScanCodeActivity, where a code is typed into a dialog and the result row leads on to
 * product detail. The tests also cover an unknown scan code, the photo entry's toasts, and the
 * video page of a product's image pager opening the player. Every test starts from
 * HomeTest.freshApp. Each click is followed by settle so that queued UI work has run before the
 * next lookup, and follow is used to reach the activity that the click started.
 */
package com.example.appshell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.example.appshell.activity.MainActivity;
import com.example.appshell.activity.TakeAPhotoHomeActivity;
import com.example.appshell.activity.home.VideoExoPlayerActivity;
import com.example.appshell.activity.product.ProductsDetailActivity;
import com.example.appshell.activity.sancode.ScanCodeActivity;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.entity.ProductDetailRouteVO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home page's quick box with scan, the photo entry, and a product's video on the player. */
public class QuickEntryTest extends AppTestBase {

    @Before
    public void fresh() throws Exception {
        HomeTest.freshApp();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none; it finds the input dialog's field without looking it up by id.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = findEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    @Test
    public void quickBoxScanTypedCode() {
        // Granted before the click so that no permission request stands between the quick box's
        // scan entry and the scan screen.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = HomeTest.home();
        click(main.findViewById(R.id.btn_customer_cart));
        settle();
        View scanEntry = null;
        // The quick box can sit in a window of its own, so every root window of the activity is
        // searched; if several roots hold the button, the last one wins.
        for (View root : roots(main)) if (root.findViewById(R.id.btn_san_code) != null) scanEntry = root.findViewById(R.id.btn_san_code);
        assertNotNull("the quick box is shown", scanEntry);
        click(scanEntry);
        settle();
        Activity scan = follow();
        assertTrue(String.valueOf(scan), scan instanceof ScanCodeActivity);
        // no camera here: the code is typed in
        Toolbar toolbar = scan.findViewById(R.id.toolbar);
        // Fires the toolbar's first menu item, which this test relies on to open the typed-code
        // dialog in place of the camera.
        toolbar.getMenu().performIdentifierAction(toolbar.getMenu().getItem(0).getItemId(), 0);
        settle();
        AlertDialog input = (AlertDialog) ShadowDialog.getLatestDialog();
        // If the dialog had no EditText, findEdit would return null and this line would throw.
        findEdit(input.getWindow().getDecorView()).setText("W2001");
        click(input.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        // The result rows arrive after the dialog closes, so the screen is laid out again before
        // findText looks for the product name.
        HomeTest.layout(scan);
        assertNotNull(texts(scan).toString(), findText(scan, "名匠系列男表"));
        clickText(scan, "查看商品详情");
        // getNextStartedActivity removes the intent from the queue, so the detail screen is
        // checked by its intent and never launched.
        Intent detail = shadowOf(app()).getNextStartedActivity();
        assertEquals(ProductsDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The route travels as a Parcelable extra keyed by its class's simple name, the same key
        // used when the test builds its own detail intent below.
        ProductDetailRouteVO route = detail.getExtras().getParcelable(ProductDetailRouteVO.class.getSimpleName());
        assertEquals("W2001", route.getCode());
    }

    /** A code that is no product says so and keeps the code in the scan history. */
    @Test
    public void scanUnknownCode() {
        // Launched directly with KEY_CODE already set, skipping both the home screen and the input
        // dialog.
        Activity scan = launch(ScanCodeActivity.class, ScanCodeActivity.Companion.newIntent(app(), "扫一扫").putExtra(ScanCodeActivity.KEY_CODE, "X999"));
        assertNotNull(texts(scan).toString(), findText(scan, "未找到编码为X999的商品"));
        // After the retry click and a fresh layout, the unknown code must still appear as text,
        // which the test reads as its history entry.
        click(scan.findViewById(R.id.btn_retry_from_root));
        settle();
        HomeTest.layout(scan);
        assertNotNull("history", findText(scan, "X999"));
    }

    @Test
    public void photoEntryWithoutCamera() {
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = HomeTest.home();
        click(main.findViewById(R.id.btn_take_a_picture));
        settle();
        Activity photo = follow();
        assertTrue(String.valueOf(photo), photo instanceof TakeAPhotoHomeActivity);
        click(photo.findViewById(R.id.tv_searchPhoto));
        settle();
        // Searching before any photo is taken or picked only shows a toast and starts nothing.
        assertEquals("请先拍照或选择图片", ShadowToast.getTextOfLatestToast());
        click(photo.findViewById(R.id.tv_takePhoto));
        settle();
        // With no app in the test environment to handle the camera, the photo entry reports it
        // through a toast.
        assertEquals("没有可用的应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productVideoOpensPlayer() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(ProductDetailRouteVO.class.getSimpleName(), new ProductDetailRouteVO().setCode("W2001").setChannelId("1"));
        Activity detail = launch(ProductsDetailActivity.class, new Intent(app(), ProductsDetailActivity.class).putExtras(bundle));
        ViewPager pager = detail.findViewById(R.id.vp_pdImg);
        View video = null;
        // Only the pages the pager currently holds as children are checked; a page counts as the
        // video when its player_view exists and is VISIBLE, and the last such page wins.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(R.id.player_view) != null && page.findViewById(R.id.player_view).getVisibility() == View.VISIBLE) video = page;
        }
        assertNotNull("the first page is the video", video);
        click(video);
        settle();
        // peek leaves the intent queued, so follow below can still open the player after its
        // extras are checked.
        Intent next = shadowOf(app()).peekNextStartedActivity();
        HAdvertisementVO ad = next.getExtras().getParcelable(HAdvertisementVO.class.getSimpleName());
        assertEquals("https://img.shop.example/video/W2001.m3u8", ad.getVideo_url());
        Activity player = follow();
        assertTrue(String.valueOf(player), player instanceof VideoExoPlayerActivity);
        // The player's back arrow must finish it.
        click(player.findViewById(R.id.iv_back));
        settle();
        assertTrue(player.isFinishing());
    }
}
