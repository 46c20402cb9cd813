/*
 * Supplies the shared frame for titled screens. onCreate sets activity_base_tb, inflates the
 * subclass layout into fl_base_content, then looks up the title-bar and loading-panel views and
 * binds the click handlers. Subclass content must be in the tree before initButterKnife runs,
 * which is why initContentView comes first and why subclasses override it to add nested views. The
 * setters switch views in pairs, title against search box and text against nothing, and
 * updateViewState drives the loading panel that covers the content.
 */
package com.example.appshell.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.appshell.R;

import butterknife.OnClick;

/**
 * 带标题栏与加载区域的基类：标题栏与加载区域来自 activity_base_tb，子类布局由 getLayoutResourceId 填入 fl_base_content
 */
public abstract class BaseTbActivity extends BaseActivity {

    protected TextView tv_titleName;
    protected TextView mTvTitleLeft;
    protected TextView mToolTvRight;
    protected ImageView mLeftIv;
    protected ImageView mRightIv;
    /** 右侧图标下的文字 */
    protected TextView mRightIvWord;
    protected EditText mToolEtSearch;
    protected View mTitleDivider;
    protected FrameLayout mFlRight;
    protected LinearLayout mLlLoading;
    protected ImageView mIvLoading;
    protected TextView mTvLoadingTitle;
    protected TextView mTvLoadingReloading;
    /** 子类布局的根视图 */
    protected View rootView;

    /**
     * Layout placed inside fl_base_content. It is read from initContentView during onCreate, so it
     * must not depend on fields the subclass sets later in its own onCreate.
     */
    protected abstract int getLayoutResourceId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_tb);
        // Runs before the title-bar lookups and initButterKnife, so views in the subclass layout,
        // and any that an override adds, already exist when the bindings run.
        initContentView((ViewGroup) findViewById(R.id.fl_base_content));
        tv_titleName = findViewById(R.id.tv_title);
        mTvTitleLeft = findViewById(R.id.tv_title_left);
        mToolTvRight = findViewById(R.id.tv_title_right);
        mLeftIv = findViewById(R.id.left_iv);
        mRightIv = findViewById(R.id.right_iv);
        mRightIvWord = findViewById(R.id.tv_right_iv_word);
        mToolEtSearch = findViewById(R.id.et_search);
        mTitleDivider = findViewById(R.id.view_title_divider);
        mFlRight = findViewById(R.id.fl_title_right);
        mLlLoading = findViewById(R.id.ll_loading);
        mIvLoading = findViewById(R.id.iv_loading);
        mTvLoadingTitle = findViewById(R.id.tv_loading_title);
        mTvLoadingReloading = findViewById(R.id.tv_loading_reloading);
        initButterKnife();
        setStatusBar();
    }

    /** 在绑定视图前填入内容布局 */
    protected void initContentView(ViewGroup content) {
        // attachToRoot is false so the root gets layout params from the container, and the next
        // line adds it explicitly.
        rootView = LayoutInflater.from(this).inflate(getLayoutResourceId(), content, false);
        content.addView(rootView);
    }

    public void setTitleName(String title) {
        tv_titleName.setText(title);
        tv_titleName.setVisibility(View.VISIBLE);
        mToolEtSearch.setVisibility(View.GONE);
    }

    public void setTitle(String title, String leftTitle, String rightTitle, int leftIcon, int rightIcon) {
        setTitleName(title);
        mTvTitleLeft.setText(leftTitle);
        // Hidden when checkObject(leftTitle) returns true, shown otherwise; setRightName treats
        // the right text the same way.
        mTvTitleLeft.setVisibility(checkObject(leftTitle) ? View.GONE : View.VISIBLE);
        setRightName(rightTitle);
        // A zero id means no change: the current icons are left as they are rather than hidden.
        if (leftIcon != 0)
            setLeftIcon(leftIcon);
        if (rightIcon != 0)
            setRightIcon(rightIcon);
    }

    public void setLeftIcon(int resId) {
        mLeftIv.setImageResource(resId);
        mLeftIv.setVisibility(View.VISIBLE);
    }

    public void setRightIcon(int resId) {
        mRightIv.setImageResource(resId);
        mRightIv.setVisibility(View.VISIBLE);
        // Only the share and earphone drawables get a caption. Any other icon gets an empty
        // caption that is still made visible.
        mRightIvWord.setText(resId == R.drawable.ic_share ? "分享" : resId == R.drawable.ic_earphone_black ? "客服" : "");
        mRightIvWord.setVisibility(View.VISIBLE);
    }

    public void setRightName(String name) {
        mToolTvRight.setText(name);
        mToolTvRight.setVisibility(checkObject(name) ? View.GONE : View.VISIBLE);
    }

    public void setRightName(String name, int color) {
        setRightName(name);
        mToolTvRight.setTextColor(color);
    }

    public void setRightNameClickable(boolean clickable) {
        mToolTvRight.setClickable(clickable);
        mToolTvRight.setEnabled(clickable);
    }

    public void setDividerVisibility(int visibility) {
        mTitleDivider.setVisibility(visibility);
    }

    public void setSearchVisibility(int visibility) {
        mToolEtSearch.setVisibility(visibility);
        // Title and search box never show together: VISIBLE for the search hides the title, and
        // GONE or INVISIBLE brings the title back.
        tv_titleName.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    public void setSearchText(String text) {
        mToolEtSearch.setText(text);
    }

    protected void setLoadingVisibility(int visibility) {
        mLlLoading.setVisibility(visibility);
    }

    protected void setLoadingIconVisibility(int visibility) {
        mIvLoading.setVisibility(visibility);
    }

    protected void setLoadingReloadingVisibility(int visibility) {
        mTvLoadingReloading.setVisibility(visibility);
    }

    protected void setLoadingIcon(int resId) {
        mIvLoading.setImageResource(resId);
    }

    protected void setLoadingTitle(String title) {
        mTvLoadingTitle.setText(title);
    }

    /**
     * 1、成功 2、网络错误 3、无数据
     */
    @Override
    protected void updateViewState(int state) {
        // Codes outside 1 to 3 change nothing. For 2 the message is load_failure when
        // isNetConnected returns true and load_nonet otherwise, with the reload button shown. For
        // 3 the no-data message appears without it.
        if (state == 1) {
            setLoadingVisibility(View.GONE);
        } else if (state == 2) {
            setLoadingIcon(R.drawable.ic_loading_nonet);
            setLoadingTitle(getResources().getString(isNetConnected() ? R.string.load_failure : R.string.load_nonet));
            setLoadingReloadingVisibility(View.VISIBLE);
            setLoadingVisibility(View.VISIBLE);
        } else if (state == 3) {
            setLoadingIcon(R.drawable.ic_loading_failure);
            setLoadingTitle(getResources().getString(R.string.load_nodata));
            setLoadingReloadingVisibility(View.GONE);
            setLoadingVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.midTitle)
    public void onClickMidTitle() {
    }

    @OnClick(R.id.tv_title_left)
    public void onClickLeftTitle() {
        // The left text and the left icon both close the activity; the other handlers are empty
        // hooks for subclasses to override.
        finish();
    }

    @OnClick(R.id.left_iv)
    public void onClickLeftImg() {
        finish();
    }

    @OnClick(R.id.tv_title_right)
    public void onClickRightTitle() {
    }

    @OnClick(R.id.right_iv)
    public void onClickRightImg() {
    }

    @OnClick(R.id.et_search)
    public void onClickSearch() {
    }

    @OnClick(R.id.tv_loading_reloading)
    public void onClickReloading() {
        // Shows the progress dialog only when showNoNetMsg returns true. Paging subclasses extend
        // this to reset pageIndex to 1.
        if (showNoNetMsg())
            showProgressDialog(null);
    }
}
