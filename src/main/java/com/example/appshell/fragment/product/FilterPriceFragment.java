/*
 * A filter page for a price range, with the applied tags shown in a flow layout above a range seek
 * bar. One seek bar callback records the last range whose ends differ. The other rejects equal
 * ends by restoring that range, and otherwise reports a CUSTOM_PRICE tag to the parent
 * ProductFilterDialog. WatchFilterEB events replace the tags, show the total, reset everything, or
 * after a removal re-read the map and move the seek bar to the stored CUSTOM_PRICE range. Tapping
 * a tag deletes it from the ProductFilterManages map and posts requestCode5 so that subscribed
 * pages redraw.
 */
package com.example.appshell.fragment.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.adapter.products.FilterTagAdapter;
import com.example.appshell.base.fragment.BaseLazyFragment;
import com.example.appshell.dialog.ProductFilterDialog;
import com.example.appshell.dialog.ProductFilterManages;
import com.example.appshell.entity.TagVO;
import com.example.appshell.eventbusentity.BaseEB;
import com.example.appshell.eventbusentity.WatchFilterEB;
import com.example.appshell.widget.rangeseekbar.RangeSeekBar;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 终端价格
 */
@Deprecated
public class FilterPriceFragment extends BaseLazyFragment implements TagFlowLayout.OnTagClickListener,
        RangeSeekBar.OnRangeRateSeekBarChangeListener, RangeSeekBar.OnRangeSeekBarChangeListener<Integer> {

    @BindView(R.id.tv_filterTitle)
    TextView mTvFilterTitle; // 当前筛选的商品总数
    @BindView(R.id.tfl_filter)
    TagFlowLayout mTflFilter; // 局部增量筛选条件
    @BindView(R.id.rsb_filter)
    RangeSeekBar<Integer> mRsbFilter; // 终端价格

    /**
     * This list backs mTagAdapter and is only changed in place, then notified.
     */
    private List<TagVO> mTagVOs = null;

    private FilterTagAdapter mTagAdapter = null;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_watchfilter_price_item;
    }

    @Override
    protected void sendRequest() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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

        // Both listener interfaces are registered; the Integer callback keeps realMinValue and
        // realMaxValue, and the long callback reads them.
        mRsbFilter.setOnRangeRateSeekBarChangeListener(this);
        mRsbFilter.setOnRangeSeekBarChangeListener(this);
    }

    @Override
    public void initData() {
        // No arguments are read; tags and the total arrive only through events.
        mTvFilterTitle.setText("");
    }

    @OnClick({R.id.tv_filterReset, R.id.tv_filterCommit})
    public void onClick(View view) {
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
        // position indexes mTagVOs, the list the adapter shows.
        TagVO tagVO = mTagVOs.get(position);

        ProductFilterManages.getInstance(mContext).deleteDataFromMap(tagVO);

        // The map is updated before posting because requestCode5 handlers rebuild their tags from
        // it.
        EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode5, tagVO));

        if ("BRAND_CODE".equals(tagVO.getProduct_attr_key())) {
            EventBus.getDefault().post(new WatchFilterEB(BaseEB.requestCode6, tagVO));
        }

        return true;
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
            // For example, a total of 30 is shown as "(30款)".
            mTvFilterTitle.setText(String.format("(%s款)", watchFilterEB.getTotal()));

        } else if (watchFilterEB.getStatus() == BaseEB.requestCode4) {
            mTagVOs.clear();
            mTagAdapter.notifyDataChanged();
            // Reset empties the tags, clears the adapter selection and returns both seek bar
            // thumbs to their default values.
            mTagAdapter.setSelectedList();
            mRsbFilter.resetSelectedValues();

        } else if (watchFilterEB.getStatus() == BaseEB.requestCode5) {
            // The tags are replaced with all entries still in the map.
            List<TagVO> mapDataList = ProductFilterManages.getInstance(mContext).getDataListAll();
            mTagVOs.clear();
            mTagVOs.addAll(mapDataList);
            mTagAdapter.notifyDataChanged();

            List<TagVO> dataListByKey = ProductFilterManages.getInstance(mContext).getDataListByKey("CUSTOM_PRICE");

            // When checkObject accepts the CUSTOM_PRICE list, the bar is reset; otherwise it is
            // set from the first entry.
            if (checkObject(dataListByKey)) {
                mRsbFilter.resetSelectedValues();
            } else {
                // The stored title has the form "min-max", for example "1000-5000", which splits
                // into 1000 and 5000.
                String[] split = dataListByKey.get(0).getTitle().split("-");

                // The remembered pair is set to the same values so that a later equal-ends
                // rejection restores this range.
                realMinValue = str2Int(split[0]);
                realMaxValue = str2Int(split[1]);

                mRsbFilter.setSelectedMinValue(str2Int(split[0]));
                mRsbFilter.setSelectedMaxValue(str2Int(split[1]));
            }

        }
    }

    /**
     * Last range whose ends differed, kept so that an equal-ends selection can be undone.
     */
    private int realMinValue, realMaxValue; // 防止最小值等于最大值的数值

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar bar, long minValue, long maxValue) {
        // Equal ends are rejected with a toast. Both at 0 resets the bar, and any other equal pair
        // returns the thumbs to the last distinct range.
        if (minValue == maxValue) {
            showToast("最低价格不能等于最高价格");
            if (minValue == 0 && maxValue == 0) {
                mRsbFilter.resetSelectedValues();
            } else {
                mRsbFilter.setSelectedMinValue(realMinValue);
                mRsbFilter.setSelectedMaxValue(realMaxValue);
            }

        } else {
            List<TagVO> tagVOs = new ArrayList<>();
            // When the upper thumb sits at the bar's absolute maximum, the name shows "无限" instead
            // of a number. For example, min 2000 with max at the limit gives "2000-无限".
            String maxStr = maxValue == mRsbFilter.getAbsoluteMaxValue().intValue() ? "无限" : object2Str(maxValue);

            // The name shows the values passed to this callback, while the title stores
            // realMinValue-realMaxValue; the requestCode5 branch later splits that title to place
            // the thumbs.
            tagVOs.add(new TagVO().setProduct_attr_key("CUSTOM_PRICE").setName(minValue + "-" + maxStr).setTitle(realMinValue + "-" + realMaxValue));

            // 操作父dialogFragment 添加筛选条件
            ProductFilterDialog parent = (ProductFilterDialog) mFragment.getParentFragment();
            // The parent receives the single tag under the CUSTOM_PRICE key.
            parent.buildCondition("CUSTOM_PRICE", tagVOs);

        }
    }

    @Override
    public void onRangeSeekBarValuesChanged(RangeSeekBar<Integer> bar, Integer minValue, Integer maxValue) {
        // Equal ends are ignored here so that the remembered pair always has distinct ends.
        if (minValue.intValue() == maxValue.intValue()) {
            return;
        }

        realMinValue = minValue;
        realMaxValue = maxValue;
    }
}
