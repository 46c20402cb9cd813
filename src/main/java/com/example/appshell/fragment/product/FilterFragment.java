/*
 * Shows one product attribute group as a filter page. The group is read as a Parcelable from the
 * arguments and listed above a flow of the currently applied tags. Changes arrive as WatchFilterEB
 * events. Tapping an applied tag deletes it from the ProductFilterManages map and posts
 * requestCode5, and each subscriber then redraws from the map. Reset and commit are delegated to
 * the parent ProductFilterDialog. Unlike the brand page, reset here also clears the tag adapter's
 * selection, and restoring a selection uses the non-brand matcher.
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
import com.example.appshell.widget.recyclerview.layoutmanager.NoLinearLayoutManager;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品属性筛选
 */
@Deprecated
public class FilterFragment extends BaseLazyFragment implements TagFlowLayout.OnTagClickListener {

    @BindView(R.id.tv_filterTitle)
    TextView mTvFilterTitle; // 当前筛选的商品总数
    @BindView(R.id.tfl_filter)
    TagFlowLayout mTflFilter; // 局部增量筛选条件
    @BindView(R.id.rv_filter)
    RecyclerView mRvFilter; // 每组筛选条件

    /**
     * This list is shared with mTagAdapter and only changed in place followed by a notify.
     */
    private List<TagVO> mTagVOs = null;

    private FilterTagAdapter mTagAdapter = null;

    private FilterPropertyAdapter mPropertyAdapter = null;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_watchfilter_item;
    }

    @Override
    protected void sendRequest() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before initView uses them, and adapters exist before initData fills
        // them.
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

        mPropertyAdapter = new FilterPropertyAdapter(mFragment);
        mRvFilter.setLayoutManager(new NoLinearLayoutManager(mContext));
        mRvFilter.addItemDecoration(new LinearItemDecoration(20));
        mRvFilter.setAdapter(mPropertyAdapter);
    }

    @Override
    public void initData() {
        mTvFilterTitle.setText("");
        // A single group is read under the simple class name and added as the adapter's only item.
        CProductAttrOptionsVO optionsVO = getBundle().getParcelable(CProductAttrOptionsVO.class.getSimpleName());
        mPropertyAdapter.add(optionsVO);
        mPropertyAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.tv_filterReset, R.id.tv_filterCommit})
    public void onClick(View view) {
        // The cast requires the parent fragment to be a ProductFilterDialog.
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
        // position indexes mTagVOs, the list behind mTagAdapter.
        TagVO tagVO = mTagVOs.get(position);

        // 取消选择，清除Map即时数据
        ProductFilterManages.getInstance(mContext).deleteDataFromMap(tagVO);

        // Deletion comes first so that requestCode5 handlers, which rebuild from the map, no
        // longer see this tag.
        EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode5, tagVO));

        // Only brand tags also post requestCode6.
        if ("BRAND_CODE".equals(tagVO.getProduct_attr_key())) {
            EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode6, tagVO));
        }

        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(WatchFilterEB watchFilterEB) {
        if (watchFilterEB.getStatus() == BaseEB.requestCode1) {
            // The list is cleared only when checkObject returns false and it is non-empty; the new
            // tags are then appended.
            if (checkObject(mTagVOs) || mTagVOs.isEmpty()) {
            } else {
                mTagVOs.clear();
            }
            mTagVOs.addAll(watchFilterEB.getTagVOs());
            mTagAdapter.notifyDataChanged();

        } else if (watchFilterEB.getStatus() == BaseEB.requestCode2) {
            // The total is shown in parentheses, for example "(8款)".
            mTvFilterTitle.setText(String.format("(%s款)", watchFilterEB.getTotal()));

        } else if (watchFilterEB.getStatus() == BaseEB.requestCode4) {
            mTagVOs.clear();
            mTagAdapter.notifyDataChanged();
            // Besides emptying the tags, reset clears the flow adapter's selection and sets each
            // group's selection to an empty array.
            mTagAdapter.setSelectedList();

            List<CProductAttrOptionsVO> propertyAdapterData = mPropertyAdapter.getData();
            for (CProductAttrOptionsVO parent : propertyAdapterData) {
                parent.setSelectedList(new int[0]);
            }
            mPropertyAdapter.notifyDataSetChanged();

        } else if (watchFilterEB.getStatus() == BaseEB.requestCode5) {
            // 从Map取出剩余的所有数据
            List<TagVO> mapDataList = ProductFilterManages.getInstance(mContext).getDataListAll();
            // The tags are replaced with everything left in the map after a removal.
            mTagVOs.clear();
            mTagVOs.addAll(mapDataList);
            mTagAdapter.notifyDataChanged();

            // 与原来的TagVO匹配并改变选择样式
            List<CProductAttrOptionsVO> propertyAdapterData = mPropertyAdapter.getData();
            // The non-brand matcher writes the remaining selections back into the groups before
            // they are redrawn.
            ProductFilterManages.getInstance(mContext).matchSelectedDataToOriginalOther(propertyAdapterData);
            mPropertyAdapter.notifyDataSetChanged();

        }
    }

}
