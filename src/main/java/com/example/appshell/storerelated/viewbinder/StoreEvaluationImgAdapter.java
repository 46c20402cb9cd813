/*
 * Lists the images picked for a review. A COrderCommentImgVO with isUploadLogo set acts as the add
 * button. Pictures are shown from their local Uri. Tapping the add entry asks the host to add an
 * image, but only when the host implements OnUploadPic. Deleting a picture removes it and appends
 * a fresh add entry when the list would otherwise not end with one.
 */
package com.example.appshell.storerelated.viewbinder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.COrderCommentImgVO;
import com.example.appshell.storerelated.interfaces.OnUploadPic;

/**
 * 评价图片，末尾为添加图片按钮
 */
public class StoreEvaluationImgAdapter extends BaseRvAdapter<COrderCommentImgVO> {

    public StoreEvaluationImgAdapter(Activity activity) {
        super(activity);
    }

    public COrderCommentImgVO get(int position) {
        return mData.get(position);
    }

    /**
     * Removes by equality and does not notify the adapter, so the caller must refresh the view.
     */
    public void remove(COrderCommentImgVO item) {
        mData.remove(item);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_store_upload_img;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, COrderCommentImgVO data) {
        ImageView image = (ImageView) holder.getView(R.id.iv_upload_img);
        View delete = holder.getView(R.id.iv_upload_delete);
        if (data.isUploadLogo()) {
            image.setImageResource(R.drawable.add_black);
            delete.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> {
                if (mActivity instanceof OnUploadPic) ((OnUploadPic) mActivity).addOrderCommentImage();
            });
        } else {
            image.setImageURI(data.getUri());
            delete.setVisibility(View.VISIBLE);
            delete.setOnClickListener(v -> {
                mData.remove(data);
                if (mData.isEmpty() || !mData.get(mData.size() - 1).isUploadLogo()) {
                    mData.add(new COrderCommentImgVO().setUploadLogo(true));
                }
                // A full refresh is used because the removal and the possible append change both
                // the positions and the count.
                notifyDataSetChanged();
            });
        }
    }
}
