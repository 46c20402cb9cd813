/*
 * Lists the images picked for a new activity. An ImageListVo with isUploadLogo set stands for the
 * add button, not a picture. Tapping that entry asks the host to add an image, but only when the
 * host is AddBackstageActivityActivity. Deleting a picture removes it and appends an add entry
 * whenever the list would otherwise not end with one.
 */
package com.example.appshell.storerelated.viewbinder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.storerelated.activity.AddBackstageActivityActivity;
import com.example.appshell.storerelated.data.ImageListVo;

/**
 * 新增活动的图片，末尾为添加图片按钮
 */
public class StoreAddActivityImgAdapter extends BaseRvAdapter<ImageListVo> {

    public StoreAddActivityImgAdapter(Activity activity) {
        super(activity);
    }

    public ImageListVo get(int position) {
        return mData.get(position);
    }

    /**
     * Removes by equality and does not notify the adapter, so the caller must refresh the view
     * afterwards.
     */
    public void remove(ImageListVo item) {
        mData.remove(item);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_store_upload_img;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, ImageListVo data) {
        ImageView image = (ImageView) holder.getView(R.id.iv_upload_img);
        View delete = holder.getView(R.id.iv_upload_delete);
        if (data.isUploadLogo()) {
            image.setImageResource(R.drawable.add_black);
            delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (mActivity instanceof AddBackstageActivityActivity) ((AddBackstageActivityActivity) mActivity).addOrderCommentImage();
            });
        } else {
            GlideManage.displayImage(mContext, data.getSOURCE_URL(), image);
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> {
                mData.remove(data);
                // Example: with [a, add], deleting a leaves [add] and nothing is appended. With
                // [a, b] and no add entry, deleting b appends one, giving [a, add].
                if (mData.isEmpty() || !mData.get(mData.size() - 1).isUploadLogo()) {
                    mData.add(new ImageListVo().setUploadLogo(true));
                }
                notifyDataSetChanged();
            });
        }
    }
}
