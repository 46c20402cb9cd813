/*
 * Backs the brand drawer's list and keeps two states: each brand's selected flag is the pending
 * choice, and mSubmitted holds the codes of the last submitted choice. Submitting copies the flags
 * into mSubmitted and broadcasts the chosen brands through ProductFilterManage; cancel rebuilds
 * the flags from mSubmitted. As an observer it also takes brand choices made elsewhere, replacing
 * mSubmitted and the flags. It stays registered from construction until unregisterObserver is
 * called.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;
import android.text.TextUtils;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.callback.ProductFilterManage;
import com.example.appshell.base.callback.ProductFilterObserverListener;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CacheAttrOptionsFilterVO;
import com.example.appshell.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The brand drawer: taps mark brands (CBrandVO.selected) until the choice is submitted, which
 * tells every filter observer; cancel goes back to the last submitted brands.
 */
public class ProductFilterBrandAdapter extends BaseRvAdapter<CBrandVO> implements ProductFilterObserverListener {

    /**
     * The limit is checked only at submit, so marking more brands is allowed until then.
     */
    private static final int MAX_BRANDS = 10;
    /**
     * Holds brand CODEs rather than objects, so matching also works on a list reloaded with new
     * CBrandVO instances.
     */
    private final Set<String> mSubmitted = new HashSet<>();

    public ProductFilterBrandAdapter(Activity activity) {
        super(activity);
        ProductFilterManage.getInstance().registerObserver(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_filter_option;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CBrandVO data) {
        holder.setText(R.id.tv_name, TextUtils.isEmpty(data.getENG_NAME()) ? checkStr(data.getNAME()) : data.getNAME() + " " + data.getENG_NAME());
        holder.getView(R.id.tv_name).setSelected(data.isSelected());
        holder.itemView.setOnClickListener(v -> {
            // Only the pending flag changes; nothing is broadcast until submit.
            data.setSelected(!data.isSelected());
            notifyDataSetChanged();
        });
    }

    private List<CBrandVO> selected() {
        List<CBrandVO> list = new ArrayList<>();
        for (CBrandVO brand : mData) {
            if (brand.isSelected()) list.add(brand);
        }
        return list;
    }

    /** True when the marked brands cannot be submitted (too many); the user is told why. */
    public boolean checkSubmitData() {
        // 11 marked brands give the toast and true, 10 give false; true tells the caller not to
        // submit.
        if (selected().size() > MAX_BRANDS) {
            ToastUtil.showToast(mContext, String.format("最多可选择%d个品牌", MAX_BRANDS));
            return true;
        }
        return false;
    }

    public void notifySubmitDataSetChanged() {
        mSubmitted.clear();
        List<CBrandVO> selected = selected();
        // Codes are recorded before broadcasting, so a later cancel returns to exactly this
        // choice.
        for (CBrandVO brand : selected) mSubmitted.add(brand.getCODE());
        notifyDataSetChanged();
        ProductFilterManage.getInstance().notifyBrandDataSetChanged(selected);
    }

    public void notifyCancelDataSetChanged() {
        // A brand ends up selected exactly when its code was submitted, so marks made since the
        // last submit are dropped.
        for (CBrandVO brand : mData) brand.setSelected(mSubmitted.contains(brand.getCODE()));
        notifyDataSetChanged();
    }

    public void notifyResetDataSetChanged() {
        // Clearing first makes the cancel pass unmark every brand; observers are not told.
        mSubmitted.clear();
        notifyCancelDataSetChanged();
    }

    @Override
    public void initFilterBrandData(List<CBrandVO> brandVOs) {
        updateFilterBrandData(brandVOs);
    }

    @Override
    public void updateFilterBrandData(List<CBrandVO> selectBrandVOs) {
        // A null list clears the choice, leaving every brand unmarked.
        mSubmitted.clear();
        if (selectBrandVOs != null) {
            for (CBrandVO brand : selectBrandVOs) mSubmitted.add(brand.getCODE());
        }
        notifyCancelDataSetChanged();
    }

    /**
     * Attribute changes do not touch the brand marks.
     */
    @Override
    public void updateFilterAttributeData(CacheAttrOptionsFilterVO filterVO) {
    }

    public void unregisterObserver() {
        ProductFilterManage.getInstance().unregisterObserver(this);
    }
}
