/*
 * Butter Knife view binding for ScanBigImageActivity. The constructor looks up three views in the
 * given root and stores them in the activity's fields. It routes clicks on the pager and on the
 * cancel image to the activity's single onViewClicked method. It keeps its own references to the
 * two clickable views so that unbind can detach their listeners and clear every field it set.
 */
package com.example.appshell.activity.product;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;

public class ScanBigImageActivity_ViewBinding implements Unbinder {
    private ScanBigImageActivity target;
    private View vpBigImageView;
    private View ivBigImageCancelView;

    /**
     * Binds against the window's decor view, so the whole activity layout is searched for the ids.
     */
    public ScanBigImageActivity_ViewBinding(ScanBigImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ScanBigImageActivity_ViewBinding(final ScanBigImageActivity target, View source) {
        this.target = target;
        // findRequiredView throws if the id is absent. The description string only names the field
        // and method in that error.
        View view = Utils.findRequiredView(source, R.id.vp_bigImage, "field 'mViewPager' and method 'onViewClicked'");
        target.mViewPager = Utils.castView(view, R.id.vp_bigImage, "field 'mViewPager'", ViewPager.class);
        this.vpBigImageView = view;
        // Both listeners call the same onViewClicked, so the activity must tell the pager and the
        // cancel image apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvBigImage = Utils.findRequiredViewAsType(source, R.id.tv_bigImage, "field 'mTvBigImage'", TextView.class);
        View view2 = Utils.findRequiredView(source, R.id.iv_bigImageCancel, "field 'mIvBigImageCancel' and method 'onViewClicked'");
        target.mIvBigImageCancel = Utils.castView(view2, R.id.iv_bigImageCancel, "field 'mIvBigImageCancel'", ImageView.class);
        this.ivBigImageCancelView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing twice.
        ScanBigImageActivity scanBigImageActivity = this.target;
        if (scanBigImageActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        scanBigImageActivity.mViewPager = null;
        scanBigImageActivity.mTvBigImage = null;
        scanBigImageActivity.mIvBigImageCancel = null;
        // Removing the listeners drops the anonymous classes that captured the final target
        // parameter.
        this.vpBigImageView.setOnClickListener(null);
        this.vpBigImageView = null;
        this.ivBigImageCancelView.setOnClickListener(null);
        this.ivBigImageCancelView = null;
    }
}
