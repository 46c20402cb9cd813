/*
 * Shows a paged list of evaluations for one store, filtered by evaluation status. newInstance puts
 * a store code and a page type into the arguments, and onViewCreated reads both and attaches a
 * CommonListDelegate, which asks for pages through onLoadData. Each page is posted via
 * OkHttpRequest with this fragment as the listener. A reply arrives at onResponse, which tags
 * every row with a display type derived from the page type before handing the list to the
 * delegate. A failure arrives at onError, which passes the exception to the delegate.
 */
package com.example.appshell.storerelated.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.appshell.R;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListener;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.StaffEvaluateListByStoreCodeVo;
import com.example.appshell.storerelated.delegate.CommonListDelegate;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.example.appshell.topics.delegate.DataListDelegateExt;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.utils.gson.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

public class MyStaffRatingStoreFragment extends Fragment implements IResultCallbackListener, onLoadDataListener {
    @BindView(R.id.refresh_topics)
    SmartRefreshLayout refreshTopics;
    @BindView(R.id.rv_topics)
    RecyclerView rvTopics;

    private Unbinder unbinder;

    private static final String KEY_TYPE = "key_type";
    private static final String KEY_STORE_ID = "key_id";


    /**
     * Set once in onViewCreated and read twice: to build the request filter and to tag each
     * returned row.
     */
    private volatile int mPageType;

    /**
     * The empty default lasts only until onViewCreated, where getString returns null if the store
     * code key is absent.
     */
    private String mStoreCode = "";

    private DataListDelegateExt delegate;


    public static MyStaffRatingStoreFragment newInstance(String storeID, int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_STORE_ID, storeID);
        MyStaffRatingStoreFragment fragment = new MyStaffRatingStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_seeding_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rvTopics.setLayoutManager(linearLayoutManager);
        rvTopics.setHasFixedSize(true);
        // Without arguments the method stops here, leaving both fields at their defaults and the
        // delegate unset.
        if (getArguments() == null) return;
        mPageType = getArguments().getInt(KEY_TYPE, 1);
        mStoreCode = getArguments().getString(KEY_STORE_ID);
        // The delegate calls onLoadData for each page and is later fed through dataLoaded or
        // dataError.
        delegate = new CommonListDelegate(rvTopics, refreshTopics, this::onLoadData);
        delegate.attach(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onResponse(int requestCode, String result) {
        // A failed parse or a missing list becomes an empty list, so the delegate always receives
        // a non-null list here.
        StaffEvaluateListByStoreCodeVo bean = JsonUtils.toObject(result, StaffEvaluateListByStoreCodeVo.class);
        // fromIterable is synchronous, so blockingGet returns at once on the calling thread. The
        // items keep their order and are changed in place.
        List datas = (List) Observable.fromIterable(bean == null || bean.getSTOREEVALUATELIST() == null ? Collections.emptyList() : bean.getSTOREEVALUATELIST())
                .map(item -> {
                    // Maps page type to row type: 0 stays 0, 2 becomes 1, and any other value
                    // becomes 2. With the default type 1, each row gets 2.
                    item.setPageType(mPageType == 0 ? 0 : mPageType == 2 ? 1 : 2);
                    return item;
                })
                .toList()
                .blockingGet();
        delegate.dataLoaded(datas);
    }

    @Override
    public void onError(int requestCode, XaResult<String> xaResult, Request request, Exception ex) {

        ex.printStackTrace();
        delegate.dataError(ex);
    }

    /**
     * Only calls through to the framework, as does onCreate below.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSuccess(int requestCode, String jsonString, XaResult<String> xaResult) {

    }

    @Override
    public void onBefore(int requestCode, Request request) {

    }

    @Override
    public void onAfter(int requestCode) {

    }

    @Override
    public void inProgress(int requestCode, float progress) {

    }

    @Override
    public void onUpDataTime(int requestCode, long netWorkTime) {

    }

    @Override
    public void onLoadData(int pageIndex, int pageSize) {
        sendReq(pageIndex, pageSize);
    }

    private void sendReq(int pageIndex, int pageSize) {
        // The token is read again for each page request.
        String Token = ReactiveUser.getUser().getToken();
        Map<String, String> params = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        body.put("STORECODE", mStoreCode);
        // EVALUATE_STATUS is sent only for positive types. Type 0 or below omits it, while type 3
        // sends 3.
        if (mPageType > 0) {
            body.put("EVALUATE_STATUS", mPageType);
        }
        body.put("PAGE_INDEX", pageIndex);
        body.put("PAGE_SIZE", pageSize);
        body.put("TOKEN", Token);
        // Same endpoint shape as the store list: the API path goes in url and the JSON body in
        // param.
        params.put("url", "Store/GetStoreMangerEvaluateListByStoreCodeOutStaff");
        params.put("param", JsonUtils.toJson(body));
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        String url = "https://app.shop.example/shop/api/callApi/sendPostV3";
        // Request code 1 is ignored by the handlers, and requireContext throws if the fragment is
        // detached when the page is requested.
        builder.params(params).url(url).postValiForm(new IResultCallback<>(requireContext(), ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
    }

}
