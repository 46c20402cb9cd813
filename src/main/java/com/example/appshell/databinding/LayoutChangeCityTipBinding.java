/*
 * Holds typed references to the change city tip banner inflated from
 * R.layout.layout_change_city_tip. bind treats the root ConstraintLayout itself as the
 * changeCityTip view and looks up a close icon and two text views by id. It throws a
 * NullPointerException naming the first id not found.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class LayoutChangeCityTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object that getRoot returns, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout changeCityTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvChangeText;

  @NonNull
  public final TextView tvTipText;

  private LayoutChangeCityTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout changeCityTip, @NonNull ImageView ivClose,
      @NonNull TextView tvChangeText, @NonNull TextView tvTipText) {
    this.rootView = rootView;
    this.changeCityTip = changeCityTip;
    this.ivClose = ivClose;
    this.tvChangeText = tvChangeText;
    this.tvTipText = tvTipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeCityTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeCityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the tip's own root is returned. Adding it to parent is
    // done below only on request.
    View root = inflater.inflate(R.layout.layout_change_city_tip, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeCityTipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No id lookup is needed for the root. The cast happens before any child lookup, so a root
      // that is not a ConstraintLayout throws ClassCastException immediately.
      ConstraintLayout changeCityTip = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_change_text;
      TextView tvChangeText = rootView.findViewById(id);
      if (tvChangeText == null) {
        break missingId;
      }

      id = R.id.tv_tip_text;
      TextView tvTipText = rootView.findViewById(id);
      if (tvTipText == null) {
        break missingId;
      }

      return new LayoutChangeCityTipBinding((ConstraintLayout) rootView, changeCityTip, ivClose,
          tvChangeText, tvTipText);
    }
    // Turns the failing int id into a readable package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
