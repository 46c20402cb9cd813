/*
 * Binds the payment-choice screen's views to fields of a PayTypeChooseActivity and wires their
 * clicks, using ButterKnife's helpers. The constructor looks up each view by resource id in the
 * given root, stores it on the activity, and attaches debounced click listeners. Pay-method rows,
 * the integral exchange text and the result buttons all forward to onViewClicked, while the two ad
 * images forward to onClickAd. unbind reverses the work: it clears every activity field and
 * detaches every listener, and it may run only once per binding.
 */
package com.example.appshell.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class PayTypeChooseActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  /**
   * Activity being bound. It is set to null by unbind, and that null is what makes a second unbind
   * call fail.
   */
  private PayTypeChooseActivity target;

  /**
   * Each View field below holds a clicked view only so that unbind can later remove its listener.
   * Some of these views have no matching field on the activity.
   */
  private View rlPayCmbLifePayView;

  private View rlPayAliPayView;

  private View rlPayWeChatView;

  private View rlPayUnionPayView;

  private View ivAdView;

  private View tvIntegralExchangeView;

  private View ivIntegralAdView;

  private View rlPayDeliveryView;

  private View tvPaySuccessOperate1View;

  private View tvPaySuccessOperate2View;

  private View tvPayFailureOperate1View;

  public PayTypeChooseActivity_ViewBinding(PayTypeChooseActivity target) {
    // Uses the window's decor view as the search root, so every id below must appear somewhere in
    // the activity's content hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public PayTypeChooseActivity_ViewBinding(final PayTypeChooseActivity target, View source) {
    // The base class binds its own views on the same root first, so the toolbar-level bindings
    // exist before this screen's are added.
    super(target, source);

    this.target = target;

    // One local variable is reused for every view that needs both a field assignment and a
    // listener.
    View view;
    // findRequiredViewAsType fails at bind time if the id is missing from the layout or has
    // another class. The quoted text names the field in that error.
    target.mTvPayTitle = Utils.findRequiredViewAsType(source, R.id.tv_payTitle, "field 'mTvPayTitle'", TextView.class);
    target.mTvPayTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_payTotalPrice, "field 'mTvPayTotalPrice'", TextView.class);
    target.mLlPayType = Utils.findRequiredViewAsType(source, R.id.ll_payType, "field 'mLlPayType'", LinearLayout.class);
    target.mIvPayAliPay = Utils.findRequiredViewAsType(source, R.id.iv_payAliPay, "field 'mIvPayAliPay'", ImageView.class);
    target.mIvPayWeChat = Utils.findRequiredViewAsType(source, R.id.iv_payWeChat, "field 'mIvPayWeChat'", ImageView.class);
    target.mIvPayUnionPay = Utils.findRequiredViewAsType(source, R.id.iv_payUnionPay, "field 'mIvPayUnionPay'", ImageView.class);
    target.mIvPayCmbLifePay = Utils.findRequiredViewAsType(source, R.id.iv_payCmbLifePay, "field 'mIvPayCmbLifePay'", ImageView.class);
    target.mIvPayDelivery = Utils.findRequiredViewAsType(source, R.id.iv_payDelivery, "field 'mIvPayDelivery'", ImageView.class);
    target.mTvPayTypeSubmit = Utils.findRequiredViewAsType(source, R.id.tv_payTypeSubmit, "field 'mTvPayTypeSubmit'", TextView.class);
    target.mLlPayTypeChoose = Utils.findRequiredViewAsType(source, R.id.ll_payTypeChoose, "field 'mLlPayTypeChoose'", RelativeLayout.class);
    // Finding the view and casting it are separate steps here, so the same untyped View can be
    // stored for listener cleanup and also given its listener.
    view = Utils.findRequiredView(source, R.id.rl_payCmbLifePay, "field 'mRlPayCmbLifePay' and method 'onViewClicked'");
    target.mRlPayCmbLifePay = Utils.castView(view, R.id.rl_payCmbLifePay, "field 'mRlPayCmbLifePay'", RelativeLayout.class);
    rlPayCmbLifePayView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so a double tap on a pay row
    // triggers the handler once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each pay-method row passes the tapped view itself. onViewClicked must tell the rows
        // apart by view id, because every click target of that kind shares this one method.
        target.onViewClicked(p0);
      }
    });
    target.mClPayIntegral = Utils.findRequiredViewAsType(source, R.id.cl_pay_integral, "field 'mClPayIntegral'", ConstraintLayout.class);
    target.mLlPaySuccess = Utils.findRequiredViewAsType(source, R.id.ll_paySuccess, "field 'mLlPaySuccess'", LinearLayout.class);
    target.mLlPayFailure = Utils.findRequiredViewAsType(source, R.id.ll_payFailure, "field 'mLlPayFailure'", LinearLayout.class);
    target.mTvPaySuccessTitle = Utils.findRequiredViewAsType(source, R.id.tv_paySuccessTitle, "field 'mTvPaySuccessTitle'", TextView.class);
    target.mTvPayFailureTitle = Utils.findRequiredViewAsType(source, R.id.tv_payFailureTitle, "field 'mTvPayFailureTitle'", TextView.class);
    target.mTvPayFailureOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_payFailureOrderNum, "field 'mTvPayFailureOrderNum'", TextView.class);
    target.mTvPayFailureErrorCode = Utils.findRequiredViewAsType(source, R.id.tv_payFailureErrorCode, "field 'mTvPayFailureErrorCode'", TextView.class);
    // The description text uses the raw id name rather than the Java field name, which affects
    // only the wording of a missing-view error.
    view = Utils.findRequiredView(source, R.id.rl_payAliPay, "field 'rl_payAliPay' and method 'onViewClicked'");
    target.mRlPayAliPay = Utils.castView(view, R.id.rl_payAliPay, "field 'rl_payAliPay'", RelativeLayout.class);
    rlPayAliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payWeChat, "field 'rl_payWeChat' and method 'onViewClicked'");
    target.mRlPayWeChat = Utils.castView(view, R.id.rl_payWeChat, "field 'rl_payWeChat'", RelativeLayout.class);
    rlPayWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payUnionPay, "field 'rl_payUnionPay' and method 'onViewClicked'");
    target.mRlPayUnionPay = Utils.castView(view, R.id.rl_payUnionPay, "field 'rl_payUnionPay'", RelativeLayout.class);
    rlPayUnionPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container is bound without a listener, so the activity can change its children or visibility
    // but taps on it do nothing.
    target.ll_pay_type_container = Utils.findRequiredViewAsType(source, R.id.ll_pay_type_container, "field 'll_pay_type_container'", LinearLayout.class);
    // This ad image and the integral ad image further down both call onClickAd without an
    // argument, so that method cannot learn from its parameters which image was tapped.
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onClickAd'");
    target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    ivAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAd();
      }
    });
    target.ivIntegralCenter = Utils.findRequiredViewAsType(source, R.id.iv_integral_center, "field 'ivIntegralCenter'", ImageView.class);
    target.tvIntegralCenterText = Utils.findRequiredViewAsType(source, R.id.tv_integral_center_text, "field 'tvIntegralCenterText'", TextView.class);
    target.tvIntegralRemark = Utils.findRequiredViewAsType(source, R.id.tv_integral_remark, "field 'tvIntegralRemark'", TextView.class);
    // The exchange text joins the shared onViewClicked path rather than having its own handler, so
    // its id must be handled there too.
    view = Utils.findRequiredView(source, R.id.tv_integral_exchange, "field 'tvIntegralExchange' and method 'onViewClicked'");
    target.tvIntegralExchange = Utils.castView(view, R.id.tv_integral_exchange, "field 'tvIntegralExchange'", TextView.class);
    tvIntegralExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_integral_ad, "field 'ivIntegralAd' and method 'onClickAd'");
    target.ivIntegralAd = Utils.castView(view, R.id.iv_integral_ad, "field 'ivIntegralAd'", ImageView.class);
    ivIntegralAdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAd();
      }
    });
    // The delivery row is bound for clicks only. The activity reaches its icon through
    // mIvPayDelivery, not through this row.
    view = Utils.findRequiredView(source, R.id.rl_payDelivery, "method 'onViewClicked'");
    rlPayDeliveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The success and failure action buttons below get no field on the activity. Their only effect
    // is the call to onViewClicked with the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_paySuccessOperate1, "method 'onViewClicked'");
    tvPaySuccessOperate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paySuccessOperate2, "method 'onViewClicked'");
    tvPaySuccessOperate2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_payFailureOperate1, "method 'onViewClicked'");
    tvPayFailureOperate1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // reach the activity after the binding stops referencing it.
    PayTypeChooseActivity target = this.target;
    // A second unbind, or one after the fields were already cleared, throws here instead of
    // hitting null views further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field to null drops the activity's references to views, so stale views
    // are not reached after teardown. Any activity code that runs later must allow for these
    // nulls.
    target.mTvPayTitle = null;
    target.mTvPayTotalPrice = null;
    target.mLlPayType = null;
    target.mIvPayAliPay = null;
    target.mIvPayWeChat = null;
    target.mIvPayUnionPay = null;
    target.mIvPayCmbLifePay = null;
    target.mIvPayDelivery = null;
    target.mTvPayTypeSubmit = null;
    target.mLlPayTypeChoose = null;
    target.mRlPayCmbLifePay = null;
    target.mClPayIntegral = null;
    target.mLlPaySuccess = null;
    target.mLlPayFailure = null;
    target.mTvPaySuccessTitle = null;
    target.mTvPayFailureTitle = null;
    target.mTvPayFailureOrderNum = null;
    target.mTvPayFailureErrorCode = null;
    target.mRlPayAliPay = null;
    target.mRlPayWeChat = null;
    target.mRlPayUnionPay = null;
    target.ll_pay_type_container = null;
    target.ivAd = null;
    target.ivIntegralCenter = null;
    target.tvIntegralCenterText = null;
    target.tvIntegralRemark = null;
    target.tvIntegralExchange = null;
    target.ivIntegralAd = null;

    // Removing each listener matters because the anonymous listeners capture the activity. Each
    // listener is cleared before its view reference is released, since clearing the listener needs
    // that view.
    rlPayCmbLifePayView.setOnClickListener(null);
    rlPayCmbLifePayView = null;
    rlPayAliPayView.setOnClickListener(null);
    rlPayAliPayView = null;
    rlPayWeChatView.setOnClickListener(null);
    rlPayWeChatView = null;
    rlPayUnionPayView.setOnClickListener(null);
    rlPayUnionPayView = null;
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    tvIntegralExchangeView.setOnClickListener(null);
    tvIntegralExchangeView = null;
    ivIntegralAdView.setOnClickListener(null);
    ivIntegralAdView = null;
    rlPayDeliveryView.setOnClickListener(null);
    rlPayDeliveryView = null;
    tvPaySuccessOperate1View.setOnClickListener(null);
    tvPaySuccessOperate1View = null;
    tvPaySuccessOperate2View.setOnClickListener(null);
    tvPaySuccessOperate2View = null;
    tvPayFailureOperate1View.setOnClickListener(null);
    tvPayFailureOperate1View = null;

    // The base class is unbound last, so its views stay bound while this class's fields and
    // listeners are cleared.
    super.unbind();
  }
}
