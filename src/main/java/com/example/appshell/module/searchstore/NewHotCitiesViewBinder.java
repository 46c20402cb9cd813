/*
 * Shows the whole NewCities list as one list item that contains its own four-column grid. Each
 * holder owns a nested MultiTypeAdapter with a NewCityViewBinder, so taps on any cell reach the
 * listener given to this binder.
 */
package com.example.appshell.module.searchstore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.databinding.ItemHotCitiesBinding;
import com.example.appshell.entity.NewCity;

/**
 * 服务端热门城市，一行内网格显示
 */
public class NewHotCitiesViewBinder extends ItemViewBinder<NewCities, NewHotCitiesViewBinder.ViewHolder> {

    private final OnCitySelectedListener onCitySelectedListener;

    public NewHotCitiesViewBinder(OnCitySelectedListener onCitySelectedListener) {
        this.onCitySelectedListener = onCitySelectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(ItemHotCitiesBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewCities cities) {
        // Each bind hands the whole list to the nested adapter and redraws it completely.
        holder.adapter.setItems(cities);
        holder.adapter.notifyDataSetChanged();
    }

    /**
     * Non-static so the holder can read onCitySelectedListener when it builds its nested binder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * One nested adapter per holder, so recycled rows never share cells.
         */
        final MultiTypeAdapter adapter = new MultiTypeAdapter();

        ViewHolder(ItemHotCitiesBinding binding) {
            super(binding.getRoot());
            adapter.register(NewCity.class, new NewCityViewBinder(onCitySelectedListener));
            // Four cells per row, so ten cities lay out as rows of 4, 4 and 2.
            binding.rvHotCities.setLayoutManager(new GridLayoutManager(binding.getRoot().getContext(), 4));
            binding.rvHotCities.setAdapter(adapter);
        }
    }
}
