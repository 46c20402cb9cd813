/*
 * Looks up the views of the repair appointment step-four screen inside a root view and stores them
 * in the activity's fields, then wires the submit view so its clicks reach the activity's
 * onViewClicked. The base toolbar binding runs first, so its views are bound before this screen's
 * own. Every lookup is required, so a layout missing any of these IDs fails during construction
 * instead of leaving a null field for later. unbind reverses the work: it clears each field and
 * the click listener, hands off to the base binding, and may run only once per instance.
 */
package com.example.appshell.activity.repair;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class RepairAppointStep4Activity_ViewBinding extends BaseTbActivity_ViewBinding {
    /**
     * Kept so unbind can reach the activity; set to null by unbind, which is how a second unbind
     * call is detected.
     */
    private RepairAppointStep4Activity target;
    /**
     * The submit view is held only so unbind can detach its listener; the activity gets no field
     * for it.
     */
    private View view7f090d0d;

    /**
     * Uses the window's decor view as the search root, so the content view must already be set or
     * the required lookups below throw.
     */
    public RepairAppointStep4Activity_ViewBinding(RepairAppointStep4Activity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RepairAppointStep4Activity_ViewBinding(final RepairAppointStep4Activity target, View source) {
        // Binds the inherited toolbar views before any of this screen's own fields.
        super(target, source);

        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field when the ID is
        // absent, and the AsType form also throws if the view is not of the given class.
        target.mIvPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point1, "field 'mIvPoint1'", ImageView.class);
        // Bound as plain View, so only the view's presence is checked, not its type.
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

        // These Et fields are typed as TextView, so the layout may use any TextView subclass here,
        // EditText included.
        target.mEtPName = Utils.findRequiredViewAsType(source, R.id.et_pName, "field 'mEtPName'", TextView.class);
        target.mEtPSex = Utils.findRequiredViewAsType(source, R.id.et_pSex, "field 'mEtPSex'", TextView.class);
        target.mEtPPhone = Utils.findRequiredViewAsType(source, R.id.et_pPhone, "field 'mEtPPhone'", TextView.class);
        target.mEtPEmail = Utils.findRequiredViewAsType(source, R.id.et_pEmail, "field 'mEtPEmail'", TextView.class);

        target.mEtWBrand = Utils.findRequiredViewAsType(source, R.id.et_wBrand, "field 'mEtWBrand'", TextView.class);
        target.mEtWBuyDate = Utils.findRequiredViewAsType(source, R.id.et_wBuyDate, "field 'mEtWBuyDate'", TextView.class);
        target.mEtWBuyAddress = Utils.findRequiredViewAsType(source, R.id.et_wBuyAddress, "field 'mEtWBuyAddress'", TextView.class);
        target.mEtWBuyQuestion = Utils.findRequiredViewAsType(source, R.id.et_wBuyQuestion, "field 'mEtWBuyQuestion'", TextView.class);
        target.mEtWAttach = Utils.findRequiredViewAsType(source, R.id.et_wAttach, "field 'mEtWAttach'", TextView.class);
        target.mEtWTroubleType = Utils.findRequiredViewAsType(source, R.id.et_wTroubleType, "field 'mEtWTroubleType'", TextView.class);
        target.mEtWTroubleDescribe = Utils.findRequiredViewAsType(source, R.id.et_wTroubleDescribe, "field 'mEtWTroubleDescribe'", TextView.class);

        target.mRvWTroubleImage = Utils.findRequiredViewAsType(source, R.id.rv_wTroubleImage, "field 'mRvWTroubleImage'", RecyclerView.class);
        target.mTvWTroubleImage = Utils.findRequiredViewAsType(source, R.id.tv_wTroubleImage, "field 'mTvWTroubleImage'", TextView.class);
        target.mTvWDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_wDateTitle, "field 'mTvWDateTitle'", TextView.class);
        target.mTvWDate = Utils.findRequiredViewAsType(source, R.id.tv_wDate, "field 'mTvWDate'", TextView.class);
        target.mLlwDate = Utils.findRequiredViewAsType(source, R.id.ll_wDate, "field 'mLlwDate'", LinearLayout.class);

        target.mLlAddressInfo = Utils.findRequiredViewAsType(source, R.id.ll_addressInfo, "field 'mLlAddressInfo'", LinearLayout.class);
        target.mTvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_addressInfo, "field 'mTvAddressInfo'", TextView.class);

        // Looked up only for its click; the quoted method name appears in the error if the view is
        // missing.
        view7f090d0d = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
        // The debouncing listener drops a click that arrives before the previous debounced click
        // has finished, so a fast double tap calls onViewClicked once.
        view7f090d0d.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        RepairAppointStep4Activity target = this.target;
        // Because target is cleared just below, a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the view tree be collected even if the activity
        // object lives on; the fields read null after unbind.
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

        target.mEtPName = null;
        target.mEtPSex = null;
        target.mEtPPhone = null;
        target.mEtPEmail = null;

        target.mEtWBrand = null;
        target.mEtWBuyDate = null;
        target.mEtWBuyAddress = null;
        target.mEtWBuyQuestion = null;
        target.mEtWAttach = null;
        target.mEtWTroubleType = null;
        target.mEtWTroubleDescribe = null;

        target.mRvWTroubleImage = null;
        target.mTvWTroubleImage = null;
        target.mTvWDateTitle = null;
        target.mTvWDate = null;
        target.mLlwDate = null;
        target.mLlAddressInfo = null;
        target.mTvAddressInfo = null;

        // Detaching first breaks the view's path back to the activity through the anonymous
        // listener, which captured target.
        view7f090d0d.setOnClickListener(null);
        view7f090d0d = null;

        // The base binding releases its own fields last, the reverse of the constructor, which
        // bound them first.
        super.unbind();
    }
}
