/*
 * Binds store activity items into rows through BaseQuickAdapter: a type label, the title, the
 * start and end times on two lines, and a cover image loaded with GlideManage.
 */
package com.example.appshell.adapter.storerelated;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.storerelated.data.StoreActivityListVo;
import com.example.appshell.utils.DateUtils;

import java.util.List;

public class ButlerStoreActivityAdapter extends BaseQuickAdapter<StoreActivityListVo, BaseViewHolder> {
    Context mContext;
    /**
     * Set once in the constructor to the last index of the list passed in, so later changes to the
     * adapter's data do not update it.
     */
    int maxIndex;

    public ButlerStoreActivityAdapter(Context context,List<StoreActivityListVo> list) {
        super(R.layout.item_store_activity, list);
        mContext = context;
        maxIndex=list.size()-1;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreActivityListVo item) {
        // TYPE 2 shows "官方活动" and any other value shows "门店活动"; each date is parsed and
        // reformatted with TIME_FORMAT_NO_S, then the start and end are joined by "至" and a line
        // break.
        helper.setText(R.id.tv_item_activity_type,item.getTYPE()==2?"官方活动":"门店活动")
                .setText(R.id.tv_item_activity_name,item.getTITLE())
                .setText(R.id.tv_item_activity_time,String.format("%s至\n%s",
                DateUtils.formatDate2String(DateUtils.formatDateString2Date(item.getBDATE(),
                        DateUtils.TIME_FORMAT_NO_S),DateUtils.TIME_FORMAT_NO_S),
                DateUtils.formatDate2String(DateUtils.formatDateString2Date(item.getEDATE(),
                        DateUtils.TIME_FORMAT_NO_S),DateUtils.TIME_FORMAT_NO_S)));
        // The cover is the first image's LIST_IMG_URL; when the list is null or empty, the H5_DESC
        // value is used as the image URL instead.
        String img_url=item.getIMGLIST()==null||item.getIMGLIST().size()==0?item.getH5_DESC(): ((ImageListVo) item.getIMGLIST().get(0)).getLIST_IMG_URL();
        GlideManage.displayImage(mContext,img_url,(ImageView) helper.getView(R.id.iv_item_activity_img));
    }
}
