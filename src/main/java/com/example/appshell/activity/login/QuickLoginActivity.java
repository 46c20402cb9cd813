/*
 * Entry screen that offers two ways to sign in; either button opens the matching login screen and
 * forwards everything this screen was started with. onCreate must inflate the layout and bind
 * views before setStatusBar, because setStatusBar uses the bound root layout.
 */
package com.example.appshell.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.utils.StatusBarUtils;

/**
 * 快捷登录入口：验证码登录/注册或密码登录，登录后打开调用方指定的页面
 */
public class QuickLoginActivity extends BaseActivity {
    @BindView(R.id.ll_loginRoot)
    LinearLayout mLlLoginRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_login);
        initButterKnife();
        setStatusBar();
    }

    @Override
    public void setStatusBar() {
        StatusBarUtils.setTranslucentForImageView(mActivity, mLlLoginRoot);
    }

    @OnClick(R.id.tv_back)
    public void onClickBack() {
        finish();
    }

    /**
     * The quick-login button opens LoginActivity, and any other bound id opens MpLoginActivity.
     * putExtras runs first, so the value written under the target's class name replaces any
     * forwarded extra with the same key.
     */
    @OnClick({R.id.tv_quickLogin, R.id.tv_mPLogin})
    public void onClick(View view) {
        Class<?> cls = view.getId() == R.id.tv_quickLogin ? LoginActivity.class : MpLoginActivity.class;
        // 目标页面名改放在登录页自己的键下，其余参数原样转交
        Intent intent = new Intent(this, cls);
        intent.putExtras(getIntent());
        intent.putExtra(cls.getSimpleName(), getString());
        startActivity(intent);
    }
}
