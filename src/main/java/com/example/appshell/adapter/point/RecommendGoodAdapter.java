/*
 * Drives a draggable list of recommended products. Each row shows the product name, a ¥ price with
 * thousands separators and the first image, and a view with id right removes the row. Removal
 * sends a delete request carrying the product's PKID and the user token read once at construction,
 * drops the item from data and refreshes at once. When the server replies, isDeleting is cleared
 * and the caller's dataChange callback runs.
 */
package com.example.appshell.adapter.point;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.appshell.R;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.RecommendGoodVo;
import com.example.appshell.entity.SimpleVo;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.LogUtils;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendGoodAdapter extends BaseItemDraggableAdapter<RecommendGoodVo.RESULTBean.LISTBean, BaseViewHolder> {

    /**
     * Used for Glide image loads, for reading the stored user info and for the request callback.
     */
    Context mContext;
    List<RecommendGoodVo.RESULTBean.LISTBean> data;
    /**
     * The token is read once in the constructor, so a later change of the stored user is not seen
     * by this adapter.
     */
    String token;

    public RecommendGoodAdapter(Context context, List<RecommendGoodVo.RESULTBean.LISTBean> data, Runnable dataChange) {
        super(R.layout.layout_recommed_good_item, data);
        this.mContext = context;
        this.data = data;
        // Requires stored user info to exist; the token it returns goes into every delete request.
        token = SPManage.getInstance(mContext).getUserInfo().getToken();
        this.dataChange = dataChange;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendGoodVo.RESULTBean.LISTBean item) {
        helper.setText(R.id.tv_context, item.getNAME())
                .setText(R.id.tv_text, String.format("%s%s","¥", NumberUtils.formatPriceWithComma(item.getMARKET_PRICE())))
                .getView(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 需要执行删除推荐宝贝的接口
                isDeleting = true;
                // deleteItem must run before the removal below, because it reads the PKID from
                // getData() at this same position; after data.remove, that index would point at
                // the next product.
                deleteItem(helper.getAdapterPosition());
                data.remove(helper.getAdapterPosition());
                // The row disappears immediately, without waiting for the server reply.
                notifyDataSetChanged();
            }
        });
        if(!QMUtil.isEmpty(item.getIMAGES())){
            Glide.with(mContext).load(item.getIMAGES().get(0).getIMG_SRC()).into((ImageView) helper.getView(R.id.iv_img));
        }

    }

    /**
     * Set to true when a delete starts and back to false in the response callback; this class only
     * writes it.
     */
    boolean isDeleting;
    private Runnable dataChange;
    /**
     * 删除推荐宝贝
     */
    private void deleteItem(int index){
        Map<String, String> mapParams = new HashMap<>();
        Map<String, Object> map2 = new HashMap<>();
        map2.put("STORE_RECOMMEND_PRODUCTID",getData().get(index).getPKID());
        map2.put("TOKEN", token);
        // The request goes through a generic POST endpoint: url names the backend method and param
        // carries the JSON-encoded arguments.
        mapParams.put("url", "Store/DeleteStoreRecommendProduct");
        mapParams.put("param", JsonUtils.toJson(map2));
        // 请求网络取数据
        new OkHttpRequest.Builder()
                .params(mapParams)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .tag("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<SimpleVo>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(SimpleVo response) {
                        // The response is only logged. dataChange runs whatever the message code
                        // is, so reloading is left to the caller.
                        LogUtils.d(response.getMESSAGE().getMESSAGE_CODE()+"");
                        // 请求完成
                        isDeleting = false;
                        dataChange.run();
                    }
                });
    }
}
