/*
 * Shows the images chosen for a review. An item flagged as the upload logo is drawn as an add
 * button that asks OrderCommentActivity for another image. get and remove give callers direct
 * access to the backing list.
 */
package com.example.appshell.adapter.mine;

import android.app.Activity;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.activity.mine.OrderCommentActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.COrderCommentImgVO;

/**
 * 评价图片；最后一格可能是"添加图片"，点它让 OrderCommentActivity 选图
 */
public class OrderCommentImgAdapter extends BaseRvAdapter<COrderCommentImgVO> {

    public OrderCommentImgAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_waterfall_image;
    }

    public COrderCommentImgVO get(int position) {
        return mData.get(position);
    }

    /**
     * Removes the item from the data list only; the caller must notify the adapter before the
     * change appears on screen.
     */
    public void remove(COrderCommentImgVO item) {
        mData.remove(item);
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, COrderCommentImgVO data) {
        ImageView image = (ImageView) holder.getView(R.id.iv_image);
        if (data.isUploadLogo()) {
            // The add cell uses a built-in platform icon, and its tap needs the host to be an
            // OrderCommentActivity.
            image.setImageResource(android.R.drawable.ic_input_add);
            holder.itemView.setOnClickListener(v -> ((OrderCommentActivity) mActivity).addOrderCommentImage());
        } else {
            image.setImageURI(data.getUri());
            // Chosen images load from their local Uri and clear the click listener, because the
            // recycled row may have been the add cell before.
            holder.itemView.setOnClickListener(null);
        }
    }
}
