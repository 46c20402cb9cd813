/*
 * Hosts a store search screen where the user filters stores by keyword, brand, city and search
 * type, and switches between a two-tab store list and a map. The activity mostly wires views to
 * LiveData in SearchStoreViewModel: header controls write searchKey, selectedBrand, selectedCity
 * and searchType and set refreshAction, while observers copy those values back into the views. The
 * view-type LiveData drives the layout: true shows the tabbed list, banner and expanded app bar,
 * and false swaps a StoreMapKtFragment into fl_root and enables a back callback that returns to
 * the list. The view-related init steps in onCreate must run after setContentView, since they look
 * views up by id. A Baidu LocationClient is started in onCreate and released in onStop.
 */
package com.example.appshell.module.searchstore

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.baidu.location.BDLocation
import com.baidu.location.BDLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.ToxicBakery.viewpager.transforms.DefaultTransformer
import com.bigkoo.convenientbanner.ConvenientBanner
import com.example.appshell.R
import com.example.appshell.activity.repair.StoreDetailActivity
import com.example.appshell.adapter.OnItemClickListener
import com.example.appshell.adapter.products.BrandFilterAdapterDelegate
import com.example.appshell.adapter.products.ProductSingleFilterBrandAdapter
import com.example.appshell.base.activity.BaseActivity
import com.example.appshell.common.SPManage
import com.example.appshell.databinding.ActivitySearchStoreBinding
import com.example.appshell.entity.CBrandVO
import com.example.appshell.entity.HAdvertisementVO
import com.example.appshell.entity.WRetailStoreVO
import com.example.appshell.module.searchstore.item.City
import com.example.appshell.storerelated.viewbinder.BannerStoreListViewHolder
import com.example.appshell.ttpapi.analysis.ZhugePointManage
import com.example.appshell.utils.ToastUtil
import com.example.appshell.viewmodel.SearchStoreViewModel
import com.example.appshell.viewmodel.ViewModelFactory
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.tbruyelle.rxpermissions.Permission

import kotlinx.coroutines.flow.collectLatest

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil

import rx.functions.Action1

open class SearchStoreKtActivity : BaseActivity() {
    /**
     * Intent keys and the request code shared by the start helpers, onCreate and onActivityResult.
     */
    companion object {
        private const val REQUEST_SELECT_CITY = 10
        const val KEY_SEARCH_MODE = "searchMode"
        private const val KEY_KEYWORD = "keyword"
        private const val KEY_BRAND = "brand"
        /**
         * Shortcut that opens the screen in search mode.
         */
        fun start(activity: Activity) = start(activity, true)

        fun start(activity: Activity, searchMode: Boolean) {
            activity.startActivity(newIntent(activity, searchMode))
        }

        /**
         * Accepts any Context; keyword and brand default to null and are later copied into the
         * view model by initArgs.
         */
        fun start(activity: Context, searchMode: Boolean, keyword: String? = null, brand: String? = null) {
            activity.startActivity(newIntent(activity, searchMode, keyword, brand))
        }

        /**
         * Every extra is written, including a null keyword or brand, so readers get null either
         * way. searchMode defaults to false here, while the one-argument start passes true.
         */
        private fun newIntent(context: Context, searchMode: Boolean = false, keyword: String? = null, brand: String? = null): Intent {
            return Intent(context, SearchStoreKtActivity::class.java).apply {
                putExtra(KEY_SEARCH_MODE, searchMode)
                putExtra(KEY_KEYWORD, keyword)
                putExtra(KEY_BRAND, brand)
            }
        }
    }

    lateinit var binding: ActivitySearchStoreBinding
    /**
     * Index of the selected list tab (0 or 1, matching the pager's two pages); handed to the map
     * fragment when map view opens.
     */
    var tabItem = 0
    /**
     * Created while the activity is constructed, with the activity as context; it is configured
     * and started in initLocation.
     */
    private val mLocationClient = LocationClient(this)
    /**
     * Lazy, so intent.extras is read on first use, which happens inside onCreate after the
     * launching intent is set.
     */
    private val viewModelFactory by lazy {
        ViewModelFactory(this@SearchStoreKtActivity, defaultArgs = intent.extras)
    }
    private val viewModel by lazy {
        ViewModelProvider(viewModelStore, viewModelFactory).get(SearchStoreViewModel::class.java)
    }
    /**
     * Starts disabled; the view-type observer enables it only while the map is shown, so at other
     * times back presses fall through to the default handling.
     */
    private val onBackPressed = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            // 地图模式下返回到列表
            viewModel.getViewType().value = true
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchStoreBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // This runs before initMainView attaches the radio group listener, so the initial
        // selection is not posted to searchType.
        if(!intent.getBooleanExtra(KEY_SEARCH_MODE, false)){
            findViewById<RadioGroup>(R.id.rg_search_mode).check(R.id.rb_repair)
        }
        // Callbacks and observers are registered before initArgs pushes the intent values.
        // LiveData would also hand the latest value to observers registered later.
        addBackPressedListener()
        initStatusBar(R.color.white, true)
        initLocation()
        initAds()
        initHeaderView()
        initDrawerView()
        initMainView()
        initViewModel()
        initArgs()
    }

    private fun initArgs() {
        // A missing keyword sets null, which the header observer writes into the edit text as
        // empty text.
        viewModel.searchKey.value = intent.getStringExtra(KEY_KEYWORD)
        // Always sets a non-null brand object; without a brand extra its NAME is null, so tv_brand
        // shows no text.
        viewModel.selectedBrand.value = CBrandVO().apply{ NAME = intent.getStringExtra(KEY_BRAND) }
    }

    /**
     * The null check makes repeated calls harmless: the first call unregisters the listener,
     * clears it and stops the client, and later calls do nothing.
     */
    private fun releaseLocationClient() {
        if (locationListener != null) {
            mLocationClient.unRegisterLocationListener(locationListener)
            locationListener = null
            mLocationClient.stop()
        }
    }

    private var locationListener: BDLocationListener? = object : BDLocationListener {
        override fun onReceiveLocation(location: BDLocation?) {
        }
    }
    private fun initLocation() {
        // Restores the last city persisted by handleSelectCity before location starts, so the city
        // label and the view model begin with it.
        val selectedCity = SPManage.getInstance(mActivity).selectedCity
        viewModel.selectedCity.value = selectedCity
        val option = LocationClientOption()
        option.locationMode = LocationClientOption.LocationMode.Battery_Saving// 设置定位模式为低功耗
        option.openGps = true // 打开gps
        option.setIsNeedAddress(true)
        // Requests a location fix every 1000 ms while the client runs.
        option.setScanSpan(1000)
        mLocationClient.locOption = option
        mLocationClient.start()
        // Registered after start; releaseLocationClient undoes both the registration and the
        // start.
        mLocationClient.registerLocationListener(locationListener)
    }

    /**
     * Location updates stop each time the activity leaves the foreground.
     */
    override fun onStop() {
        super.onStop()
        releaseLocationClient()
    }

    private fun initAds() {
        // The banner shows only when ads exist and the view type is true (list view). On return to
        // the list, the view-type observer shows it again only if ads have already loaded.
        viewModel.getAds()?.observe(this@SearchStoreKtActivity, object:Observer<List<HAdvertisementVO>>{
            override fun onChanged(it: List<HAdvertisementVO>?) {
                if (it.isNullOrEmpty() || viewModel.getViewType().value != true) {
                    findViewById<ConvenientBanner>(R.id.store_banner).visibility = View.GONE
                } else {
                    findViewById<ConvenientBanner>(R.id.store_banner).visibility = View.VISIBLE

                    // setPages and the chained setters return the banner, hence the safe calls.
                    findViewById<ConvenientBanner>(R.id.store_banner).setPages(BannerStoreListViewHolder(), it)
                            ?.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                            ?.setPageIndicator(intArrayOf(R.drawable.ic_point_nowhite, R.drawable.ic_point_white))
                            ?.setPageTransformer(DefaultTransformer())
                            ?.setOnItemClickListener(object : com.bigkoo.convenientbanner.listener.OnItemClickListener{
                                override fun onItemClick(position: Int) {
                                    if (it.isNotEmpty()) {
                                        // Picks one of two ZhugePointManage event types by
                                        // comparing the ad's PHASE with a fixed string, then lets
                                        // the ad open its own target through goto.
                                        if("苹果平台".equals(it!![position].PHASE)){
                                            ZhugePointManage.getInstance(mActivity).type(ZhugePointManage.TYPE_MSTORE_BANNER_LOSS)
                                        }else{
                                            ZhugePointManage.getInstance(mActivity).type(ZhugePointManage.TYPE_MSTORE_BANNER_ZHEPAI)
                                        }
                                        it[position].goto(mActivity)
                                    }
                                }

                            })
                }
            }

        })
    }

    private fun initDrawerView(){
        // Picking a brand in the drawer posts it to selectedBrand and closes the drawer; the
        // selectedBrand observer below then updates tv_brand.
        val adapter = ProductSingleFilterBrandAdapter(this@SearchStoreKtActivity, object : OnItemClickListener<CBrandVO> {
            override fun onClick(position: Int, data: CBrandVO) {
                viewModel?.selectedBrand?.postValue(data)
                findViewById<DrawerLayout>(R.id.drawer).closeDrawers()
            }
        })
        findViewById<RecyclerView>(R.id.rv_productFilterBrand).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rv_productFilterBrand).adapter = BrandFilterAdapterDelegate(adapter)
        // Each emission replaces the adapter contents rather than appending to them.
        viewModel.brandList.observe(this@SearchStoreKtActivity, Observer {
            adapter.clearData()
            adapter.addAllData(it)
        })
        viewModel.selectedBrand.observe(this@SearchStoreKtActivity, {
            findViewById<TextView>(R.id.tv_brand).text = it?.NAME
        })
    }

    private fun initHeaderView() {
        // Typing does not write searchKey; only the search action, the search button and reset do.
        // This observer then pushes the value back into the field.
        viewModel?.searchKey?.observe(this@SearchStoreKtActivity, {
            findViewById<EditText>(R.id.et_store_name).setText(it)
        })
        findViewById<EditText>(R.id.et_store_name).setOnEditorActionListener( object : TextView.OnEditorActionListener{
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is consumed; returning false for other actions keeps
                // the default editor handling.
                return if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    viewModel?.searchKey?.setValue(v.text.toString())
                    // refreshAction is set after searchKey, so the key is already updated when a
                    // refresh observer reacts.
                    viewModel?.refreshAction?.setValue(true)
                    UIUtil.hideKeyboard(this@SearchStoreKtActivity)
                    true
                } else {
                    false
                }
            }

        })

        findViewById<Button>(R.id.btn_search).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                UIUtil.hideKeyboard(this@SearchStoreKtActivity)
                viewModel?.searchKey?.value = findViewById<EditText>(R.id.et_store_name).text.toString()
                viewModel?.refreshAction?.value = true
            }

        })

        findViewById<ImageButton>(R.id.btn_clear_store_name).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<EditText>(R.id.et_store_name).text.clear()
            }

        })

        findViewById<ImageButton>(R.id.btn_clear_brand).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                viewModel.selectedBrand.value = null
            }

        })

        findViewById<Button>(R.id.btn_reset).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Clears the keyword to an empty string and the brand to null, then triggers one
                // refresh.
                viewModel.searchKey.value = ""
                viewModel.selectedBrand.value = null
                viewModel.refreshAction.value = true
            }

        })

        findViewById<TextView>(R.id.tv_store_city).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                initRxPermission()
                // The city picker opens only if the permission is granted; otherwise a toast is
                // shown and nothing changes. The picker's result is handled in onActivityResult.
                requestPermission(4, object : Action1<Permission?> {
                    override fun call(permission: Permission?) {
                        if (permission!!.granted) {
                            val intent = Intent(this@SearchStoreKtActivity, CitySelectorActivity::class.java)
                            startActivityForResult(intent, REQUEST_SELECT_CITY)
                        } else {
                            ToastUtil.showMessage(this@SearchStoreKtActivity, "城市选择页面需要位置权限")
                        }
                    }
                })
            }
        })

        viewModel.selectedCity.observe(this@SearchStoreKtActivity, object : Observer<City?>{
            override fun onChanged(city: City?) {
                // A null city shows a fixed fallback label.
                findViewById<TextView>(R.id.tv_store_city).setText(city?.name ?: "全国")
            }
        })


        findViewById<TextView>(R.id.tv_brand).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<DrawerLayout>(R.id.drawer).openDrawer(Gravity.END)

            }

        })

        viewModel.searchType.observe(this@SearchStoreKtActivity, object:Observer<Boolean>{
            override fun onChanged(it: Boolean) {
                // The label picks one of two service words from the searchType flag.
                binding.checkBox.text = "附带${if (it) "维修" else "零售"}服务"
            }
        })

        // Only stored on the view model; nothing here triggers a refresh when it changes.
        binding.checkBox.setOnCheckedChangeListener{buttonView, isChecked -> viewModel.unionSearchState = isChecked}

        // Collects only while the activity is at least started. collectLatest drops work for an
        // older text value when a newer one arrives, and each value passes on whether the field is
        // empty.
        lifecycleScope.launchWhenStarted {
            findViewById<EditText>(R.id.et_store_name)
                    .onTextChanged()
                    .collectLatest {
                        searchContentChange(it.isNullOrEmpty())
                    }
        }
    }


    private fun addBackPressedListener() {
        onBackPressedDispatcher.addCallback(this, onBackPressed)
    }


    private fun initViewModel() {
        // A second observer of searchType; it and the one in initHeaderView both run on every
        // change.
        viewModel.searchType.observe(this@SearchStoreKtActivity, object : Observer<Boolean>{
            override fun onChanged(it: Boolean) {
                val city = viewModel.selectedCity.value?.name

                findViewById<Button>(R.id.btn_reset).visibility = View.VISIBLE
                findViewById<Button>(R.id.btn_search).text = "搜索"
                // After this logging, in map view (false) with the search bar collapsed (open
                // button visible), the code below returns early and skips searchContentChange.
                ZhugePointManage.getInstance(mActivity).onClickSearchTypeInSearchStore(mActivity, it)
                // 零售/维修门店列表搜索
                if (viewModel.getViewType().value == false) {
                    //判断搜索栏是否展开
                    if (findViewById<ImageButton>(R.id.btn_open_search_bar).visibility == View.VISIBLE) return
                }
                searchContentChange(it)
            }
        })

        viewModel.getViewType().observe(this@SearchStoreKtActivity, object : Observer<Boolean>{
            override fun onChanged(isMapView: Boolean) {
                // Back is intercepted only when the value is false (map shown), so that back
                // returns to the list.
                onBackPressed.isEnabled = !isMapView  // 不是地图的时候才能回退
                if (isMapView) {
                    // The true branch restores the list layout: the tab container is shown, the
                    // app bar expanded, and the map and search-bar toggles hidden.
                    findViewById<AppBarLayout>(R.id.appbar_layout).setLiftable(true)
                    findViewById<LinearLayout>(R.id.tab_container).visibility = View.VISIBLE
                    findViewById<AppBarLayout>(R.id.appbar_layout).setExpanded(true, true)
                    findViewById<FrameLayout>(R.id.map_container).visibility = View.GONE
                    findViewById<TextView>(R.id.btn_close_search_bar).visibility = View.GONE
                    findViewById<ImageButton>(R.id.btn_open_search_bar).visibility = View.GONE

                    val ads = viewModel.getAds().value
                    if (!ads.isNullOrEmpty()) {
                        findViewById<ConvenientBanner>(R.id.store_banner).visibility =View.VISIBLE
                    }
                    searchContentChange(viewModel.searchType.value ?: false)

                    // Removes any fragment fl_root holds, so the map fragment does not stay
                    // attached after returning to the list.
                    supportFragmentManager.findFragmentById(R.id.fl_root)?.let {
                        supportFragmentManager
                                .beginTransaction()
                                .remove(it)
                                .commit()
                    }

                } else {
                    findViewById<AppBarLayout>(R.id.appbar_layout).setLiftable(false)
                    findViewById<ConvenientBanner>(R.id.store_banner).visibility =View.GONE

                    // The collapse is posted to run 300 ms later, after the visibility changes
                    // below have already been applied.
                    Handler().postDelayed(Runnable {
                        findViewById<AppBarLayout>(R.id.appbar_layout).setExpanded(false, true)
                    }, 300)
                    findViewById<LinearLayout>(R.id.tab_container).visibility = View.GONE

                    findViewById<FrameLayout>(R.id.map_container).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.btn_close_search_bar).visibility = View.GONE
                    findViewById<ImageButton>(R.id.btn_open_search_bar).visibility = View.VISIBLE
                    // A new map fragment replaces any existing one each time false is delivered.
                    // It receives tabItem under the key of its class simple name.
                    val newFragment = StoreMapKtFragment()
                    val bundle = Bundle()
                    bundle.putInt(StoreMapKtFragment::class.java.simpleName, tabItem)
                    newFragment.arguments= bundle
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(R.id.fl_root, newFragment)
                    transaction.commit()
                    ZhugePointManage.getInstance(mActivity).onClickMapInSearchStore(mActivity,
                            viewModel.searchType.value ?: false)
                    ZhugePointManage.getInstance(mActivity).universalPoint(
                            "SearchStoreMapKtActivity",
                            "零售/维修门店列表地图")
                }
                // Subclasses can override this to react to the mode; here it shows tv_map only in
                // list view.
                isMap(isMapView)
            }
        })
    }

    /**
     * Open, so subclasses can change what a store tap does. The store is passed as a Parcelable
     * under its class simple name for StoreDetailActivity.
     */
    open fun onItemClicked(store: WRetailStoreVO) {
        val mBundle = Bundle()
        mBundle.putParcelable(WRetailStoreVO::class.java.simpleName, store)
        var intent : Intent ?= null;
        intent = Intent(this, StoreDetailActivity::class.java)
        intent?.putExtras(mBundle)
        startActivity(intent)
    }

    /**
     * Shows tv_map only when the argument is true.
     */
    open fun isMap(boo: Boolean) {
        if (boo) {
            findViewById<TextView>(R.id.tv_map).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_map).visibility = View.GONE
        }
    }

    fun searchContentChange(visibility: Boolean){
    }

    private fun initMainView() {
        findViewById<AppBarLayout>(R.id.appbar_layout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener{
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                // Acts only in map view (false). Fully collapsed, where the offset equals minus
                // the height (e.g. -160 for a 160-px bar), shows the open button; fully expanded
                // (offset 0) shows the close button. Offsets in between change nothing.
                if (verticalOffset == -appBarLayout!!.height && viewModel.getViewType().value == false) {
                    findViewById<ImageButton>(R.id.btn_open_search_bar).setVisibility(View.VISIBLE)
                    findViewById<TextView>(R.id.btn_close_search_bar).setVisibility(View.GONE)
                } else if (verticalOffset == 0 && viewModel.getViewType().value == false) {
                    findViewById<ImageButton>(R.id.btn_open_search_bar).setVisibility(View.GONE)
                    findViewById<TextView>(R.id.btn_close_search_bar).setVisibility(View.VISIBLE)
                }
            }
        })
        findViewById<TabLayout>(R.id.tab_store).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A fresh bold 18sp TextView replaces the selected tab's view; onTabUnselected
                // clears it so the tab returns to its default look.
                val tabTextView = TextView(this@SearchStoreKtActivity)
                tabTextView.textSize = 18f
                tabTextView.setTextColor(resources.getColor(R.color.app_theme_primary_text_color))
                tabTextView.text = tab!!.text
                tabTextView.paint.isFakeBoldText = true
                tabTextView.gravity = Gravity.BOTTOM
                tab.customView = tabTextView
                // Remembered for the map fragment. Position 0 and other positions log different
                // ZhugePointManage events, each passing whether searchType is true.
                tabItem = tab.position
                if(tab.position==0){
                    ZhugePointManage.getInstance(this@SearchStoreKtActivity).onNavigationStoreListSortByDistance(this@SearchStoreKtActivity,
                            viewModel.searchType.value == true)
                } else {
                    ZhugePointManage.getInstance(this@SearchStoreKtActivity).onNavigationStoreListSortByRate(this@SearchStoreKtActivity,
                            viewModel.searchType.value == true)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab!!.customView = null
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {
            }

        })

        findViewById<RadioGroup>(R.id.rg_search_mode).setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // searchType becomes true only when rb_shop is checked, and any other button
                // yields false. postValue delivers the value asynchronously.
                viewModel.searchType.postValue(checkedId == R.id.rb_shop)
            }

        })

        findViewById<TextView>(R.id.tv_map).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Switches to map view; the view-type observer does the layout work.
                viewModel.getViewType().postValue(false)
            }

        })

        findViewById<ImageButton>(R.id.btn_back).setOnClickListener(object: View.OnClickListener{
            override fun onClick(v: View?) {
                // Goes through the dispatcher so the map-mode callback can intercept it.
                onBackPressedDispatcher.onBackPressed()
            }

        })

        // Flips the toggle buttons and expands the app bar; once fully expanded, the offset
        // listener sets the same button state.
        findViewById<ImageButton>(R.id.btn_open_search_bar).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<TextView>(R.id.btn_close_search_bar).setVisibility(View.VISIBLE)
                findViewById<ImageButton>(R.id.btn_open_search_bar).setVisibility( View.GONE)
                searchContentChange(viewModel.searchType.value == true)
                findViewById<AppBarLayout>(R.id.appbar_layout).setExpanded(true, true)
            }

        })

        findViewById<TextView>(R.id.btn_close_search_bar).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                hideSearchBar()
            }

        })

        // Two pages built by StoreListKtFragment.newInstance(position). getCount must match the
        // size of titles, or getPageTitle would index out of range.
        findViewById<ViewPager>(R.id.viewpager_store).adapter= object : FragmentStatePagerAdapter(supportFragmentManager) {
            val titles = arrayListOf<String>("按距离", "按评价")
            override fun getCount(): Int {
                return 2
            }

            override fun getItem(position: Int): Fragment {
                return StoreListKtFragment.newInstance(position)
            }

            override fun getPageTitle(position: Int): CharSequence? {
                return titles[position]
            }

        }
        // Builds the tabs from the pager's titles, so tab positions line up with page positions.
        findViewById<TabLayout>(R.id.tab_store).setupWithViewPager(findViewById(R.id.viewpager_store))
    }

    /**
     * Used by the close button; reverses the open button's changes and collapses the app bar.
     */
    private fun hideSearchBar() {
        findViewById<ImageButton>(R.id.btn_open_search_bar).setVisibility(View.VISIBLE)
        findViewById<TextView>(R.id.btn_close_search_bar).setVisibility( View.GONE)
        findViewById<AppBarLayout>(R.id.appbar_layout).setExpanded(false, true)
    }

    /**
     * Only the city picker request is handled; other codes just go to super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_SELECT_CITY -> handleSelectCity(resultCode, data)
        }
    }

    private fun handleSelectCity(resultCode: Int, data: Intent?) {
        // A cancelled picker leaves both the city and the persisted value unchanged.
        if (resultCode != Activity.RESULT_OK) return
        // A missing extra yields null, which is persisted and shown as the fallback label.
        val city = data?.getParcelableExtra<City>("city")
        SPManage.getInstance(mActivity).selectedCity = city
        viewModel.selectedCity.value = city
        // The refresh is triggered after the city is stored, so observers see the new city.
        viewModel.refreshAction.value = true
    }
}
