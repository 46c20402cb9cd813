/*
 * Paged, pull-to-refresh list of all comments on one news item. sendRequest posts the news id with
 * the base class's page index and size. onResponse passes each page's content to
 * updateRefreshAndData, treating a null body or null content as an empty page. Errors are left to
 * the base class's onError alone.
 */
package com.example.appshell.activity.home;

import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.adapter.home.NewsCommentAdapter;
import com.example.appshell.base.activity.BaseTbRvActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.entity.CSNewsCommentListVO;
import com.example.appshell.entity.CSNewsCommentVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 资讯全部评论：资讯id为以类名为键的字符串
 */
public class NewsCommentActivity extends BaseTbRvActivity<CSNewsCommentVO> {

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("全部评论");
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.PULLTOREFRESH_RECYCLERVIEW;
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // null leaves the choice of layout manager to the base class.
        return null;
    }

    @Override
    protected BaseRvAdapter<CSNewsCommentVO> getAdapter() {
        return new NewsCommentAdapter(this);
    }

    @Override
    protected void sendRequest() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", checkStr(getString()));
        params.put("page", String.valueOf(pageIndex));
        // num is the page size, and page is the base class's current page index.
        params.put("num", String.valueOf(pageSize));
        mOkHttpRequest = new OkHttpRequest.Builder()
                .params(params)
                .url("https://www.shop.example/news/Api/News/relatecomment")
                .postValiForm(new IResultCallback<>(mActivity, ResultCallback.APIType.APP, ResultCallback.ErrorType.NONE).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int id, String response) {
        CSNewsCommentListVO listVO = JsonUtils.toObject(response, CSNewsCommentListVO.class);
        updateRefreshAndData(checkObject(listVO) || checkObject(listVO.getContent()) ? new ArrayList<>() : listVO.getContent());
        // The state follows the adapter total after the page is merged: 3 with no comments, 1
        // otherwise.
        updateViewState(mAdapter.getItemCount() == 0 ? 3 : 1);
    }

    @Override
    public void onAfter(int id) {
        super.onAfter(id);
        dismissProgressDialog();
    }
}
