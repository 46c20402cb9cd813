/*
 * Loads a paged list of the signed-in user's point records into a pull-to-refresh list.
 * sendRequest wraps the token and page values in a JSON param and posts it through a proxy
 * endpoint under listener id 1. onResponse parses the reply, sets the total count and appends
 * rows, while onError falls back to the empty state. updateViewState adds pull-load and footer
 * changes on top of the base state handling, and uses pageIndex to decide whether rows are
 * cleared.
 */
package com.example.appshell.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.adapter.mine.MineInteralDetailsInAdapter;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.base.fragment.BaseLazyNestedSvFragment;
import com.example.appshell.base.fragment.BaseLazyNestedSvRefreshFragment;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.InteralInVo;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class MineInteralDetailsInFragment extends BaseLazyNestedSvRefreshFragment<InteralInVo.ListBean> {
    /**
     * Re-read from SPManage on every sendRequest, so a changed token is used on the next page
     * load.
     */
    private UserInfoVO userInfoVO;

    @Override
    protected BaseLazyNestedSvFragment.RequestType getRequestType() {
        return BaseLazyNestedSvFragment.RequestType.PULLTOREFRESH_SCROLLVIEW;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the base view is built so the first request already asks for 20 rows.
        setPageSize(20);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected BaseRvAdapter<InteralInVo.ListBean> getAdapter() {
        return new MineInteralDetailsInAdapter(mFragment);
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, InteralInVo.ListBean o) {

    }

    @Override
    public void initView() {
        // Drops all list padding so rows run to the edges.
        mRecyclerView.setPadding(0, 0, 0, 0);
    }

    @Override
    protected void sendRequest() {
        userInfoVO = SPManage.getInstance(mContext).getUserInfo();
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, Object> hashMap1 = new HashMap<>();
        hashMap1.put("TOKEN", userInfoVO.getToken());
        // Page values go in as strings via object2Str, while SEND_STATUS below stays an integer in
        // the JSON.
        hashMap1.put("PAGE_INDEX", object2Str(pageIndex));
        hashMap1.put("PAGE_SIZE", object2Str(pageSize));
        hashMap1.put("SEND_STATUS", 2);
        // The backend method name and its JSON-encoded parameters travel as two form fields to the
        // shared proxy URL.
        hashMap.put("url", "Point/GetPoints");
        hashMap.put("param", JsonUtils.toJson(hashMap1));
        // Listener id 1 is the resultCode that onResponse and onError test for.
        new OkHttpRequest.Builder()
                .params(hashMap)
                .url("https://api.appshell.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int resultCode, String data) {
        if (resultCode == 1) {
            InteralInVo interalVO = JsonUtils.toObject(data, InteralInVo.class);
            // A body that parses to nothing returns here without touching the list or view state.
            if (checkObject(interalVO)) return;
            List<InteralInVo.ListBean> inteLists = interalVO.getList();
            if (!checkObject(interalVO)) {
                // COUNT goes through Double and is truncated, so a count of 37.0 gives an mTotal
                // of 37.
                mTotal = Double.valueOf(interalVO.getCOUNT()).intValue();
            }
            // An empty page goes to state 3, which on page 1 also clears the list and turns off
            // pull-load.
            if (checkObject(inteLists)) {
                updateViewState(3);
                return;
            }
            // Only the first page replaces earlier rows; later pages append.
            if (pageIndex == 1) {
                mAdapter.clear();
            }
            int currentMessageSize = mAdapter.getItemCount();
            mAdapter.addAll(inteLists);
            // The range covers only the new rows: with 20 rows held and 20 added, it starts at 20
            // and spans 20.
            mAdapter.notifyItemRangeChanged(currentMessageSize, mAdapter.getItemCount() - currentMessageSize);
            updateViewState(1);
        }
    }

    @Override
    public void onError(int resultCode, XaResult<String> result, Request request, Exception e) {
        // Base error handling runs first; only this request's id switches to the empty state.
        super.onError(resultCode, result, request, e);
        if (resultCode == 1) {
            updateViewState(3);
        }
    }

    @Override
    protected void updateViewState(int type) {
        super.updateViewState(type);
        // Rows were added, so pulling up for the next page is allowed again.
        if (type == 1) {
            mPullToRefreshNestedScrollView.setPullLoadEnabled(true);
        } else if (type == 2) {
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
            // The point-details empty tip is set on every state-3 call, whatever the page.
            mTvLoadingTitle.setText(getResources().getString(R.string.point_details_empty_tip));
        } else if (type == 4) {
            mLlNoMoreData.setVisibility(View.GONE);
            mPullToRefreshNestedScrollView.setPullLoadEnabled(true);
        } else if (type == 5) {
            // State 5 ends both pull gestures and shows the no-more-data footer.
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
