/*
 * Connects RepairAppointStep1Activity to its layout on top of the toolbar bindings of
 * BaseTbActivity_ViewBinding. The constructor first lets the parent bind its views. It then fills
 * the progress bar fields and the pager field, and sends taps on tv_knowFlow to the no-argument
 * onClick. unbind clears this class's fields and listener, and then calls the parent's unbind.
 */
package com.example.appshell.activity.repair;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class RepairAppointStep1Activity_ViewBinding extends BaseTbActivity_ViewBinding {
    /**
     * This is separate from the parent's own target. It becomes null after unbind, and that null
     * is what stops a second call.
     */
    private RepairAppointStep1Activity target;

    private View view2131231166;

    public RepairAppointStep1Activity_ViewBinding(RepairAppointStep1Activity target) {
        // Searches the whole window for the ids, starting from the activity's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RepairAppointStep1Activity_ViewBinding(final RepairAppointStep1Activity target, View source) {
        // The parent binds the toolbar views first, so a missing toolbar id fails before any step
        // view is looked up.
        super(target, source);

        this.target = target;

        View view;
        target.mIvPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point1, "field 'mIvPoint1'", ImageView.class);
        // The line views are kept as plain View, so no type check is made. A missing id still
        // throws.
        target.mView1 = Utils.findRequiredView(source, R.id.view1, "field 'mView1'");
        target.mView2Left = Utils.findRequiredView(source, R.id.view2_left, "field 'mView2Left'");
        target.mIvPoint2 = Utils.findRequiredViewAsType(source, R.id.iv_point2, "field 'mIvPoint2'", ImageView.class);
        target.mView2Right = Utils.findRequiredView(source, R.id.view2_right, "field 'mView2Right'");
        target.mView3Left = Utils.findRequiredView(source, R.id.view3_left, "field 'mView3Left'");
        target.mIvPoint3 = Utils.findRequiredViewAsType(source, R.id.iv_point3, "field 'mIvPoint3'", ImageView.class);
        target.mView3Right = Utils.findRequiredView(source, R.id.view3_right, "field 'mView3Right'");
        target.mView4Left = Utils.findRequiredView(source, R.id.view4_left, "field 'mView4Left'");
        target.mIvPoint4 = Utils.findRequiredViewAsType(source, R.id.iv_point4, "field 'mIvPoint4'", ImageView.class);
        target.mView4Right = Utils.findRequiredView(source, R.id.view4_right, "field 'mView4Right'");
        target.mView5 = Utils.findRequiredView(source, R.id.view5, "field 'mView5'");
        target.mIvPoint5 = Utils.findRequiredViewAsType(source, R.id.iv_point5, "field 'mIvPoint5'", ImageView.class);
        target.mVpStep1 = Utils.findRequiredViewAsType(source, R.id.vp_step1, "field 'mVpStep1'", ViewPager.class);
        // tv_knowFlow has a listener only and no field in the activity. The debouncing listener
        // drops a repeat tap that comes before the earlier one has been handled.
        view = Utils.findRequiredView(source, R.id.tv_knowFlow, "method 'onClick'");
        view2131231166 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        }

    @Override
    public void unbind() {
        RepairAppointStep1Activity target = this.target;
        // A second unbind fails here, before anything is cleared again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPoint1 = null;
        target.mView1 = null;
        target.mView2Left = null;
        target.mIvPoint2 = null;
        target.mView2Right = null;
        target.mView3Left = null;
        target.mIvPoint3 = null;
        target.mView3Right = null;
        target.mView4Left = null;
        target.mIvPoint4 = null;
        target.mView4Right = null;
        target.mView5 = null;
        target.mIvPoint5 = null;
        target.mVpStep1 = null;

        // Removing the listener drops the anonymous listener's captured reference to the activity.
        view2131231166.setOnClickListener(null);
        view2131231166 = null;

        // The parent's unbind runs last, after this class has cleared its own bindings.
        super.unbind();
        }
        }
