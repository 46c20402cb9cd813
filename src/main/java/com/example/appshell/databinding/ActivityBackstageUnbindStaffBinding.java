/*
 * Holds typed references to the views of the activity_backstage_unbind_staff layout, whose root is
 * a CoordinatorLayout. The inflate overloads create the layout and pass its root to bind. bind
 * fetches six child views by id in a fixed order and returns a binding only when all six are
 * present. The first absent id stops the lookups and is named in a NullPointerException, so later
 * ids are not checked.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityBackstageUnbindStaffBinding implements ViewBinding {
   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final ImageView bindIcon;

   @NonNull
   public final TextView bindText;

   @NonNull
   public final LinearLayout btnBind;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final SwipeRefreshLayout refreshLayout;

   @NonNull
   public final MaterialToolbar toolbar;

   private ActivityBackstageUnbindStaffBinding(@NonNull CoordinatorLayout rootView,
       @NonNull ImageView bindIcon, @NonNull TextView bindText, @NonNull LinearLayout btnBind,
       @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
       @NonNull MaterialToolbar toolbar) {
     this.rootView = rootView;
     this.bindIcon = bindIcon;
     this.bindText = bindText;
     this.btnBind = btnBind;
     this.recyclerView = recyclerView;
     this.refreshLayout = refreshLayout;
     this.toolbar = toolbar;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityBackstageUnbindStaffBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityBackstageUnbindStaffBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot stays false so that the returned view is the inflated CoordinatorLayout
     // itself. The optional attach is done by hand below.
     View root = inflater.inflate(R.layout.activity_backstage_unbind_staff, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityBackstageUnbindStaffBinding bind(@NonNull View rootView) {
     // Tracks the id being looked up; each break leaves it on the missing one, so the code after
     // the block can name it.
     int id;
     missingId: {
       id = R.id.bind_icon;
       ImageView bindIcon = rootView.findViewById(id);
       if (bindIcon == null) {
         break missingId;
       }

       id = R.id.bind_text;
       TextView bindText = rootView.findViewById(id);
       if (bindText == null) {
         break missingId;
       }

       id = R.id.btn_bind;
       LinearLayout btnBind = rootView.findViewById(id);
       if (btnBind == null) {
         break missingId;
       }

       id = R.id.recyclerView;
       RecyclerView recyclerView = rootView.findViewById(id);
       if (recyclerView == null) {
         break missingId;
       }

       id = R.id.refresh_layout;
       SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
       if (refreshLayout == null) {
         break missingId;
       }

       id = R.id.toolbar;
       MaterialToolbar toolbar = rootView.findViewById(id);
       if (toolbar == null) {
         break missingId;
       }

       // The cast expects the root passed to bind to be a CoordinatorLayout. Any other root type
       // throws ClassCastException here, after all six lookups have succeeded.
       return new ActivityBackstageUnbindStaffBinding((CoordinatorLayout) rootView, bindIcon,
           bindText, btnBind, recyclerView, refreshLayout, toolbar);
     }
     // getResourceName turns the numeric id into a readable name such as
     // package:id/refresh_layout, so the exception points at the layout entry that is absent.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
