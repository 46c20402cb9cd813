/*
 * Wires a HomePageFragment to its inflated layout through ButterKnife. The constructor looks up
 * each required view by id, stores it in the fragment's fields, and attaches click listeners that
 * forward to the fragment's onClick or onClickMoreNews. The base binding handles the parent
 * fragment's views, so its constructor runs first and its unbind runs last. The clicked views are
 * also kept in this class's own fields so unbind can detach their listeners. unbind may be called
 * only once and leaves the fragment's bound fields null.
 */
package com.example.appshell.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.example.appshell.base.fragment.BaseLazyNestedSvFragment_ViewBinding;
import com.example.appshell.widget.RecyclerViewInViewPager;

public class HomePageFragment_ViewBinding extends BaseLazyNestedSvFragment_ViewBinding  {
    /**
     * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private HomePageFragment target;

    /**
     * Each of these seven fields keeps one clicked view so unbind can remove its listener,
     * including views the fragment itself never stores.
     */
    private View view7f090b3c;
    private View view7f090364;
    private View view7f090559;
    private View view7f09055a;
    private View view7f09055b;
    private View view7f090558;
    private View view7f090b3d;

    @UiThread
    public HomePageFragment_ViewBinding(final HomePageFragment target, View source) {
        // The super constructor binds first, so the base class's views are in place before this
        // class's lookups.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the
        // layout or the view is not of the given class, so a layout change fails at bind time
        // instead of later.
        target.mHomesCBanner = Utils.findRequiredViewAsType(source, R.id.homes_cbanner, "field 'mHomesCBanner'", ConvenientBanner.class);
        target.mHomesMenuCBanner = Utils.findRequiredViewAsType(source, R.id.homes_menu_cbanner, "field 'mHomesMenuCBanner'", ConvenientBanner.class);
        target.mHomesActivityRv = Utils.findRequiredViewAsType(source, R.id.homes_activity_rv, "field 'mHomesActivityRv'", RecyclerView.class);
        target.mHomesRecommendRv = Utils.findRequiredViewAsType(source, R.id.homes_recommend_rv, "field 'mHomesRecommendRv'", RecyclerViewInViewPager.class);
        target.mLlHomeHotNews = Utils.findRequiredViewAsType(source, R.id.ll_homeHotNews, "field 'mLlHomeHotNews'", LinearLayout.class);
        target.mHomesNewsRv = Utils.findRequiredViewAsType(source, R.id.homes_news_rv, "field 'mHomesNewsRv'", RecyclerView.class);
        target.mHomesBrandWatchRv = Utils.findRequiredViewAsType(source, R.id.homes_brandWatch_rv, "field 'mHomesBrandWatchRv'", RecyclerView.class);
        target.mHomesClassifyRv = Utils.findRequiredViewAsType(source, R.id.homes_classify_rv, "field 'mHomesClassifyRv'", RecyclerView.class);
        target.mLlHomeHotBrand = Utils.findRequiredViewAsType(source, R.id.ll_homeHotBrand, "field 'mLlHomeHotBrand'", LinearLayout.class);
        target.mHomesHotBrandRv = Utils.findRequiredViewAsType(source, R.id.homes_hotbrand_rv, "field 'mHomesHotBrandRv'", RecyclerViewInViewPager.class);
        // This view is both a field and a click target, so it is looked up once with
        // findRequiredView and then cast; the same instance is stored, kept for unbind and given a
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_homeTopBrandMore, "field 'mTvHomeTopBrandMore' and method 'onClick'");
        target.mTvHomeTopBrandMore = Utils.castView(view, R.id.tv_homeTopBrandMore, "field 'mTvHomeTopBrandMore'", TextView.class);
        view7f090b3c = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap reaches the fragment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Six listeners share onClick and pass the clicked view, so the fragment's onClick
                // must tell the sources apart by the view it receives.
                target.onClick(p0);
            }
        });
        target.mHomesWatchRv = Utils.findRequiredViewAsType(source, R.id.homes_watch_rv, "field 'mHomesWatchRv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.homes_maintenance_appointment, "field 'mHomesMaintenanceAppointment' and method 'onClick'");
        target.mHomesMaintenanceAppointment = Utils.castView(view, R.id.homes_maintenance_appointment, "field 'mHomesMaintenanceAppointment'", ImageView.class);
        view7f090364 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mllHomes = Utils.findRequiredViewAsType(source, R.id.ll_homes, "field 'mllHomes'", LinearLayout.class);
        // The four entries from here bind only a listener; the fragment keeps no field for them.
        view = Utils.findRequiredView(source, R.id.ll_home_retailStore, "method 'onClick'");
        view7f090559 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_tableRecommend, "method 'onClick'");
        view7f09055a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_watchCustomize, "method 'onClick'");
        view7f09055b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_home_Outlets, "method 'onClick'");
        view7f090558 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The more-news link goes to its own handler, onClickMoreNews, rather than the shared
        // onClick.
        view = Utils.findRequiredView(source, R.id.tv_homepage_more_news, "method 'onClickMoreNews'");
        view7f090b3d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickMoreNews(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copying target to a local and nulling the field before any other work makes a second
        // unbind throw instead of running twice.
        HomePageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the view hierarchy being
        // released.
        target.mHomesCBanner = null;
        target.mHomesMenuCBanner = null;
        target.mHomesActivityRv = null;
        target.mHomesRecommendRv = null;
        target.mLlHomeHotNews = null;
        target.mHomesNewsRv = null;
        target.mHomesBrandWatchRv = null;
        target.mHomesClassifyRv = null;
        target.mLlHomeHotBrand = null;
        target.mHomesHotBrandRv = null;
        target.mTvHomeTopBrandMore = null;
        target.mHomesWatchRv = null;
        target.mHomesMaintenanceAppointment = null;
        target.mllHomes = null;

        // Removing each listener drops the anonymous listener's reference to the fragment before
        // the stored view is released.
        view7f090b3c.setOnClickListener(null);
        view7f090b3c = null;
        view7f090364.setOnClickListener(null);
        view7f090364 = null;
        view7f090559.setOnClickListener(null);
        view7f090559 = null;
        view7f09055a.setOnClickListener(null);
        view7f09055a = null;
        view7f09055b.setOnClickListener(null);
        view7f09055b = null;
        view7f090558.setOnClickListener(null);
        view7f090558 = null;
        view7f090b3d.setOnClickListener(null);
        view7f090b3d = null;

        // The base unbind runs last, after this class's own fields, mirroring the constructor
        // order.
        super.unbind();
    }
}
