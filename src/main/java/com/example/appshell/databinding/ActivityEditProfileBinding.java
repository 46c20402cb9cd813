/*
 * Holds the views of the activity_edit_profile layout, rooted at a LinearLayout, as fifteen final
 * child-view fields plus the root. Instances are built only by bind, which is called directly with
 * an inflated root or through the inflate overloads. bind resolves the fifteen child ids in a
 * fixed order and returns a binding only when every one is found. The first null lookup ends the
 * process with a NullPointerException naming that id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.appshell.R;
import com.example.appshell.widget.recyclerview.NoTouchRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditProfileBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView imageView13;

   @NonNull
   public final CircleImageView ivUserImage;

   @NonNull
   public final LinearLayout llCity;

   @NonNull
   public final LinearLayout llNickname;

   @NonNull
   public final LinearLayout llShowHousekeeperCard;

   @NonNull
   public final LinearLayout llSummary;

   @NonNull
   public final LinearLayout llUserImage;

   /**
    * Typed as ConstraintLayout despite the ll prefix it shares with the LinearLayout fields. The
    * lookup casts to whatever type the local variable in bind declares, so the view under
    * ll_watching_brand must be a ConstraintLayout.
    */
   @NonNull
   public final ConstraintLayout llWatchingBrand;

   @NonNull
   public final NoTouchRecyclerView rvBrands;

   @NonNull
   public final TextView textView15;

   @NonNull
   public final TextView tvCity;

   @NonNull
   public final TextView tvNickname;

   @NonNull
   public final TextView tvNoWatching;

   @NonNull
   public final TextView tvShowHousekeeperCard;

   @NonNull
   public final TextView tvSummary;

   /**
    * Private constructor: only bind creates instances, and only after confirming that every view
    * is non-null.
    */
   private ActivityEditProfileBinding(@NonNull LinearLayout rootView,
       @NonNull ImageView imageView13, @NonNull CircleImageView ivUserImage,
       @NonNull LinearLayout llCity, @NonNull LinearLayout llNickname,
       @NonNull LinearLayout llShowHousekeeperCard, @NonNull LinearLayout llSummary,
       @NonNull LinearLayout llUserImage, @NonNull ConstraintLayout llWatchingBrand,
       @NonNull NoTouchRecyclerView rvBrands, @NonNull TextView textView15, @NonNull TextView tvCity,
       @NonNull TextView tvNickname, @NonNull TextView tvNoWatching,
       @NonNull TextView tvShowHousekeeperCard, @NonNull TextView tvSummary) {
     this.rootView = rootView;
     this.imageView13 = imageView13;
     this.ivUserImage = ivUserImage;
     this.llCity = llCity;
     this.llNickname = llNickname;
     this.llShowHousekeeperCard = llShowHousekeeperCard;
     this.llSummary = llSummary;
     this.llUserImage = llUserImage;
     this.llWatchingBrand = llWatchingBrand;
     this.rvBrands = rvBrands;
     this.textView15 = textView15;
     this.tvCity = tvCity;
     this.tvNickname = tvNickname;
     this.tvNoWatching = tvNoWatching;
     this.tvShowHousekeeperCard = tvShowHousekeeperCard;
     this.tvSummary = tvSummary;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false, so the result is the LinearLayout root rather than parent. The
     // manual addView below does any attaching and needs a non-null parent when attachToParent is
     // true.
     View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityEditProfileBinding bind(@NonNull View rootView) {
     int id;
     missingId: {
       // Lookups run in alphabetical order of the id names, and that order decides which id is
       // reported when several are missing. For example, if both ll_city and tv_city are absent,
       // the message names ll_city.
       id = R.id.imageView13;
       ImageView imageView13 = rootView.findViewById(id);
       if (imageView13 == null) {
         break missingId;
       }

       id = R.id.iv_user_image;
       // Assigning to CircleImageView casts the found view. A plain ImageView under iv_user_image
       // would throw ClassCastException here rather than the missing-id exception.
       CircleImageView ivUserImage = rootView.findViewById(id);
       if (ivUserImage == null) {
         break missingId;
       }

       id = R.id.ll_city;
       LinearLayout llCity = rootView.findViewById(id);
       if (llCity == null) {
         break missingId;
       }

       id = R.id.ll_nickname;
       LinearLayout llNickname = rootView.findViewById(id);
       if (llNickname == null) {
         break missingId;
       }

       id = R.id.ll_show_housekeeper_card;
       LinearLayout llShowHousekeeperCard = rootView.findViewById(id);
       if (llShowHousekeeperCard == null) {
         break missingId;
       }

       id = R.id.ll_summary;
       LinearLayout llSummary = rootView.findViewById(id);
       if (llSummary == null) {
         break missingId;
       }

       id = R.id.ll_user_image;
       LinearLayout llUserImage = rootView.findViewById(id);
       if (llUserImage == null) {
         break missingId;
       }

       id = R.id.ll_watching_brand;
       ConstraintLayout llWatchingBrand = rootView.findViewById(id);
       if (llWatchingBrand == null) {
         break missingId;
       }

       id = R.id.rv_brands;
       NoTouchRecyclerView rvBrands = rootView.findViewById(id);
       if (rvBrands == null) {
         break missingId;
       }

       id = R.id.textView15;
       TextView textView15 = rootView.findViewById(id);
       if (textView15 == null) {
         break missingId;
       }

       id = R.id.tv_city;
       TextView tvCity = rootView.findViewById(id);
       if (tvCity == null) {
         break missingId;
       }

       id = R.id.tv_nickname;
       TextView tvNickname = rootView.findViewById(id);
       if (tvNickname == null) {
         break missingId;
       }

       id = R.id.tv_no_watching;
       TextView tvNoWatching = rootView.findViewById(id);
       if (tvNoWatching == null) {
         break missingId;
       }

       id = R.id.tv_show_housekeeper_card;
       TextView tvShowHousekeeperCard = rootView.findViewById(id);
       if (tvShowHousekeeperCard == null) {
         break missingId;
       }

       id = R.id.tv_summary;
       TextView tvSummary = rootView.findViewById(id);
       if (tvSummary == null) {
         break missingId;
       }

       // The root is cast to LinearLayout, matching getRoot's return type; it is the same view
       // that every lookup above searched.
       return new ActivityEditProfileBinding((LinearLayout) rootView, imageView13, ivUserImage,
           llCity, llNickname, llShowHousekeeperCard, llSummary, llUserImage, llWatchingBrand,
           rvBrands, textView15, tvCity, tvNickname, tvNoWatching, tvShowHousekeeperCard, tvSummary);
     }
     // id holds the first failing lookup. A missing tv_summary, being last, is reported only after
     // the other fourteen lookups have succeeded.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
