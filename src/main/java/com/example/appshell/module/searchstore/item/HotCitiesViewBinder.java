/*
 * Renders the whole HotCities collection as one row holding a nested RecyclerView. That nested
 * list has its own MultiTypeAdapter, which shows each HotCity through HotCityViewBinder. The
 * listener given here is passed to each inner binder, so tapping a hot city reaches the same
 * OnCitySelectedListener as the outer list.
 */
package com.example.appshell.module.searchstore.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.module.searchstore.OnCitySelectedListener;

/**
 * 热门城市布局
 */
public class HotCitiesViewBinder extends ItemViewBinder<HotCities, HotCitiesViewBinder.ViewHolder> {

  private final OnCitySelectedListener onCitySelectedListener;

  public HotCitiesViewBinder(OnCitySelectedListener onCitySelectedListener) {
    this.onCitySelectedListener = onCitySelectedListener;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_hot_cities, parent, false);
    return new ViewHolder(root);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull HotCities cities) {
    // On each bind, the inner adapter's items are replaced with the HotCities instance itself,
    // used as the list.
    holder.adapter.setItems(cities);
  }

  /**
   * Not static, because the constructor reads the outer binder's onCitySelectedListener.
   */
  class ViewHolder extends RecyclerView.ViewHolder {

    final RecyclerView rvHotCities;
    final MultiTypeAdapter adapter;

    ViewHolder(View itemView) {
      super(itemView);
      rvHotCities = itemView.findViewById(R.id.rv_hot_cities);

      // Each created holder builds and registers its own inner adapter, so this setup runs once
      // per row view, not once per bind.
      adapter = new MultiTypeAdapter();
      adapter.register(HotCity.class, new HotCityViewBinder(onCitySelectedListener));
      rvHotCities.setAdapter(adapter);
    }

  }
}
