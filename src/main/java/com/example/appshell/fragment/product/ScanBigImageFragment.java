package com.example.appshell.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.base.fragment.BaseFragment;

/**
 * 大图浏览的一页：按参数里的地址显示一张图，点击图片关闭浏览
 */
public class ScanBigImageFragment extends BaseFragment {
    @BindView(R.id.iv_bigImage)
    ImageView mIvBigImage;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_scan_bigimage;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = super.onCreateView(inflater, container, savedInstanceState);
        initButterKnife();
        initView();
        return mView;
    }

    @Override
    public void initView() {
        displayImage(getString(), mIvBigImage);
        mIvBigImage.setOnClickListener(v -> mActivity.onBackPressed());
    }
}
