/*
 * Gives typed access to the tab layout, title, toolbar and ViewPager2 of the
 * activity_backstage_virtual_store layout. Both inflate overloads finish in bind. bind resolves
 * the four ids in order and either returns a fully populated binding or throws, naming the first
 * id not found under the root.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.appshell.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

public final class ActivityBackstageVirtualStoreBinding implements ViewBinding {
   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final TabLayout tabLayout;

   @NonNull
   public final TextView title;

   @NonNull
   public final MaterialToolbar toolbar;

   @NonNull
   public final ViewPager2 viewPager;

   private ActivityBackstageVirtualStoreBinding(@NonNull CoordinatorLayout rootView,
       @NonNull TabLayout tabLayout, @NonNull TextView title, @NonNull MaterialToolbar toolbar,
       @NonNull ViewPager2 viewPager) {
     this.rootView = rootView;
     this.tabLayout = tabLayout;
     this.title = title;
     this.toolbar = toolbar;
     this.viewPager = viewPager;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityBackstageVirtualStoreBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityBackstageVirtualStoreBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Passing false keeps the result as the layout root; adding it to parent only on request
     // stops bind from receiving the parent instead. parent must be non-null whenever
     // attachToParent is true.
     View root = inflater.inflate(R.layout.activity_backstage_virtual_store, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityBackstageVirtualStoreBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       id = R.id.tabLayout;
       TabLayout tabLayout = rootView.findViewById(id);
       if (tabLayout == null) {
         break missingId;
       }

       id = R.id.title;
       TextView title = rootView.findViewById(id);
       if (title == null) {
         break missingId;
       }

       id = R.id.toolbar;
       MaterialToolbar toolbar = rootView.findViewById(id);
       if (toolbar == null) {
         break missingId;
       }

       // The field is named viewPager but the layout id is view_pager. Renaming the id in the
       // layout without changing it here makes this lookup return null and bind throw.
       id = R.id.view_pager;
       ViewPager2 viewPager = rootView.findViewById(id);
       if (viewPager == null) {
         break missingId;
       }

       return new ActivityBackstageVirtualStoreBinding((CoordinatorLayout) rootView, tabLayout,
           title, toolbar, viewPager);
     }
     // Only reached after a break, with id left at the lookup that returned null.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
