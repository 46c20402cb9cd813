package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.topics.data.TopicStore;

/**
 * 话题详情里关联的门店
 */
public class TopicStoreViewBinder extends ItemViewBinder<TopicStore, TextViewHolder> {

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new TextViewHolder(inflater, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, @NonNull TopicStore item) {
        holder.title.setText(item.getSTORE_NAME());
        holder.desc.setText(item.getADDRESS());
        holder.extra.setText(item.getTEL());
    }
}
