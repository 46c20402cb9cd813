/*
 * Connects the compare screen's layout to CompareResultActivity. It looks up seven views by id and
 * stores them in the activity's fields, then attaches listeners. These forward the cb_compare
 * check change to OnCheckedChanged and clicks on ll_compare1 and ll_compare2 to onViewClicked. The
 * listener views are kept in fields so unbind can detach them, null the activity's fields and then
 * clear the base class bindings.
 */
package com.example.appshell.activity.product;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;

public class CompareResultActivity_ViewBinding extends BaseTbActivity_ViewBinding {
  private CompareResultActivity target;

  private View cbCompare;

  private View llCompare1;

  private View llCompare2;

  public CompareResultActivity_ViewBinding(CompareResultActivity target) {
    // Uses the window's decor view as the root, so every id is searched for across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CompareResultActivity_ViewBinding(final CompareResultActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mIvCompareImg1 = Utils.findRequiredViewAsType(source, R.id.iv_compareImg1, "field 'mIvCompareImg1'", ImageView.class);
    target.mTvCompareName1 = Utils.findRequiredViewAsType(source, R.id.tv_compareName1, "field 'mTvCompareName1'", TextView.class);
    target.mIvCompareImg2 = Utils.findRequiredViewAsType(source, R.id.iv_compareImg2, "field 'mIvCompareImg2'", ImageView.class);
    target.mTvCompareName2 = Utils.findRequiredViewAsType(source, R.id.tv_compareName2, "field 'mTvCompareName2'", TextView.class);
    target.mRvCompare = Utils.findRequiredViewAsType(source, R.id.rv_compare, "field 'mRvCompare'", RecyclerView.class);
    target.mTvVsName1 = Utils.findRequiredViewAsType(source, R.id.tv_vsName1, "field 'mTvVsName1'", TextView.class);
    target.mTvVsName2 = Utils.findRequiredViewAsType(source, R.id.tv_vsName2, "field 'mTvVsName2'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cb_compare, "method 'OnCheckedChanged'");
    cbCompare = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.OnCheckedChanged(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_compare1, "method 'onViewClicked'");
    llCompare1 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap does not open the detail page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_compare2, "method 'onViewClicked'");
    llCompare2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompareResultActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCompareImg1 = null;
    target.mTvCompareName1 = null;
    target.mIvCompareImg2 = null;
    target.mTvCompareName2 = null;
    target.mRvCompare = null;
    target.mTvVsName1 = null;
    target.mTvVsName2 = null;

    ((CompoundButton) cbCompare).setOnCheckedChangeListener(null);
    cbCompare = null;
    llCompare1.setOnClickListener(null);
    llCompare1 = null;
    llCompare2.setOnClickListener(null);
    llCompare2 = null;

    super.unbind();
  }
}
