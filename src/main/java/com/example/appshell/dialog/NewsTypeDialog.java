/*
 * A bottom sheet that lists every news category in a four-column grid. The category list comes
 * from the arguments. Tapping a category opens NewsActivity for it and closes the sheet, and the
 * close icon only dismisses.
 */
package com.example.appshell.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.activity.home.NewsActivity;
import com.example.appshell.adapter.home.NewsTypeAdapter;
import com.example.appshell.base.dialog.BaseDialogFragment;
import com.example.appshell.entity.CSNewsTypeVO;

import java.util.List;

/**
 * 全部资讯分类；点击分类打开该分类的资讯列表
 */
public class NewsTypeDialog extends BaseDialogFragment {

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_news_type;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        NewsTypeAdapter adapter = new NewsTypeAdapter(this);
        // The list is read as a Serializable under CSNewsTypeVO's simple class name. Without
        // arguments, null is passed to addAll.
        List<CSNewsTypeVO> types = getBundle() == null ? null : (List<CSNewsTypeVO>) getBundle().getSerializable(CSNewsTypeVO.class.getSimpleName());
        adapter.addAll(types);
        // The new screen receives type = 2 and the chosen category as a Parcelable under the same
        // simple-name key. The activity is opened before the sheet is dismissed.
        adapter.setOnItemClickListener((holder, position, type) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 2);
            bundle.putParcelable(CSNewsTypeVO.class.getSimpleName(), type);
            openActivity(NewsActivity.class, bundle);
            dismiss();
        });
        RecyclerView rv = mView.findViewById(R.id.rv_news_type);
        rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv.setAdapter(adapter);
        mView.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void setWindowProperty() {
        super.setWindowProperty();
        // Moves the window to the bottom after the base properties are applied, so this gravity is
        // the one that takes effect.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        getDialog().getWindow().setAttributes(params);
    }
}
