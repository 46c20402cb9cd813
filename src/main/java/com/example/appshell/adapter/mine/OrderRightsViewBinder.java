/*
 * Renders an order's benefit entries as titled options in a MultiType list, reusing
 * item_filter_option, and reports each tap to the given listener by adapter position. Only the
 * title is bound, so what a tap does is decided entirely by the listener.
 */
package com.example.appshell.adapter.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.entity.COrderDetailEnefitrVo;
import com.example.appshell.topics.OnItemClickListener;

/**
 * 订单权益（微信小程序入口）；点击按位置回调
 */
public class OrderRightsViewBinder extends ItemViewBinder<COrderDetailEnefitrVo, OrderRightsViewBinder.ViewHolder> {

    private final OnItemClickListener listener;

    public OrderRightsViewBinder(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_filter_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull COrderDetailEnefitrVo item) {
        // No selected state is set here, unlike the cancellation-reason binder that uses the same
        // layout.
        holder.tvName.setText(item.getTITLE());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            // One listener per holder reads the current position at tap time; that position can be
            // RecyclerView.NO_POSITION while the list is updating.
            itemView.setOnClickListener(v -> listener.onClick(v, getAdapterPosition()));
        }
    }
}
