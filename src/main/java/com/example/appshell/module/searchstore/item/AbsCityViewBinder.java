package com.example.appshell.module.searchstore.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.module.searchstore.OnCitySelectedListener;

/**
 * Base row binder for City items in a MultiType list. A subclass supplies only the layout, which
 * must contain a tv_city TextView. Every row forwards clicks to the shared OnCitySelectedListener,
 * passing the City last bound to it.
 */
public abstract class AbsCityViewBinder<T extends City> extends ItemViewBinder<T, AbsCityViewBinder.ViewHolder> {

  private final OnCitySelectedListener onCitySelectedListener;

  public AbsCityViewBinder(OnCitySelectedListener onCitySelectedListener) {
    this.onCitySelectedListener = onCitySelectedListener;
  }

  protected abstract int layoutId();

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    View root = inflater.inflate(layoutId(), parent, false);
    return new ViewHolder(root, onCitySelectedListener);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull T city) {
    holder.bind(city);
  }

  static class ViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTvCity;

    private final OnCitySelectedListener onCitySelectedListener;
    /**
     * Set by bind and read when the row is clicked, so a recycled row reports the city it
     * currently shows.
     */
    private City city;

    ViewHolder(View itemView, OnCitySelectedListener onCitySelectedListener) {
      super(itemView);
      mTvCity = itemView.findViewById(R.id.tv_city);
      this.onCitySelectedListener = onCitySelectedListener;

      ButterKnife.bind(this, itemView);

      // The lambda reads the city field at click time instead of capturing a value, so it stays
      // correct after rebinding; a click before the first bind would pass null.
      itemView.setOnClickListener((v) ->
          ViewHolder.this.onCitySelectedListener.onSelected(city)
      );
    }

    void bind(City city) {
      this.city = city;
      mTvCity.setText(city.name);
    }
  }

}
