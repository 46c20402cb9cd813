/*
 * Shows the currently selected product filter tags in a TagFlowLayout and the attribute options in
 * a RecyclerView, inside a ProductFilterDialog. Its state changes only through WatchFilterEB
 * events received on the main thread, and the event status chooses the action: replace the tags,
 * set the count title, replace the options, reset, or resync from the ProductFilterManages
 * singleton. Tapping a tag removes it from that manager and posts a requestCode5 event, which this
 * class's own update handles by reloading the tag list from the manager. The reset and commit
 * buttons are not handled here but are passed to the parent dialog.
 */
package com.example.appshell.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.adapter.products.FilterPropertyAdapter;
import com.example.appshell.adapter.products.FilterTagAdapter;
import com.example.appshell.base.fragment.BaseLazyFragment;
import com.example.appshell.dialog.ProductFilterDialog;
import com.example.appshell.dialog.ProductFilterManages;
import com.example.appshell.entity.CProductAttrOptionsVO;
import com.example.appshell.entity.TagVO;
import com.example.appshell.eventbusentity.BaseEB;
import com.example.appshell.eventbusentity.WatchFilterEB;
import com.example.appshell.widget.recyclerview.decoration.LinearItemDecoration;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Deprecated
public class FilterSeriesFragment extends BaseLazyFragment implements TagFlowLayout.OnTagClickListener {

    @BindView(R.id.tv_filterTitle)
    TextView mTvFilterTitle;
    @BindView(R.id.tfl_filter)
    TagFlowLayout mTflFilter;
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter;

    /**
     * This list backs the tag adapter. It is always cleared and refilled in place and never
     * reassigned after initView.
     */
    private List<TagVO> mTagVOs = null;
    private FilterTagAdapter mTagAdapter = null;

    private FilterPropertyAdapter mPropertyAdapter = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must come before initView and initData, because both of them use the bound
        // views.
        initButterKnife();
        initEventBus();
        initView();
        initData();
        return mView;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_watchfilter_item;
    }

    @Override
    public void initView() {
        // The list and the adapters are created here. An event handled before this point would
        // meet null fields.
        mTagVOs = new ArrayList<>();
        mTagAdapter = new FilterTagAdapter(mContext, mTagVOs);
        mTflFilter.setAdapter(mTagAdapter);
        mTflFilter.setOnTagClickListener(this);

        mPropertyAdapter = new FilterPropertyAdapter(mFragment);
        mRvFilter.setLayoutManager(new LinearLayoutManager(mContext));
        // The item spacing passed to the decoration is 20.
        mRvFilter.addItemDecoration(new LinearItemDecoration(20));
        mRvFilter.setAdapter(mPropertyAdapter);
    }

    @Override
    public void initData() {
        // The title stays blank until a requestCode2 event supplies the count.
        mTvFilterTitle.setText("");
    }

    @OnClick({R.id.tv_filterReset, R.id.tv_filterCommit})
    public void onClick(View pView) {
        // Both branches cast the parent fragment to ProductFilterDialog, so hosting this fragment
        // anywhere else throws ClassCastException on a click.
        switch (pView.getId()) {
            case R.id.tv_filterReset:
                ((ProductFilterDialog) mFragment.getParentFragment()).onReset();
                break;
            case R.id.tv_filterCommit:
                ((ProductFilterDialog) mFragment.getParentFragment()).onCommit();
                break;
        }
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The position indexes mTagVOs, because that same list was given to the tag adapter.
        TagVO _TagVO = mTagVOs.get(position);
        ProductFilterManages.getInstance(mContext).deleteDataFromMap(_TagVO);
        // The requestCode5 post comes after the deletion, so the resync in update reads the
        // manager's list without this tag.
        EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode5, _TagVO));
        // A brand tag also posts requestCode6. Both paths return true, which reports the tag click
        // as consumed.
        if ("BRAND_CODE".equals(_TagVO.getProduct_attr_key())) {
            EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode6, _TagVO));
            return true;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(WatchFilterEB pWatchFilterEB) {
        // The tags are cleared before the event's tags are appended, so the event replaces the
        // shown tags and does not merge with them.
        if (pWatchFilterEB.getStatus() == BaseEB.requestCode1) { // add label
            if (!checkObject(mTagVOs) && !mTagVOs.isEmpty()) {
                mTagVOs.clear();
            }
            mTagVOs.addAll(pWatchFilterEB.getTagVOs());
            mTagAdapter.notifyDataChanged();
        } else if (pWatchFilterEB.getStatus() == BaseEB.requestCode2) { // update title
            // For example, a total of 12 shows as "(12款)".
            mTvFilterTitle.setText(String.format("(%s款)", pWatchFilterEB.getTotal()));
        } else if (pWatchFilterEB.getStatus() == BaseEB.requestCode3) {  // update property
            CProductAttrOptionsVO _CProductAttrOptionsVO = pWatchFilterEB.getProductAttributesVO();
            // The options list is emptied first and then holds at most the one options object from
            // the event.
            mPropertyAdapter.clear();
            if (!checkObject(_CProductAttrOptionsVO)) mPropertyAdapter.add(_CProductAttrOptionsVO);
            mPropertyAdapter.notifyDataSetChanged();
        } else if (pWatchFilterEB.getStatus() == BaseEB.requestCode4) { // reset
            // Reset empties both the tag row and the options list.
            mTagVOs.clear();
            mTagAdapter.notifyDataChanged();
            mPropertyAdapter.clearAndNotifyDataSetChanged();
        } else if (pWatchFilterEB.getStatus() == BaseEB.requestCode5) {
            // 同步 ProductFilterManages 中的标签和属性数据
            List<TagVO> _DataListAll = ProductFilterManages.getInstance(mContext).getDataListAll();
            // The manager's full list replaces the local tags, keeping the two in step after a tag
            // is deleted.
            mTagVOs.clear();
            mTagVOs.addAll(_DataListAll);
            mTagAdapter.notifyDataChanged();
            // The adapter's current option data is passed to the manager to match selections, and
            // then the list is redrawn.
            ProductFilterManages.getInstance(mContext).matchSelectedDataToOriginalOther(mPropertyAdapter.getData());
            mPropertyAdapter.notifyDataSetChanged();
        } else if (pWatchFilterEB.getStatus() == BaseEB.requestCode7) {
            // requestCode7 re-matches only the attribute options and leaves the tag row unchanged.
            ProductFilterManages.getInstance(mContext).matchSelectedDataToOriginalOther(mPropertyAdapter.getData());
            mPropertyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * No network request is made, because all content arrives through events.
     */
    @Override
    protected void sendRequest() {
    }

}
