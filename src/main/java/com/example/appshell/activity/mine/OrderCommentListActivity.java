/*
 * Lists the products of one order together with their comment entries, fetched from the server
 * when the base class requests data. The order object from the launch bundle supplies the order
 * code for the query. Its order type is copied onto every returned entry, where the comment screen
 * later uses it to pick the store fields. Returning from a child screen with request code 1
 * reloads the list.
 */
package com.example.appshell.activity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.adapter.mine.OrderCommentAdapter;
import com.example.appshell.base.activity.BaseTbRvActivity;
import com.example.appshell.base.adapter.BaseRvAdapter;
import com.example.appshell.entity.CMyOrderVO;
import com.example.appshell.entity.COrderCommentListVO;
import com.example.appshell.entity.COrderCommentVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论晒单ListAndroid
 **/

public class OrderCommentListActivity extends BaseTbRvActivity<COrderCommentVO> {

    /**
     * Kept from sendRequest so onResponse can copy its order type onto each entry; stays null when
     * the bundle lacks it.
     */
    private CMyOrderVO mCMyOrderVO;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitleName("评价晒单");
        setDividerVisibility(View.VISIBLE);
    }

    /**
     * 网络请求
     **/
    @Override
    protected void sendRequest() {
        //TODO:Request请求参数
        Map<String, String> params = new HashMap<>(); //请求参数容器
        Map<String, Object> conditionParams = new HashMap<>();

        Bundle bundle = getBundle();
        if (!checkObject(bundle)) {
            mCMyOrderVO = bundle.getParcelable(CMyOrderVO.class.getSimpleName());
            if (!checkObject(mCMyOrderVO)) {
                // The server takes a list of order codes; this screen sends a one-element list.
                List<String> orderCodes = new ArrayList<>();
                orderCodes.add(mCMyOrderVO.getCODE());
                conditionParams.put("OrderCode", orderCodes);
            }
        }

        params.put("url", "Product/GetOrderProductComments");
        // With no bundle or order, an empty condition object is sent.
        params.put("param", JsonUtils.toJson(conditionParams));

        //TODO:Request初始化
        mOkHttpRequest = new OkHttpRequest.Builder()
                //请求参数
                .params(params)
                //请求地址
                .url("https://app.shop.example/shop/api/callApi/sendPostV3")
                //请求标签
                .tag("Product/GetOrderProductComments")
                //发送post请求
                .postValiForm(new IResultCallback<String>(
                        mActivity, false, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.All)
                        .setResultCallbackListener(1, this));
    }

    /**
     * 请求结果Callback
     **/
    public void onResponse(int requestType, String response) {
        super.onResponse(requestType, response);
        if (requestType == 1) {
            COrderCommentListVO orderQualificationListVO = JsonUtils.toObject(response, COrderCommentListVO.class);
            // A reply that cannot be parsed, or that has no comment list, leaves the current rows
            // unchanged.
            if (checkObject(orderQualificationListVO)) {
                return;
            }

            List<COrderCommentVO> commentList = orderQualificationListVO.getComments();
            if (checkObject(commentList)) {
                return;
            }

            if (!checkObject(mCMyOrderVO)) {
                for (COrderCommentVO comment : commentList) {
                    // The reply does not carry the order type needed by OrderCommentActivity's
                    // store logic, so it is copied from the order.
                    comment.setORDER_TYPE(mCMyOrderVO.getORDER_TYPE());
                }
            }

            // Clearing first makes a reload replace the rows instead of appending duplicates.
            mAdapter.clear();
            mAdapter.addAll(commentList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        return null;
    }

    @Override
    protected BaseRvAdapter<COrderCommentVO> getAdapter() {
        return new OrderCommentAdapter(mActivity);
    }

    @Override
    protected RequestType getRequestType() {
        return RequestType.RECYCLERVIEW;
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        if (requestCode == 1) {
            // Re-runs the same query so the rows reflect any change made on the returned screen.
            sendRequest();
        }
    }
}
