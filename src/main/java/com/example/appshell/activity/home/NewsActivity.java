/*
 * Paged, pull-to-refresh news list for one category and type. sendRequest combines
 * getRequestParams with the base class's page index and size. onResponse hands each page to
 * updateRefreshAndData, and errors change the view state only on the first page. HotNewsActivity
 * and NewsSearchResultActivity override the title and parameters. A tap opens NewsDetailActivity
 * with the type and the item.
 */
package com.example.appshell.activity.home;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.adapter.home.NewsItemAdapter;
import com.example.appshell.base.activity.BaseTbRvActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.base.adapter.BaseRvViewHolder;
import com.example.appshell.entity.CSNewsItemListVO;
import com.example.appshell.entity.CSNewsItemVO;
import com.example.appshell.entity.CSNewsTypeVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;

/**
 * 资讯分类列表：入口给出分类(CSNewsTypeVO)与类型type，分页加载，点击看详情
 */
public class NewsActivity extends BaseTbRvActivity<CSNewsItemVO> {
    protected int mType;
    protected CSNewsTypeVO mNewsType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate, so both are already set when the base class's setup runs;
        // the type defaults to 2 when absent.
        mType = getIntent().getIntExtra("type", 2);
        mNewsType = getIntent().getParcelableExtra(CSNewsTypeVO.class.getSimpleName());
        super.onCreate(savedInstanceState);
        setTitleName(getTitleText());
    }

    protected String getTitleText() {
        return mNewsType == null ? "资讯" : checkStr(mNewsType.getTitle());
    }

    protected HashMap<String, String> getRequestParams() {
        // A fresh map on each call, so subclasses can add keys and sendRequest can add paging
        // without affecting later requests.
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(mType));
        params.put("style", "0");
        // alias is sent only when the category has a non-empty one.
        if (mNewsType != null && !checkObject(mNewsType.getAlias()))
            params.put("alias", mNewsType.getAlias());
        return params;
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.PULLTOREFRESH_RECYCLERVIEW;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected BaseRvAdapter<CSNewsItemVO> getAdapter() {
        return new NewsItemAdapter(this);
    }

    @Override
    protected void sendRequest() {
        HashMap<String, String> params = getRequestParams();
        // page and num come from the base class's paging state.
        params.put("page", String.valueOf(pageIndex));
        params.put("num", String.valueOf(pageSize));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.watchshop.example/news/Api/news/getAppPageIndex")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.CMS, ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int id, String response) {
        CSNewsItemListVO listVO = JsonUtils.toObject(response, CSNewsItemListVO.class);
        // A null body or list becomes an empty page, so the refresh still completes. The state
        // then follows the adapter total: 0 items gives 3, and any item gives 1.
        updateRefreshAndData(checkObject(listVO) || checkObject(listVO.getList()) ? new ArrayList<>() : listVO.getList());
        updateViewState(mAdapter.getItemCount() == 0 ? 3 : 1);
    }

    @Override
    public void onError(int id, XaResult<String> result, Request request, Exception e) {
        super.onError(id, result, request, e);
        // Only a first-page failure changes the state: 2 when checkObject finds no result,
        // otherwise 3. A later page failing keeps the rows already shown.
        if (pageIndex == 1)
            updateViewState(checkObject(result) ? 2 : 3);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        dismissProgressDialog();
    }

    @Override
    public void onClickReloading() {
        super.onClickReloading();
        // Reloading re-runs the request after the base class's own handling.
        sendRequestData();
    }

    @Override
    public void onItemCLick(BaseRvViewHolder holder, int position, CSNewsItemVO data) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", mType);
        bundle.putParcelable(CSNewsItemVO.class.getSimpleName(), data);
        openActivity(NewsDetailActivity.class, bundle);
    }
}
