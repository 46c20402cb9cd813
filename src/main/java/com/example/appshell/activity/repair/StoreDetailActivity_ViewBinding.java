/*
 * Binds the store detail screen: it finds each required view in a root view, stores it in the
 * matching activity field and attaches click listeners. Most clickable views route to one shared
 * onViewClicked(View), so the activity must tell them apart by the view passed in; the favorite
 * and star check boxes call their own no-argument handlers instead. Each view that gets a listener
 * is also kept in a private field, because unbind needs it to detach that listener. This class
 * implements Unbinder directly, so construction and unbind involve no parent binding.
 */
package com.example.appshell.activity.repair;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.google.android.material.tabs.TabLayout;

public class StoreDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as already cleared.
     */
    private StoreDetailActivity target;

    /**
     * One field for each view that has a listener, ten in all, and unbind clears each of them
     * after removing its listener.
     */
    private View view7f0905ef;
    private View view7f0905d8;
    private View view7f0902ee;
    private View view7f0905f1;
    private View view7f0905db;
    private View view7f090cfe;
    private View view7f090979;
    private View view7f090adc;
    private View view7f090d38;
    private View view7f0905d7;

    public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set first or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
        // There is no super call, so binding starts directly with this screen's views.
        this.target = target;

        // Each required lookup throws IllegalStateException naming the quoted field if the ID is
        // missing, and the AsType form also throws on a view of the wrong class.
        target.mTvSdName = Utils.findRequiredViewAsType(source, R.id.tv_sdName, "field 'mTvSdName'", TextView.class);
        target.mLlSdTime = Utils.findRequiredViewAsType(source, R.id.ll_sdTime, "field 'mLlSdTime'", LinearLayout.class);
        target.mTvSdTime = Utils.findRequiredViewAsType(source, R.id.tv_sdTime, "field 'mTvSdTime'", TextView.class);
        target.mTvSdPhone = Utils.findRequiredViewAsType(source, R.id.tv_sdPhone, "field 'mTvSdPhone'", TextView.class);
        target.mTvSdAddress = Utils.findRequiredViewAsType(source, R.id.tv_sdAddress, "field 'mTvSdAddress'", TextView.class);
        target.mLlSdCommentContent = Utils.findRequiredViewAsType(source, R.id.ll_sdCommentContent, "field 'mLlSdCommentContent'", LinearLayout.class);
        target.mLlSdComment = Utils.findRequiredViewAsType(source, R.id.ll_sdComment, "field 'mLlSdComment'", LinearLayout.class);

        // The layout ID common_rv is bound to the field mRecyclerView; the two names differ, so a
        // search by either one will miss the other.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRecyclerView'", RecyclerView.class);
        target.tvBrandManagement = Utils.findRequiredViewAsType(source, R.id.tv_brand_management, "field 'tvBrandManagement'", TextView.class);
        target.llBrandManagement = Utils.findRequiredViewAsType(source, R.id.ll_brand_management, "field 'llBrandManagement'", LinearLayout.class);
        // The view is found once, castView type-checks it for the field, and that same instance
        // gets the listener, so the field and the click target are always one view. The quoted
        // text names both uses for the error message.
        view7f0905ef = Utils.findRequiredView(source, R.id.ll_store_activity, "field 'llStoreActivity' and method 'onViewClicked'");
        target.llStoreActivity = Utils.castView(view7f0905ef, R.id.ll_store_activity, "field 'llStoreActivity'", LinearLayout.class);
        view7f0905ef.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on, so one handler serves every wired view and must
                // branch on the view's ID.
                target.onViewClicked(v);
            }
        });
        target.cBannerActivity = Utils.findRequiredViewAsType(source, R.id.cbanner_activity, "field 'cBannerActivity'", ConvenientBanner.class);
        target.rvStoreButlerList = Utils.findRequiredViewAsType(source, R.id.rv_store_butler_list, "field 'rvStoreButlerList'", RecyclerView.class);
        // Bound as plain View, so only presence is checked, not type.
        target.viewStoreButlerList = Utils.findRequiredView(source, R.id.view_store_butler_list, "field 'viewStoreButlerList'");
        view7f0905d8 = Utils.findRequiredView(source, R.id.ll_sdAll, "field 'llSdAll' and method 'onViewClicked'");
        target.llSdAll = Utils.castView(view7f0905d8, R.id.ll_sdAll, "field 'llSdAll'", LinearLayout.class);
        view7f0905d8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0905f1 = Utils.findRequiredView(source, R.id.ll_store_detail_feature, "field 'llStoreDetailFeature' and method 'onViewClicked'");
        target.llStoreDetailFeature = Utils.castView(view7f0905f1, R.id.ll_store_detail_feature, "field 'llStoreDetailFeature'", LinearLayout.class);
        view7f0905f1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTabBar = Utils.findRequiredViewAsType(source, R.id.tab_stored_bar, "field 'mTabBar'", TabLayout.class);
        view7f090adc = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
        target.tvComment = Utils.castView(view7f090adc, R.id.tv_comment, "field 'tvComment'", TextView.class);
        view7f090adc.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vpStoreDetail = Utils.findRequiredViewAsType(source, R.id.vp_store_detail, "field 'vpStoreDetail'", ViewPager.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_score, "field 'ratingBar'", RatingBar.class);
        target.tvStar = Utils.findRequiredViewAsType(source, R.id.tv_comment_star, "field 'tvStar'", TextView.class);
        view7f090cfe = Utils.findRequiredView(source, R.id.tv_store_number, "field 'tvStoreNumber' and method 'onViewClicked'");
        target.tvStoreNumber = Utils.castView(view7f090cfe, R.id.tv_store_number, "field 'tvStoreNumber'", TextView.class);
        view7f090cfe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvStoreFeatures = Utils.findRequiredViewAsType(source, R.id.tv_store_features, "field 'tvStoreFeatures'", TextView.class);
        // The field is spelled llSotreStar while the ID is ll_store_star; renaming the field means
        // updating this line and its match in unbind together.
        target.llSotreStar = Utils.findRequiredViewAsType(source, R.id.ll_store_star, "field 'llSotreStar'", LinearLayout.class);
        target.llStoreDetailHousekeeper = Utils.findRequiredViewAsType(source, R.id.ll_store_detail_housekeeper, "field 'llStoreDetailHousekeeper'", LinearLayout.class);

        // Also a plain View, so any view type in the layout satisfies the lookup.
        target.viewCbannerActivityBottom = Utils.findRequiredView(source, R.id.view_cbanner_activity_bottom, "field 'viewCbannerActivityBottom'");

        target.tvHousekeeperNumber = Utils.findRequiredViewAsType(source, R.id.tv_housekeeper_number, "field 'tvHousekeeperNumber'", TextView.class);
        target.tvStoreReviews = Utils.findRequiredViewAsType(source, R.id.tv_store_reviews, "field 'tvStoreReviews'", TextView.class);
        // CompoundButton toggles its checked state before calling its click listener, so
        // onClickFavorite already sees the new state of favoriteCheck.
        view7f0902ee = Utils.findRequiredView(source, R.id.favorite_check, "field 'favoriteCheck' and method 'onClickFavorite'");
        target.favoriteCheck = Utils.castView(view7f0902ee, R.id.favorite_check, "field 'favoriteCheck'", AppCompatCheckBox.class);
        view7f0902ee.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFavorite();
            }
        });
        // Same pattern as the favorite box: starCheck is already toggled when onClickStar runs.
        view7f090979 = Utils.findRequiredView(source, R.id.star_check, "field 'starCheck' and method 'onClickStar'");
        target.starCheck = Utils.castView(view7f090979, R.id.star_check, "field 'starCheck'", AppCompatCheckBox.class);
        view7f090979.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickStar();
            }
        });
        // This view and the comment, store number, feature, activity and all-comments views share
        // onViewClicked, so a tap only has an effect if that method handles this ID.
        view7f090d38 = Utils.findRequiredView(source, R.id.tv_topic_comment_num_bottom, "field 'tvTopicCommentNumBottom' and method 'onViewClicked'");
        target.tvTopicCommentNumBottom = Utils.castView(view7f090d38, R.id.tv_topic_comment_num_bottom, "field 'tvTopicCommentNumBottom'", TextView.class);
        view7f090d38.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvFavoriteNum = Utils.findRequiredViewAsType(source, R.id.tv_favorite_num, "field 'tvFavoriteNum'", TextView.class);
        target.tvStarNum = Utils.findRequiredViewAsType(source, R.id.tv_star_num, "field 'tvStarNum'", TextView.class);
        target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);

        // The phone and address rows get listeners but no activity field; their private fields
        // exist only so unbind can detach them.
        view7f0905db = Utils.findRequiredView(source, R.id.ll_sdPhone, "method 'onViewClicked'");
        view7f0905db.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view7f0905d7 = Utils.findRequiredView(source, R.id.ll_sdAddress, "method 'onViewClicked'");
        view7f0905d7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StoreDetailActivity target = this.target;
        // Because target is cleared just below, a second unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field so the activity stops holding the view tree; code that touches
        // these fields after unbind reads null.
        target.mTvSdName = null;
        target.mLlSdTime = null;
        target.mTvSdTime = null;
        target.mTvSdPhone = null;
        target.mTvSdAddress = null;
        target.mLlSdCommentContent = null;
        target.mLlSdComment = null;

        target.mRecyclerView = null;
        target.tvBrandManagement = null;
        target.llBrandManagement = null;
        target.llStoreActivity = null;
        target.cBannerActivity = null;
        target.rvStoreButlerList = null;
        target.viewStoreButlerList = null;
        target.llSdAll = null;
        target.llStoreDetailFeature = null;
        target.mTabBar = null;
        target.tvComment = null;
        target.vpStoreDetail = null;
        target.ratingBar = null;
        target.tvStar = null;
        target.tvStoreNumber = null;
        target.tvStoreFeatures = null;
        target.llSotreStar = null;
        target.llStoreDetailHousekeeper = null;

        target.viewCbannerActivityBottom = null;

        target.tvHousekeeperNumber = null;
        target.tvStoreReviews = null;
        target.favoriteCheck = null;
        target.starCheck = null;
        target.tvTopicCommentNumBottom = null;
        target.tvFavoriteNum = null;
        target.tvStarNum = null;
        target.tvCommentNum = null;

        // Each listener is removed before its reference is dropped, because the anonymous listener
        // holds the activity. All ten listener fields set in the constructor are handled, so
        // adding a clickable view needs a matching pair of lines here.
        view7f0905ef.setOnClickListener(null);
        view7f0905ef = null;
        view7f0905d8.setOnClickListener(null);
        view7f0905d8 = null;
        view7f0905f1.setOnClickListener(null);
        view7f0905f1 = null;
        view7f090adc.setOnClickListener(null);
        view7f090adc = null;
        view7f090cfe.setOnClickListener(null);
        view7f090cfe = null;
        view7f0902ee.setOnClickListener(null);
        view7f0902ee = null;
        view7f090979.setOnClickListener(null);
        view7f090979 = null;
        view7f090d38.setOnClickListener(null);
        view7f090d38 = null;
        view7f0905db.setOnClickListener(null);
        view7f0905db = null;
        view7f0905d7.setOnClickListener(null);
        view7f0905d7 = null;
    }
}
