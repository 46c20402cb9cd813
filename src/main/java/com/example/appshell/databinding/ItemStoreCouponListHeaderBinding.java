/*
 * Binds the item_store_coupon_list_header layout to typed fields: a CardView root with date text
 * views, a query Button, a reset MaterialButton, a caption, and several plain views. The inflate
 * overloads build the tree and call bind. Bind looks up all nine children by ID and creates the
 * instance only if every one is present; otherwise it throws, naming the first ID it could not
 * find.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.google.android.material.button.MaterialButton;

public final class ItemStoreCouponListHeaderBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns that type rather than a ConstraintLayout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView beginningDate;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final TextView caption;

  /**
   * Declared as plain View, so the layout may use any widget type under this ID without a cast
   * failure. The same holds for the divider fields below.
   */
  @NonNull
  public final View clearBeginningDate;

  @NonNull
  public final View clearEndingDate;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final View midDivider;

  private ItemStoreCouponListHeaderBinding(@NonNull CardView rootView,
      @NonNull TextView beginningDate, @NonNull Button btnQuery, @NonNull MaterialButton btnReset,
      @NonNull TextView caption, @NonNull View clearBeginningDate, @NonNull View clearEndingDate,
      @NonNull View divider, @NonNull TextView endDate, @NonNull View midDivider) {
    this.rootView = rootView;
    this.beginningDate = beginningDate;
    this.btnQuery = btnQuery;
    this.btnReset = btnReset;
    this.caption = caption;
    this.clearBeginningDate = clearBeginningDate;
    this.clearEndingDate = clearEndingDate;
    this.divider = divider;
    this.endDate = endDate;
    this.midDivider = midDivider;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreCouponListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreCouponListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without attaching the view yet. Attaching happens only on
    // request and then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_store_coupon_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreCouponListHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the lookup that returned null. The code after this block relies on
    // that to build its message.
    missingId: {
      id = R.id.beginning_date;
      TextView beginningDate = rootView.findViewById(id);
      if (beginningDate == null) {
        break missingId;
      }

      id = R.id.btn_query;
      Button btnQuery = rootView.findViewById(id);
      if (btnQuery == null) {
        break missingId;
      }

      id = R.id.btn_reset;
      MaterialButton btnReset = rootView.findViewById(id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = rootView.findViewById(id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.clear_beginning_date;
      View clearBeginningDate = rootView.findViewById(id);
      if (clearBeginningDate == null) {
        break missingId;
      }

      id = R.id.clear_ending_date;
      View clearEndingDate = rootView.findViewById(id);
      if (clearEndingDate == null) {
        break missingId;
      }

      // findViewById compares only the integer value, so this lookup succeeds only if the layout's
      // divider carries exactly the ID taken from this other package's resource class.
      id = com.huawei.android.hms.base.R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.mid_divider;
      View midDivider = rootView.findViewById(id);
      if (midDivider == null) {
        break missingId;
      }

      // All nine lookups have passed at this point. The cast throws ClassCastException if the root
      // is not a CardView.
      return new ItemStoreCouponListHeaderBinding((CardView) rootView, beginningDate, btnQuery,
          btnReset, caption, clearBeginningDate, clearEndingDate, divider, endDate, midDivider);
    }
    // Converts the failed ID to its qualified name, such as com.example.appshell:id/end_date, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
