/*
 * Shows a topic's pictures in a grid, one cell per URL string, each loaded through GlideManage
 * into the cell's iv_image view.
 */
package com.example.appshell.adapter.point;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;

import java.util.List;

/**
 * 话题图片九宫格
 */
public class NineImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Kept only to give GlideManage a context when it loads each cell's image.
     */
    private final Context context;

    public NineImgAdapter(Context context, List<String> data) {
        super(R.layout.item_waterfall_image, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String url) {
        GlideManage.displayImage(context, url, helper.getView(R.id.iv_image));
    }
}
