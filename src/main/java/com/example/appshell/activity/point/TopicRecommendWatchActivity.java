/*
 * Shows a store's recommended topics, fetched from a remote endpoint with the store code from the
 * launching intent, and lets the user reorder them by dragging. Tapping bgEdit toggles drag mode:
 * turning it on snapshots the list into mTempList, and turning it off through bgEdit restores that
 * snapshot, so the new order is dropped. Tapping the right title while in drag mode calls endEdit,
 * which keeps the dragged order and posts it to the server. Outside drag mode the right title
 * opens TopicRecommendEditActivity, and the list is fetched again when that screen returns. The
 * first successful fetch builds the adapter and touch handling; later fetches refill the same list
 * in place.
 */
package com.example.appshell.activity.point;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.example.appshell.R;
import com.example.appshell.adapter.point.TopicRecommendAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.GrassRWatchVo;
import com.example.appshell.entity.GrassWatchListItemVo;
import com.example.appshell.entity.request.GrassSortEditParamVO;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class TopicRecommendWatchActivity extends BaseTbActivity {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.bg_edit)
    View bgEdit;

    /**
     * Read from the "CODE" intent extra on every requestData call, then reused to launch the edit
     * screen and to save the order; endEdit sends nothing when checkObject rejects it.
     */
    String storeCode;

    /**
     * Null until the first successful response, so onViewClicked ignores taps made before any data
     * has arrived.
     */
    TopicRecommendAdapter mAdapter;

    ItemTouchHelper itemTouchHelper;

    /**
     * Left icons for tvEdit: sortOk is shown outside drag mode and sortCancel while dragging.
     */
    Drawable sortOk;
    Drawable sortCancel;

    /**
     * Null until the first response; later responses clear and refill this same list and notify
     * the adapter instead of building a new one.
     */
    List<GrassWatchListItemVo> entityList;

    /**
     * Copy of entityList taken when drag mode starts from bgEdit, and copied back when bgEdit ends
     * it.
     */
    List<GrassWatchListItemVo> mTempList = new ArrayList<>();

    boolean isEdit = false;

    /**
     * Request code for the edit screen; onActivityResult fetches the list again when it comes
     * back.
     */
    public static final int REFRESH_RECOMMEND = 12131;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("门店管家种草笔记");
        setRightName("设置推荐", getResources().getColor(R.color.c_214EF1));



        // Both drawables are loaded once and reused on every state flip; setCompoundDrawables
        // draws them at their current bounds, which the next lines set to each one's minimum size.
        sortOk = getResources().getDrawable(R.drawable.ic_sort_ok_white);
        sortCancel = getResources().getDrawable(R.drawable.ic_sort_cancel_white);
        // 这一步必须要做,否则不会显示.
        sortOk.setBounds(0, 0, sortOk.getMinimumWidth(), sortOk.getMinimumHeight());
        sortCancel.setBounds(0, 0, sortCancel.getMinimumWidth(), sortCancel.getMinimumHeight());

        requestData();
    }

    /**
     * Runs from onCreate and again after the edit screen returns; the form holds the API path
     * under "url" and the JSON store code under "param".
     */
    private void requestData() {
        storeCode = getIntent().getStringExtra("CODE");

        Map<String, String> params = new HashMap<>();
        HashMap<String, Object> cc = new HashMap<>();
        cc.put("STORE_CODE", storeCode);
        params.put("url", "Topic/GetStoreRecommendTopics");
        params.put("param", JsonUtils.toJson(cc));
        new OkHttpRequest.Builder()
                .params(params)
                .url("https://app.shop.example/mall/api/callApi/sendPostV3")
                .tag("https://app.shop.example/mall/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<GrassRWatchVo>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(GrassRWatchVo entity) {
                        // An empty response or RESULT leaves the list as it was, with no message
                        // shown.
                        if(checkObject(entity) || checkObject(entity.getRESULT())) {
                            return;
                        }

                        if(entityList == null) {
                            entityList = new ArrayList<>();

                            entityList.addAll(entity.getRESULT().getTOPICS());

                            mAdapter = new TopicRecommendAdapter(mActivity, entityList);

                            rvData.setLayoutManager(new LinearLayoutManager(mActivity));
                            // Drag support is wired into the RecyclerView here, but items stay
                            // fixed until onViewClicked calls enableDragItem.
                            ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);
                            itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
                            itemTouchHelper.attachToRecyclerView(rvData);

                            mAdapter.setOnItemDragListener(onItemDragListener);

                            // Adds 48dp of blank space below the last item.
                            View footView = new View(mActivity);
                            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, DensityUtils.dp2px(mActivity, 48));
                            footView.setLayoutParams(params);
                            mAdapter.addFooterView(footView);

                            rvData.setAdapter(mAdapter);
                        } else {
                            // The list is refilled in place and the existing adapter is notified.
                            entityList.clear();
                            entityList.addAll(entity.getRESULT().getTOPICS());

                            mAdapter.notifyDataSetChanged();
                        }


                    }


                });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_recommend_good;
    }

    /**
     * In drag mode this saves the current order; otherwise it opens the edit screen for the same
     * store.
     */
    @Override
    public void onClickRightTitle() {

        if(isEdit) {
            endEdit();
        } else {
            Intent intent = new Intent(mActivity, TopicRecommendEditActivity.class);
            intent.putExtra("CODE", storeCode);
            startActivityForResult(intent, REFRESH_RECOMMEND);
        }

    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        super.onActivityResult(requestCode, data);
        // No result code is checked, so the list is fetched again whenever that screen returns
        // with this request code.
        if(requestCode == REFRESH_RECOMMEND) {
            requestData();
        }
    }

    @OnClick(R.id.bg_edit)
    public void onViewClicked() {

        // Before the first response there is no adapter, list or touch helper to work with.
        if(mAdapter == null) {
            return;
        }
        isEdit = !isEdit;
        if(isEdit) {
            ToastUtil.showMessage(mActivity, "长按并拖动可调整顺序");
            // Enables dragging through itemTouchHelper, with com.lihang.R.id.content as the toggle
            // view; the true argument lets a long press start the drag, which the toast describes.
            mAdapter.enableDragItem(itemTouchHelper, com.lihang.R.id.content, true);
            mToolTvRight.setText("完成");
            tvEdit.setText("取消");
            bgEdit.setBackgroundColor(getResources().getColor(R.color.gray_transparent_40));
            tvEdit.setCompoundDrawables(sortCancel, null, null, null);
            // The snapshot is taken before any drag, so a later toggle can restore the earlier
            // order.
            mTempList.clear();
            mTempList.addAll(entityList);
        } else {
            mAdapter.disableDragItem();
            mToolTvRight.setText("设置推荐");
            tvEdit.setText("顺序调整");
            bgEdit.setBackgroundColor(getResources().getColor(R.color.blue_transparent_40));
            tvEdit.setCompoundDrawables(sortOk, null, null, null);
            // Leaving drag mode through bgEdit discards every move made since entering it; only
            // endEdit keeps and sends the new order.
            entityList.clear();
            entityList.addAll(mTempList);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Resets the controls in the same way as the toggle-off branch, but leaves entityList in its
     * dragged order and does not restore mTempList.
     */
    private void endEdit() {
        isEdit = false;
        mAdapter.disableDragItem();
        mToolTvRight.setText("设置推荐");
        tvEdit.setText("顺序调整");
        bgEdit.setBackgroundColor(getResources().getColor(R.color.blue_transparent_40));
        tvEdit.setCompoundDrawables(sortOk, null, null, null);
        // No request is sent when there is no list or no store code.
        if(entityList == null || checkObject(storeCode)) {
            return;
        }
        showProgressDialog("加载中...");
        List<GrassSortEditParamVO> list = new ArrayList<>();
        // Each topic's position becomes its sort value; for example, a list [topic 7, topic 3]
        // sends ("7", 0) and ("3", 1).
        for (int i = 0; i < entityList.size(); i++) {
            list.add(new GrassSortEditParamVO(entityList.get(i).getTOPIC_ID() + "", i));
        }

        Map<String, String> map = new HashMap<>();
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("STORE_CODE", storeCode);
        paramMap.put("STORETOPIC", list);
        map.put("url", "Topic/UpdateStoreRecommendTopics");
        map.put("param", JsonUtils.toJson(paramMap));


        // The progress dialog is dismissed on both success and error; the response body is not
        // read and the list is not fetched again.
        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/mall/api/callApi/sendPostV3")
                .tag("https://app.shop.example/mall/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<String>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(String entity) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(XaResult<String> xaResult, Request request, Exception e) {
                        super.onError(xaResult, request, e);
                        dismissProgressDialog();
                    }
                });
    }

    OnItemDragListener onItemDragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
        }
    };
}
