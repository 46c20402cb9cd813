/*
 * Binds the order-detail layout's integral section through its own binding, together with a
 * colour-line image, an order-rights list and its container, and a router-information view. All
 * five are checked under a LinearLayout root before the object is built.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

/**
 * View binding for R.layout.activity_orderdetail; the other views of the screen are bound by
 * ButterKnife.
 */
public final class ActivityOrderdetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Named like a view, but holds the binding of the included integral layout, so its views are
   * reached through this object.
   */
  @NonNull
  public final IncludeOrderIntegralBinding clOrderIntegral;

  @NonNull
  public final ImageView ivColorLine;

  @NonNull
  public final LinearLayout llOrderRights;

  @NonNull
  public final View routerInformation;

  @NonNull
  public final RecyclerView rvOrderRights;

  private ActivityOrderdetailBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeOrderIntegralBinding clOrderIntegral, @NonNull ImageView ivColorLine,
      @NonNull LinearLayout llOrderRights, @NonNull View routerInformation,
      @NonNull RecyclerView rvOrderRights) {
    this.rootView = rootView;
    this.clOrderIntegral = clOrderIntegral;
    this.ivColorLine = ivColorLine;
    this.llOrderRights = llOrderRights;
    this.routerInformation = routerInformation;
    this.rvOrderRights = rvOrderRights;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the layout's own root; the optional attach happens
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_orderdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderdetailBinding bind(@NonNull View rootView) {
    int id;
    // id is always assigned before each lookup, which lets the code after the block report exactly
    // the ID that was null.
    missingId: {
      id = R.id.cl_order_integral;
      View clOrderIntegral = rootView.findViewById(id);
      if (clOrderIntegral == null) {
        break missingId;
      }
      // The included root must itself pass IncludeOrderIntegralBinding.bind; a view missing inside
      // it throws from that call before the remaining four lookups run.
      IncludeOrderIntegralBinding binding_clOrderIntegral =
          IncludeOrderIntegralBinding.bind(clOrderIntegral);

      id = R.id.iv_color_line;
      ImageView ivColorLine = rootView.findViewById(id);
      if (ivColorLine == null) {
        break missingId;
      }

      id = R.id.ll_order_rights;
      LinearLayout llOrderRights = rootView.findViewById(id);
      if (llOrderRights == null) {
        break missingId;
      }

      id = R.id.router_information;
      View routerInformation = rootView.findViewById(id);
      if (routerInformation == null) {
        break missingId;
      }

      id = R.id.rv_order_rights;
      RecyclerView rvOrderRights = rootView.findViewById(id);
      if (rvOrderRights == null) {
        break missingId;
      }

      // Only reached when every lookup found a view; the root must be a LinearLayout or the cast
      // fails.
      return new ActivityOrderdetailBinding((LinearLayout) rootView, binding_clOrderIntegral,
          ivColorLine, llOrderRights, routerInformation, rvOrderRights);
    }
    // getResourceName turns the integer ID into its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
