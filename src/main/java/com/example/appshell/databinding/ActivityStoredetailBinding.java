/*
 * A view binding for the store-detail screen. It either inflates R.layout.activity_storedetail or
 * takes a view that is already inflated, then looks up each child view by resource ID and keeps it
 * in a final field, so callers reach views without calling findViewById again. Calls flow one way:
 * inflate(inflater) delegates to inflate(inflater, parent, attachToParent), which calls
 * bind(root), which calls the private constructor. bind checks fifty lookups in a fixed sequence
 * and stops at the first one that is missing. The object holds no mutable state; all fields are
 * set once at construction.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

// 门店详情
public final class ActivityStoredetailBinding implements ViewBinding {
    /**
     * The inflated layout's root, held as a CoordinatorLayout because bind casts it to that type;
     * getRoot returns this same instance on every call.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Every public field is assigned exactly once in the constructor. Because bind is the only
     * caller of that private constructor, each field comes from a lookup that passed a null check.
     */
    @NonNull
    public final AppBarLayout ablProduct;
    @NonNull
    public final View bottomBg;
    @NonNull
    public final ConvenientBanner cbannerActivity;
    @NonNull
    public final CollapsingToolbarLayout ctlProduct;
    @NonNull
    public final AppCompatCheckBox favoriteCheck;
    @NonNull
    public final FrameLayout flProductsBanner;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final LinearLayout llProduct;

    @NonNull
    public final ViewPager vpPdImg;
    @NonNull
    public final TextView tvSdName;
    @NonNull
    public final TextView tvStarNum;
    @NonNull
    public final View viewSd;
    public final LinearLayout llSdTime;
    public final TextView tvSdTime;
    public final LinearLayout llSdPhone;
    public final TextView tvSdPhone;
    public final LinearLayout llSdAddress;
    public final TextView tvSdAddress;
    public final LinearLayout llSdAll;
    public final LinearLayout llSdComment;
    public final TextView tvComment;
    public final TextView tvCommentNum;
    public final RatingBar rbCommentStar;
    public final TextView tvCommentStar;
    public final LinearLayout llSdCommentContent;
    @NonNull
    public final TextView tvTopicCommentNumBottom;
    public final LinearLayout llBannerIndicator;
    public final TextView tvBannerIndicator;
    public final TextView tvBannerIndicatorImage;
    public final TextView tvBannerIndicatorVideo;
    @NonNull
    public final ImageView ivBannerErr;
    @NonNull
    public final View viewCbannerActivityBottom;

    public final AppCompatCheckBox starCheck;

    public final TextView tvFavoriteNum;
    @NonNull
    public final TabLayout tabStoredBar;
    @NonNull
    public final ViewPager vpStoreDetail;

    public final View viewStoreButlerList;
    public final LinearLayout llStoreStar;
    public final LinearLayout llStoreActivity;
    public final RecyclerView rvStoreButlerList;

    public final LinearLayout llBrandManagement;
    public final TextView tvBrandManagement;

    public final TextView tvHousekeeperNumber;
    public final TextView tvStoreNumber;
    public final TextView tvStoreReviews;
    public final LinearLayout llStoreDetailFeature;
    public final LinearLayout llStoreDetailHousekeeper;
    public final TextView tvStoreFeatures;
    public final LinearLayout moreStoreContainer;
    public final TextView moreStoreHintText;

    /**
     * The constructor is private, so instances only come from bind. Arguments are positional, and
     * many are the same type (TextView, LinearLayout). Swapping two of them in bind's call would
     * still compile but would put the wrong view in a field.
     */
    private ActivityStoredetailBinding(@NonNull CoordinatorLayout rootView,
                                          @NonNull AppBarLayout ablProduct,
                                          @NonNull View bottomBg,
                                          @NonNull ConvenientBanner cbannerActivity,
                                          @NonNull CollapsingToolbarLayout ctlProduct,
                                          @NonNull AppCompatCheckBox favoriteCheck,
                                          @NonNull FrameLayout flProductsBanner,
                                          @NonNull FragmentContainerView fragmentContainer,
                                          @NonNull LinearLayout llProduct,
                                       @NonNull ViewPager vpPdImg,
                                       @NonNull TextView tvSdName,
                                       @NonNull TextView tvStarNum,
                                       @NonNull View viewSd,
                                       LinearLayout llSdTime,
                                       TextView tvSdTime,
                                       LinearLayout llSdPhone,
                                       TextView tvSdPhone,
                                       LinearLayout llSdAddress,
                                       TextView tvSdAddress,
                                       @NonNull LinearLayout llSdAll,
                                       @NonNull LinearLayout llSdComment,
                                       @NonNull TextView tvComment,
                                       TextView tvCommentNum,
                                       RatingBar rbCommentStar,
                                       TextView tvCommentStar,
                                       @NonNull LinearLayout llSdCommentContent,
                                       @NonNull TextView tvTopicCommentNumBottom,
                                       LinearLayout llBannerIndicator,
                                       TextView tvBannerIndicator,
                                       TextView tvBannerIndicatorImage,
                                       TextView tvBannerIndicatorVideo,
                                       @NonNull ImageView ivBannerErr,
                                       @NonNull View viewCbannerActivityBottom,
                                       @NonNull AppCompatCheckBox starCheck,
                                       @NonNull TextView tvFavoriteNum,
                                       @NonNull TabLayout tabStoredBar,
                                       @NonNull ViewPager vpStoreDetail,

                                       @NonNull View viewStoreButlerList,
                                       @NonNull LinearLayout llStoreStar,
                                       @NonNull LinearLayout llStoreActivity,
                                       @NonNull RecyclerView rvStoreButlerList,

                                       @NonNull LinearLayout llBrandManagement,
                                       @NonNull TextView tvBrandManagement,
                                       @NonNull TextView tvHousekeeperNumber,
                                       @NonNull TextView tvStoreNumber,
                                       @NonNull TextView tvStoreReviews,
                                       @NonNull LinearLayout llStoreDetailFeature,
                                       @NonNull LinearLayout llStoreDetailHousekeeper,
                                       @NonNull TextView tvStoreFeatures,
                                       @NonNull LinearLayout moreStoreContainer,
                                       @NonNull TextView moreStoreHintText) {
        // Each assignment is a plain copy with no check of its own; the non-null guarantee comes
        // from the lookups in bind.
        this.rootView = rootView;
        this.ablProduct = ablProduct;
        this.bottomBg = bottomBg;
        this.cbannerActivity = cbannerActivity;
        this.ctlProduct = ctlProduct;
        this.favoriteCheck = favoriteCheck;
        this.flProductsBanner = flProductsBanner;
        this.fragmentContainer = fragmentContainer;
        this.llProduct = llProduct;

        this.vpPdImg = vpPdImg;
        this.tvSdName = tvSdName;
        this.tvStarNum = tvStarNum;
        this.viewSd = viewSd;
        this.llSdTime = llSdTime;
        this.tvSdTime = tvSdTime;
        this.llSdPhone = llSdPhone;
        this.tvSdPhone = tvSdPhone;
        this.llSdAddress = llSdAddress;
        this.tvSdAddress = tvSdAddress;
        this.llSdAll = llSdAll;
        this.llSdComment = llSdComment;
        this.tvComment = tvComment;
        this.tvCommentNum = tvCommentNum;
        this.rbCommentStar = rbCommentStar;
        this.tvCommentStar = tvCommentStar;
        this.llSdCommentContent = llSdCommentContent;
        this.tvTopicCommentNumBottom = tvTopicCommentNumBottom;
        this.llBannerIndicator = llBannerIndicator;
        this.tvBannerIndicator = tvBannerIndicator;
        this.tvBannerIndicatorImage = tvBannerIndicatorImage;
        this.tvBannerIndicatorVideo = tvBannerIndicatorVideo;
        this.ivBannerErr = ivBannerErr;
        this.viewCbannerActivityBottom = viewCbannerActivityBottom;

        this.starCheck = starCheck;
        this.tvFavoriteNum = tvFavoriteNum;

        this.tabStoredBar = tabStoredBar;
        this.vpStoreDetail = vpStoreDetail;

        this.viewStoreButlerList = viewStoreButlerList;
        this.llStoreStar = llStoreStar;
        this.llStoreActivity = llStoreActivity;
        this.rvStoreButlerList = rvStoreButlerList;

        this.llBrandManagement = llBrandManagement;
        this.tvBrandManagement = tvBrandManagement;
        this.tvHousekeeperNumber = tvHousekeeperNumber;
        this.tvStoreNumber = tvStoreNumber;
        this.tvStoreReviews = tvStoreReviews;
        this.llStoreDetailFeature = llStoreDetailFeature;
        this.llStoreDetailHousekeeper = llStoreDetailHousekeeper;
        this.tvStoreFeatures = tvStoreFeatures;
        this.moreStoreContainer = moreStoreContainer;
        this.moreStoreHintText = moreStoreHintText;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        // Returns the view created or passed in at bind time; a host such as an Activity can pass
        // it to setContentView.
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment, so the returned root is not added
     * to any view tree.
     */
    @NonNull
    public static ActivityStoredetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because the root is added with
     * parent.addView. If parent is null, the LayoutInflater call still works, but it builds the
     * root without layout params from a parent.
     */
    @NonNull
    public static ActivityStoredetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching. LayoutInflater then returns the
        // layout's own root rather than the parent, which bind needs as its argument; attachment
        // is done by hand just below.
        View root = inflater.inflate(R.layout.activity_storedetail, parent, false);
        // Adding the view only after inflation keeps the returned root the same object whether or
        // not it is attached.
        if (attachToParent) {
            parent.addView(root);
        }
        // Children are found only after the whole tree exists, so bind sees every view that the
        // layout declares.
        return bind(root);
    }

    /**
     * Accepts any view, but the root must be a CoordinatorLayout, or the cast before construction
     * throws ClassCastException. findViewById searches the root and its descendants, so rootView
     * must be the layout's root (or an ancestor's subtree containing these IDs), not a child.
     */
    @NonNull
    public static ActivityStoredetailBinding bind(@NonNull View rootView) {
        // Every view is required; the first one missing is reported by its resource name.
        int id;
        // A labeled block used as a jump target. Any failed lookup breaks out of it, skipping the
        // return at the end and landing on the error path with id still holding the ID that
        // failed.
        missingId:
        {
            // id is set before each lookup so that, on a break, it names exactly the view that
            // came back null. Lookups run in this listed order, which follows the resource names
            // rather than the field order.
            id = R.id.abl_product;
            AppBarLayout ablProduct = rootView.findViewById(id);
            if (ablProduct == null) {
                break missingId;
            }

            id = R.id.bottom_bg;
            View bottomBg = rootView.findViewById(id);
            if (bottomBg == null) {
                break missingId;
            }

            id = R.id.cbanner_activity;
            ConvenientBanner cbannerActivity = rootView.findViewById(id);
            if (cbannerActivity == null) {
                break missingId;
            }

            id = R.id.ctl_product;
            CollapsingToolbarLayout ctlProduct = rootView.findViewById(id);
            if (ctlProduct == null) {
                break missingId;
            }

            id = R.id.favorite_check;
            AppCompatCheckBox favoriteCheck = rootView.findViewById(id);
            if (favoriteCheck == null) {
                break missingId;
            }

            id = R.id.fl_products_banner;
            FrameLayout flProductsBanner = rootView.findViewById(id);
            if (flProductsBanner == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            FragmentContainerView fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            // Checked here, before ll_banner_indicator, even though its field is declared after
            // the banner indicator fields. Example: if both iv_banner_err and tv_banner_indicator
            // are absent, the error names iv_banner_err.
            id = R.id.iv_banner_err;
            ImageView ivBannerErr = rootView.findViewById(id);
            if (ivBannerErr == null) {
                break missingId;
            }

            id = R.id.ll_banner_indicator;
            LinearLayout llBannerIndicator = rootView.findViewById(id);
            if (llBannerIndicator == null) {
                break missingId;
            }

            id = R.id.ll_brand_management;
            LinearLayout llBrandManagement = rootView.findViewById(id);
            if (llBrandManagement == null) {
                break missingId;
            }

            id = R.id.ll_product;
            LinearLayout llProduct = rootView.findViewById(id);
            if (llProduct == null) {
                break missingId;
            }

            // Each block repeats the same three steps: record the ID, find the view, break on
            // null. A new view added to this binding needs a block in this form plus a matching
            // constructor parameter and field.
            id = R.id.ll_sdAddress;
            LinearLayout llSdAddress = rootView.findViewById(id);
            if (llSdAddress == null) {
                break missingId;
            }

            id = R.id.ll_sdAll;
            LinearLayout llSdAll = rootView.findViewById(id);
            if (llSdAll == null) {
                break missingId;
            }

            id = R.id.ll_sdComment;
            LinearLayout llSdComment = rootView.findViewById(id);
            if (llSdComment == null) {
                break missingId;
            }

            id = R.id.ll_sdCommentContent;
            LinearLayout llSdCommentContent = rootView.findViewById(id);
            if (llSdCommentContent == null) {
                break missingId;
            }

            id = R.id.ll_sdPhone;
            LinearLayout llSdPhone = rootView.findViewById(id);
            if (llSdPhone == null) {
                break missingId;
            }

            id = R.id.ll_sdTime;
            LinearLayout llSdTime = rootView.findViewById(id);
            if (llSdTime == null) {
                break missingId;
            }

            id = R.id.ll_store_activity;
            LinearLayout llStoreActivity = rootView.findViewById(id);
            if (llStoreActivity == null) {
                break missingId;
            }

            id = R.id.ll_store_detail_feature;
            LinearLayout llStoreDetailFeature = rootView.findViewById(id);
            if (llStoreDetailFeature == null) {
                break missingId;
            }

            id = R.id.ll_store_detail_housekeeper;
            LinearLayout llStoreDetailHousekeeper = rootView.findViewById(id);
            if (llStoreDetailHousekeeper == null) {
                break missingId;
            }

            id = R.id.ll_store_star;
            LinearLayout llStoreStar = rootView.findViewById(id);
            if (llStoreStar == null) {
                break missingId;
            }

            id = R.id.more_store_container;
            LinearLayout moreStoreContainer = rootView.findViewById(id);
            if (moreStoreContainer == null) {
                break missingId;
            }

            id = R.id.more_store_hint_text;
            TextView moreStoreHintText = rootView.findViewById(id);
            if (moreStoreHintText == null) {
                break missingId;
            }

            // The lookup is typed by the local variable, so a view whose class does not match (for
            // example, a plain View under rb_comment_star) fails with ClassCastException here, not
            // with the missing-view error.
            id = R.id.rb_comment_star;
            RatingBar rbCommentStar = rootView.findViewById(id);
            if (rbCommentStar == null) {
                break missingId;
            }

            id = R.id.rv_store_butler_list;
            RecyclerView rvStoreButlerList = rootView.findViewById(id);
            if (rvStoreButlerList == null) {
                break missingId;
            }

            id = R.id.star_check;
            AppCompatCheckBox starCheck = rootView.findViewById(id);
            if (starCheck == null) {
                break missingId;
            }

            id = R.id.tab_stored_bar;
            TabLayout tabStoredBar = rootView.findViewById(id);
            if (tabStoredBar == null) {
                break missingId;
            }

            id = R.id.tv_banner_indicator;
            TextView tvBannerIndicator = rootView.findViewById(id);
            if (tvBannerIndicator == null) {
                break missingId;
            }

            id = R.id.tv_banner_indicator_image;
            TextView tvBannerIndicatorImage = rootView.findViewById(id);
            if (tvBannerIndicatorImage == null) {
                break missingId;
            }

            id = R.id.tv_banner_indicator_video;
            TextView tvBannerIndicatorVideo = rootView.findViewById(id);
            if (tvBannerIndicatorVideo == null) {
                break missingId;
            }

            id = R.id.tv_brand_management;
            TextView tvBrandManagement = rootView.findViewById(id);
            if (tvBrandManagement == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = rootView.findViewById(id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_comment_num;
            TextView tvCommentNum = rootView.findViewById(id);
            if (tvCommentNum == null) {
                break missingId;
            }

            id = R.id.tv_comment_star;
            TextView tvCommentStar = rootView.findViewById(id);
            if (tvCommentStar == null) {
                break missingId;
            }

            // A failure at any step leaves every later lookup unrun. Only one missing ID is ever
            // reported per call, even if several are absent.
            id = R.id.tv_favorite_num;
            TextView tvFavoriteNum = rootView.findViewById(id);
            if (tvFavoriteNum == null) {
                break missingId;
            }

            id = R.id.tv_housekeeper_number;
            TextView tvHousekeeperNumber = rootView.findViewById(id);
            if (tvHousekeeperNumber == null) {
                break missingId;
            }

            id = R.id.tv_sdAddress;
            TextView tvSdAddress = rootView.findViewById(id);
            if (tvSdAddress == null) {
                break missingId;
            }

            id = R.id.tv_sdName;
            TextView tvSdName = rootView.findViewById(id);
            if (tvSdName == null) {
                break missingId;
            }

            id = R.id.tv_sdPhone;
            TextView tvSdPhone = rootView.findViewById(id);
            if (tvSdPhone == null) {
                break missingId;
            }

            id = R.id.tv_sdTime;
            TextView tvSdTime = rootView.findViewById(id);
            if (tvSdTime == null) {
                break missingId;
            }

            id = R.id.tv_star_num;
            TextView tvStarNum = rootView.findViewById(id);
            if (tvStarNum == null) {
                break missingId;
            }

            id = R.id.tv_store_features;
            TextView tvStoreFeatures = rootView.findViewById(id);
            if (tvStoreFeatures == null) {
                break missingId;
            }

            id = R.id.tv_store_number;
            TextView tvStoreNumber = rootView.findViewById(id);
            if (tvStoreNumber == null) {
                break missingId;
            }

            id = R.id.tv_store_reviews;
            TextView tvStoreReviews = rootView.findViewById(id);
            if (tvStoreReviews == null) {
                break missingId;
            }

            // This view and viewCbannerActivityBottom below are found by ID like the rest; none of
            // the lookups depend on the result of an earlier one.
            id = R.id.tv_topic_comment_num_bottom;
            TextView tvTopicCommentNumBottom = rootView.findViewById(id);
            if (tvTopicCommentNumBottom == null) {
                break missingId;
            }

            id = R.id.view_cbanner_activity_bottom;
            View viewCbannerActivityBottom = rootView.findViewById(id);
            if (viewCbannerActivityBottom == null) {
                break missingId;
            }

            id = R.id.view_sd;
            View viewSd = rootView.findViewById(id);
            if (viewSd == null) {
                break missingId;
            }

            id = R.id.view_store_butler_list;
            View viewStoreButlerList = rootView.findViewById(id);
            if (viewStoreButlerList == null) {
                break missingId;
            }

            id = R.id.vp_pdImg;
            // The local is named pdImg but is passed in the constructor position of vpPdImg, so it
            // ends up in that field.
            ViewPager pdImg = rootView.findViewById(id);
            if (pdImg == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all fifty lookups succeeded.
            id = R.id.vp_store_detail;
            ViewPager vpStoreDetail = rootView.findViewById(id);
            if (vpStoreDetail == null) {
                break missingId;
            }

            // Arguments must keep the constructor's parameter order exactly, not the lookup order
            // above. The cast of rootView happens only here, after all lookups pass.
            return new ActivityStoredetailBinding((CoordinatorLayout) rootView, ablProduct, bottomBg, cbannerActivity,
                    ctlProduct, favoriteCheck, flProductsBanner, fragmentContainer, llProduct,
                    pdImg, tvSdName, tvStarNum, viewSd, llSdTime,
                    tvSdTime, llSdPhone, tvSdPhone, llSdAddress, tvSdAddress,
                    llSdAll, llSdComment, tvComment, tvCommentNum, rbCommentStar, tvCommentStar, llSdCommentContent,
                    tvTopicCommentNumBottom, llBannerIndicator, tvBannerIndicator, tvBannerIndicatorImage, tvBannerIndicatorVideo,
                    ivBannerErr, viewCbannerActivityBottom,
                    starCheck, tvFavoriteNum,
                    tabStoredBar, vpStoreDetail,
                    viewStoreButlerList, llStoreStar, llStoreActivity, rvStoreButlerList,
                    llBrandManagement, tvBrandManagement,
                    tvHousekeeperNumber, tvStoreNumber, tvStoreReviews, llStoreDetailFeature, llStoreDetailHousekeeper, tvStoreFeatures,
                    moreStoreContainer, moreStoreHintText);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full name in
        // package:type/entry form. For example, a missing tv_sdName yields a name ending in
        // id/tv_sdName. For an ID that the resources do not know, getResourceName throws
        // Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure surfaces as a NullPointerException whose message carries the resource name,
        // so callers do not get a half-filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
