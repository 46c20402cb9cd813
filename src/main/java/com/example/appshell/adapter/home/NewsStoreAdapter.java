/*
 * Binds recommended stores into an image-and-title cell; a store whose id is 0 is drawn as a
 * placeholder cell with a fixed caption and no image.
 */
package com.example.appshell.adapter.home;

import android.app.Activity;
import android.widget.ImageView;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.WRetailStoreVO;

import java.util.List;

/**
 * 资讯里推荐的门店；storeId 为 0 的最后一格是"更多门店"
 */
public class NewsStoreAdapter extends BaseRvAdapter<WRetailStoreVO> {

    public NewsStoreAdapter(Activity context) {
        super(context);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_image_title;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, WRetailStoreVO data) {
        ImageView image = (ImageView) holder.getView(R.id.iv_image);
        // The id-0 cell clears the image and returns early, so a recycled view never shows a
        // previous store's picture there.
        if (data.getStoreId() == 0) {
            holder.setText(R.id.tv_title, "查看更多门店");
            image.setImageDrawable(null);
            return;
        }
        holder.setText(R.id.tv_title, checkStr(data.getStoreName()));
        List<String> images = data.getLIST_IMG_URL();
        // Only the first entry of the store's image list is shown; when checkObject returns true
        // for the list, an empty path is passed instead of indexing it.
        holder.displayStoreImage(R.id.iv_image, checkObject(images) ? "" : images.get(0));
    }
}
