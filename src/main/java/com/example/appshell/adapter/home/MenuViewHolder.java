/*
 * Creates and fills one menu page for the banner. createView builds a three-column grid
 * RecyclerView with a fresh MultiTypeAdapter. UpdateUI wraps each ad of the page in a MenuColumn
 * and replaces the adapter's items. createView must run before UpdateUI on the same instance,
 * since only createView sets mAdapter.
 */
package com.example.appshell.adapter.home;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.module.point.row.column.MenuColumn;
import com.example.appshell.module.point.row.column.MenuColumnViewBinder;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the home menu banner: up to six menu entries in a grid of three columns.
 */
public class MenuViewHolder implements CBViewHolderCreator<Holder<List<HAdvertisementVO>>>, Holder<List<HAdvertisementVO>> {

    private final Fragment mFragment;
    private MultiTypeAdapter mAdapter;

    public MenuViewHolder(Fragment fragment) {
        mFragment = fragment;
    }

    @Override
    public Holder<List<HAdvertisementVO>> createHolder() {
        // A new instance per page, so each page keeps its own adapter; the fragment is handed on
        // unchanged.
        return new MenuViewHolder(mFragment);
    }

    @Override
    public View createView(Context context) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        mAdapter = new MultiTypeAdapter();
        mAdapter.register(MenuColumn.class, new MenuColumnViewBinder());
        rv.setAdapter(mAdapter);
        return rv;
    }

    @Override
    public void UpdateUI(Context context, int position, List<HAdvertisementVO> data) {
        // Example: a page of five ads gives five columns, laid out as a row of three and a row of
        // two; an empty page clears the grid.
        List<MenuColumn> columns = new ArrayList<>();
        for (HAdvertisementVO ad : data) {
            columns.add(new MenuColumn(ad));
        }
        mAdapter.setItems(columns);
        mAdapter.notifyDataSetChanged();
    }
}
