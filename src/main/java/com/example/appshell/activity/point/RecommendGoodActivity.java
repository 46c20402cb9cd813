/*
 * Shows and edits the recommended-product list for either a store or a staff member. The "type"
 * extra picks which one (1 = store code, 2 = staff id), and the "id" extra carries its value.
 * requestData loads up to 500 items through the proxy endpoint; on the first load it builds the
 * adapter and drag helper, and on later loads it refills the same list. Every load ends with
 * updateCacheServer pushing the current order to a separate data-sync endpoint. The edit toggle
 * snapshots the list so a cancel can restore it. The title button either saves the dragged order
 * or opens product search, and the SKUs returned from search are added and then reloaded.
 */
package com.example.appshell.activity.point;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.example.appshell.R;
import com.example.appshell.adapter.point.RecommendGoodAdapter;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.common.SPManage;
import com.example.appshell.entity.RecommendGoodVo;
import com.example.appshell.entity.SimpleVo;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.entity.request.RecommendGoodUpParamVO;
import com.example.appshell.entity.request.RecommendSortParamVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.DateUtils;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.gson.JsonUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pelvinia.statesview.StatesViewManager;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class RecommendGoodActivity extends BaseTbActivity {


    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.bg_edit)
    View bgEdit;
    /**
     * Icons shown beside the edit label: sortOk in normal mode and sortCancel while editing.
     */
    Drawable sortOk;
    Drawable sortCancel;
    /**
     * Both are read from the launch intent. Type decides which key id is sent under; any type
     * other than 1 or 2 sends TYPE alone.
     */
    String id;
    int type;

    /**
     * Snapshot of entityList taken on entering edit mode, used to restore the previous order when
     * editing is cancelled.
     */
    List<RecommendGoodVo.RESULTBean.LISTBean> mTempList = new ArrayList<>();
    /**
     * Null until the first load. After that, the same list instance is handed to the adapter, so
     * later loads refill it in place instead of reassigning it.
     */
    List<RecommendGoodVo.RESULTBean.LISTBean> entityList;
    RecommendGoodAdapter mAdapter;


    private StatesViewManager statesViewManager;
    private UserInfoVO mUserInfoVO = null;
    /**
     * True while drag reordering is enabled; it decides whether the title button saves the order
     * or adds products.
     */
    boolean isEdit = false;
    ItemTouchHelper itemTouchHelper;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_recommend_good;
    }

    /**
     * Callers pass type 1 with a store code or type 2 with a staff id; a missing type is read back
     * as -1.
     */
    public static void start(Context context, String id, int type) {
        Intent intent = new Intent(context, RecommendGoodActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("店铺商品");
        setRightName("新增", getResources().getColor(R.color.c_214EF1));
        // Wraps rvData so the screen can switch between the empty view and the content view after
        // each load.
        statesViewManager = new StatesViewManager(rvData);

        sortOk =  getResources().getDrawable(R.drawable.ic_sort_ok_white);
        sortCancel =  getResources().getDrawable(R.drawable.ic_sort_cancel_white);
        // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set once
        // here to each icon's minimum size.
        sortOk.setBounds(0,0,sortOk.getMinimumWidth(),sortOk.getMinimumHeight());
        sortCancel.setBounds(0,0,sortCancel.getMinimumWidth(),sortCancel.getMinimumHeight());
        requestData();
    }

    private void requestData() {

        // The token read here is used later by endEdit and uploadGood, so those two rely on this
        // method having run first from onCreate.
        mUserInfoVO = SPManage.getInstance(mActivity).getUserInfo();

        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", -1);
        /**
         * 获取推荐商品
         * */
        HashMap<String, String> map = new HashMap<>();
        HashMap param = new HashMap<>();
        param.put("TYPE", type);
        switch (type) {

            case 1:
                param.put("STORECODE", id);
                break;
            case 2:
                param.put("STAFF_ID", id);
                break;
        }

        // Page 1 with a page size of 500 fetches the whole list in one request, as long as it
        // holds at most 500 items.
        param.put("PAGE_INDEX", "1");
        param.put("PAGE_SIZE", "500");


        map.put("url", "Store/GetRecommendProductList");
        map.put("param", JsonUtils.toJson(param));

        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .tag("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<RecommendGoodVo>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(RecommendGoodVo vo) {
                        if (checkObject(vo))
                            return;

                        // The first load builds the adapter, footer and drag helper around
                        // entityList itself. Reloads, such as after adding products, only swap the
                        // contents and notify.
                        if (entityList == null) {
                            entityList = vo.getRESULT().getLIST();

                            mAdapter = new RecommendGoodAdapter(mActivity, entityList, dataDelete);

                            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity);
                            rvData.setLayoutManager(mLayoutManager);

                            // Adds a blank footer 48dp tall, leaving that much empty space after
                            // the last item.
                            View view = new View(mActivity);
                            view.setLayoutParams(new FrameLayout.LayoutParams(0, DensityUtils.dp2px(mActivity,48)));
                            mAdapter.addFooterView(view);

                            // The drag helper is attached once here; dragging stays off until
                            // enableDragItem is called on entering edit mode.
                            ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(mAdapter);


                            itemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
                            itemTouchHelper.attachToRecyclerView(rvData);
                            mAdapter.setOnItemDragListener(onItemDragListener);

                            rvData.setAdapter(mAdapter);
                        } else {
                            entityList.clear();
                            entityList.addAll(vo.getRESULT().getLIST());

                            mAdapter.notifyDataSetChanged();
                        }

                        // The empty view is chosen from the list size after each load, so it
                        // updates again after a reload.
                        if (entityList.size() == 0) {
                            statesViewManager.showEmptyView();
                        } else {
                            statesViewManager.showContentView();
                        }

                        // Runs after every load, including one that returns an empty list, so the
                        // cache server receives the order as just fetched.
                        updateCacheServer();
                    }
                });
    }

    /**
     * Handed to the adapter as a callback; when it runs, it pushes the current list order to the
     * cache server.
     */
    private Runnable dataDelete = () -> {
        updateCacheServer();
    };

    /**
     * All three drag callbacks have empty bodies.
     */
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

    @Override
    public void onClickRightTitle() {
        // In edit mode the title reads "完成" and saves the new order; otherwise it opens product
        // search for adding items.
        if (isEdit){
            endEdit();
        }else {
            //新增商品，跳到搜索
            Intent intent = new Intent(mContext, RecommendSearchActivity.class);
            startActivityForResult(intent, RecommendSearchActivity.REQUEST_RECOMMEND_GOOD);
        }
    }

    /**
     * Leaves edit mode but keeps the dragged order, unlike the cancel path in onViewClicked, which
     * restores mTempList. It then posts the order to the server.
     */
    private void endEdit() {
        isEdit = false;
        mAdapter.disableDragItem();

        mToolTvRight.setText("新增");
        tvEdit.setText("顺序调整");
        bgEdit.setBackgroundColor(getResources().getColor(R.color.blue_transparent_40));
        tvEdit.setCompoundDrawables(sortOk,null,null,null);

        mAdapter.notifyDataSetChanged();
/**
 * 提交修改后的商品顺序
 * */
        if (entityList == null|| checkObject(id)) return;

        showProgressDialog("加载中...");
        List<RecommendSortParamVO> list = new ArrayList<>();
        // Each SKU's sort index is its list position. Example: after dragging C above A and B, the
        // list sends (C,0), (A,1), (B,2).
        for (int i=0;i<entityList.size();i++){
            list.add(new RecommendSortParamVO(entityList.get(i).getSKU_CODE(),i));
        }

        HashMap<String, String> map = new HashMap<>();
        HashMap param = new HashMap<>();
        param.put("TOKEN", mUserInfoVO.getToken());
        param.put("TYPE", type);
        switch (type) {
            case 1:
                param.put("STORE_CODE", id);
                break;
            case 2:
                param.put("STAFF_ID", id);
                break;
        }
        param.put("PRODUCTS", list);


        map.put("url", "Store/UpdateStoreRecommendProductSort");
        map.put("param", JsonUtils.toJson(param));

        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .tag("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<SimpleVo>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(SimpleVo vo) {
                        // Cache sync happens only in onResponse; the dialog is also dismissed
                        // if this request fails.
                        updateCacheServer();
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(XaResult<SimpleVo> xaResult, Request request, Exception e) {
                        super.onError(xaResult, request, e);
                        dismissProgressDialog();
                    }
                });
    }

    @OnClick(R.id.bg_edit)
    public void onViewClicked() {
        // With no adapter nothing has loaded yet, so the toggle is ignored.
        if (mAdapter == null) return;
        isEdit = !isEdit;
        if (isEdit) {
            ToastUtil.showMessage(mActivity,"长按并拖动可调整顺序");
            // Turns on long-press dragging, with the row view whose id is content used as the drag
            // handle.
            mAdapter.enableDragItem(itemTouchHelper, com.lihang.R.id.content,true);

            mToolTvRight.setText("完成");
            tvEdit.setText("取消");
            bgEdit.setBackgroundColor(getResources().getColor(R.color.gray_transparent_40));
            tvEdit.setCompoundDrawables(sortCancel,null,null,null);

            // The snapshot is taken before any drag, so cancelling brings back exactly this order.
            mTempList.clear();
            mTempList.addAll(entityList);
        } else {
            mAdapter.disableDragItem();

            mToolTvRight.setText("新增");
            tvEdit.setText("顺序调整");
            bgEdit.setBackgroundColor(getResources().getColor(R.color.blue_transparent_40));
            tvEdit.setCompoundDrawables(sortOk,null,null,null);

            // Cancelling restores the order from before editing and sends nothing to the server.
            entityList.clear();
            entityList.addAll(mTempList);
        }
        mAdapter.notifyDataSetChanged();

    }

    /**
     * 添加商品
     */
    private void uploadGood(ArrayList<String> skus) {
        // Kept in a local variable so both callbacks dismiss this exact dialog; the user can also
        // cancel it.
        final KProgressHUD progressDialog = KProgressHUD.create(mActivity)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("请稍后")
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
        List<RecommendGoodUpParamVO> list = new ArrayList<>();
        // Each SKU gets its position in the search result as its index, e.g. [X, Y] becomes (X,0),
        // (Y,1).
        for (int i = 0; i < skus.size(); i++) {
            list.add(new RecommendGoodUpParamVO(skus.get(i), i));
        }

        HashMap<String, String> map = new HashMap<>();
        HashMap param = new HashMap<>();
        param.put("TYPE", type);
        switch (type) {
            case 1:
                param.put("STORE_CODE", id);
                break;
            case 2:
                param.put("STAFF_ID", id);
                break;
        }
        param.put("SKULIST", list);
        param.put("TOKEN", mUserInfoVO.getToken());

        map.put("url", "Store/AddStoreRecommendProduct");
        map.put("param", JsonUtils.toJson(param));

        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .tag("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<SimpleVo>(mContext, ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(SimpleVo vo) {
                        if (!checkObject(vo)) {
                            // A MESSAGE_CODE of "1" counts as success and triggers a reload, which
                            // also refreshes the cache server. Any other code shows the server's
                            // message text.
                            if (vo.getMESSAGE().getMESSAGE_CODE().equals("1")) {
                                requestData();
                            } else {
                                ToastUtil.showMessage(mActivity, vo.getMESSAGE().getMESSAGE_TEXT());
                            }
                        }
                        // The dialog is dismissed whether or not the response passed the check.
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onError(XaResult<SimpleVo> xaResult, Request request, Exception e) {
                        super.onError(xaResult, request, e);
                        progressDialog.dismiss();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from search is handled, and its data then carries the chosen SKUs in the
        // "LIST" string-array extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case RecommendSearchActivity.REQUEST_RECOMMEND_GOOD:
                    ArrayList<String> list = data.getStringArrayListExtra("LIST");
                    uploadGood(list);
                    break;
            }
        }
    }

    /**
     * 同步推荐商品排序到缓存服务器
     * */
    private void updateCacheServer(){

        SimpleDateFormat sdf =new SimpleDateFormat(DateUtils.TIME_FORMAT);//设置时间格式
        // zipWith over a range pairs each item with its index, so sort_no equals the list
        // position. Both sources are synchronous, so blockingGet returns at once. Example: [A, B]
        // gives {sku:A, sort_no:0} and {sku:B, sort_no:1}, each with the current time as
        // update_time.
        List items = Observable.fromIterable(entityList).zipWith(Observable.range(0, entityList.size()), new BiFunction<RecommendGoodVo.RESULTBean.LISTBean, Integer, Object>() {
            @Override
            public Object apply(RecommendGoodVo.RESULTBean.LISTBean listBean, Integer pos) throws Exception {
                Map<String, Object> requestObj = new HashMap<>();
                requestObj.put("sku", listBean.getSKU_CODE());
                requestObj.put("sort_no", pos);
                requestObj.put("update_time", sdf.format(System.currentTimeMillis())  );
                return requestObj;
            }
        })
                .toList()
                .blockingGet();

        Map<String, Object> requestObj = new HashMap<>();
        // The id is read again from the intent, and that value selects store_code or staff_id
        // below.
        id = getIntent().getStringExtra("id");
        requestObj.put("type", type);
        switch (type) {
            case 1:
                requestObj.put("store_code", id);
                break;
            case 2:
                requestObj.put("staff_id", id);
                break;
        }

        requestObj.put("item", items);

        // Posts the map as a JSON body to the data-sync endpoint. Results come back to this
        // activity's onSuccess or onError under request code 2.
        new OkHttpRequest.Builder()
                .object(requestObj)
                .url("https://www.shop.example/api/datasync/storeRecommendProduct")
                .postJson(new IResultCallback<String>(this, ResultCallback.APIType.CACHE, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(2, this))
        ;
    }

    @Override
    public void onSuccess(int requestCode, String response, XaResult<String> rawResponse) {
        super.onSuccess(requestCode, response, rawResponse);

    }

    @Override
    public void onError(int requestCode, XaResult<String> xaResult, Request request, Exception e) {
        super.onError(requestCode, xaResult, request, e);
        // Only request code 2, the cache sync, shows the server message as a toast.
        if (2 == requestCode) {
            Toast.makeText(this, xaResult.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
