/*
 * Binds the views of the repair-appointment step-three screen to the activity's fields, wires its
 * clickable views, and undoes both on unbind. The constructor looks up each required id under a
 * root view and casts it to the field's declared type. For ten clickable views it also installs a
 * debouncing listener that passes the clicked view to the activity's single onViewClicked(View)
 * handler. Those ten views are also kept in this object's own fields, because unbind must detach
 * their listeners after the activity's references are cleared. Bind each instance once, and unbind
 * it at most once.
 */
package com.example.appshell.activity.repair;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Extends the base toolbar binding, so the base class's own views are bound and released in the
 * same pass.
 */
public class RepairAppointStep3Activity_ViewBinding extends BaseTbActivity_ViewBinding {
  /**
   * Held so unbind can reach the activity; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private RepairAppointStep3Activity target;

  /**
   * References to the views that received click listeners. They are kept here because some, such
   * as the ll_sInfo row, have no matching field on the activity, and unbind must still remove
   * their listeners.
   */
  private View tvWNoticeView;
  private View tvWNoticeTitleView;
  private View llWDateView;
  private View llAddressInfoView;
  private View llSInfoView;
  private View llPSexView;
  private View llWBrandView;
  private View llWBuyDateView;
  private View llWBuyAddressView;
  private View tvSubmitView;

  public RepairAppointStep3Activity_ViewBinding(RepairAppointStep3Activity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window; the content layout must already be inflated or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public RepairAppointStep3Activity_ViewBinding(final RepairAppointStep3Activity target,
      View source) {
    // Lets the base binding resolve its own views before this subclass binds the step-specific
    // ones.
    super(target, source);

    this.target = target;

    // Scratch reference reused for each clickable view, so the same found view can be cast into a
    // field and also given a listener.
    View view;
    // Each required lookup throws when the id is absent from source and uses the quoted
    // description to name the field in the error. A layout missing any of these views therefore
    // fails at bind time, not later with a null field.
    target.mIvPoint1 = Utils.findRequiredViewAsType(source, R.id.iv_point1, "field 'mIvPoint1'", ImageView.class);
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
    target.sIvImg = Utils.findRequiredViewAsType(source, R.id.iv_sImg, "field 'sIvImg'", ImageView.class);
    target.mTvSName = Utils.findRequiredViewAsType(source, R.id.tv_sName, "field 'mTvSName'", TextView.class);
    target.mTvSAddress = Utils.findRequiredViewAsType(source, R.id.tv_sAddress, "field 'mTvSAddress'", TextView.class);
    target.mTvSPhone = Utils.findRequiredViewAsType(source, R.id.tv_sPhone, "field 'mTvSPhone'", TextView.class);
    target.mEtPName = Utils.findRequiredViewAsType(source, R.id.et_pName, "field 'mEtPName'", EditText.class);
    target.mTvPSex = Utils.findRequiredViewAsType(source, R.id.tv_pSex, "field 'mTvPSex'", TextView.class);
    target.mEtPPhone = Utils.findRequiredViewAsType(source, R.id.et_pPhone, "field 'mEtPPhone'", EditText.class);
    target.mEtPEmail = Utils.findRequiredViewAsType(source, R.id.et_pEmail, "field 'mEtPEmail'", EditText.class);
    target.mTvWBrand = Utils.findRequiredViewAsType(source, R.id.tv_wBrand, "field 'mTvWBrand'", TextView.class);
    target.mTvWBuyDate = Utils.findRequiredViewAsType(source, R.id.tv_wBuyDate, "field 'mTvWBuyDate'", TextView.class);
    target.mTvWBuyAddress = Utils.findRequiredViewAsType(source, R.id.tv_wBuyAddress, "field 'mTvWBuyAddress'", TextView.class);
    target.mCbWBuyQuestion = Utils.findRequiredViewAsType(source, R.id.cb_wBuyQuestion, "field 'mCbWBuyQuestion'", CheckBox.class);
    target.mTflWAttach = Utils.findRequiredViewAsType(source, R.id.tfl_wAttach, "field 'mTflWAttach'", TagFlowLayout.class);
    target.mTflWTroubleType = Utils.findRequiredViewAsType(source, R.id.tfl_wTroubleType, "field 'mTflWTroubleType'", TagFlowLayout.class);
    target.mEtWTroubleDescribe = Utils.findRequiredViewAsType(source, R.id.et_wTroubleDescribe, "field 'mEtWTroubleDescribe'", EditText.class);
    target.mRvWTroubleImage = Utils.findRequiredViewAsType(source, R.id.rv_wTroubleImage, "field 'mRvWTroubleImage'", RecyclerView.class);
    target.mTvWDateTitle = Utils.findRequiredViewAsType(source, R.id.tv_wDateTitle, "field 'mTvWDateTitle'", TextView.class);
    target.mTvWDate = Utils.findRequiredViewAsType(source, R.id.tv_wDate, "field 'mTvWDate'", TextView.class);
    // The description names both the field and the method because this one view serves both: the
    // found view is cast for the field, stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.tv_wNotice, "field 'mTvWNotice' and method 'onViewClicked'");
    target.mTvWNotice = Utils.castView(view, R.id.tv_wNotice, "field 'mTvWNotice'", TextView.class);
    tvWNoticeView = view;
    // The debouncing listener drops rapid repeat taps. doClick passes the actual view, so
    // onViewClicked can tell by its id which of the ten views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wNoticeTitle, "field 'mTvWNoticeTitle' and method 'onViewClicked'");
    target.mTvWNoticeTitle = Utils.castView(view, R.id.tv_wNoticeTitle, "field 'mTvWNoticeTitle'", TextView.class);
    tvWNoticeTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wDate, "field 'mLlwDate' and method 'onViewClicked'");
    target.mLlwDate = Utils.castView(view, R.id.ll_wDate, "field 'mLlwDate'", LinearLayout.class);
    llWDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_addressInfo, "field 'mLlAddressInfo' and method 'onViewClicked'");
    target.mLlAddressInfo = Utils.castView(view, R.id.ll_addressInfo, "field 'mLlAddressInfo'", LinearLayout.class);
    llAddressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAddressInfo = Utils.findRequiredViewAsType(source, R.id.tv_addressInfo, "field 'mTvAddressInfo'", TextView.class);
    // This row is found only to attach the click handler; the activity keeps no field for it, so
    // the only reference is llSInfoView.
    view = Utils.findRequiredView(source, R.id.ll_sInfo, "method 'onViewClicked'");
    llSInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pSex, "method 'onViewClicked'");
    llPSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wBrand, "method 'onViewClicked'");
    llWBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wBuyDate, "method 'onViewClicked'");
    llWBuyDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wBuyAddress, "method 'onViewClicked'");
    llWBuyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button reaches the same onViewClicked(View) as the rows; telling it apart from
    // them is left to that handler.
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local before nulling the field, so the clearing below can still write
    // to the activity.
    RepairAppointStep3Activity target = this.target;
    // A second unbind finds target already null and throws, which stops the bindings from being
    // cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds so the views can be released along with the
    // activity; after unbind each of these fields reads null.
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
    target.sIvImg = null;
    target.mTvSName = null;
    target.mTvSAddress = null;
    target.mTvSPhone = null;
    target.mEtPName = null;
    target.mTvPSex = null;
    target.mEtPPhone = null;
    target.mEtPEmail = null;
    target.mTvWBrand = null;
    target.mTvWBuyDate = null;
    target.mTvWBuyAddress = null;
    target.mCbWBuyQuestion = null;
    target.mTflWAttach = null;
    target.mTflWTroubleType = null;
    target.mEtWTroubleDescribe = null;
    target.mRvWTroubleImage = null;
    target.mTvWDateTitle = null;
    target.mTvWDate = null;
    target.mTvWNotice = null;
    target.mTvWNoticeTitle = null;
    target.mLlwDate = null;
    target.mLlAddressInfo = null;
    target.mTvAddressInfo = null;

    // Detaches each listener before forgetting its view, because the anonymous listeners capture
    // the activity and would otherwise keep it reachable from the view.
    tvWNoticeView.setOnClickListener(null);
    tvWNoticeView = null;
    tvWNoticeTitleView.setOnClickListener(null);
    tvWNoticeTitleView = null;
    llWDateView.setOnClickListener(null);
    llWDateView = null;
    llAddressInfoView.setOnClickListener(null);
    llAddressInfoView = null;
    llSInfoView.setOnClickListener(null);
    llSInfoView = null;
    llPSexView.setOnClickListener(null);
    llPSexView = null;
    llWBrandView.setOnClickListener(null);
    llWBrandView = null;
    llWBuyDateView.setOnClickListener(null);
    llWBuyDateView = null;
    llWBuyAddressView.setOnClickListener(null);
    llWBuyAddressView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    // The base binding is released last, after this subclass has cleared its own state.
    super.unbind();
  }
}
