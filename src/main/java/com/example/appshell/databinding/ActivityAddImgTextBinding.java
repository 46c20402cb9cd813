/*
 * Binds the views of the activity_add_img_text layout to typed fields, including a nested binding
 * for an included toolbar. The two inflate overloads load the layout and pass its root to bind,
 * which makes thirteen lookups by ID in a fixed order and hands the results to the private
 * constructor. A caller holding an already inflated root may call bind alone. The toolbar lookup
 * differs from the rest: its view is found as a plain View and then passed to
 * IncludeToolbarBinding.bind, so the field holds that binding rather than the view. Any missing
 * view makes bind throw instead of returning a partial binding.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.google.android.material.button.MaterialButton;

public final class ActivityAddImgTextBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; because bind casts the passed root to ConstraintLayout, the
   * layout's top element must have that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddImgTextIntroduce;

  @NonNull
  public final CardView cvPhoto;

  @NonNull
  public final EditText etAddImgTextIntroduce;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout llAddImgTextCamera;

  @NonNull
  public final LinearLayout llAddImgTextIntroduce;

  @NonNull
  public final LinearLayout llSelectPhoto;

  @NonNull
  public final LinearLayout llSelectProduct;

  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Holds a nested binding, not a view, so the toolbar's own children are reached through this
   * object rather than through fields of this class.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvSelectProductHint;

  /**
   * Declared only as View, so callers need a cast to use any subclass methods.
   */
  @NonNull
  public final View view1;

  private ActivityAddImgTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddImgTextIntroduce, @NonNull CardView cvPhoto,
      @NonNull EditText etAddImgTextIntroduce, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout llAddImgTextCamera, @NonNull LinearLayout llAddImgTextIntroduce,
      @NonNull LinearLayout llSelectPhoto, @NonNull LinearLayout llSelectProduct,
      @NonNull RecyclerView rvProduct, @NonNull IncludeToolbarBinding toolbar,
      @NonNull TextView tvNote, @NonNull TextView tvSelectProductHint, @NonNull View view1) {
    this.rootView = rootView;
    this.btnAddImgTextIntroduce = btnAddImgTextIntroduce;
    this.cvPhoto = cvPhoto;
    this.etAddImgTextIntroduce = etAddImgTextIntroduce;
    this.ivPhoto = ivPhoto;
    this.llAddImgTextCamera = llAddImgTextCamera;
    this.llAddImgTextIntroduce = llAddImgTextIntroduce;
    this.llSelectPhoto = llSelectPhoto;
    this.llSelectProduct = llSelectProduct;
    this.rvProduct = rvProduct;
    this.toolbar = toolbar;
    this.tvNote = tvNote;
    this.tvSelectProductHint = tvSelectProductHint;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddImgTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, leaving the root detached and without container
    // layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddImgTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false and handled below, so the root is added at most once. A non-null
    // parent still gives it matching layout params. If attachToParent is true, parent must not be
    // null, or addView throws.
    View root = inflater.inflate(R.layout.activity_add_img_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddImgTextBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.btn_add_img_text_introduce;
      MaterialButton btnAddImgTextIntroduce = rootView.findViewById(id);
      if (btnAddImgTextIntroduce == null) {
        break missingId;
      }

      id = R.id.cv_photo;
      CardView cvPhoto = rootView.findViewById(id);
      if (cvPhoto == null) {
        break missingId;
      }

      id = R.id.et_add_img_text_introduce;
      EditText etAddImgTextIntroduce = rootView.findViewById(id);
      if (etAddImgTextIntroduce == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ll_add_img_text_camera;
      LinearLayout llAddImgTextCamera = rootView.findViewById(id);
      if (llAddImgTextCamera == null) {
        break missingId;
      }

      id = R.id.ll_add_img_text_introduce;
      LinearLayout llAddImgTextIntroduce = rootView.findViewById(id);
      if (llAddImgTextIntroduce == null) {
        break missingId;
      }

      id = R.id.ll_select_photo;
      LinearLayout llSelectPhoto = rootView.findViewById(id);
      if (llSelectPhoto == null) {
        break missingId;
      }

      id = R.id.ll_select_product;
      LinearLayout llSelectProduct = rootView.findViewById(id);
      if (llSelectProduct == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = rootView.findViewById(id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because only its root is needed here; the typed children are looked
      // up by the nested binding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found. Any exception IncludeToolbarBinding.bind
      // throws propagates out of this method directly, bypassing the missing-ID report below.
      IncludeToolbarBinding binding_toolbar = IncludeToolbarBinding.bind(toolbar);

      id = R.id.tv_note;
      TextView tvNote = rootView.findViewById(id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_select_product_hint;
      TextView tvSelectProductHint = rootView.findViewById(id);
      if (tvSelectProductHint == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      // All thirteen lookups succeeded; the cast can still fail with ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAddImgTextBinding((ConstraintLayout) rootView, btnAddImgTextIntroduce,
          cvPhoto, etAddImgTextIntroduce, ivPhoto, llAddImgTextCamera, llAddImgTextIntroduce,
          llSelectPhoto, llSelectProduct, rvProduct, binding_toolbar, tvNote, tvSelectProductHint,
          view1);
    }
    // Reached only by a break, so id is the first ID that returned null. For example, if tv_note
    // is absent, ten lookups passed, id is R.id.tv_note, the message names that resource, and
    // tv_select_product_hint and view1 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
