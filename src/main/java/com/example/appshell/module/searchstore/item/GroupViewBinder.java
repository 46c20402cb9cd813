/*
 * Renders Group headers in a MultiType list. onCreateViewHolder inflates item_city_group, and
 * onBindViewHolder writes the group name into tv_group. The TextView is looked up once per holder,
 * so each bind only sets text.
 */
package com.example.appshell.module.searchstore.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;

/**
 * 城市分组标题
 */
public class GroupViewBinder extends ItemViewBinder<Group, GroupViewBinder.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        return new ViewHolder(inflater.inflate(R.layout.item_city_group, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull Group group) {
        holder.tvGroup.setText(group.name);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvGroup;

        ViewHolder(View itemView) {
            super(itemView);
            tvGroup = itemView.findViewById(R.id.tv_group);
        }
    }
}
