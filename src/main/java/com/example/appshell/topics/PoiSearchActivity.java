/*
 * Lets the user pick a nearby point of interest and hands it back to the calling activity.
 * onCreate wires the list and the search box, then loads nearby places with no keyword. Each
 * search submit reloads the list with the trimmed text. loadPoiData fetches a location fix only on
 * its first run, caches it, and chains it into a nearby search whose results replace the list on
 * the main thread. The screen ends when the user taps a result row, the no-address button or the
 * close button.
 */
package com.example.appshell.topics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.LocationDataSource;
import com.example.appshell.topics.tool.PoiUtils;
import com.example.appshell.topics.viewbinder.PoiSearchResultViewBinder;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class PoiSearchActivity extends BaseActivity {

    @BindView(R.id.et_poi_search)
    EditText etPoiSearch;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;

    private MultiTypeAdapter adapter;
    /**
     * Shared with the adapter and changed only in place, so a row's click position indexes the
     * same entry the adapter shows.
     */
    private List<PoiInfo> items;
    private PoiSearchResultViewBinder poiSearchResultViewBinder;
    /**
     * Latest search subscription, disposed before each new one so an older, slower search cannot
     * overwrite newer results.
     */
    private Disposable disposable;
    private BDLocation bdLocation;
    @BindView(R.id.tv_city)
    TextView tvCity;

    /**
     * The caller must match request code 105 in onActivityResult and read key_address or
     * key_no_address from the result.
     */
    public static void startForResult(Activity activity) {
        Intent starter = new Intent(activity, PoiSearchActivity.class);
        activity.startActivityForResult(starter, 105);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poi_search);
        ButterKnife.bind(this);
        setLightModeEnable(true);
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        adapter = new MultiTypeAdapter(items);
        // Returns the tapped row's PoiInfo under key_address with RESULT_OK.
        poiSearchResultViewBinder = new PoiSearchResultViewBinder((view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("key_address", items.get(position));
            this.setResult(RESULT_OK, intent);
            finish();
        });
        adapter.register(PoiInfo.class, poiSearchResultViewBinder);
        rvAddress.setAdapter(adapter);
        rvAddress.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) UIUtil.hideKeyboard(PoiSearchActivity.this);
            }
        });
        etPoiSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String text = etPoiSearch.getText().toString().trim();
                // Blank input is ignored, so the current list stays as it is.
                if (!text.isEmpty()) {
                    loadPoiData(text);
                    UIUtil.hideKeyboard(PoiSearchActivity.this, etPoiSearch);
                    return false;
                }
            }
            return true;
        });
        loadPoiData(null);
    }

    private void loadPoiData(String keyword) {
        if (disposable != null) disposable.dispose();
        // Reuse the cached location, otherwise wait for the first fix and show its city
        final Single<BDLocation> locationSingle;
        if (bdLocation != null) {
            locationSingle = Single.just(bdLocation);
        } else {
            // firstOrError takes only the first fix and ends. The side effects run once: they
            // cache the fix, show its city and pass its coordinates to the row binder.
            locationSingle = LocationDataSource.getInstance().dataObservable().firstOrError().doOnSuccess(locationData -> {
                bdLocation = locationData;
                tvCity.setText(locationData.getCity());
                poiSearchResultViewBinder.setMyLocation(new LatLng(locationData.getLatitude(), locationData.getLongitude()));
            });
        }
        // Results switch to the main thread before items and the adapter are touched, and the
        // subscription ends with the activity's lifecycle.
        disposable = locationSingle.flatMap(locationData -> PoiUtils.searchNearby(locationData.getLatitude(), locationData.getLongitude(), keyword))
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this))
                .subscribe(list -> {
                    // Replacing the contents in place keeps the adapter's list valid, and
                    // notifyDataSetChanged then redraws all rows.
                    items.clear();
                    items.addAll(list);
                    adapter.notifyDataSetChanged();
                    if (!items.isEmpty()) rvAddress.scrollToPosition(0);
                });
    }

    @OnClick(R.id.btn_close)
    public void onBtnCloseClicked() {
        // No result is set, so the caller gets RESULT_CANCELED.
        finish();
    }

    @OnClick(R.id.btn_no_address)
    public void onBtnNoAddressClicked() {
        Intent intent = new Intent();
        // The caller tells this apart from a picked address by the extra, not by the result code,
        // which is RESULT_OK in both cases.
        intent.putExtra("key_no_address", true);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    @OnClick(R.id.tv_city)
    public void onTvCityClicked() {

    }
}
