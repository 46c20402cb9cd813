/*
 * Shows a staff member's customer evaluations in three tabs, each backed by a
 * ButlerBackstageFragment, with counts in the tab titles. onCreate reads the intent extras,
 * installs the tab styling and requests the statistics; a response or a failure then rebuilds the
 * tabs and pager through initViews. A CustomerRatingEB event on the EventBus repeats the request,
 * which rebuilds the whole pager and returns it to the last selected page. The staff id comes from
 * the stored user info and is used both in the request and for every fragment.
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
import com.example.appshell.common.SPManage;
import com.example.appshell.eventbusentity.CustomerRatingEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListener;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.StoreCommentVo;
import com.example.appshell.storerelated.fragment.ButlerBackstageFragment;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;

import dagger.hilt.android.AndroidEntryPoint;
import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@AndroidEntryPoint(com.example.appshell.base.activity.BaseActivity.class)
public class ButlerBackgroundEvaluationActivity extends Hilt_ButlerBackgroundEvaluationActivity implements IResultCallbackListener {
    public static final String KEY_STORE_ID = "key_store_id";
    public static final String KEY_STORE_CODE = "key_store_code";
    public static final String KEY_STORE_SELECTED_TAB = "key_store_selected_tab";
    public static final String KEY_IS_MANAGER = "key_is_manager";

    /**
     * The request code passed by start. Because onCreate sets RESULT_OK at once, the starting
     * activity receives RESULT_OK for this code when the screen closes.
     */
    public static final int REFRESH_STAFF_STATISTICAL = 10070;

    private static final String[] TABS = {"全部", "待回复", "待审回复"};
    private String mStoreCode = null;
    /**
     * Counts in TABS order, where -1 means no count is shown; stays null until a response has been
     * parsed.
     */
    private int[] mStatisticalData = null;

    private TabLayout mTab;
    private ViewPager mVpStore;
    /**
     * Read from SPManage when the activity object is constructed, which happens before onCreate.
     */
    final String staffId = SPManage.getInstance(this).getUserInfo().getStaffId();

    private int mDefaultSelectedTab;
    private boolean mIsManager;


    public static void start(Activity activity, long storeId, String storeCode, int defaultSelectedTab, boolean isManager) {
        Intent intent = new Intent(activity, ButlerBackgroundEvaluationActivity.class);
        intent.putExtra(ButlerBackgroundEvaluationActivity.KEY_STORE_ID, storeId);
        intent.putExtra(ButlerBackgroundEvaluationActivity.KEY_STORE_CODE, storeCode);
        intent.putExtra(ButlerBackgroundEvaluationActivity.KEY_STORE_SELECTED_TAB, defaultSelectedTab);
        intent.putExtra(ButlerBackgroundEvaluationActivity.KEY_IS_MANAGER, isManager);
        activity.startActivityForResult(intent, REFRESH_STAFF_STATISTICAL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.butler_background_evaluation_activity);
        setTitle("用户评价");
        setLightModeEnable(true);
        mTab = findViewById(R.id.tab);
        mVpStore = findViewById(R.id.vp_store);
        initArgs();
        sendReq();
        // Registered after the first request is sent and unregistered in onDestroy; every event
        // triggers a full reload.
        EventBus.getDefault().register(this);
        setResult(RESULT_OK);
    }

    @Subscribe
    public void onEvent(CustomerRatingEB bean) {
        sendReq();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initArgs() {
        mStoreCode = getIntent().getStringExtra(KEY_STORE_CODE);
        mDefaultSelectedTab = getIntent().getIntExtra(KEY_STORE_SELECTED_TAB, 0);
        mIsManager = getIntent().getBooleanExtra(KEY_IS_MANAGER, false);

        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a bold 18sp custom view holding its current text;
                // onTabUnselected removes the custom view so the tab returns to its default
                // styling.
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
        // Without data every entry is -1 and the titles stay bare; for example, counts {-1, 3, 5}
        // give 全部, 待回复(3) and 待审回复(5).
        int[] redCount = mStatisticalData != null ? mStatisticalData : new int[]{-1, -1, -1};
        String title = TABS[position];
        if (redCount[position] != -1) title = String.format("%s(%d)", title, redCount[position]);
        return title;
    }

    private void sendReq() {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, Object> params2 = new HashMap<>();
        // parseInt needs staffId to be a decimal integer string; otherwise a NumberFormatException
        // is thrown out of sendReq.
        params2.put("STAFFID", Integer.parseInt(staffId));
        params2.put("PAGE_INDEX", 1);
        // Only the counts are read from the response, so a page holding a single item is
        // requested.
        params2.put("PAGE_SIZE", 1);
        // The endpoint name and its JSON-encoded parameters are sent as the url and param form
        // fields of a single POST.
        params.put("url", "Store/GetStoreMangerEvaluateListByStaffID");
        params.put("param", JsonUtils.toJson(params2));
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder()
                .params(params)
                .url("https://api.appshell.example/api/callApi/sendPostV3");
        builder.postValiForm(
                new IResultCallback(this, ResultCallback.APIType.CENTER_BACKGROUND)
                        .setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int type, String result) {
        StoreCommentVo storeCommentVo = JsonUtils.toObject(result, StoreCommentVo.class);
        if (storeCommentVo != null) {
            // The first tab never shows a count; the approval count goes to the second tab and the
            // evaluated count to the third.
            mStatisticalData = new int[]{-1, storeCommentVo.APPROVALCOUNT, storeCommentVo.EVALUATEDCOUNT};
        }
        initViews();
    }

    private void initViews() {
        // initViews runs after every reload, so the old page listener and all tabs are removed
        // first; otherwise listeners would stack up and tabs would be duplicated.
        mVpStore.clearOnPageChangeListeners();
        mTab.removeAllTabs();
        for (int i = 0; i < TABS.length; i++) {
            mTab.addTab(mTab.newTab().setText(getTabTitle(i)));
        }
        // With a limit of 2, all three fragments stay alive off screen.
        mVpStore.setOffscreenPageLimit(TABS.length - 1);
        mVpStore.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The page index is shifted by one before it reaches the fragment: page 0 passes
                // -1, page 1 passes 0 and page 2 passes 1.
                return ButlerBackstageFragment.newInstance(null, staffId, position - 1, mIsManager);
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
        // setupWithViewPager refills the tabs from the adapter, so the titles finally come from
        // getPageTitle, which also goes through getTabTitle.
        mTab.setupWithViewPager(mVpStore);
        // On the first build this is the tab from the intent; on later rebuilds it is the page the
        // user last selected.
        mVpStore.setCurrentItem(mDefaultSelectedTab);
        mVpStore.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                mDefaultSelectedTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onError(int type, XaResult<String> result, Request request, Exception e) {
        super.onError(type, result, request, e);
        // The pager is built even when the request fails, keeping any counts loaded earlier, or
        // none on the first load.
        initViews();
    }
}
