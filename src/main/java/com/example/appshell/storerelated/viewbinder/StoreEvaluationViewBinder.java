/*
 * Binds one EvaluateConfigDetailsVo scoring item to a name and a RatingBar. Ratings made by the
 * user go to OnStoreHousekeeperEvaluationListener with the row's adapter position and the rating
 * as a string. The listener is set once per holder, while each bind restores the rating from
 * userScore.
 */
package com.example.appshell.storerelated.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.storerelated.data.EvaluateConfigDetailsVo;
import com.example.appshell.storerelated.interfaces.OnStoreHousekeeperEvaluationListener;

/**
 * 管家评价的一项评分
 */
public class StoreEvaluationViewBinder extends ItemViewBinder<EvaluateConfigDetailsVo, StoreEvaluationViewBinder.ViewHolder> {
    private final OnStoreHousekeeperEvaluationListener listener;

    public StoreEvaluationViewBinder(OnStoreHousekeeperEvaluationListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder holder = new ViewHolder(inflater.inflate(R.layout.item_store_evaluation, parent, false));
        holder.rating.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            // The fromUser check matters because setRating in onBindViewHolder also fires this
            // listener. Without it, binding a recycled row would report the stored score as a new
            // user choice. A rating of 3.5 arrives as the string "3.5".
            if (fromUser) listener.onSelected(bar, holder.getAdapterPosition(), String.valueOf(rating));
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull EvaluateConfigDetailsVo item) {
        holder.name.setText(item.getNAME());
        holder.rating.setRating(Float.parseFloat(item.userScore));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final RatingBar rating;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_evaluation_name);
            rating = itemView.findViewById(R.id.rb_evaluation);
        }
    }
}
