/*
 * Each bind turns one attribute into a titled row showing its current choice, an expand arrow and
 * a three-column option grid served by a new ProductFilterTypeAttributeAdapter. Tapping an option
 * flips its checked flag, rebuilds the attribute's selected options from all flags, refreshes the
 * whole list and broadcasts the option through ProductFilterManage. Brand choices from the brand
 * drawer arrive through updateFilterBrandData and set the check marks of the brand_code row. The
 * adapter registers itself on construction and stays registered until unregisterObserver.
 */
package com.example.appshell.adapter.products;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.callback.ProductFilterManage;
import com.example.appshell.base.callback.ProductFilterObserverListener;
import com.example.appshell.entity.CBrandVO;
import com.example.appshell.entity.CacheAttrOptionsFilterVO;
import com.example.appshell.entity.CacheAttrsFilterVO;
import com.example.appshell.mvp.view.ProductView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The extra filter attributes of the product drawer (brand, series, case, movement ...): each row
 * is one attribute with its options; the first nine options show until the row is expanded.
 * Choosing an option is told to every filter observer; brands chosen in the brand drawer are
 * reflected on the brand_code row.
 */
public class ProductFilterTypeAdapter extends BaseRvAdapter<CacheAttrsFilterVO> implements ProductFilterObserverListener {

    /**
     * The arrow shows only when a row has more options than this; 12 options show the first 9
     * folded and all 12 expanded.
     */
    private static final int FOLDED_COUNT = 9;

    public ProductFilterTypeAdapter(Activity activity) {
        super(activity);
        ProductFilterManage.getInstance().registerObserver(this);
    }

    public ProductFilterTypeAdapter(Fragment fragment) {
        super(fragment);
        ProductFilterManage.getInstance().registerObserver(this);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_filter_group;
    }

    /**
     * add, get and remove change mData only; the caller notifies the list.
     */
    public void add(int position, CacheAttrsFilterVO item) {
        mData.add(position, item);
    }

    public CacheAttrsFilterVO get(int position) {
        return mData.get(position);
    }

    public void remove(int position) {
        mData.remove(position);
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, CacheAttrsFilterVO data) {
        holder.setText(R.id.tv_title, checkStr(data.getAttr_name()));
        // A non-empty chosen name both highlights the label and replaces the default 全部 text.
        holder.getView(R.id.tv_select_name).setSelected(!TextUtils.isEmpty(data.getSelectAttributeName()));
        holder.setText(R.id.tv_select_name, TextUtils.isEmpty(data.getSelectAttributeName()) ? "全部" : data.getSelectAttributeName());
        // A missing list is treated as empty for this bind only and is not stored back.
        List<CacheAttrOptionsFilterVO> options = data.getAttr_options() == null ? new ArrayList<>() : data.getAttr_options();
        holder.getView(R.id.iv_arrow).setVisibility(options.size() > FOLDED_COUNT ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_arrow).setSelected(data.isExpanded());
        for (int i = 0; i < options.size(); i++) {
            // Show flags are rewritten on every bind, so a fold or unfold reaches the shared
            // option objects before the inner grid reads them.
            options.get(i).setShow(i < FOLDED_COUNT || data.isExpanded());
        }
        holder.getView(R.id.tv_title).setOnClickListener(v -> {
            // The title tap flips the fold state, and the full refresh rebinds the row with the
            // new show flags.
            data.setExpanded(!data.isExpanded());
            notifyDataSetChanged();
        });
        // On the brand_code row the current-choice label opens the brand drawer. The host is the
        // fragment when it implements ProductView, otherwise the activity, which must then
        // implement it.
        if ("brand_code".equals(data.getAttr_key()))
            holder.getView(R.id.tv_select_name).setOnClickListener(v -> ((ProductView) (mFragment instanceof ProductView ? mFragment : mActivity)).openDrawerLayout());

        // A new inner adapter is built on every bind with the same option objects, so flags
        // flipped in its click handler are the ones select reads.
        ProductFilterTypeAttributeAdapter adapter = new ProductFilterTypeAttributeAdapter(mActivity);
        adapter.addAll(options);
        adapter.setOnItemClickListener((h, p, option) -> {
            option.setChecked(!option.isChecked());
            // Runs after the flip, so the chosen list includes or drops this option.
            select(data);
            notifyDataSetChanged();
            // Broadcast after the local update, so the option carries its new checked flag.
            ProductFilterManage.getInstance().notifyAttributeDataSetChanged(option);
        });
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_options);
        // Three columns, so the nine folded options fill exactly three rows.
        rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(adapter);
    }

    /** Keeps the attribute's chosen options in step with the options' check marks. */
    private void select(CacheAttrsFilterVO data) {
        // Rebuilt from scratch from every option's checked flag: checked options 1 and 4 of 6 give
        // a two-item list, and no options give an empty one.
        List<CacheAttrOptionsFilterVO> chosen = new ArrayList<>();
        if (data.getAttr_options() != null) {
            for (CacheAttrOptionsFilterVO option : data.getAttr_options()) {
                if (option.isChecked()) chosen.add(option);
            }
        }
        data.setSelectAttrOptions(chosen);
    }

    @Override
    public void initFilterBrandData(List<CBrandVO> brandVOs) {
        updateFilterBrandData(brandVOs);
    }

    @Override
    public void updateFilterBrandData(List<CBrandVO> selectBrandVOs) {
        // Options are matched by brand code; a null list leaves every brand option unchecked.
        Set<String> codes = new HashSet<>();
        if (selectBrandVOs != null) {
            for (CBrandVO brand : selectBrandVOs) codes.add(brand.getCODE());
        }
        for (CacheAttrsFilterVO attr : mData) {
            // Only the brand_code row takes part, and a row without options is skipped.
            if (!"brand_code".equals(attr.getAttr_key()) || attr.getAttr_options() == null) continue;
            for (CacheAttrOptionsFilterVO option : attr.getAttr_options()) {
                option.setChecked(codes.contains(option.getCode()));
            }
            select(attr);
        }
        // One refresh after all rows are updated.
        notifyDataSetChanged();
    }

    /**
     * Attribute broadcasts change nothing here.
     */
    @Override
    public void updateFilterAttributeData(CacheAttrOptionsFilterVO filterVO) {
    }

    public void unregisterObserver() {
        ProductFilterManage.getInstance().unregisterObserver(this);
    }
}
