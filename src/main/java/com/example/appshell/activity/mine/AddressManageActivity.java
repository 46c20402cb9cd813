/*
 * Shows the signed-in user's delivery addresses, fetched from the server, and lets the user add
 * one, delete one, set a default, or pick one to hand back to the caller. sendRequest posts the
 * list request. onResponse then acts on the request code: 1 fills the adapter with default
 * addresses first, while 2 (delete) and 3 (set default) reload the list. A delete also posts an
 * AddressManageEB event carrying the removed entry. mType, read once from the launch bundle,
 * decides whether a tap or the add screen's result finishes with a chosen address. updateViewState
 * maps states 1, 2 and 3 to the list, the loading overlay and the empty message.
 */
package com.example.appshell.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.adapter.mine.AddressManageAdapter;
import com.example.appshell.base.activity.BaseTbRvActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.WAddressManageListVO;
import com.example.appshell.entity.WAddressManageVO;
import com.example.appshell.eventbusentity.AddressManageEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.pulltorefresh.PullToRefreshBase;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

/**
 * description：地址管理
 */

public class AddressManageActivity extends BaseTbRvActivity<WAddressManageVO> {

    /**
     * Bundle value "type"; 1 puts the screen in selection mode, and any other value, including 0
     * when no bundle was passed, only manages addresses.
     */
    private int mType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right toolbar text "添加" is the entry point for onClickRightTitle, which opens the
        // add screen.
        setTitle("收货地址管理", "", "添加", 0, 0);
        initView();
        initData();
    }

    @Override
    public void initView() {
        mToolTvRight.setTextColor(ContextCompat.getColor(mContext, R.color.c_5C5C5C));
        mRecyclerView.setBackgroundResource(R.color.c_F5F5F5);
    }

    @Override
    public void initData() {
        Bundle bundle = getBundle();
        // mType is set only when a bundle exists; otherwise it keeps its default of 0.
        if (!checkObject(bundle)) {
            mType = bundle.getInt("type");
        }
    }

    @Override
    protected void sendRequest() {
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        // Without stored user info no request is sent and the view state is left unchanged.
        if (checkObject(userInfoVO)) return;
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, String> param = new HashMap<>();
        // The action path and the token travel as JSON inside the "param" form field, and "url"
        // names the action, so every call goes to the same gateway endpoint; listener code 1
        // routes the reply to the list branches of onResponse and onError.
        param.put("Token", userInfoVO.getToken());
        hashMap.put("url", "Member/GetDeliveryAddress");
        hashMap.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder()
                .params(hashMap)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
    }

    /**
     * desc：删除请求
     */

    private WAddressManageVO mWAddressManageDeleteVO = null;

    /**
     * The entry is remembered before the request so the delete reply can post it in the event; it
     * is stored even when no user info stops the request, and a second delete sent before the
     * first returns replaces it.
     */
    public void sendDeleteRequest(WAddressManageVO addressManageVO) {
        this.mWAddressManageDeleteVO = addressManageVO;
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) return;
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("Token", userInfoVO.getToken());
        param.put("AddressId", addressManageVO.getAddressId());
        hashMap.put("url", "Member/DelDeliveryAddress");
        hashMap.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder()
                .params(hashMap)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(2, this));
    }

    /**
     * desc：设置默认地址请求
     */

    public void sendSetDefaultRequest(WAddressManageVO addressManageVO) {
        // Request code 3; a successful reply reloads the list so the new default sorts to the top.
        UserInfoVO userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        if (checkObject(userInfoVO)) return;
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("Token", userInfoVO.getToken());
        param.put("AddressId", addressManageVO.getAddressId());
        hashMap.put("url", "Member/SetDefDeliveryAddress");
        hashMap.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder()
                .params(hashMap)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(3, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        if (requestCode == 1) {
            WAddressManageListVO addressManageListVO = JsonUtils.toObject(response, WAddressManageListVO.class);
            // A reply that parses to nothing, or that has no address list, shows the empty-address
            // message through state 3.
            if (checkObject(addressManageListVO)) {
                updateViewState(3);
                return;
            }
            List<WAddressManageVO> addressList = addressManageListVO.getAddress();
            if (checkObject(addressList)) {
                updateViewState(3);
                return;
            }
            // Clearing first makes a reload replace the rows instead of appending a second copy.
            mAdapter.clear();
            Collections.sort(addressList, new Comparator<WAddressManageVO>() {
                @Override
                public int compare(WAddressManageVO v1, WAddressManageVO v2) {
                    // Sorts by Is_Default_Address in descending order: with v1 = 0 and v2 = 1 the
                    // result is 1, so v2 goes first. Collections.sort is stable, so addresses with
                    // equal flags keep the server's order.
                    return v2.getIs_Default_Address() - v1.getIs_Default_Address();
                }
            });
            mAdapter.addAll(addressList);
            mAdapter.notifyDataSetChanged();
            updateViewState(1);
        } else if (requestCode == 2) {
            // A successful delete reloads the list and then notifies listeners with the entry
            // saved in sendDeleteRequest.
            sendRequest();
            //通知地址已删除信息
            EventBus.getDefault().post(new AddressManageEB(AddressManageEB.requestCode1, mWAddressManageDeleteVO));
        } else if (requestCode == 3) {
            sendRequest();
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> xaResult, Request request, Exception exception) {
        super.onError(requestCode, xaResult, request, exception);
        // Only list failures change the view: when checkObject flags xaResult as missing the
        // loading overlay is shown (state 2), and otherwise the empty message is shown (state 3).
        if (requestCode == 1) {
            if (checkObject(xaResult)) {
                updateViewState(2);
            } else {
                updateViewState(3);
            }
        }
    }

    @Override
    public void onClickRightTitle() {
        super.onClickRightTitle();
        // Request code 1 here matches the branch in onActivityResult that handles the add or edit
        // screen's result.
        openActivity(AddressAddOrEditActivity.class, null, 1);
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected BaseRvAdapter<WAddressManageVO> getAdapter() {
        return new AddressManageAdapter(mActivity);
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.RECYCLERVIEW;
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {

    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, WAddressManageVO waddressManageVO) {
        // In selection mode the tapped address is returned under the key WAddressManageVO's simple
        // name and the screen closes; in any other mode a tap does nothing here.
        if (mType == 1) {
            Intent intent = new Intent();
            intent.putExtra(WAddressManageVO.class.getSimpleName(), waddressManageVO);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        if (requestCode == 1) {
            // In selection mode an address sent back by the add or edit screen is passed straight
            // on to this screen's caller. If none came back, or the screen is in manage mode, the
            // list is reloaded instead.
            WAddressManageVO addressManageVO = data.getParcelableExtra(WAddressManageVO.class.getSimpleName());
            if (mType == 1) {
                if (!checkObject(addressManageVO)) {
                    Intent intent = new Intent();
                    intent.putExtra(WAddressManageVO.class.getSimpleName(), addressManageVO);
                    setResult(RESULT_OK, intent);
                    finish();
                }else sendRequest();
            } else {
                sendRequest();
            }
        }
    }

    @Override
    public void onClickReloading() {
        super.onClickReloading();
        // The reload action repeats the list request.
        sendRequest();
    }

    @Override
    protected void updateViewState(int state) {
        // State 1 hides the overlay so the list shows, and state 2 shows the overlay.
        if (state == 1) {
            setLoadingVisibility(View.GONE);
        } else if (state == 2) {
            setLoadingVisibility(View.VISIBLE);
        } else if (state == 3) {
            // State 3 empties the adapter so stale rows don't remain behind the no-address
            // message, and it hides the reload button.
            mAdapter.clearAndNotifyDataSetChanged();
            setLoadingIcon(R.drawable.ic_loading_failure);
            setLoadingVisibility(View.VISIBLE);
            setLoadingReloadingVisibility(View.GONE);
            mTvLoadingTitle.setText(getResources().getString(R.string.addressmanage_nodata));
        }
    }
}
