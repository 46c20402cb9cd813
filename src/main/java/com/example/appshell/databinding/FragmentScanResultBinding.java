/*
 * Binds the ten views of the fragment_scan_result layout, under a CoordinatorLayout root, to typed
 * fields. These include a TabLayout, a ConsecutiveViewPager2 and a ConsecutiveScrollerLayout. The
 * one-argument inflate builds the tree with no parent, and the three-argument one can also add it
 * to a parent. Both end in bind, which looks up each id in order and throws a NullPointerException
 * naming the first one not found. Instances exist only through bind, because the constructor is
 * private.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.donkingliang.consecutivescroller.ConsecutiveViewPager2;
import com.example.appshell.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentScanResultBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final Button btnRetryFromRoot;

  /**
   * The view under circle_photo must be a ShapeableImageView, not a plain ImageView; any other
   * type fails with ClassCastException at its lookup.
   */
  @NonNull
  public final ShapeableImageView circlePhoto;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView scanResultTitle;

  @NonNull
  public final ConsecutiveScrollerLayout scrollerLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Looked up by the all-lowercase viewpager id. The view there must be a ConsecutiveViewPager2,
   * or the lookup's cast fails.
   */
  @NonNull
  public final ConsecutiveViewPager2 viewpager;

  private FragmentScanResultBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView back,
      @NonNull ImageView background, @NonNull Button btnRetryFromRoot,
      @NonNull ShapeableImageView circlePhoto, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout linearLayout, @NonNull TextView scanResultTitle,
      @NonNull ConsecutiveScrollerLayout scrollerLayout, @NonNull TabLayout tabLayout,
      @NonNull ConsecutiveViewPager2 viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.background = background;
    this.btnRetryFromRoot = btnRetryFromRoot;
    this.circlePhoto = circlePhoto;
    this.frameLayout = frameLayout;
    this.linearLayout = linearLayout;
    this.scanResultTitle = scanResultTitle;
    this.scrollerLayout = scrollerLayout;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built for the root. Attaching is done
    // below, so the inflated root, not the parent, is what gets bound.
    View root = inflater.inflate(R.layout.fragment_scan_result, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanResultBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id for the error below.
    int id;
    // Example: if back and background are found but btn_retry_from_root is absent, the third check
    // breaks out with that id, and the seven later ids are never searched.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_retry_from_root;
      Button btnRetryFromRoot = rootView.findViewById(id);
      if (btnRetryFromRoot == null) {
        break missingId;
      }

      id = R.id.circle_photo;
      ShapeableImageView circlePhoto = rootView.findViewById(id);
      if (circlePhoto == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scan_result_title;
      TextView scanResultTitle = rootView.findViewById(id);
      if (scanResultTitle == null) {
        break missingId;
      }

      id = R.id.scrollerLayout;
      ConsecutiveScrollerLayout scrollerLayout = rootView.findViewById(id);
      if (scrollerLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ConsecutiveViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all ten views were found. The root is cast to CoordinatorLayout only at
      // this point.
      return new FragmentScanResultBinding((CoordinatorLayout) rootView, back, background,
          btnRetryFromRoot, circlePhoto, frameLayout, linearLayout, scanResultTitle, scrollerLayout,
          tabLayout, viewpager);
    }
    // Converts the id left by the first failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
