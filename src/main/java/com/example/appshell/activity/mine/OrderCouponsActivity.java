/*
 * Shows the coupons handed in through the launch bundle and returns the user's choice to the
 * caller; there is no network request. A chosen coupon is sent back as an intent extra, and the
 * cancel bar returns an intent without one. The view state decides whether the list and cancel bar
 * are shown or a no-data message appears.
 */
package com.example.appshell.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.adapter.mine.OrderCouponsAdapter;
import com.example.appshell.base.activity.BaseTbNestSvActivity;
import com.example.appshell.base.activity.BaseTbRvRefreshActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CMyCouponsVO;
import com.example.appshell.entity.COrderCouponsListVO;

import java.util.List;

public class OrderCouponsActivity extends BaseTbRvRefreshActivity<CMyCouponsVO> {

    @BindView(R.id.ll_orderCouponsCancel)
    LinearLayout mLlOrderCouponsCancel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle("优惠券", "", "规则说明", 0, 0);
        setDividerVisibility(View.VISIBLE);
        initView();
        initData();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        if (checkObject(bundle)) {
            // Each missing level (bundle, list object, coupon list) ends in the no-data state.
            updateViewState(3);
            return;
        }

        COrderCouponsListVO orderCouponsListVO = bundle.getParcelable(COrderCouponsListVO.class.getSimpleName());
        if (checkObject(orderCouponsListVO)) {
            updateViewState(3);
            return;
        }

        List<CMyCouponsVO> couponsVO = orderCouponsListVO.getCUSTOMER_COUPONS();
        if (checkObject(couponsVO)) {
            updateViewState(3);
            return;
        }

        // Passed coupons are shown once and pull refresh stays disabled, so this list never
        // changes.
        mAdapter.addAll(couponsVO);
        mAdapter.notifyDataSetChanged();
        updateViewState(1);
    }

    /**
     * 获取Adapter
     */
    @Override
    protected BaseRvAdapter<CMyCouponsVO> getAdapter() {
        return new OrderCouponsAdapter(mActivity);
    }

    @Override
    protected BaseTbNestSvActivity.RequestType getRequestType() {
        return BaseTbNestSvActivity.RequestType.SCROLLVIEW;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected void sendRequest() {
        // Only dismisses the progress dialog, since the coupons come from the bundle and nothing
        // is fetched.
        dismissProgressDialog();
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, CMyCouponsVO cOrderCouponsVO) {
        super.onItemCLick(holder, position, cOrderCouponsVO);
        Intent intent = new Intent();
        // Keyed by the coupon class's simple name, so the caller reads it with the same key.
        intent.putExtra(CMyCouponsVO.class.getSimpleName(), cOrderCouponsVO);
        setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tv_orderCouponsCancel)
    public void onViewClicked() {
        // RESULT_OK with an empty intent, so the caller can tell cancel apart from a pick only by
        // the missing coupon extra.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onClickRightTitle() {
        // The right-hand title text is "规则说明"; tapping it opens the URL configuration screen.
        openActivity(UrlConfigurationActivity.class, 8);
    }

    /**
     * 显示View状态
     */
    @Override
    protected void updateViewState(int viewType) {
        super.updateViewState(viewType);
        // State 1 shows the cancel bar and turns off pull refresh and pull-to-load. States 2 and 3
        // hide the bar, and state 3 also shows the no-coupons title.
        if (viewType == 1) {
            mPullToRefreshScrollView.setPullRefreshEnabled(false);
            mPullToRefreshScrollView.setPullLoadEnabled(false);
            mLlOrderCouponsCancel.setVisibility(View.VISIBLE);
        } else if (viewType == 2) {
            mLlOrderCouponsCancel.setVisibility(View.GONE);
        } else if (viewType == 3) {
            setLoadingTitle(getResources().getString(R.string.orderCoupons_noData));
            mLlOrderCouponsCancel.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutItemResourceId() {
        // Supplies the screen layout that holds the cancel bar bound above.
        return R.layout.activity_ordercoupons;
    }
}
