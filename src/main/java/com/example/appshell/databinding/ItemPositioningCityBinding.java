/*
 * Binds the item_positioning_city layout, whose root is a ConstraintLayout, to typed references
 * for three required children. Both inflate methods end in bind. bind finds each child by id in
 * order and throws a NullPointerException naming the first one that is absent.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ItemPositioningCityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider10;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView tvCity;

  /**
   * Only bind calls this, and only after all three lookups have returned non-null views.
   */
  private ItemPositioningCityBinding(@NonNull ConstraintLayout rootView, @NonNull View divider10,
      @NonNull TextView textView18, @NonNull TextView tvCity) {
    this.rootView = rootView;
    this.divider10 = divider10;
    this.textView18 = textView18;
    this.tvCity = tvCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPositioningCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPositioningCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params here. Attaching happens in the next step, and
    // only then must parent be non-null.
    View root = inflater.inflate(R.layout.item_positioning_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPositioningCityBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it at the failing one. For example, if
    // divider10 and textView18 are found but tv_city is not, the break leaves id equal to
    // R.id.tv_city.
    missingId: {
      id = R.id.divider10;
      View divider10 = rootView.findViewById(id);
      if (divider10 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      return new ItemPositioningCityBinding((ConstraintLayout) rootView, divider10, textView18,
          tvCity);
    }
    // The full resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
