/*
 * Shows a draggable list of topic posts. Each row has the author's avatar and name, time, title,
 * an expandable description, a grid of media thumbnails and a recommend toggle. When built with a
 * store code, the toggle is clickable: a click posts Store/AddStoreRecommendTopic for the topic
 * with the token read at construction. On success code 1 it flips the item's recommend flag and
 * rebinds the row. Tapping a thumbnail opens ScanBigImageActivity with the full cover list and a
 * one-based position.
 */
package com.example.appshell.adapter.point;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.appshell.R;
import com.example.appshell.activity.product.ScanBigImageActivity;
import com.example.appshell.common.GlideManage;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.GrassWatchListItemVo;
import com.example.appshell.entity.SimpleVo;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.ImageListVo;
import com.example.appshell.utils.NumberUtils;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.VerificationUtil;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.widget.ExpandableTextView;
import com.example.appshell.widget.recyclerview.decoration.DividerItemDecoration;
import com.example.appshell.widget.recyclerview.layoutmanager.NoGridLayoutManager;
import com.jakewharton.rxbinding.view.RxView;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class TopicRecommendAdapter extends BaseItemDraggableAdapter<GrassWatchListItemVo, BaseViewHolder> {

    /**
     * Both constructors set these through initData. storeCode stays null with the two-argument
     * constructor, which leaves the recommend toggle without a click handler.
     */
    Context mContext;
    String token;
    String storeCode;
    /**
     * Holds the last index of the list passed to the constructor, e.g. 4 for five items or -1 for
     * an empty list.
     */
    int maxIndex;
    List<GrassWatchListItemVo> data;

    public TopicRecommendAdapter(Context mContext, List<GrassWatchListItemVo> data, String storeCode) {
        super(R.layout.layout_grass_watch_item, data);
        this.storeCode = storeCode;
        initData(mContext, data);
    }

    public TopicRecommendAdapter(Context context, List<GrassWatchListItemVo> data) {
        super(R.layout.layout_grass_watch_item, data);
        initData(context, data);
    }


    /**
     * data must be non-null because its size is read for maxIndex. The token is read from stored
     * user info once and reused for every recommend request.
     */
    private void initData(Context context, List<GrassWatchListItemVo> data) {
        this.mContext = context;
        maxIndex = data.size() - 1;
        this.data = data;
        token = SPManage.getInstance(mContext).getUserInfo().getToken();
    }

    @SuppressLint({"SetTextI18n", "CheckResult"})
    @Override
    protected void convert(BaseViewHolder helper, GrassWatchListItemVo item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_comment);
        // 头像
        GlideManage.displayImage(mContext,item.getHEADER_PHOTO(), (ImageView) helper.getView(R.id.iv_commentAvater));
        // 姓名
        if (VerificationUtil.checkDigit(QMUtil.checkStr(item.getNICKNAME())) && QMUtil.checkStr(item.getNICKNAME()).length() == 11) {
            helper.setText(R.id.tv_commentName, NumberUtils.formatPhone(QMUtil.checkStr(item.getNICKNAME())));
        } else {
            helper.setText(R.id.tv_commentName, QMUtil.checkStr(item.getNICKNAME()));
        }
        helper
                // 时间
                .setText(R.id.tv_commentTime, QMUtil.checkStr(item.getCREATE_TIME()))
                .setText(R.id.tv_context, item.getTITLE());
        // 是否是推荐
        TextView tvrecommend = helper.getView(R.id.tv_recommend);
        // Only the value 1 counts as recommended; any other value, such as 0, gets the
        // unrecommended icon and grey text.
        if (item.getIS_TSTORE_RECOMMEND_TOPIC() == 1) {
            // 切换成推荐
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_tuijian);
            // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
            // minimum size first; with unset bounds the icon would not show.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //第一个0是距左边距离，第二个0是距上边距离
            tvrecommend.setCompoundDrawables(drawable, null, null, null);
            tvrecommend.setTextColor(Color.parseColor("#214EF1"));
        } else {
            // 切换成未推荐
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_un_tuijian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            //第一个0是距左边距离，第二个0是距上边距离
            tvrecommend.setCompoundDrawables(drawable, null, null, null);
            tvrecommend.setTextColor(Color.parseColor("#B5B4B4"));
        }
        // 内容
        ExpandableTextView expandableTextView = (ExpandableTextView) helper.getView(R.id.tv_commentContent);
        expandableTextView.setText(item.getDESC(), helper.getAdapterPosition());
        // 九宫图
        if (item.getMEDIA() != null && item.getMEDIA().size() > 0) {
            // Two parallel lists are built from MEDIA: small covers for the grid and full covers
            // for the viewer, so grid index i matches showImg index i. blockingGet returns at once
            // because fromIterable emits synchronously here. This local data hides the field only
            // inside this block; the click handler further down uses the field.
            List<String> data = Observable.fromIterable(item.getMEDIA()).map(ImageListVo::getMINI_TOPIC_COVER).toList().blockingGet();
            List<String> showImg = Observable.fromIterable(item.getMEDIA()).map(ImageListVo::getMEDIA_COVER).toList().blockingGet();
            if (!QMUtil.isEmpty(data)) {
                NineImgAdapter adapter = new NineImgAdapter(mContext, data);
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Bundle bundle = new Bundle();
                        // The position is sent one-based; tapping the first thumbnail sends 1.
                        bundle.putInt("position", (position + 1));
                        // The cast relies on the list produced by toList being Serializable, as
                        // Bundle requires.
                        bundle.putSerializable(ScanBigImageActivity.class.getSimpleName(), (Serializable) showImg);
                        Intent intent = new Intent(mContext, ScanBigImageActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                // Thumbnails are laid out in three columns.
                recyclerView.setLayoutManager(new NoGridLayoutManager(mContext, 3));
                recyclerView.setAdapter(adapter);
                // 复用的条目已有分隔线，不重复添加
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new DividerItemDecoration(2));
                }
            }
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        // Clicks are wired only when a store code was supplied. throttleFirst lets the first click
        // through and drops further clicks for 3000 ms, so a quick double tap sends one request.
        if (!TextUtils.isEmpty(storeCode)) {
            RxView.clicks(tvrecommend)
                    .throttleFirst(3000, TimeUnit.MILLISECONDS)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            Map<String, String> mapParams = new HashMap<>();
                            Map<String, Object> map2 = new HashMap<>();
                            map2.put("STORE_CODE", storeCode);
                            //                        TOPIC_ID     话题ID	string
                            //                        STORE_CODE	门店编号	string
                            //                        TOKEN	token	string
                            //                        TYPE	话题状态	string
                            map2.put("TOPIC_ID", data.get(helper.getBindingAdapterPosition()).getTOPIC_ID());
                            map2.put("TOKEN", token);
                            // TYPE is 2 when the topic is currently recommended and 1 when it is
                            // not; for example, a flag of 1 sends 2.
                            map2.put("TYPE", item.getIS_TSTORE_RECOMMEND_TOPIC() == 1 ? "2" : "1");
                            mapParams.put("url", "Store/AddStoreRecommendTopic");
                            mapParams.put("param", JsonUtils.toJson(map2));
                            // 请求网络取数据
                            new OkHttpRequest.Builder()
                                    .params(mapParams)
                                    .url("https://app.shop.example/api/callApi/sendPostV3")
                                    .tag("https://app.shop.example/api/callApi/sendPostV3")
                                    .postValiForm(new ResultCallback<SimpleVo>(mContext, ResultCallback.APIType.APP) {
                                        @Override
                                        public void onResponse(SimpleVo response) {
                                            // Only MESSAGE_CODE 1 changes local state; any other
                                            // code leaves the flag and the row as they were.
                                            if (response.getMESSAGE().getMESSAGE_CODE().equals("1")) {
                                                if (item.getIS_TSTORE_RECOMMEND_TOPIC() == 1) {
                                                    // 要设置成不是
                                                    item.setIS_TSTORE_RECOMMEND_TOPIC(0);

                                                } else {
                                                    // 要设置成是
                                                    item.setIS_TSTORE_RECOMMEND_TOPIC(1);
                                                }

                                                // Rebinding the row runs convert again, which
                                                // repaints the toggle from the flipped flag.
                                                notifyItemChanged(helper.getAdapterPosition());
                                            }
                                        }
                                    });
                        }
                    });
        }
    }
}
