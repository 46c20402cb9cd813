/*
 * Renders account-cancellation reason options in a MultiType list, reusing the item_filter_option
 * layout. Binding only mirrors each option's isSelect flag, and taps go with the adapter position
 * to the listener. The screen therefore changes only after the listener updates the item and the
 * list is bound again.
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
import com.example.appshell.entity.MemberEnrollmentVo;
import com.example.appshell.topics.OnItemClickListener;

/**
 * 注销原因选项；选中状态由页面在点击回调里切换
 */
public class MemberEnrollmentViewBinder extends ItemViewBinder<MemberEnrollmentVo, MemberEnrollmentViewBinder.ViewHolder> {

    private final OnItemClickListener listener;

    public MemberEnrollmentViewBinder(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_filter_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MemberEnrollmentVo item) {
        // setSelected changes the view's selected state, and any state-based drawable or colour in
        // the layout follows it.
        holder.tvName.setText(item.getOPTION_NAME());
        holder.tvName.setSelected(item.isSelect());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            // The listener is attached once per holder, not on every bind, and reads the position
            // at the moment of the tap, so it stays correct after items move; that position can be
            // RecyclerView.NO_POSITION while an update is pending.
            itemView.setOnClickListener(v -> listener.onClick(v, getAdapterPosition()));
        }
    }
}
