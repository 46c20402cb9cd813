/*
 * Binds the product list screen's views, click handlers and two string arrays onto a
 * ProductsActivity, then releases them again. The constructor looks up every required view under
 * one root and writes it into the activity's fields. It hooks nine clickable views to the
 * activity's single onClick and copies two string arrays from resources. unbind reverses this by
 * nulling the view fields and detaching the nine listeners, then lets the base binding clean up.
 * The instance may be unbound only once.
 */
package com.example.appshell.activity.product;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity_ViewBinding;
import com.example.appshell.pulltorefresh.PullToRefreshRecyerView;
import com.example.appshell.widget.index.QuickIndexBar;

public class ProductsActivity_ViewBinding extends BaseTbActivity_ViewBinding
{
    /**
     * The activity whose fields are filled in. It is non-null from construction until unbind, and
     * its null value is how unbind detects a second call.
     */
    private ProductsActivity target;

    /**
     * The nine clickable views are kept only so that unbind can remove the listeners set on them.
     */
    private View llCompositeSortView;
    private View flSaleNumberView;
    private View llPriceSortView;
    private View flWatchFilterView;
    private View llProductFilterTypeSelectTitleView;
    private View tvProductResetView;
    private View tvProductCommitView;
    private View ivProductFilterBrandBackView;
    private View tvProductFilterBrandSubmitView;

    /**
     * Uses the window's decor view as the search root. This only works after the activity has set
     * its content view, since each required lookup fails when its id is absent.
     */
    public ProductsActivity_ViewBinding(ProductsActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    public ProductsActivity_ViewBinding(ProductsActivity target, View source)
    {
        // The base binding runs first against the same root, before any of this screen's fields
        // are written.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // has another type. The quoted "field '...'" text is used only to name the field in that
        // error message.
        target.mRlWatchRoot = Utils.findRequiredViewAsType(source, R.id.rl_watch_root, "field 'mRlWatchRoot'", RelativeLayout.class);
        target.mCBannerWatch = Utils.findRequiredViewAsType(source, R.id.cbanner_watch, "field 'mCBannerWatch'", ConvenientBanner.class);
        target.mLlWatchSort = Utils.findRequiredViewAsType(source, R.id.ll_watchSort, "field 'mLlWatchSort'", LinearLayout.class);
        target.mTvCompositeSort = Utils.findRequiredViewAsType(source, R.id.tv_compositeSort, "field 'mTvCompositeSort'", TextView.class);
        target.mIvCompositeSortBlack = Utils.findRequiredViewAsType(source, R.id.iv_compositeSortBlack, "field 'mIvCompositeSortBlack'", ImageView.class);
        target.mIvCompositeSortGold = Utils.findRequiredViewAsType(source, R.id.iv_compositeSortGold, "field 'mIvCompositeSortGold'", ImageView.class);
        target.mTvSaleNumber = Utils.findRequiredViewAsType(source, R.id.tv_saleNumber, "field 'mTvSaleNumber'", TextView.class);
        target.mTvPriceSort = Utils.findRequiredViewAsType(source, R.id.tv_priceSort, "field 'mTvPriceSort'", TextView.class);
        target.mIvPriceSortUp = Utils.findRequiredViewAsType(source, R.id.iv_priceSortUp, "field 'mIvPriceSortUp'", ImageView.class);
        target.mIvPriceSortDown = Utils.findRequiredViewAsType(source, R.id.iv_priceSortDown, "field 'mIvPriceSortDown'", ImageView.class);
        target.mTvWatchFilter = Utils.findRequiredViewAsType(source, R.id.tv_watchFilter, "field 'mTvWatchFilter'", TextView.class);
        // Bound as a plain View, so no cast is checked for this one.
        target.mViewWatchSortBg = Utils.findRequiredView(source, R.id.view_watchSortBg, "field 'mViewWatchSortBg'");
        target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedSv_product, "field 'mNestedScrollView'", PullToRefreshRecyerView.class);

        // Two separate drawer layouts are bound, one for the filter panel and one for the brand
        // panel. Each must exist in the layout or binding fails here.
        target.mDrawerLayoutProduct = Utils.findRequiredViewAsType(source, R.id.drawerLayout_product, "field 'mDrawerLayoutProduct'", DrawerLayout.class);
        target.mDrawerLayoutProductBrand = Utils.findRequiredViewAsType(source, R.id.drawerLayout_productBrand, "field 'mDrawerLayoutProductBrand'", DrawerLayout.class);

        target.mTvProductFilterBaseTitle = Utils.findRequiredViewAsType(source, R.id.tv_productFilterBaseTitle, "field 'mTvProductFilterBaseTitle'", TextView.class);
        target.mEtProductFilterMinPrice = Utils.findRequiredViewAsType(source, R.id.et_productFilterMinPrice, "field 'mEtProductFilterMinPrice'", EditText.class);
        target.mEtProductFilterMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_productFilterMaxPrice, "field 'mEtProductFilterMaxPrice'", EditText.class);
        target.mRvProductCommonFilter = Utils.findRequiredViewAsType(source, R.id.common_rv, "field 'mRvProductCommonFilter'", RecyclerView.class);

        target.mLlProductFilterType = Utils.findRequiredViewAsType(source, R.id.ll_productFilterType, "field 'mLlProductFilterType'", LinearLayout.class);
        target.mTvProductFilterTypeSelectName = Utils.findRequiredViewAsType(source, R.id.tv_productFilterTypeSelectName, "field 'mTvProductFilterTypeSelectName'", TextView.class);
        target.mIvProductFilterTypeArrow = Utils.findRequiredViewAsType(source, R.id.iv_productFilterTypeArrow, "field 'mIvProductFilterTypeArrow'", ImageView.class);
        target.mRvProductTypeFilter = Utils.findRequiredViewAsType(source, R.id.rv_productFilterType, "field 'mRvProductTypeFilter'", RecyclerView.class);

        target.mRvProductExtensionFilter = Utils.findRequiredViewAsType(source, R.id.rv_productFilter, "field 'mRvProductExtensionFilter'", RecyclerView.class);

        target.mRvProductFilterBrand = Utils.findRequiredViewAsType(source, R.id.rv_productFilterBrand, "field 'mRvProductFilterBrand'", RecyclerView.class);
        target.mQibProductFilterBrandIndex = Utils.findRequiredViewAsType(source, R.id.qib_productFilterBrandIndex, "field 'mQibProductFilterBrandIndex'", QuickIndexBar.class);

        // This is the last of 27 view fields written here, and unbind clears exactly the same 27.
        target.mIvProductSlideTop = Utils.findRequiredViewAsType(source, R.id.iv_productSlideTop, "field 'mIvProductSlideTop'", ImageView.class);

        // For click targets the view is still required, but no field is written on the activity.
        // The reference is kept on this binding instead.
        view = Utils.findRequiredView(source, R.id.ll_compositeSort, "method 'onClick'");
        this.llCompositeSortView = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier
        // debounced click is still being handled. Its enabled flag is static, so a quick tap on
        // one of these views also briefly ignores taps on the others.
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                // All nine handlers forward to the same target.onClick, so the activity has to
                // tell the sources apart by the clicked view, for example by its id.
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_saleNumber, "method 'onClick'");
        this.flSaleNumberView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_priceSort, "method 'onClick'");
        this.llPriceSortView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.fl_watchFilter, "method 'onClick'");
        this.flWatchFilterView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        // Title row of the type filter. It goes through the same debounced path as the sort bar
        // above.
        view = Utils.findRequiredView(source, R.id.ll_productFilterTypeSelectTitle, "method 'onClick'");
        this.llProductFilterTypeSelectTitleView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        // The reset and commit buttons of the filter drawer share the single onClick entry point
        // as well.
        view = Utils.findRequiredView(source, R.id.tv_productReset, "method 'onClick'");
        this.tvProductResetView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_productCommit, "method 'onClick'");
        this.tvProductCommitView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        // The brand panel's back and submit controls are the last two click targets. Together with
        // the seven before them they make up the nine listeners that unbind removes.
        view = Utils.findRequiredView(source, R.id.iv_productFilterBrandBack, "method 'onClick'");
        this.ivProductFilterBrandBackView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_productFilterBrandSubmit, "method 'onClick'");
        this.tvProductFilterBrandSubmitView = view;
        view.setOnClickListener( new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onClick(v);
            }
        });

        // The arrays are read through the root view's context, after all view lookups have
        // succeeded. They are plain data, not views, so unbind leaves them on the activity.
        Context mContext = source.getContext();
        Resources res = mContext.getResources();
        target.mProductFilterCommons = res.getStringArray(R.array.ProductFilter_Common);//获取品类筛选的常规筛选字符串数组
        target.mProductFilterBrandIndexs = res.getStringArray(R.array.brandIndex);//获取品牌筛选的索引筛选字符串数组
    }

    @Override
    public void unbind()
    {
        // Reads the field into a local before clearing it, so the rest of the method still has the
        // activity after this.target becomes null.
        ProductsActivity target = this.target;
        // A second unbind, or one after the target was cleared, fails here before touching any
        // view or listener.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        // Cleared first, so that even if a later step throws, the binding already counts as
        // released.
        this.target = null;

        // Drops the activity's references to the 27 bound views, so the activity no longer holds
        // the view tree after unbinding.
        target.mRlWatchRoot = null;
        target.mCBannerWatch = null;
        target.mLlWatchSort = null;
        target.mTvCompositeSort = null;
        target.mIvCompositeSortBlack = null;
        target.mIvCompositeSortGold = null;
        target.mTvSaleNumber = null;
        target.mTvPriceSort = null;
        target.mIvPriceSortUp = null;
        target.mIvPriceSortDown = null;
        target.mTvWatchFilter = null;
        target.mViewWatchSortBg = null;
        target.mNestedScrollView = null;
        target.mDrawerLayoutProduct = null;
        target.mDrawerLayoutProductBrand = null;
        target.mTvProductFilterBaseTitle = null;
        target.mEtProductFilterMinPrice = null;
        target.mEtProductFilterMaxPrice = null;
        target.mRvProductCommonFilter = null;
        target.mLlProductFilterType = null;
        target.mTvProductFilterTypeSelectName = null;
        target.mIvProductFilterTypeArrow = null;
        target.mRvProductTypeFilter = null;
        target.mRvProductExtensionFilter = null;
        target.mRvProductFilterBrand = null;
        target.mQibProductFilterBrandIndex = null;
        target.mIvProductSlideTop = null;

        // Each anonymous listener captured the target activity. Setting the listener to null keeps
        // the views from holding the activity alive, and the field is cleared afterwards. A view
        // that was never bound would fail here, but the constructor guarantees all nine were set.
        this.llCompositeSortView.setOnClickListener(null);
        this.llCompositeSortView = null;
        this.flSaleNumberView.setOnClickListener(null);
        this.flSaleNumberView = null;
        this.llPriceSortView.setOnClickListener(null);
        this.llPriceSortView = null;
        this.flWatchFilterView.setOnClickListener(null);
        this.flWatchFilterView = null;
        this.llProductFilterTypeSelectTitleView.setOnClickListener(null);
        this.llProductFilterTypeSelectTitleView = null;
        this.tvProductResetView.setOnClickListener(null);
        this.tvProductResetView = null;
        this.tvProductCommitView.setOnClickListener(null);
        this.tvProductCommitView = null;
        this.ivProductFilterBrandBackView.setOnClickListener(null);
        this.ivProductFilterBrandBackView = null;
        this.tvProductFilterBrandSubmitView.setOnClickListener(null);
        this.tvProductFilterBrandSubmitView = null;

        // The base binding is released last, after every field and listener of this screen has
        // been cleared.
        super.unbind();
    }
}
