/*
 * Binds TableRecommendActivity to its layout: it looks up the required views, routes clicks on the
 * two sex rows and the submit text to the activity's onClick, and copies the resource arrays into
 * the activity's array fields. unbind reverses the view bindings and listeners and may run only
 * once.
 */
package com.example.appshell.activity.home;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;
import com.example.appshell.widget.rangeseekbar.RangeSeekBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TableRecommendActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  private TableRecommendActivity target;

  private View ll_trMen;
  private View ll_trWomen;
  private View tv_trComplete;

  /**
   * Uses the window's decor view as the root that every view lookup searches under.
   */
  public TableRecommendActivity_ViewBinding(TableRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parent constructor runs first, so the base class binds its own views before this class
   * binds the activity's.
   */
  public TableRecommendActivity_ViewBinding(final TableRecommendActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.mIvTrMen = Utils.findRequiredViewAsType(source, R.id.iv_trMen, "field 'mIvTrMen'", ImageView.class);
    target.mIvTrWomen = Utils.findRequiredViewAsType(source, R.id.iv_trWomen, "field 'mIvTrWomen'", ImageView.class);
    target.mRvTrAge = Utils.findRequiredViewAsType(source, R.id.rv_trAge, "field 'mRvTrAge'", RecyclerView.class);
    target.mTflTrProfession = Utils.findRequiredViewAsType(source, R.id.tfl_trProfession, "field 'mTflTrProfession'", TagFlowLayout.class);
    target.mTflTrHobby = Utils.findRequiredViewAsType(source, R.id.tfl_trHobby, "field 'mTflTrHobby'", TagFlowLayout.class);
    // tv_trComplete is both a field and a click target, so it is looked up once, cast for the
    // field and kept so unbind can detach its listener.
    View view = Utils.findRequiredView(source, R.id.tv_trComplete, "field 'mTvTrComplete' and method 'onClick'");
    target.mTvTrComplete = Utils.castView(view, R.id.tv_trComplete, "field 'mTvTrComplete'", TextView.class);
    tv_trComplete = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that follows another too closely, so
    // quick double taps do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRsbTrPrice = Utils.findRequiredViewAsType(source, R.id.rsb_trPrice, "field 'mRsbTrPrice'", RangeSeekBar.class);
    view = Utils.findRequiredView(source, R.id.ll_trMen, "method 'onClick'");
    ll_trMen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_trWomen, "method 'onClick'");
    ll_trWomen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // Array resources are read from the source view's context and assigned straight to the
    // activity fields, so these arrays are filled when binding finishes.
    Resources res = source.getContext().getResources();
    target.mStyleId = res.getIntArray(R.array.product_recommendStyleId);
    target.mWatchLocationId = res.getIntArray(R.array.tableRecommend_locationId);
    target.mWatchLocationName = res.getStringArray(R.array.tableRecommend_locationName);
    target.ages = res.getStringArray(R.array.tableRecommend_age);
    target.ageValues = res.getStringArray(R.array.tableRecommend_ageValue);
    target.dialsColorBelow40s = res.getIntArray(R.array.tableRecommend_DialsColor_below40Id);
    target.dialsColorAbove40s = res.getIntArray(R.array.tableRecommend_DialsColor_above40Id);
    target.professions = res.getStringArray(R.array.tableRecommend_profession);
    target.professionLocations = res.getStringArray(R.array.tableRecommend_profession_location);
    target.hobbies = res.getStringArray(R.array.tableRecommend_hobby);
    target.hobbyLocations = res.getStringArray(R.array.tableRecommend_hobby_location);
  }

  @Override
  public void unbind() {
    TableRecommendActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvTrMen = null;
    target.mIvTrWomen = null;
    target.mRvTrAge = null;
    target.mTflTrProfession = null;
    target.mTflTrHobby = null;
    target.mTvTrComplete = null;
    target.mRsbTrPrice = null;

    // Listeners are removed before the stored views are released.
    tv_trComplete.setOnClickListener(null);
    tv_trComplete = null;
    ll_trMen.setOnClickListener(null);
    ll_trMen = null;
    ll_trWomen.setOnClickListener(null);
    ll_trWomen = null;

    super.unbind();
  }
}
