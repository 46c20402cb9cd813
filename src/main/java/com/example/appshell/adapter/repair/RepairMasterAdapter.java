/*
 * Shows repair masters as an image over a title. An item with an empty name is the trailing entry:
 * it gets a fixed label and no image. Named items show the name and a round avatar loaded from
 * img.
 */
package com.example.appshell.adapter.repair;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.example.appshell.R;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.WRepairMasterVO;

/**
 * 维修技师；最后一个空的条目显示为"更多技师"
 */
public class RepairMasterAdapter extends BaseRvAdapter<WRepairMasterVO> {

    public RepairMasterAdapter(Fragment fragment) {
        super(fragment);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_image_title;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position, WRepairMasterVO data) {
        ImageView image = (ImageView) holder.getView(R.id.iv_image);
        if (checkObject(data.getName())) {
            holder.setText(R.id.tv_title, "更多技师");
            // The image is cleared on purpose, because the row may be recycled from one that
            // showed an avatar.
            image.setImageDrawable(null);
        } else {
            holder.setText(R.id.tv_title, data.getName());
            GlideManage.displayAvaterWithRound(mContext, data.getImg(), image);
        }
    }
}
