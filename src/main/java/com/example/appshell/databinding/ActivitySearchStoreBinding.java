/*
 * Holds direct references to the views of the activity_search_store layout, so the code driving
 * the screen reads fields instead of calling findViewById itself. Either inflate method builds the
 * view tree from that layout and passes its root to bind. bind looks up each required child by ID
 * and stops at the first one that is absent; when all are found, it hands them to the private
 * constructor. The resulting object never changes: every view field is final and set once, and
 * getRoot returns the DrawerLayout at the top of the tree.
 */
package com.example.appshell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 * Every field points into the single tree that was passed to bind.
 */
@SuppressWarnings("all")
public final class ActivitySearchStoreBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface expects. The public
     * drawer field refers to this same object.
     */
    @NonNull
    private final DrawerLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final ImageButton btnClearBrand;

    @NonNull
    public final ImageButton btnClearStoreName;

    @NonNull
    public final TextView btnCloseSearchBar;

    @NonNull
    public final ImageButton btnOpenSearchBar;

    @NonNull
    public final Button btnReset;

    @NonNull
    public final Button btnSearch;

    @NonNull
    public final AppCompatCheckBox checkBox;

    @NonNull
    public final View divider8;

    @NonNull
    public final View divider9;

    /**
     * bind does no ID lookup for this field: it fills it with the root view cast to DrawerLayout.
     * So it is never a descendant, and it can never be the view named in the missing-view error.
     */
    @NonNull
    public final DrawerLayout drawer;

    @NonNull
    public final EditText etStoreName;

    @NonNull
    public final FrameLayout flStoreList;

    @NonNull
    public final Group groupSearchShop;

    @NonNull
    public final LinearLayout llBtn;

    @NonNull
    public final FrameLayout mapContainer;

    @NonNull
    public final ConstraintLayout motionContent;

    @NonNull
    public final ConstraintLayout motionSearchBar;

    @NonNull
    public final NestedScrollView nestedContent;

    @NonNull
    public final RadioButton rbRepair;

    @NonNull
    public final RadioButton rbShop;

    @NonNull
    public final RadioGroup rgSearchMode;

    @NonNull
    public final LinearLayout rootContainer;

    @NonNull
    public final ConvenientBanner storeBanner;

    @NonNull
    public final LinearLayout tabContainer;

    @NonNull
    public final TabLayout tabStore;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView tvBrand;

    @NonNull
    public final TextView tvMap;

    @NonNull
    public final TextView tvStoreCity;

    @NonNull
    public final View viewBtn;

    @NonNull
    public final ViewPager viewpagerStore;

    private ActivitySearchStoreBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appbarLayout,
            @NonNull ImageButton btnBack, @NonNull ImageButton btnClearBrand, @NonNull ImageButton btnClearStoreName,
            @NonNull TextView btnCloseSearchBar, @NonNull ImageButton btnOpenSearchBar, @NonNull Button btnReset,
            @NonNull Button btnSearch, @NonNull AppCompatCheckBox checkBox, @NonNull View divider8,
            @NonNull View divider9, @NonNull DrawerLayout drawer, @NonNull EditText etStoreName,
            @NonNull FrameLayout flStoreList, @NonNull Group groupSearchShop, @NonNull LinearLayout llBtn,
            @NonNull FrameLayout mapContainer, @NonNull ConstraintLayout motionContent,
            @NonNull ConstraintLayout motionSearchBar, @NonNull NestedScrollView nestedContent,
            @NonNull RadioButton rbRepair, @NonNull RadioButton rbShop, @NonNull RadioGroup rgSearchMode,
            @NonNull LinearLayout rootContainer, @NonNull ConvenientBanner storeBanner,
            @NonNull LinearLayout tabContainer, @NonNull TabLayout tabStore, @NonNull TextView toolbarTitle,
            @NonNull TextView tvBrand, @NonNull TextView tvMap, @NonNull TextView tvStoreCity, @NonNull View viewBtn,
            @NonNull ViewPager viewpagerStore) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.btnBack = btnBack;
        this.btnClearBrand = btnClearBrand;
        this.btnClearStoreName = btnClearStoreName;
        this.btnCloseSearchBar = btnCloseSearchBar;
        this.btnOpenSearchBar = btnOpenSearchBar;
        this.btnReset = btnReset;
        this.btnSearch = btnSearch;
        this.checkBox = checkBox;
        this.divider8 = divider8;
        this.divider9 = divider9;
        this.drawer = drawer;
        this.etStoreName = etStoreName;
        this.flStoreList = flStoreList;
        this.groupSearchShop = groupSearchShop;
        this.llBtn = llBtn;
        this.mapContainer = mapContainer;
        this.motionContent = motionContent;
        this.motionSearchBar = motionSearchBar;
        this.nestedContent = nestedContent;
        this.rbRepair = rbRepair;
        this.rbShop = rbShop;
        this.rgSearchMode = rgSearchMode;
        this.rootContainer = rootContainer;
        this.storeBanner = storeBanner;
        this.tabContainer = tabContainer;
        this.tabStore = tabStore;
        this.toolbarTitle = toolbarTitle;
        this.tvBrand = tvBrand;
        this.tvMap = tvMap;
        this.tvStoreCity = tvStoreCity;
        this.viewBtn = viewBtn;
        this.viewpagerStore = viewpagerStore;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        // Returns the top of the bound tree, which is the same view that was given to bind.
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching. With a null parent the inflater
     * cannot build layout params for the root, so the root's XML layout_width and layout_height
     * take no effect until the view is added somewhere.
     */
    @NonNull
    public static ActivitySearchStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, or parent.addView
     * throws a NullPointerException.
     */
    @NonNull
    public static ActivitySearchStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false even when the caller wants attaching, so the inflater returns
        // the layout's own root rather than parent. bind needs that root because it casts it to
        // DrawerLayout. parent, when given, still supplies the layout params the root is built
        // with.
        View root = inflater.inflate(R.layout.activity_search_store, parent, false);
        if (attachToParent) {
            // Adds the root as the last child of parent, after its layout params were already set
            // from parent during inflation.
            parent.addView(root);
        }
        // An absent required view surfaces here as the NullPointerException thrown by bind.
        return bind(root);
    }

    /**
     * findViewById searches rootView and all its descendants, so a required view may sit at any
     * depth. The root itself must be a DrawerLayout, or the cast further down throws
     * ClassCastException.
     */
    @NonNull
    public static ActivitySearchStoreBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing is reported below.
        int id;
        // id always holds the last ID tried, so on any break it names the view that was not found.
        // A full pass returns from inside the block and never reaches the code after it.
        missingId: {
            // Example: if the tree lacks appbar_layout, the break happens here with id still set
            // to R.id.appbar_layout, and the error names that ID.
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = rootView.findViewById(id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_clear_brand;
            ImageButton btnClearBrand = rootView.findViewById(id);
            if (btnClearBrand == null) {
                break missingId;
            }

            id = R.id.btn_clear_store_name;
            ImageButton btnClearStoreName = rootView.findViewById(id);
            if (btnClearStoreName == null) {
                break missingId;
            }

            id = R.id.btn_close_search_bar;
            TextView btnCloseSearchBar = rootView.findViewById(id);
            if (btnCloseSearchBar == null) {
                break missingId;
            }

            id = R.id.btn_open_search_bar;
            ImageButton btnOpenSearchBar = rootView.findViewById(id);
            if (btnOpenSearchBar == null) {
                break missingId;
            }

            // The order of these checks decides which view is reported when several are absent.
            // With both btn_reset and tv_map missing, the break comes here, and tv_map is never
            // looked up.
            id = R.id.btn_reset;
            Button btnReset = rootView.findViewById(id);
            if (btnReset == null) {
                break missingId;
            }

            id = R.id.btn_search;
            Button btnSearch = rootView.findViewById(id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.check_box;
            AppCompatCheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.divider8;
            View divider8 = rootView.findViewById(id);
            if (divider8 == null) {
                break missingId;
            }

            id = R.id.divider9;
            View divider9 = rootView.findViewById(id);
            if (divider9 == null) {
                break missingId;
            }

            // The cast happens partway through the sequence. A root that is not a DrawerLayout
            // therefore fails with ClassCastException only after the eleven lookups above have all
            // succeeded.
            DrawerLayout drawer = (DrawerLayout) rootView;

            id = R.id.et_store_name;
            EditText etStoreName = rootView.findViewById(id);
            if (etStoreName == null) {
                break missingId;
            }

            id = R.id.fl_store_list;
            FrameLayout flStoreList = rootView.findViewById(id);
            if (flStoreList == null) {
                break missingId;
            }

            id = R.id.group_search_shop;
            Group groupSearchShop = rootView.findViewById(id);
            if (groupSearchShop == null) {
                break missingId;
            }

            id = R.id.ll_btn;
            LinearLayout llBtn = rootView.findViewById(id);
            if (llBtn == null) {
                break missingId;
            }

            id = R.id.map_container;
            FrameLayout mapContainer = rootView.findViewById(id);
            if (mapContainer == null) {
                break missingId;
            }

            id = R.id.motion_content;
            ConstraintLayout motionContent = rootView.findViewById(id);
            if (motionContent == null) {
                break missingId;
            }

            id = R.id.motion_search_bar;
            ConstraintLayout motionSearchBar = rootView.findViewById(id);
            if (motionSearchBar == null) {
                break missingId;
            }

            id = R.id.nested_content;
            NestedScrollView nestedContent = rootView.findViewById(id);
            if (nestedContent == null) {
                break missingId;
            }

            id = R.id.rb_repair;
            RadioButton rbRepair = rootView.findViewById(id);
            if (rbRepair == null) {
                break missingId;
            }

            id = R.id.rb_shop;
            RadioButton rbShop = rootView.findViewById(id);
            if (rbShop == null) {
                break missingId;
            }

            id = R.id.rg_search_mode;
            RadioGroup rgSearchMode = rootView.findViewById(id);
            if (rgSearchMode == null) {
                break missingId;
            }

            id = R.id.root_container;
            LinearLayout rootContainer = rootView.findViewById(id);
            if (rootContainer == null) {
                break missingId;
            }

            id = R.id.store_banner;
            ConvenientBanner storeBanner = rootView.findViewById(id);
            if (storeBanner == null) {
                break missingId;
            }

            id = R.id.tab_container;
            LinearLayout tabContainer = rootView.findViewById(id);
            if (tabContainer == null) {
                break missingId;
            }

            id = R.id.tab_store;
            TabLayout tabStore = rootView.findViewById(id);
            if (tabStore == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = rootView.findViewById(id);
            if (toolbarTitle == null) {
                break missingId;
            }

            id = R.id.tv_brand;
            TextView tvBrand = rootView.findViewById(id);
            if (tvBrand == null) {
                break missingId;
            }

            id = R.id.tv_map;
            TextView tvMap = rootView.findViewById(id);
            if (tvMap == null) {
                break missingId;
            }

            id = R.id.tv_store_city;
            TextView tvStoreCity = rootView.findViewById(id);
            if (tvStoreCity == null) {
                break missingId;
            }

            id = R.id.view_btn;
            View viewBtn = rootView.findViewById(id);
            if (viewBtn == null) {
                break missingId;
            }

            // Last check. Reaching the return means all thirty-two looked-up views were found.
            id = R.id.viewpager_store;
            ViewPager viewpagerStore = rootView.findViewById(id);
            if (viewpagerStore == null) {
                break missingId;
            }

            // rootView is cast again for the private root field, so getRoot() and drawer return
            // the same object.
            return new ActivitySearchStoreBinding((DrawerLayout) rootView, appbarLayout, btnBack, btnClearBrand,
                    btnClearStoreName, btnCloseSearchBar, btnOpenSearchBar, btnReset, btnSearch, checkBox, divider8,
                    divider9, drawer, etStoreName, flStoreList, groupSearchShop, llBtn, mapContainer, motionContent,
                    motionSearchBar, nestedContent, rbRepair, rbShop, rgSearchMode, rootContainer, storeBanner,
                    tabContainer, tabStore, toolbarTitle, tvBrand, tvMap, tvStoreCity, viewBtn, viewpagerStore);
        }
        // getResourceName turns the numeric ID into its package:type/entry form. For example, a
        // missing btn_search gives a name ending in id/btn_search.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view fails at bind time with an unchecked exception, rather than leaving a
        // null field to fail later at first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
