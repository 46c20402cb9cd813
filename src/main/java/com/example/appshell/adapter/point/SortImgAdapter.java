/*
 * Shows a store's gallery images in a draggable grid. The base adapter handles drag reordering,
 * each cell shows its delete icon only in edit mode, and taps on that icon reach the item-child
 * click listener.
 */
package com.example.appshell.adapter.point;

import android.app.Activity;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.entity.SortImgItem;

import java.util.List;

/**
 * 门店图库：编辑时每张图可删除、可拖动排序
 */
public class SortImgAdapter extends BaseItemDraggableAdapter<SortImgItem, BaseViewHolder> {

    private final Activity activity;
    /**
     * Read on every bind, so changing it affects the delete icons only of cells bound afterwards.
     */
    private boolean isEdit;

    public SortImgAdapter(Activity activity, List<SortImgItem> data, boolean isEdit) {
        super(R.layout.item_sort_img, data);
        this.activity = activity;
        this.isEdit = isEdit;
    }

    /**
     * Only stores the flag; the caller refreshes the list so visible cells show or hide their
     * delete icons.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, SortImgItem item) {
        GlideManage.displayImage(activity, item.getSOURCE_URL(), helper.getView(R.id.iv_img));
        helper.setVisible(R.id.iv_delete, isEdit);
        // Registered whether or not the icon is visible; a hidden icon takes no taps, so deletes
        // happen only in edit mode.
        helper.addOnClickListener(R.id.iv_delete);
    }
}
