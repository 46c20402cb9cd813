/*
 * Shows the results of a store search in a RecyclerView whose adapter is wrapped by a
 * LoadMoreDelegate, along with an empty view and a total-count label that can fade. newInstance
 * packs the search filters into the arguments. onViewCreated copies them into the inherited filter
 * fields and builds the list. The overridden hooks below then push results, empty state, errors
 * and counts into the views. onViewCreated must run before any hook, because loadMoreDelegate and
 * adapter are only created there.
 */
package com.example.appshell.module.searchstore;

import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.appshell.R;
import com.example.appshell.adapter.home.RetailStoreAdapter;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.utils.loadmore.LoadMoreDelegate;

import java.util.List;

public class StoreListFragment extends AbsSearchStoresFragment {
    private static final String TAG = "StoreListFragment";

    @BindView(R.id.rv_stores)
    RecyclerView rvStores;
    @BindView(R.id.empty)
    View empty;
    @BindView(R.id.tv_store_count)
    TextView tvStoreCount;
    private LoadMoreDelegate loadMoreDelegate;
    private RetailStoreAdapter adapter;

    /**
     * The keys written here must match the ones read back in onViewCreated; the city argument is
     * stored under city_id and positon under key_store_position.
     */
    public static StoreListFragment newInstance(int storeType, String storeName, int provinceId, int city, String brand, int positon) {

        Bundle args = new Bundle();

        args.putInt("store_type", storeType);
        args.putString("store_name", storeName);
        args.putInt("province_id", provinceId);
        args.putInt("city_id", city);
        args.putString("brand", brand);
        args.putInt("key_store_position", positon);

        StoreListFragment fragment = new StoreListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_store_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initButterKnife();
        // A missing key falls back to store type 1 and to -1 for province, city and position,
        // while name and brand stay null.
        if (getArguments() != null) {
            storeType = getArguments().getInt("store_type", 1);
            storeName = getArguments().getString("store_name");
            provinceId = getArguments().getInt("province_id", -1);
            cityId = getArguments().getInt("city_id", -1);
            brand = getArguments().getString("brand");
            position = getArguments().getInt("key_store_position", -1);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        rvStores.setLayoutManager(layoutManager);
        adapter = new RetailStoreAdapter(this);
        // The RecyclerView is given the delegate, which wraps adapter, and loadStores is handed to
        // the delegate as its load callback.
        loadMoreDelegate = new LoadMoreDelegate(rvStores, adapter, this::loadStores);
        rvStores.setAdapter(loadMoreDelegate);
    }

    @Override
    protected void showStores(List<WRetailStoreVO> results, boolean hasNext) {
        // The load-more state is set before the data changes; hasNext false marks the list as
        // having no further pages.
        if (hasNext) {
            loadMoreDelegate.loadMoreComplete();
        } else {
            loadMoreDelegate.loadMoreNoMore();
        }
        // Each call clears the adapter before adding, so results is shown as the whole list rather
        // than appended to the rows already shown.
        adapter.clear();
        adapter.addAll(results);
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void showEmpty(boolean isEmpty) {
        if (isEmpty) {
            empty.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onError() {
        loadMoreDelegate.loadMoreError();
    }

    @Override
    protected void showTotalCount(int totalCount) {
        // Cancels any fade started by hideTotalCount and restores full opacity, otherwise a fade
        // still running would hide the new count.
        ViewPropertyAnimator animate = tvStoreCount.animate();
        if (animate != null) {
            animate.cancel();
        }
        tvStoreCount.setAlpha(1f);
        tvStoreCount.setText(String.format("共%d家门店", totalCount));
    }

    @Override
    protected void hideTotalCount() {
        // Fades the label to transparent over 300 ms; the view keeps its space and showTotalCount
        // makes it visible again.
        tvStoreCount.animate()
                .alpha(0F)
                .setDuration(300)
                .start();
    }
}
