/*
 * Coupon list screen with four tabs, each a MyCouponsFragment created with status 1 to 4 and
 * titled from the Coupons_Menu array. On creation it registers for EventBus, sets the offscreen
 * page limit, shows a progress dialog and requests the coupon counts. The reply appends a
 * formatted count to each tab title. A CouponsDataEB with requestCode1 repeats the count request,
 * so the tab numbers refresh after changes made elsewhere. The right title action opens
 * UrlConfigurationActivity with 8.
 */
package com.example.appshell.activity.mine;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindArray;

import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.base.activity.BaseTabActivity;
import com.example.appshell.entity.CMyCouponsListVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.CMyCouponsParamVO;
import com.example.appshell.eventbusentity.CouponsDataEB;
import com.example.appshell.fragment.mine.MyCouponsFragment;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.ttpapi.analysis.ZhugePointManage;
import com.example.appshell.utils.gson.JsonUtils;
import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponsActivity extends BaseTabActivity {
    /**
     * Same array as getTitles, so index i is both tab i's base title and the text its count is
     * appended to.
     */
    @BindArray(R.array.Coupons_Menu)    String[] mCouponsMenu;

    @Override
    protected Fragment[] getFragments() {
        // The order matters: onResponse assumes tabs 0 to 3 are these fragments and labels them
        // with the not-used, used, invalid and verification counts in that order.
        return new Fragment[]{MyCouponsFragment.newInstance(MyCouponsFragment.class, 1)
                , MyCouponsFragment.newInstance(MyCouponsFragment.class, 2)
                , MyCouponsFragment.newInstance(MyCouponsFragment.class, 3)
                , MyCouponsFragment.newInstance(MyCouponsFragment.class, 4)
        };
    }

    @Override
    protected String[] getTitles() {
        return getResources().getStringArray(R.array.Coupons_Menu);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("优惠券", "", "规则说明", 0, 0);
        // Registration must come before any CouponsDataEB can reach updateCouponsInfo.
        initEventBus();
        initView();
        initData();
        setZhuGePoint(1);
    }

    @Override
    public void setZhuGePoint(int page) {
        if (page == 1) {
            ZhugePointManage.getInstance(mContext).point_mine_voucher();
        } else if (page == 2) {
            ZhugePointManage.getInstance(mContext).point_mine_voucher();
        }
    }

    @Override
    protected void initTabView() {
        super.initTabView();
        // Runs after super.initTabView so the indicator width is applied to tabs that already
        // exist.
        setUpIndicatorWidth(tabLayout, 10, 10);
    }

    /*---------------------------↓↓↓↓↓---------------------------初始化---------------------------↓↓↓↓↓---------------------------*/

    @Override
    public void initView() {
        setOffscreenPageLimit();
    }

    @Override
    public void initData() {
        showProgressDialog(null);
        sendGetCouponsNumberRequest();
    }

    /*---------------------------↓↓↓↓↓---------------------------接口请求---------------------------↓↓↓↓↓---------------------------*/

    private void sendGetCouponsNumberRequest() {
        UserInfoVO userInfo = getUserInfo();
        // With no logged-in user no request is made and the tabs keep their plain titles.
        if (checkObject(userInfo)) return;

        // Only the count fields of the reply are read, so the request asks for a single record of
        // the first page.
        CMyCouponsParamVO requestParam = new CMyCouponsParamVO().setTOKEN(userInfo.getToken())
                                                                .setPAGE_INDEX(1)
                                                                .setPAGE_SIZE(1)
                                                                .setSTATUS(0);

        Map<String, String> params = new HashMap<>();
        params.put("url", "Coupon/GetCustomerCoupons");
        params.put("param", JsonUtils.toJson(requestParam));

        mOkHttpRequest = new OkHttpRequest.Builder().params(params)
                .url("https://app.shop.example/app/api/callApi/sendPostV3")
                .tag("https://app.shop.example/app/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity
                        , false
                        , ResultCallback.APIType.CENTER_BACKGROUND
                        , ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String string) {
        super.onResponse(requestCode, string);
        if (requestCode == 1) {
            // If the reply does not parse into a CMyCouponsListVO, the tab titles are left as they
            // were.
            CMyCouponsListVO myCouponsListVO = JsonUtils.toObject(string, CMyCouponsListVO.class);
            if (checkObject(myCouponsListVO)) return;
            TabLayout.Tab l1 = tabLayout.getTabAt(0);
            TabLayout.Tab l2 = tabLayout.getTabAt(1);
            TabLayout.Tab l3 = tabLayout.getTabAt(2);
            TabLayout.Tab l4 = tabLayout.getTabAt(3);
            // Each title is rebuilt from the base menu text rather than from the current title, so
            // repeated refreshes replace the count instead of stacking it.
            l1.setText(mCouponsMenu[0] + String.format(getResources().getString(R.string.myCoupons_number), myCouponsListVO.getNOT_USE_COUNT()));
            l2.setText(mCouponsMenu[1] + String.format(getResources().getString(R.string.myCoupons_number), myCouponsListVO.getUSED_COUNT()));
            l3.setText(mCouponsMenu[2] + String.format(getResources().getString(R.string.myCoupons_number), myCouponsListVO.getINVALID_COUNT()));
            l4.setText(mCouponsMenu[3] + String.format(getResources().getString(R.string.myCoupons_number), myCouponsListVO.getVERIFICATION_COUNT()));
        }
    }

    /*---------------------------↓↓↓↓↓---------------------------监听回调---------------------------↓↓↓↓↓---------------------------*/

    @Override
    public void onClickRightTitle() {
        openActivity(UrlConfigurationActivity.class, 8);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCouponsInfo(CouponsDataEB messageEvent) {
        if (messageEvent.getStatus() == CouponsDataEB.requestCode1) {
            sendGetCouponsNumberRequest();
        }
    }

    /*---------------------------↑↑↑↑↑---------------------------监听回调---------------------------↑↑↑↑↑---------------------------*/

}
