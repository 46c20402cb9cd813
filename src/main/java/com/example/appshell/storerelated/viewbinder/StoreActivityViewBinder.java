/*
 * Binds store activity list entries into rows for a multitype RecyclerView adapter. The binder
 * inflates each row, attaches one click listener per holder that reports the row's position to the
 * caller's listener, and hands each item to the view holder. The holder fills in a type label, the
 * title, a start-to-end time range and a cover image loaded through GlideManage.
 */
package com.example.appshell.storerelated.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.storerelated.data.StoreActivityListVo;
import com.example.appshell.storerelated.interfaces.OnItemClickListener;
import com.example.appshell.utils.DateUtils;

import java.util.Date;

public class StoreActivityViewBinder extends ItemViewBinder<StoreActivityListVo, StoreActivityViewBinder.ViewHolder> {

    /**
     * Receives every row click. It is called without a null check, so callers must pass a non-null
     * listener.
     */
    private OnItemClickListener onItemClickListener;

    public StoreActivityViewBinder(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_store_activity, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not when the holder is created, so
                // a recycled holder reports the row it currently shows.
                onItemClickListener.onClick(v, getPosition(holder));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull StoreActivityListVo item) {
        holder.bind(item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        private StoreActivityListVo storeActivityListVo;
        private final TextView          mTvName;
        private final TextView          mTvTime;
        private final ImageView         mMImg;
        private final TextView          mMActivityType;

        ViewHolder(@NonNull final View itemView) {
            super(itemView);
            mTvName = itemView.findViewById(R.id.tv_store_content_name);
            mTvTime = itemView.findViewById(R.id.tv_store_content_time);
            mMImg = itemView.findViewById(R.id.img_store_content);
            mMActivityType = itemView.findViewById(R.id.tv_type_activity);
        }

        void bind(@NonNull StoreActivityListVo storeActivityListVo) {
            this.storeActivityListVo = storeActivityListVo;
            // TYPE 1 gets the store-activity label. Every other value, including unexpected ones,
            // falls through to the official-activity label.
            if (storeActivityListVo.getTYPE()==1){
                mMActivityType.setText("门店活动");
            }else {
                mMActivityType.setText("官方活动");
            }
            mTvName.setText(storeActivityListVo.getTITLE());
            // Start and end strings are parsed and reformatted with the same TIME_FORMAT_NO_S
            // pattern. The time view then shows two lines: the start followed by the "至"
            // separator, and the end on the second line.
            Date bDate = DateUtils.formatDateString2Date(storeActivityListVo.getBDATE(), DateUtils.TIME_FORMAT_NO_S);
            String showStartTime = DateUtils.formatDate2String(bDate,DateUtils.TIME_FORMAT_NO_S);
            Date eDate = DateUtils.formatDateString2Date(storeActivityListVo.getEDATE(), DateUtils.TIME_FORMAT_NO_S);
            String showEndTime = DateUtils.formatDate2String(eDate,DateUtils.TIME_FORMAT_NO_S);
            mTvTime.setText(String.format("%s至\n%s",showStartTime,showEndTime));
            // The first image entry's list image URL becomes the cover. When the image list is
            // null or empty, the H5_DESC value is passed to the loader as the image source
            // instead.
            if (storeActivityListVo.getIMGLIST() != null && storeActivityListVo.getIMGLIST().size() != 0) {
                GlideManage.displayImage(mMImg.getContext(),storeActivityListVo.getIMGLIST().get(0).getLIST_IMG_URL(),mMImg);
            }else {
                GlideManage.displayImage(mMImg.getContext(),storeActivityListVo.getH5_DESC(),mMImg);
            }
        }
    }
}
