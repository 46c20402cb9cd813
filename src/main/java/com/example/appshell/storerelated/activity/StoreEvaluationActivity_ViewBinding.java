/*
 * Binds the store evaluation screen's comment, image, rating and switch views onto a
 * StoreEvaluationActivity, on top of the toolbar views the base binding handles. The constructor
 * lets the parent bind first and then adds this screen's views. Only the anonymous-comment text
 * view gets a click listener, which calls the activity's onClick. unbind clears this screen's
 * fields and listener before handing off to the parent's unbind.
 */
package com.example.appshell.storerelated.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class StoreEvaluationActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  /**
   * Holds the same activity as the base binding under its own subclass type, so this class can
   * reach the subclass fields.
   */
  private StoreEvaluationActivity target;

  private View tvOrderCommentAnonymousView;

  public StoreEvaluationActivity_ViewBinding(StoreEvaluationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreEvaluationActivity_ViewBinding(final StoreEvaluationActivity target, View source) {
    // The parent binds its views into the same activity first; any required view missing from
    // source makes construction fail there.
    super(target, source);

    this.target = target;

    target.mEtOrderCommentContent = Utils.findRequiredViewAsType(source, R.id.et_OrderCommentContent, "field 'mEtOrderCommentContent'", EditText.class);
    target.mRvOrderCommentImage = Utils.findRequiredViewAsType(source, R.id.rv_orderCommentImage, "field 'mRvOrderCommentImage'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_OrderCommentAnonymous, "field 'mTvOrderCommentAnonymous' and method 'onClick'");
    target.mTvOrderCommentAnonymous = Utils.castView(view, R.id.tv_OrderCommentAnonymous, "field 'mTvOrderCommentAnonymous'", TextView.class);
    tvOrderCommentAnonymousView = view;
    // Debounced, so quick repeated taps on the anonymous option call onClick once rather than
    // toggling it several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mRvStoreCommnet = Utils.findRequiredViewAsType(source, R.id.rv_store_comment, "field 'mRvStoreCommnet'", RecyclerView.class);
    target.mRvHouseKeeper = Utils.findRequiredViewAsType(source, R.id.rv_housekeeper_comments, "field 'mRvHouseKeeper'", RecyclerView.class);
    target.mRvHouseKeeperStars = Utils.findRequiredViewAsType(source, R.id.rv_store_housekeeper_stars, "field 'mRvHouseKeeperStars'", RecyclerView.class);
    target.mSwitchHousekeeper = Utils.findRequiredViewAsType(source, R.id.switch_housekeeper, "field 'mSwitchHousekeeper'", Switch.class);
    target.mTvevaTitle = Utils.findRequiredViewAsType(source, R.id.tv_eva_title, "field 'mTvevaTitle'", TextView.class);
    target.mTvevanNumber = Utils.findRequiredViewAsType(source, R.id.tv_eva_title_number, "field 'mTvevanNumber'", TextView.class);
    target.mStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mStoreName'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreEvaluationActivity target = this.target;
    // A second unbind throws here, before super.unbind can run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtOrderCommentContent = null;
    target.mRvOrderCommentImage = null;
    target.mTvOrderCommentAnonymous = null;
    target.mRvStoreCommnet = null;
    target.mRvHouseKeeper = null;
    target.mRvHouseKeeperStars = null;
    target.mSwitchHousekeeper = null;
    target.mTvevaTitle = null;
    target.mTvevanNumber = null;
    target.mStoreName = null;

    tvOrderCommentAnonymousView.setOnClickListener(null);
    tvOrderCommentAnonymousView = null;

    // The parent's clearing runs last, after this class's own fields and listener are released.
    super.unbind();
  }
}
