/*
 * Shows a MenuRow as an inner list of columns: each ViewHolder builds one MultiTypeAdapter for its
 * inner RecyclerView, registers MenuColumnViewBinder on it, and adds a snap helper. Each bind
 * wraps every advertisement of the row in a MenuColumn and swaps the whole list into that same
 * adapter. The row's button opens PointMallActivity.
 */
package com.example.appshell.module.point.row;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.point.PointMallActivity;
import com.example.appshell.entity.HAdvertisementVO;
import com.example.appshell.module.point.row.column.MenuColumn;
import com.example.appshell.module.point.row.column.MenuColumnViewBinder;

import java.util.ArrayList;
import java.util.List;

public class MenuRowViewBinder extends ItemViewBinder<MenuRow, MenuRowViewBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_menu_row, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MenuRow item) {
        holder.bind(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final MultiTypeAdapter adapter;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Holders are reused across rows, so the snap helper and adapter are set up once here
            // and only the items change in bind.
            RecyclerView rv = itemView.findViewById(R.id.rv_menu);
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(rv);

            adapter = new MultiTypeAdapter();
            adapter.register(MenuColumn.class, new MenuColumnViewBinder());
            rv.setAdapter(adapter);

            View allProductBtn = itemView.findViewById(R.id.all_product_btn);
            // Made visible for every row, whatever the row's content.
            allProductBtn.setVisibility(View.VISIBLE);
            allProductBtn.setOnClickListener(v -> v.getContext()
                    .startActivity(new Intent(v.getContext(), PointMallActivity.class)));
        }

        public void bind(MenuRow item) {
            // Sized to the ad count. A null ads list would throw at size() before anything is
            // shown.
            List<MenuColumn> columns = new ArrayList<>(item.ads.size());
            for (HAdvertisementVO product : item.ads) {
                columns.add(new MenuColumn(product));
            }

            // setItems only replaces the backing list, so the next call is what redraws every
            // column of the reused inner list.
            adapter.setItems(columns);
            adapter.notifyDataSetChanged();
        }
    }
}
