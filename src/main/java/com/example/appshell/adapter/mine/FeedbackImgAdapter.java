/*
 * Shows images already uploaded with a feedback form; each full address is a fixed base joined to
 * the stored picture path.
 */
package com.example.appshell.adapter.mine;

import android.app.Activity;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.UploadImageVO;

/**
 * 意见反馈里已上传的图片（地址相对于 https://app.shop.example/store/）
 */
public class FeedbackImgAdapter extends BaseRvAdapter<UploadImageVO> {

    private static final String BASE = "https://app.shop.example/store/";

    public FeedbackImgAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_waterfall_image;
    }

    /**
     * Returns the backing list's item at that position, with no bounds check of its own.
     */
    public UploadImageVO get(int position) {
        return mData.get(position);
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, UploadImageVO data) {
        // The picture path goes through checkStr, is appended straight onto BASE, and is displayed
        // with the store image loader.
        holder.displayStoreImage(R.id.iv_image, BASE + checkStr(data.getPicturePath()));
    }
}
