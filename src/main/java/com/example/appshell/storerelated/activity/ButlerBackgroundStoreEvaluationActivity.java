/*
 * Shows a store's evaluations in two tabs backed by ButlerStoreBackstageFragment, with the
 * pending-reply count in the second tab's title. onCreate reads the store code and default tab
 * from the intent, then requests the store statistics by store code. initViews rebuilds the tabs
 * and pager after either the response or a failure. A StoreRatingEB event repeats the request and
 * rebuilds the pager on the last selected page.
 */
package com.example.appshell.storerelated.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.appshell.R;
import com.example.appshell.eventbusentity.StoreRatingEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListener;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.StoreEvaluateListVo;
import com.example.appshell.storerelated.fragment.ButlerStoreBackstageFragment;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import dagger.hilt.android.AndroidEntryPoint;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@AndroidEntryPoint(com.example.appshell.base.activity.BaseActivity.class)
public class ButlerBackgroundStoreEvaluationActivity extends Hilt_ButlerBackgroundStoreEvaluationActivity implements IResultCallbackListener {
    public static final String KEY_STORE_CODE = "key_store_code";
    public static final String KEY_STORE_ID = "key_store_id";
    public static final String KEY_STORE_SELECTED_TAB = "key_store_selected_tab";

    /**
     * Because onCreate sets RESULT_OK at once, the caller receives RESULT_OK for this request code
     * when the screen closes.
     */
    public static final int REFRESH_STORE_INFO = 10060;

    private static final String[] TABS = {"全部", "待回复"};
    private String mStoreCode = null;
    private int[] mStatisticalData = null;

    private TabLayout mTab;
    private ViewPager mVpStore;

    private int mDefaultSelectedTab;

    public static void start(Activity activity, long storeId, String storeCode) {
        // Opens on the first tab.
        ButlerBackgroundStoreEvaluationActivity.start(activity, storeId, storeCode, 0);
    }

    public static void start(Activity activity, long storeId, String storeCode, int defaultSelectedTab) {
        Intent intent = new Intent(activity, ButlerBackgroundStoreEvaluationActivity.class);
        intent.putExtra(KEY_STORE_ID, storeId);
        intent.putExtra(KEY_STORE_CODE, storeCode);
        intent.putExtra(KEY_STORE_SELECTED_TAB, defaultSelectedTab);
        activity.startActivityForResult(intent, REFRESH_STORE_INFO);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.butler_background_evaluation_activity);
        setTitle("门店评价");
        setLightModeEnable(true);
        mTab = findViewById(R.id.tab);
        mVpStore = findViewById(R.id.vp_store);
        initArgs();
        sendReq();
        EventBus.getDefault().register(this);
        setResult(RESULT_OK);
    }

    @Subscribe
    public void onEvent(StoreRatingEB bean) {
        sendReq();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initArgs() {
        mStoreCode = getIntent().getStringExtra(KEY_STORE_CODE);
        // Falls back to the first tab when the extra is absent; page selections overwrite it
        // later.
        mDefaultSelectedTab = getIntent().getIntExtra(KEY_STORE_SELECTED_TAB, 0);

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab swaps in a bold 18sp custom view with its text, and unselecting
                // removes it again.
                TextView iv = new TextView(mActivity);
                iv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                iv.setTextColor(getResources().getColor(R.color.c_214EF1));
                iv.setText(tab.getText());
                iv.getPaint().setFakeBoldText(true);
                iv.setGravity(Gravity.BOTTOM);
                tab.setCustomView(iv);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private String getTabTitle(int position) {
        // The fallback has three entries, but only indices 0 and 1 are ever reached because TABS
        // has two; for example, counts {-1, 4} give 全部 and 待回复(4).
        int[] redCount = mStatisticalData != null ? mStatisticalData : new int[]{-1, -1, -1};
        String title = TABS[position];
        if (redCount[position] != -1) title = String.format("%s(%d)", title, redCount[position]);
        return title;
    }

    private void sendReq() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> params2 = new HashMap<>();
        // mStoreCode is set in initArgs, so initArgs must run before the first sendReq.
        params2.put("STORECODE", mStoreCode);
        params2.put("PAGE_INDEX", 1);
        // Only the approval count is read from the response, so a page holding a single item is
        // requested.
        params2.put("PAGE_SIZE", 1);
        params.put("url", "Store/GetStoreMangerEvaluateListByStoreCode");
        params.put("param", JsonUtils.toJson(params2));
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder()
                .params(params)
                .url("https://api.appshell.example/api/callApi/sendPostV3");
        // Identifier 1 is passed back to the listener methods, and they do not check it.
        builder.postValiForm(
                new IResultCallback(this, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int type, String result) {
        StoreEvaluateListVo storeCommentVo = JsonUtils.toObject(result, StoreEvaluateListVo.class);
        if (storeCommentVo != null) {
            // Only the second tab gets a count; the first stays at -1 and shows none.
            mStatisticalData = new int[]{-1, storeCommentVo.getAPPROVALCOUNT()};
        }
        initViews();
    }

    @Override
    public void onError(int type, XaResult<String> result, Request request, Exception e) {
        super.onError(type, result, request, e);
        // The tabs are built even when the request fails, reusing any counts from an earlier
        // success.
        initViews();
    }

    private void initViews() {
        // Cleared first because every reload adds a new page listener.
        mVpStore.clearOnPageChangeListeners();
        mTab.removeAllTabs();
        for (int i = 0; i < TABS.length; i++) {
            mTab.addTab(mTab.newTab().setText(getTabTitle(i)));
        }
        mVpStore.setOffscreenPageLimit(2);
        mVpStore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Remembering the page lets the next rebuild restore it.
                mDefaultSelectedTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpStore.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The index is shifted by one before it is passed with the store code: page 0
                // passes -1 and page 1 passes 0.
                return ButlerStoreBackstageFragment.newInstance(mStoreCode, position - 1);
            }

            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getTabTitle(position);
            }
        });
        mTab.setupWithViewPager(mVpStore);
        // On the first build this is the tab from the intent; after a StoreRatingEB reload it is
        // the page the user last selected.
        mVpStore.setCurrentItem(mDefaultSelectedTab);
    }
}
