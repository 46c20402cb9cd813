/*
 * Renders a filter page that shows the applied condition tags in a flow layout above a list of
 * option groups taken from the fragment arguments. It keeps both parts in step through
 * WatchFilterEB events received on the main thread. Tapping an applied tag removes it from the
 * ProductFilterManages map and broadcasts requestCode5, which every subscribed page, this one
 * included, answers by redrawing from that map. The reset and commit buttons, and the selections
 * gathered in onItemTagClick, are handed to the parent ProductFilterDialog.
 */
package com.example.appshell.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.adapter.products.FilterBrandAdapter;
import com.example.appshell.adapter.products.FilterTagAdapter;
import com.example.appshell.base.fragment.BaseLazyFragment;
import com.example.appshell.dialog.ProductFilterDialog;
import com.example.appshell.dialog.ProductFilterManages;
import com.example.appshell.entity.CBrandAttrOptionsVO;
import com.example.appshell.entity.TagVO;
import com.example.appshell.eventbusentity.BaseEB;
import com.example.appshell.eventbusentity.WatchFilterEB;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.recyclerview.decoration.LinearItemDecoration;
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 终端品牌
 */
@Deprecated
public class FilterBrandFragment extends BaseLazyFragment implements TagFlowLayout.OnTagClickListener {

    @BindView(R.id.tv_filterTitle)
    TextView mTvFilterTitle; // 当前筛选的商品总数
    @BindView(R.id.tfl_filter)
    TagFlowLayout mTflFilter; // 局部增量筛选条件
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter; // 每组筛选条件

    /**
     * The tag adapter is built on this exact list, so it is always changed in place and then
     * notified; assigning a new list would leave the adapter showing the old one.
     */
    private List<TagVO> mTagVOs = null;
    private FilterTagAdapter mTagAdapter = null;
    private FilterBrandAdapter mPropertyAdapter = null;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_watchfilter_item;
    }

    @Override
    protected void sendRequest() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: initView needs the bound views, and initData needs the adapters that
        // initView creates.
        mView = super.onCreateView(inflater, container, savedInstanceState);
        initButterKnife();
        initEventBus();
        initView();
        initData();
        return mView;
    }

    @Override
    public void initView() {
        mTagVOs = new ArrayList<>();
        mTagAdapter = new FilterTagAdapter(mContext, mTagVOs);
        mTflFilter.setAdapter(mTagAdapter);
        mTflFilter.setOnTagClickListener(this);

        mPropertyAdapter = new FilterBrandAdapter(mFragment);
        mRvFilter.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRvFilter.addItemDecoration(new LinearItemDecoration(20));
        mRvFilter.setAdapter(mPropertyAdapter);
    }

    @Override
    public void initData() {
        mTvFilterTitle.setText("");
        // The caller must store the list under the simple class name as a Serializable; the cast
        // to a typed list is unchecked.
        List<CBrandAttrOptionsVO> list = (List<CBrandAttrOptionsVO>) getBundle().getSerializable(CBrandAttrOptionsVO.class.getSimpleName());
        mPropertyAdapter.addAll(list);
        mPropertyAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_filterReset, R.id.tv_filterCommit})
    public void onClick(View view) {
        // Both buttons only delegate, and the cast requires this fragment to be nested in a
        // ProductFilterDialog, or a ClassCastException follows.
        switch (view.getId()) {
            case R.id.tv_filterReset:
                // 操作父dialogFragment
                ProductFilterDialog parent1 = (ProductFilterDialog) mFragment.getParentFragment();
                parent1.onReset();
                break;

            case R.id.tv_filterCommit:
                ProductFilterDialog parent2 = (ProductFilterDialog) mFragment.getParentFragment();
                parent2.onCommit();
                break;
        }

    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        // The position indexes mTagVOs because mTagAdapter was built on that list.
        TagVO tagVO = mTagVOs.get(position);

        // 清除Map即时数据 / 取消选择
        ProductFilterManages.getInstance(mContext).deleteDataFromMap(tagVO);
        // The map entry is deleted first because requestCode5 subscribers, including update below,
        // rebuild their tags from whatever the map still holds.
        EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode5, tagVO));
        // 如果是品牌，联动系列
        if ("BRAND_CODE".equals(tagVO.getProduct_attr_key())) {
            // A brand tag also sends requestCode6 so that dependent series filters can react; this
            // class does not handle that code.
            EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode6, tagVO));
        }

        // Returning true consumes the click.
        return true;
    }

    /**
     *  收集被选中的标签，添加筛选条件并请求系列列表
     */
    public void onItemTagClick() {
        // For each group, the indices selected in its row's flow layout are mapped to the group's
        // tags. For example, selection {1, 3} in group 0 adds tags 1 and 3. key ends as the last
        // group's property key, or "" when there are no groups.
        List<TagVO> strings = new ArrayList<>();
        String key = "";
        for (int i = 0; i < mPropertyAdapter.getItemCount(); i++) {
            key = mPropertyAdapter.get(i).getPropertyKey();
            List<TagVO> observableData = mPropertyAdapter.get(i).getTagVOs();
            // The row is found as the layout manager's i-th attached child view.
            TagFlowLayout flowLayout = mRvFilter.getLayoutManager().getChildAt(i).findViewById(R.id.tfl_filterParent);
            Set<Integer> selectedList = flowLayout.getSelectedList();
            for (Integer selected : selectedList) {
                strings.add(observableData.get(selected));
            }
        }

        // 操作父dialogFragment 添加筛选条件
        ProductFilterDialog parent = (ProductFilterDialog) mFragment.getParentFragment();
        // The condition is built first and the series request then gets the same tag list.
        parent.buildCondition(key, strings);
        parent.sendSeriesListRequest(strings);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(WatchFilterEB watchFilterEB) {
        if (watchFilterEB.getStatus() == BaseEB.requestCode1) {
            // The list is cleared only when checkObject returns false and it is non-empty; the
            // event's tags are then appended.
            if (checkObject(mTagVOs) || mTagVOs.isEmpty()) {
            } else {
                mTagVOs.clear();
            }
            mTagVOs.addAll(watchFilterEB.getTagVOs());
            mTagAdapter.notifyDataChanged();

        } else if (watchFilterEB.getStatus() == BaseEB.requestCode2) {
            // For a total of 12 the title reads "(12款)".
            mTvFilterTitle.setText(String.format("(%s款)", watchFilterEB.getTotal()));

        } else if (watchFilterEB.getStatus() == BaseEB.requestCode4) {
            // On reset the applied tags are emptied and every group gets an empty selection array,
            // so redrawn rows show nothing selected.
            mTagVOs.clear();
            mTagAdapter.notifyDataChanged();

            List<CBrandAttrOptionsVO> propertyAdapterData = mPropertyAdapter.getData();
            for (CBrandAttrOptionsVO parent : propertyAdapterData) {
                parent.setSelectedList(new int[0]);
            }
            mPropertyAdapter.notifyDataSetChanged();

        } else if (watchFilterEB.getStatus() == BaseEB.requestCode5) {
            // 从Map取出剩余的所有数据
            List<TagVO> mapDataList = ProductFilterManages.getInstance(mContext).getDataListAll();
            // The remaining map contents are logged as JSON before the tag list is replaced with
            // them.
            logE(JsonUtils.toJson(mapDataList));
            mTagVOs.clear();
            mTagVOs.addAll(mapDataList);
            mTagAdapter.notifyDataChanged();

            // 与原来的TagVO匹配并改变选择样式
            List<CBrandAttrOptionsVO> propertyAdapterData = mPropertyAdapter.getData();
            // The brand matcher marks the group options that are still in the map; the notify then
            // redraws the rows with that selection.
            ProductFilterManages.getInstance(mContext).matchSelectedDataToOriginalWithBrand(propertyAdapterData);
            mPropertyAdapter.notifyDataSetChanged();

        }
    }

}
