/*
 * Gives typed access to the item_hot_cities layout's LinearLayout root, a divider12 view and the
 * rvHotCities RecyclerView. inflate builds the layout and passes its root to bind, and bind
 * returns an instance only when both children are found, throwing with the missing view's name
 * otherwise.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ItemHotCitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider12;

  @NonNull
  public final RecyclerView rvHotCities;

  private ItemHotCitiesBinding(@NonNull LinearLayout rootView, @NonNull View divider12,
      @NonNull RecyclerView rvHotCities) {
    this.rootView = rootView;
    this.divider12 = divider12;
    this.rvHotCities = rvHotCities;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotCitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotCitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; attaching is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_cities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotCitiesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // divider12 is looked up before rvHotCities, so when both are absent the error names
    // divider12.
    missingId: {
      id = R.id.divider12;
      View divider12 = rootView.findViewById(id);
      if (divider12 == null) {
        break missingId;
      }

      id = R.id.rvHotCities;
      RecyclerView rvHotCities = rootView.findViewById(id);
      if (rvHotCities == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemHotCitiesBinding((LinearLayout) rootView, divider12, rvHotCities);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
