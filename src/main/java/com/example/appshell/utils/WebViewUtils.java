/*
 * Configures and loads both the platform WebView and the SDK WebView class imported here. Every
 * init method funnels into setup, which turns on JavaScript and DOM storage, makes pages honor
 * their viewport meta, and lets HTTPS pages load HTTP resources. HTML fragments are wrapped in
 * HTML_HEAD and HTML_END so images and videos fit the screen width. onKeyDown lets the back key
 * walk the page history before the activity sees it.
 */
package com.example.appshell.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import com.tencent.smtt.sdk.WebView;

/**
 * WebView 设置与加载：网页、HTML 片段(图片自适应宽度)、视频全屏
 */
public class WebViewUtils {
    /**
     * The viewport meta fixes the page at device width with zoom off, and the style caps img and
     * video at 100% width with auto height so their aspect ratio is kept.
     */
    private static final String HTML_HEAD = "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
            + "<style>img,video{max-width:100%;height:auto;}body{margin:0;word-wrap:break-word;}</style></head><body>";
    private static final String HTML_END = "</body></html>";

    @SuppressLint("SetJavaScriptEnabled")
    private static void setup(WebSettings settings) {
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    public static void init(android.webkit.WebView webView) {
        setup(webView.getSettings());
    }

    public static void initTencentWebView(Activity activity, WebView webView) {
        setup(webView.getSettings());
    }

    public static void initTencentVideoWebView(Activity activity, WebView webView) {
        setup(webView.getSettings());
        // Lets media start without a tap; loadDataWithBaseURLVideo applies no settings itself, so
        // this init has to come first.
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    public static void loadUrl(Activity activity, WebView webView, String url) {
        if (null != url)
            webView.loadUrl(url);
    }

    public static void loadUrl(Activity activity, android.webkit.WebView webView, String url) {
        if (null != url)
            webView.loadUrl(url);
    }

    public static void loadDataWithBaseURL(android.webkit.WebView webView, String body) {
        setup(webView.getSettings());
        // With a null base URL the fragment has no page address to resolve relative links against,
        // so URLs inside body need to be absolute.
        webView.loadDataWithBaseURL(null, HTML_HEAD + QMUtil.checkStr(body) + HTML_END, "text/html", "utf-8", null);
    }

    public static void loadDataWithBaseURLVideo(Activity activity, WebView webView, String body) {
        webView.loadDataWithBaseURL(null, HTML_HEAD + QMUtil.checkStr(body) + HTML_END, "text/html", "utf-8", null);
    }

    public static boolean onKeyDown(int keyCode, KeyEvent event, WebView webView) {
        // Consumes the back key only while there is history to go back to; false lets the activity
        // handle it as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /** 横屏播放视频时隐藏页面内除视频外的视图 */
    public static void removeTencentVideoChildView(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The fullscreen and hide-navigation flags go on the first child of the content frame; a
        // frame with no children is skipped.
        if (null != content && content.getChildCount() > 0)
            content.getChildAt(0).setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }
}
