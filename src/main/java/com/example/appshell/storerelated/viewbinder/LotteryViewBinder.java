/*
 * Binds a LotteryModelVo to a view-bound row that shows its title number, and reports taps on the
 * row to the OnItemClickListener given at construction.
 */
package com.example.appshell.storerelated.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.databinding.ItemStoreBottomBinding;
import com.example.appshell.storerelated.data.LotteryModelVo;
import com.example.appshell.storerelated.interfaces.OnItemClickListener;
import com.example.appshell.utils.QMUtil;

public class LotteryViewBinder extends ItemViewBinder<LotteryModelVo, LotteryViewBinder.ViewHolder> {
    /**
     * Listener supplied by the caller; it is called without a null check, so it must be non-null
     * before any row is tapped.
     */
    private OnItemClickListener itemClickListener;

    public LotteryViewBinder(OnItemClickListener listener) {
        itemClickListener=listener;
    }

    @NonNull
    @Override
    public LotteryViewBinder.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ViewHolder viewHolder = new ViewHolder(ItemStoreBottomBinding.inflate(inflater, parent, false));
        // The click listener is attached once per holder at creation, and getPosition is read when
        // the click happens, so a recycled holder reports its current position rather than the one
        // it had when created.
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v,getPosition(viewHolder));
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull LotteryViewBinder.ViewHolder holder, @NonNull LotteryModelVo item) {
        holder.bind(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemStoreBottomBinding binding;

        ViewHolder(@NonNull ItemStoreBottomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Only the prize text is refreshed on bind; the click handling needs no rebinding.
         */
        void bind(LotteryModelVo lotteryModelVo) {
            binding.tvStorePrize.setText(QMUtil.checkStr(lotteryModelVo.getTitleNumber()));
        }
    }
}
