package com.example.appshell.topics.viewbinder;

import android.location.Location;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.topics.OnItemClickListener;
import com.example.appshell.utils.NumberUtils;

/**
 * 地点搜索结果，附与当前位置的距离
 */
public class PoiSearchResultViewBinder extends ItemViewBinder<PoiInfo, TextViewHolder> {
    private final OnItemClickListener listener;
    private LatLng myLocation;

    public PoiSearchResultViewBinder(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setMyLocation(LatLng myLocation) {
        this.myLocation = myLocation;
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextViewHolder holder = new TextViewHolder(inflater, parent);
        holder.itemView.setOnClickListener(v -> listener.onClick(v, holder.getAdapterPosition()));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, @NonNull PoiInfo item) {
        holder.title.setText(item.name);
        holder.desc.setText(item.address);
        if (myLocation != null && item.location != null) {
            float[] result = new float[1];
            Location.distanceBetween(myLocation.latitude, myLocation.longitude, item.location.latitude, item.location.longitude, result);
            holder.extra.setText(NumberUtils.translateDistance(result[0]));
        } else {
            holder.extra.setText("");
        }
    }
}
