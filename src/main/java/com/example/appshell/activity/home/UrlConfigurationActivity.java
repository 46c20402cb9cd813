/*
 * WebView screen that opens either a given address or one looked up by configuration id. onCreate
 * builds the layout and web clients, then calls initData, which subclasses such as
 * HWebViewActivity override. A url extra loads at once. Otherwise the id goes to the Urlsetting
 * list request, and onResponse loads the matching entry's address. Back navigates through the page
 * history before leaving the screen.
 */
package com.example.appshell.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.databinding.ActivityWebview2Binding;
import com.example.appshell.entity.UrlConfigurationVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.WebViewUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.HashMap;
import java.util.List;

/**
 * 网页：按后台配置id(Urlsetting)或直接按地址打开。openActivity(cls, int)把配置id放在Intent的flags里
 */
public class UrlConfigurationActivity extends BaseActivity {
    protected ActivityWebview2Binding binding;

    /**
     * An id passed as an extra takes priority over any id packed into the flags.
     */
    public static void start(Context context, int id, String title) {
        Intent intent = new Intent(context, UrlConfigurationActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * A url extra skips the configuration lookup entirely.
     */
    public static void startByUrl(Context context, String title, String url) {
        Intent intent = new Intent(context, UrlConfigurationActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebview2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightModeEnable(true);
        binding.leftIv.setOnClickListener(v -> onBackPressed());
        WebViewUtils.initTencentWebView(this, binding.wv);
        binding.wv.setWebViewClient(new WebViewClient());
        // The bar shows while progress is below 100 and hides at 100.
        binding.wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.pbWv.setProgress(newProgress);
                binding.pbWv.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // Called last, so a subclass's initData finds the binding and the web view ready.
        initData();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // Only a null extra falls through; even an empty url string is loaded.
        if (url != null) {
            load(intent.getStringExtra("title"), url);
            return;
        }
        // Without an id extra, the low eight bits of the flags are the id; for example, flags
        // 0x10000007 give 7.
        int id = intent.hasExtra("id") ? intent.getIntExtra("id", 0) : intent.getFlags() & 0xFF;
        binding.tvTitle.setText(checkStr(intent.getStringExtra("title")));
        HashMap<String, String> params = new HashMap<>();
        params.put("nextPage", "0");
        params.put("pageSize", "30");
        params.put("ids", String.valueOf(id));
        showProgressDialog(null);
        // The id doubles as the callback id, which onResponse uses to pick the entry.
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/Urlsetting/findUrlSettingList")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.APP).setResultCallbackListener(id, this));
    }

    protected void load(String title, String url) {
        // An empty title keeps the one set earlier in initData.
        if (!checkObject(title))
            binding.tvTitle.setText(title);
        WebViewUtils.loadUrl(this, binding.wv, url);
    }

    @Override
    public void onResponse(int id, String response) {
        List<UrlConfigurationVO> list = JsonUtils.toList(response, UrlConfigurationVO.class);
        // An empty list leaves the page blank.
        if (checkObject(list))
            return;
        // Starts with the first entry and switches to any entry whose id equals the request id,
        // the last such entry winning. For example, with entries 3 and 7 and id 7 the entry 7
        // loads, and with no match the first entry loads.
        UrlConfigurationVO vo = list.get(0);
        for (UrlConfigurationVO item : list) {
            if (item.getId() == id)
                vo = item;
        }
        load(vo.getRemark(), vo.getAddress());
    }

    @Override
    public void onAfter(int id) {
        dismissProgressDialog();
    }

    @Override
    public void onBackPressed() {
        if (binding.wv.canGoBack()) {
            binding.wv.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.wv.destroy();
        super.onDestroy();
    }
}
