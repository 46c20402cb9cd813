/*
 * Shows local images in a grid. An item whose path is empty shows the platform's add icon in place
 * of a photo, and any other path is loaded through GlideManage.
 */
package com.example.appshell.adapter.repair;

import android.app.Activity;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.LocalImageVO;

/**
 * 故障照片的三个格子：有照片显示照片，没有时显示添加图标
 */
public class RepairAppointStep3ImgAdapter extends BaseRvAdapter<LocalImageVO> {

    public RepairAppointStep3ImgAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_waterfall_image;
    }

    /**
     * Returns the item itself, so a caller can check whether the slot at a position has a path
     * yet.
     */
    public LocalImageVO get(int position) {
        return mData.get(position);
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, LocalImageVO data) {
        ImageView image = (ImageView) holder.getView(R.id.iv_image);
        // The empty check covers both a null path and an empty one, through checkObject.
        if (checkObject(data.getPath())) {
            image.setImageResource(android.R.drawable.ic_input_add);
        } else {
            GlideManage.displayImage(mContext, data.getPath(), image);
        }
    }
}
