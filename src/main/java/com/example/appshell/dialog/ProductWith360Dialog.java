/*
 * Shows a product's 360-degree view in a WebView inside a centered dialog, with a spinner while
 * the page loads. The base dialog class calls the overrides below to pick the layout and animation
 * and to size the window. initView sets up the WebView, builds the page URL from the product code
 * in the arguments, and installs two clients: one keeps every link inside this WebView, the other
 * ties spinner visibility to load progress. Teardown has two steps: the clients are detached in
 * onDestroyView, and the WebView itself is destroyed in onDestroy.
 */
package com.example.appshell.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.entity.CacheProductDetailVO;
import com.example.appshell.utils.ScreenUtils;
import com.example.appshell.utils.WebViewUtils;
import com.example.appshell.widget.progress.SpinBlackView;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * @description: 360图片展示dialog
 */
public class ProductWith360Dialog extends BaseDialogFragment {

    @BindView(R.id.wv_productWith360)
    WebView mWebView;

    @BindView(R.id.sbv_productWith360)
    SpinBlackView mSpinBlackView;

    @Override
    protected int getAnimationStyle() {
        return 0;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_productwith360;
    }

    @Override
    protected void setWindowProperty() {
        super.setWindowProperty();
        // The window is square-sized on the vertical axis: height is set to the screen width, so a
        // 1080 px wide screen gives a 1080 px tall dialog.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.height = ScreenUtils.getScreenWidth(mContext);
        window.setAttributes(params);
    }

    @Override
    public void initView() {
        WebViewUtils.initTencentWebView(mActivity, mWebView);
        Bundle bundle = getBundle();
        // The URL is loaded only when checkObject reports false for the bundle; otherwise the
        // WebView stays blank but still gets its clients below.
        if (!checkObject(bundle)) {
            CacheProductDetailVO vo = bundle.getParcelable(CacheProductDetailVO.class.getSimpleName());
            // The product code fills the sku query parameter, e.g. code A1 gives a URL ending in
            // ?sku=A1.
            String url = String.format("https://www.shop.example/product/h5_360?sku=%s", vo.getCode());
            loadUrl(url);
        }
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading the URL here routes every navigation through the
                // shared load helper and keeps it inside the dialog.
                loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                if (newProgress == 100) {
                    logI("加载完成");
                    // The spinner may already be cleared by unbinding when a late progress
                    // callback arrives, hence the null checks on both branches.
                    if (null != mSpinBlackView) {
                        mSpinBlackView.setVisibility(View.GONE);
                    }
                } else {
                    if (null != mSpinBlackView) {
                        mSpinBlackView.setVisibility(View.VISIBLE);
                    }
                }
            }

        });
    }

    private void loadUrl(String url) {
        WebViewUtils.loadUrl(mActivity, mWebView, url);
    }

    @OnClick(R.id.iv_productWith360)
    public void onClickCancel() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        // Detaching the clients before super stops further page callbacks from reaching this
        // fragment once its views are gone.
        if (null != mWebView) {
            mWebView.setWebViewClient(null);
            mWebView.setWebChromeClient(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mWebView != null) {
            mWebView.destroy();
            mWebView = null;
        }
        super.onDestroy();
    }

}
