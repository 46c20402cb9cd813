/*
 * Connects PublishActivity's fields and click handlers to the views of its layout, and disconnects
 * them in unbind. The constructor walks the layout once. Plain views are looked up and cast into
 * fields. Views that are both fields and click targets are fetched once and used for both. Buttons
 * that only have handlers are found just to attach a listener. Each clickable view is also kept in
 * a field of this class, because unbind needs it to remove the listener after the activity's own
 * field is cleared.
 */
package com.example.appshell.topics;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.appshell.R;
import com.example.appshell.widget.LinesEditView;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  private View view2131297483;

  private View view2131296586;

  private View view2131296583;

  private View view2131296584;

  private View view2131296581;

  private View view2131296558;

  private View view2131296508;

  private View view2131296567;

  private View view2131296582;

  /**
   * Binds against the activity's decor view, so setContentView must have run first, or the lookups
   * find nothing and throw.
   */
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it and calls back into the
   * activity.
   */
  public PublishActivity_ViewBinding(final PublishActivity target, View source) {
    this.target = target;

    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    View view;
    // ivVideo is both a field and a click target, so the view is fetched once, cast for the field,
    // and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onIvVideoClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    view2131297483 = view;
    // Debouncing ignores a second click that lands before the listener re-enables, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvVideoClicked();
      }
    });
    // If a view's class does not match the declared type, the lookup throws here and names the
    // field, rather than failing later.
    target.groupVideo = Utils.findRequiredViewAsType(source, R.id.group_video, "field 'groupVideo'", Group.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleSize = Utils.findRequiredViewAsType(source, R.id.tv_title_size, "field 'tvTitleSize'", TextView.class);
    // etContent is the app's own LinesEditView, so its layout element must be that widget for this
    // lookup to succeed.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", LinesEditView.class);
    target.ivVideoCover = Utils.findRequiredViewAsType(source, R.id.iv_video_cover, "field 'ivVideoCover'", ImageView.class);
    target.tvVideoSelectCoverHint = Utils.findRequiredViewAsType(source, R.id.tv_video_select_cover_hint, "field 'tvVideoSelectCoverHint'", TextView.class);
    // The select buttons are LinearLayouts, so the whole row takes the click, and the activity
    // also keeps the row in a field.
    view = Utils.findRequiredView(source, R.id.btn_select_video_cover, "field 'btnSelectVideoCover' and method 'onBtnSelectVideoCoverClicked'");
    target.btnSelectVideoCover = Utils.castView(view, R.id.btn_select_video_cover, "field 'btnSelectVideoCover'", LinearLayout.class);
    view2131296586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSelectVideoCoverClicked();
      }
    });
    target.tvSelectProductHint = Utils.findRequiredViewAsType(source, R.id.tv_select_product_hint, "field 'tvSelectProductHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_product, "field 'btnSelectProduct' and method 'onBtnSelectProductClicked'");
    target.btnSelectProduct = Utils.castView(view, R.id.btn_select_product, "field 'btnSelectProduct'", LinearLayout.class);
    view2131296583 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSelectProductClicked();
      }
    });
    target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
    target.tvSelectStoreHint = Utils.findRequiredViewAsType(source, R.id.tv_select_store_hint, "field 'tvSelectStoreHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_store, "field 'btnSelectStore' and method 'onBtnSelectStoreClicked'");
    target.btnSelectStore = Utils.castView(view, R.id.btn_select_store, "field 'btnSelectStore'", LinearLayout.class);
    view2131296584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSelectStoreClicked();
      }
    });
    target.rvStore = Utils.findRequiredViewAsType(source, R.id.rv_store, "field 'rvStore'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_select_address, "field 'btnSelectAddress' and method 'onBtnSelectAddressClicked'");
    target.btnSelectAddress = Utils.castView(view, R.id.btn_select_address, "field 'btnSelectAddress'", LinearLayout.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSelectAddressClicked();
      }
    });
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_address, "field 'rvAddress'", RecyclerView.class);
    target.tvSelectedAddress = Utils.findRequiredViewAsType(source, R.id.tv_selected_address, "field 'tvSelectedAddress'", TextView.class);
    // mComposeProgressView and divider3 are kept as plain View, so no type check applies to them.
    target.mComposeProgressView = Utils.findRequiredView(source, R.id.compose_progress_view, "field 'mComposeProgressView'");
    target.mComposeProgress = Utils.findRequiredViewAsType(source, R.id.compose_progress_text, "field 'mComposeProgress'", TextView.class);
    target.rvBrands = Utils.findRequiredViewAsType(source, R.id.rv_brands, "field 'rvBrands'", RecyclerView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'nestedScrollView'", NestedScrollView.class);
    target.divider3 = Utils.findRequiredView(source, R.id.divider3, "field 'divider3'");
    // From here on the views are not fields of the activity. Only their click handlers are wired,
    // and this class alone holds the views.
    view = Utils.findRequiredView(source, R.id.btn_publish, "method 'onBtnPublishClicked'");
    view2131296558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnPublishClicked();
      }
    });
    // Other bindings also look up btn_close, but each lookup is scoped to its own source view.
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onBtnCloseClicked'");
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnCloseClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remove_video, "method 'onBtnRemoveVideoClicked'");
    view2131296567 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRemoveVideoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_brand, "method 'onSelectBrandClicked'");
    view2131296582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectBrandClicked();
      }
    });
  }

  /**
   * Clears the activity's view fields first and then the listeners, so nothing bound here keeps
   * the views or the activity reachable after unbinding.
   */
  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // A second call throws, since every field below is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvImage = null;
    target.ivVideo = null;
    target.groupVideo = null;
    target.etTitle = null;
    target.tvTitleSize = null;
    target.etContent = null;
    target.ivVideoCover = null;
    target.tvVideoSelectCoverHint = null;
    target.btnSelectVideoCover = null;
    target.tvSelectProductHint = null;
    target.btnSelectProduct = null;
    target.rvProduct = null;
    target.tvSelectStoreHint = null;
    target.btnSelectStore = null;
    target.rvStore = null;
    target.btnSelectAddress = null;
    target.rvAddress = null;
    target.tvSelectedAddress = null;
    target.mComposeProgressView = null;
    target.mComposeProgress = null;
    target.rvBrands = null;
    target.nestedScrollView = null;
    target.divider3 = null;

    // Each stored view loses its listener before the reference is dropped, because the anonymous
    // listeners hold the activity.
    view2131297483.setOnClickListener(null);
    view2131297483 = null;
    view2131296586.setOnClickListener(null);
    view2131296586 = null;
    view2131296583.setOnClickListener(null);
    view2131296583 = null;
    view2131296584.setOnClickListener(null);
    view2131296584 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296558.setOnClickListener(null);
    view2131296558 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296567.setOnClickListener(null);
    view2131296567 = null;
    view2131296582.setOnClickListener(null);
    view2131296582 = null;
  }
}
