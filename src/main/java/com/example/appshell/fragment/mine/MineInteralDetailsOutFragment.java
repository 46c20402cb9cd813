/*
 * Shows the signed-in user's point-consumption records page by page in a pull-to-refresh list.
 * sendRequest posts the token and paging values as JSON through the proxy endpoint with listener
 * id 1, and onResponse turns the reply into rows, the total count and a view state. Failures and
 * empty pages both end in state 3. The updateViewState override reads pageIndex to decide whether
 * clearing the list and disabling pull-load apply.
 */
package com.example.appshell.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.adapter.mine.MineInteralDetailsOutAdapter;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.fragment.BaseLazyNestedSvFragment;
import com.example.appshell.base.fragment.BaseLazyNestedSvRefreshFragment;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.InteralCustomVo;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class MineInteralDetailsOutFragment extends BaseLazyNestedSvRefreshFragment<InteralCustomVo.ListBean> {
    /**
     * Refreshed from SPManage each time a page is requested.
     */
    private UserInfoVO userInfoVO;

    @Override
    protected BaseLazyNestedSvFragment.RequestType getRequestType() {
        return BaseLazyNestedSvFragment.RequestType.PULLTOREFRESH_SCROLLVIEW;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Page size must be set before the base class builds its view and starts loading.
        setPageSize(20);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected BaseRvAdapter<InteralCustomVo.ListBean> getAdapter() {
        return new MineInteralDetailsOutAdapter(mFragment);
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, InteralCustomVo.ListBean o) {

    }

    @Override
    public void initView() {
        // Removes any padding on the list.
        mRecyclerView.setPadding(0, 0, 0, 0);
    }

    @Override
    protected void sendRequest() {
        userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> hashMap1 = new HashMap<>();
        // Same token and paging fields as the earned-points list, but with no SEND_STATUS entry.
        hashMap1.put("TOKEN", userInfoVO.getToken());
        hashMap1.put("PAGE_INDEX", object2Str(pageIndex));
        hashMap1.put("PAGE_SIZE", object2Str(pageSize));
        // The backend method is named in the url field; the proxy URL below is the one actually
        // called.
        hashMap.put("url", "Point/GetIntegralConsumption");
        hashMap.put("param", JsonUtils.toJson(hashMap1));
        // Callback id 1 links this request to the resultCode checks in onResponse and onError.
        new OkHttpRequest.Builder()
                .params(hashMap)
                .url("https://api.appshell.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int resultCode, String data) {
        if (resultCode == 1) {
            InteralCustomVo interalVO = JsonUtils.toObject(data, InteralCustomVo.class);
            // Stops early when the parsed object fails checkObject, leaving the current rows and
            // state in place.
            if (checkObject(interalVO)) return;
            List<InteralCustomVo.ListBean> inteLists = interalVO.getList();
            if (!checkObject(interalVO)) {
                // The count is converted via Double then truncated, e.g. 12.0 becomes 12.
                mTotal = Double.valueOf(interalVO.getCOUNT()).intValue();
            }
            // No rows on this page means state 3, with the empty tip text.
            if (checkObject(inteLists)) {
                updateViewState(3);
                return;
            }
            // Page 1 starts a fresh list; any other page adds to the end.
            if (pageIndex == 1) {
                mAdapter.clear();
            }
            int currentMessageSize = mAdapter.getItemCount();
            mAdapter.addAll(inteLists);
            // Notifies only the appended span: 40 rows after adding 20 to 20 gives start 20,
            // length 20.
            mAdapter.notifyItemRangeChanged(currentMessageSize, mAdapter.getItemCount() - currentMessageSize);
            updateViewState(1);
        }
    }

    @Override
    public void onError(int resultCode, XaResult<String> result, Request request, Exception e) {
        // After the base class handles the error, request 1 shows the empty state.
        super.onError(resultCode, result, request, e);
        if (resultCode == 1) {
            updateViewState(3);
        }
    }

    @Override
    protected void updateViewState(int type) {
        super.updateViewState(type);
        if (type == 1) {
            // Pull-up loading is re-enabled once a page has been shown.
            mPullToRefreshNestedScrollView.setPullLoadEnabled(true);
        } else if (type == 2) {
            // On the first page states 2 and 3 empty the adapter, hide the footer and block
            // pull-load.
            if (pageIndex == 1) {
                mAdapter.clearAndNotifyDataSetChanged();
                mLlNoMoreData.setVisibility(View.GONE);
                mPullToRefreshNestedScrollView.setPullLoadEnabled(false);
            }
        } else if (type == 3) {
            if (pageIndex == 1) {
                mAdapter.clearAndNotifyDataSetChanged();
                mLlNoMoreData.setVisibility(View.GONE);
                mPullToRefreshNestedScrollView.setPullLoadEnabled(false);
            }
            // Empty tip text shown for state 3 on any page.
            mTvLoadingTitle.setText(getResources().getString(R.string.point_details_empty_tip));
        } else if (type == 4) {
            mLlNoMoreData.setVisibility(View.GONE);
            mPullToRefreshNestedScrollView.setPullLoadEnabled(true);
        } else if (type == 5) {
            // Closes both pull gestures and reveals the no-more-data footer.
            mPullToRefreshNestedScrollView.onPullUpLoadComplete();
            mPullToRefreshNestedScrollView.onPullUpRefreshComplete();
            mLlNoMoreData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }
}
