/*
 * Shows search results as both a horizontal, snapping card list and map markers, and keeps the two
 * in step. Store lists from the fragment's own view model fill the adapter, update the count label
 * and rebuild the markers. Scrolling the cards or tapping a marker sets the shared current store
 * index; a current store recenters the map, and a marker tap also enlarges that marker. A search
 * view model already held by the activity supplies the user's location and the search type. The
 * map view's pause, resume and destroy calls follow the fragment's lifecycle.
 */
package com.example.appshell.module.searchstore

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.drakeet.multitype.MultiTypeAdapter
import com.example.appshell.R
import com.example.appshell.entity.WRetailStoreVO
import com.example.appshell.utils.loadmore.LoadMoreDelegate
import com.example.appshell.utils.loadmore.OnLoadMoreListener
import com.example.appshell.viewmodel.SearchStoreViewModel
import com.example.appshell.viewmodel.ViewModelFactory
import kotlinx.android.synthetic.main.fragment_store_map.*

class StoreMapKtFragment : Fragment() {
    lateinit var viewModel: StoreMapKtViewModel
    private val searchViewModel by lazy {
        // Calls ViewModelStore.get reflectively, using the key prefix of ViewModelProvider's
        // default key, so the activity's existing SearchStoreViewModel is reused rather than
        // created. The activity must already hold one under that key, or the cast of the null
        // result throws.
        ViewModelStore::class.java.getDeclaredMethod("get", String::class.java).run {
            isAccessible = true
            invoke(requireActivity().viewModelStore, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + SearchStoreViewModel::class.java.canonicalName) as SearchStoreViewModel
        }
    }

    private val viewModelFactory by lazy {
        ViewModelFactory(this, searchViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_store_map, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The int argument keyed by the class's simple name names the view model, so fragments
        // with different keys get separate StoreMapKtViewModel instances. If there are no
        // arguments the key is the string "null".
        val key = arguments?.getInt(StoreMapKtFragment::class.java.simpleName, 0)
        viewModel = ViewModelProvider(this, viewModelFactory).get(
            key.toString(),
            StoreMapKtViewModel::class.java
        )
        initMap()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        // 设置基本属性
        rv_stores.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val multiTypeAdapter = MultiTypeAdapter().apply {
            register(WRetailStoreVO::class.java, MapStoreViewBinder())
        }

        // 配置加载更多
        val loadMoreDelegate = LoadMoreDelegate(rv_stores, multiTypeAdapter, object : OnLoadMoreListener {
            override fun onLoadMore() {
                viewModel.load()
            }
        })

        // 配置吸边
        PagerSnapHelper().attachToRecyclerView(rv_stores)

        // 滚动停止时同步当前门店索引
        rv_stores.adapter = loadMoreDelegate
        rv_stores.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Becomes -1 when no card is fully visible, which makes hightLight return
                    // early.
                    viewModel.currentStoreIndex.value = (recyclerView.layoutManager as? LinearLayoutManager)?.findFirstCompletelyVisibleItemPosition() ?: -1
                }
            }
        })

        // 配置Observer
        viewModel.data.observe(viewLifecycleOwner, Observer {
            // Equal old and new sizes mean the last load added nothing, so paging stops. For
            // example, 20 shown and 20 received gives no more; 20 shown and 30 received re-arms
            // loading.
            if (multiTypeAdapter.items.size == (it?.size ?: 0)) {
                loadMoreDelegate.loadMoreNoMore()
            } else {
                loadMoreDelegate?.loadMoreComplete()
            }
            multiTypeAdapter.items = it
            multiTypeAdapter.notifyDataSetChanged()

            if (it.size > 0) {
                tv_store_count.text = String.format("已展示%d个结果", multiTypeAdapter.itemCount)
            } else {
                tv_store_count.text = String.format("没有搜索到相关门店", multiTypeAdapter.itemCount)
            }
            updateMarkers(it)
        })

        // This observer does nothing; it only keeps the isChanged() LiveData observed while the
        // view exists.
        viewModel.isChanged().observe(viewLifecycleOwner, Observer { })

        // 配置监听滚动View
        Transformations.distinctUntilChanged(viewModel.currentStore).observe(
            viewLifecycleOwner,
            Observer {
                // Null stores are skipped. Because of distinctUntilChanged, the same store set
                // twice does not animate the map again; a new one centres it at zoom 13.5, the
                // same zoom as initMap.
                it?.run {
                    val update = MapStatusUpdateFactory.newLatLngZoom(
                        LatLng(lbsLat, lbsLng),
                        13.5f
                    )
                    map_view.map.animateMapStatus(update)
                }
            }
        )
    }

    // Clears every overlay, then adds one marker per store. Each marker's "index" extra is the
    // store's list position, which matches its adapter position because the adapter gets the same
    // list. A null list leaves the map empty.
    private fun updateMarkers(storeList: List<WRetailStoreVO>?) {
        map_view.map.clear()
        val markers = storeList
            ?.mapIndexed { index, wRetailStoreVO ->
                val bitmap = if (wRetailStoreVO.storeType == 1) {
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_shop)
                } else {
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_fix_store)
                }
                val bundle = Bundle(1).apply {
                    putInt("index", index)
                }
                MarkerOptions()
                    .position(LatLng(wRetailStoreVO.lbsLat, wRetailStoreVO.lbsLng))
                    .icon(bitmap)
                    .extraInfo(bundle)
            }
        markers?.let { map_view.map.addOverlays(it) }
    }

    private fun initMap() {
        map_view.showZoomControls(false)
        map_view.showScaleControl(false)
        map_view.map.run {
            setMyLocationEnabled(true);
            setMapStatus(MapStatusUpdateFactory.zoomTo(13.5f))
            // Returning true consumes the click. The marker's index drives both the card list and
            // the highlight, so a tap and a scroll share one source of truth.
            setOnMarkerClickListener {
                val index = it.extraInfo.getInt("index")
                viewModel.currentStoreIndex.value = index
                rv_stores.scrollToPosition(index)
                hightLight()
                true
            }
        }

        // Each location update moves the my-location dot and pans the map to it, keeping the
        // current zoom.
        searchViewModel.liveLocation.observe(viewLifecycleOwner, Observer {
            map_view.map.setMyLocationData(
                MyLocationData.Builder()
                    .latitude(it.latitude)
                    .longitude(it.longitude)
                    .accuracy(it.radius)
                    .build()
            )
            scrollToCenter(it.latitude, it.longitude)
        })
    }

    // Holds the enlarged marker, so that the next highlight can shrink it back.
    var lastMarker: Marker? = null
    // Called only from a marker tap. It first resets the previous marker to zIndex 0, then finds
    // the marker whose index equals the current one. The restored and enlarged icons are chosen by
    // searchType, not by each store's storeType.
    private fun hightLight() {
        lastMarker?.run {
            zIndex = 0
            icon = if (searchViewModel.searchType.value == true) {
                BitmapDescriptorFactory.fromResource(R.drawable.ic_shop)
            } else {
                BitmapDescriptorFactory.fromResource(R.drawable.ic_fix_store)
            }
        }

        if (viewModel.currentStoreIndex.value == -1) {
            return
        }
        // These bounds cover the whole globe, so every marker on the map is searched.
        val bounds = LatLngBounds.Builder()
            .include(LatLng(-90.0, -180.0))
            .include(LatLng(90.0, 180.0))
            .build()
        map_view.map.getMarkersInBounds(bounds).forEach {
            val index = it.extraInfo.getInt("index")
            if (index == viewModel.currentStoreIndex.value) {
                val bitmap = (if (searchViewModel.searchType.value == true) {
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_shop)
                } else {
                    BitmapDescriptorFactory.fromResource(R.drawable.ic_fix_store)
                }).bitmap
                it.run {
                    zIndex = 1
                    // Scales the icon 1.2 times and raises it to zIndex 1, so it draws above the
                    // others; for example, 50x40 px becomes 60x48.
                    icon = BitmapDescriptorFactory.fromBitmap(
                        Bitmap.createScaledBitmap(
                            bitmap,
                            (bitmap.width * 1.2f).toInt(),
                            (bitmap.height * 1.2f).toInt(),
                            false
                        )
                    )
                    lastMarker = it
                }
            }
        }
    }

    // x is the latitude and y the longitude.
    private fun scrollToCenter(x: Double, y: Double) {
        val update = MapStatusUpdateFactory.newLatLng(LatLng(x, y))
        map_view.map.animateMapStatus(update)
    }

    // The map view has no lifecycle of its own, so the fragment must forward pause, resume and
    // destroy to it.
    override fun onPause() {
        super.onPause()
        map_view.onPause()
    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroys the map with the view, since the map view is created again when the view is.
        map_view.onDestroy()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
