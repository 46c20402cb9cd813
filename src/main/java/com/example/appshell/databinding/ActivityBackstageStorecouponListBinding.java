/*
 * Binds the views of the activity_backstage_storecoupon_list layout to typed final fields, so
 * callers can reach them without repeated lookups. Both inflate overloads create the layout and
 * end in bind, and callers can also pass an existing root to bind directly. bind looks up each
 * required id under the root in a fixed order and stops at the first one that is absent. The view
 * under the container id is wrapped in its own nested ItemStoreCouponListHeaderBinding instead of
 * being held as a plain view.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.CommonStatusGroup;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBackstageStorecouponListBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final CommonStatusGroup common;

   /**
    * Nested binding built from the view found under R.id.container; bind creates it before the
    * remaining lookups run.
    */
   @NonNull
   public final ItemStoreCouponListHeaderBinding container;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SmartRefreshLayout smartRefresh;

   @NonNull
   public final MaterialToolbar toolbar;

   @NonNull
   public final TextView tvStoreCity;

   private ActivityBackstageStorecouponListBinding(@NonNull FrameLayout rootView,
       @NonNull CommonStatusGroup common, @NonNull ItemStoreCouponListHeaderBinding container,
       @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh,
       @NonNull MaterialToolbar toolbar, @NonNull TextView tvStoreCity) {
     this.rootView = rootView;
     this.common = common;
     this.container = container;
     this.recyclerView = recyclerView;
     this.smartRefresh = smartRefresh;
     this.toolbar = toolbar;
     this.tvStoreCity = tvStoreCity;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityBackstageStorecouponListBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityBackstageStorecouponListBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false, so the inflater still takes layout params from parent but returns
     // the layout root itself, which is what bind needs. With true, the parent would be returned
     // instead. When attachToParent is true, parent must be non-null, because addView is called on
     // it.
     View root = inflater.inflate(R.layout.activity_backstage_storecoupon_list, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityBackstageStorecouponListBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.common;
       CommonStatusGroup common = rootView.findViewById(id);
       if (common == null) {
         break missingId;
       }

       id = R.id.container;
       View container = rootView.findViewById(id);
       if (container == null) {
         break missingId;
       }
       ItemStoreCouponListHeaderBinding binding_container = ItemStoreCouponListHeaderBinding.bind(container);

       id = R.id.recyclerView;
       RecyclerView recyclerView = rootView.findViewById(id);
       if (recyclerView == null) {
         break missingId;
       }

       id = R.id.smartRefresh;
       SmartRefreshLayout smartRefresh = rootView.findViewById(id);
       if (smartRefresh == null) {
         break missingId;
       }

       id = R.id.toolbar;
       MaterialToolbar toolbar = rootView.findViewById(id);
       if (toolbar == null) {
         break missingId;
       }

       id = R.id.tvStoreCity;
       TextView tvStoreCity = rootView.findViewById(id);
       if (tvStoreCity == null) {
         break missingId;
       }

       return new ActivityBackstageStorecouponListBinding((FrameLayout) rootView, common,
           binding_container, recyclerView, smartRefresh, toolbar, tvStoreCity);
     }
     // Reached only through a break, so id still holds the first lookup that returned null. For a
     // missing recyclerView, the message ends in a name of the form package:id/recyclerView.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
