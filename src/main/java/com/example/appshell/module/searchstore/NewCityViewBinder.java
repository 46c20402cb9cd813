/*
 * Binds a NewCity as a single city cell and reports taps as a City built from it. Selection
 * listeners therefore receive the same City type that the Cities tables use.
 */
package com.example.appshell.module.searchstore;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.databinding.ItemCityBinding;
import com.example.appshell.entity.NewCity;
import com.example.appshell.module.searchstore.item.City;

public class NewCityViewBinder extends ItemViewBinder<NewCity, NewCityViewBinder.ViewHolder> {

    private final OnCitySelectedListener onCitySelectedListener;

    public NewCityViewBinder(OnCitySelectedListener onCitySelectedListener) {
        this.onCitySelectedListener = onCitySelectedListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(ItemCityBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewCity city) {
        holder.binding.tvCity.setText(city.getAREA_NAME());
        // The listener is reset on every bind, so it captures the city currently shown rather than
        // one from an earlier bind.
        holder.itemView.setOnClickListener(v -> onCitySelectedListener.onSelected(toCity(city)));
    }

    /**
     * A package-level helper. A null FATHER_ID becomes 0, while AREA_NAME and AREA_ID are passed
     * through as they are.
     */
    static City toCity(NewCity city) {
        return new City(city.getAREA_NAME(), city.getFATHER_ID() == null ? 0 : city.getFATHER_ID(), city.getAREA_ID());
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemCityBinding binding;

        ViewHolder(ItemCityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
