/*
 * Holds typed references to the views of the store sign-up layout so callers can reach them
 * without repeated lookups. Callers get an instance from inflate, which builds the tree from
 * R.layout.activity_store_sign_up and passes it to bind, or from bind on a tree they already have.
 * bind finds each required ID under the root, stops at the first one that is absent, and wraps the
 * toolbar view in its own binding. It then hands every view to the private constructor, and
 * getRoot later returns the top ConstraintLayout.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;

public final class ActivityStoreSignUpBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts the passed view to ConstraintLayout, so the layout's top element
   * must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSignUp;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llStore;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreAddressTime;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvStoreTime;

  private ActivityStoreSignUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSignUp,
      @NonNull EditText etUserName, @NonNull LinearLayout llAddress, @NonNull LinearLayout llName,
      @NonNull LinearLayout llStore, @NonNull LinearLayout llTime,
      @NonNull IncludeToolbarBinding toolbar, @NonNull TextView tvStoreAddress,
      @NonNull TextView tvStoreAddressTime, @NonNull TextView tvStoreName,
      @NonNull TextView tvStoreTime) {
    this.rootView = rootView;
    this.btnSignUp = btnSignUp;
    this.etUserName = etUserName;
    this.llAddress = llAddress;
    this.llName = llName;
    this.llStore = llStore;
    this.llTime = llTime;
    this.toolbar = toolbar;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreAddressTime = tvStoreAddressTime;
    this.tvStoreName = tvStoreName;
    this.tvStoreTime = tvStoreTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container supplies layout params for the root.
   */
  @NonNull
  public static ActivityStoreSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoreSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and false is
    // always used so that attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_store_sign_up, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreSignUpBinding bind(@NonNull View rootView) {
    // Each step sets this before searching, so when the block is left early it still holds the ID
    // of the view that was not found.
    int id;
    // A break leaves this labelled block, skips the return and falls through to the exception
    // below; reaching its end means every view was found.
    missingId: {
      id = R.id.btn_sign_up;
      Button btnSignUp = rootView.findViewById(id);
      if (btnSignUp == null) {
        break missingId;
      }

      id = R.id.et_user_name;
      EditText etUserName = rootView.findViewById(id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_store;
      LinearLayout llStore = rootView.findViewById(id);
      if (llStore == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = rootView.findViewById(id);
      if (llTime == null) {
        break missingId;
      }

      // The toolbar is found as a plain View, checked for null, then handed to
      // IncludeToolbarBinding.bind to build the nested binding.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.tv_store_address;
      TextView tvStoreAddress = rootView.findViewById(id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_address_time;
      TextView tvStoreAddressTime = rootView.findViewById(id);
      if (tvStoreAddressTime == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_store_time;
      TextView tvStoreTime = rootView.findViewById(id);
      if (tvStoreTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityStoreSignUpBinding((ConstraintLayout) rootView, btnSignUp, etUserName,
          llAddress, llName, llStore, llTime, binding_toolbar, tvStoreAddress, tvStoreAddressTime,
          tvStoreName, tvStoreTime);
    }
    // Turns the numeric ID left from the failed step into its resource name, so the message names
    // the view the layout lacks, for example et_user_name if that lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
