/*
 * Shows a paged, pull-to-refresh list of evaluations for one store, optionally filtered by
 * evaluation status. newInstance stores the store code and status in the arguments, and
 * onViewCreated binds the views, reads the arguments through initArgs and attaches a
 * CommonListDelegate. The delegate calls onLoadData with a page and size, sendReq posts the query
 * with this fragment as listener, and onResponse or onError reports back to the delegate. initArgs
 * must run before the delegate is attached, because sendReq reads mStoreCode and mEvaStatus.
 */
package com.example.appshell.storerelated.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.appshell.R;
import com.example.appshell.common.SPManage;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListener;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.StoreEvaluateListVo;
import com.example.appshell.storerelated.delegate.CommonListDelegate;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.example.appshell.topics.delegate.DataListDelegateExt;
import com.example.appshell.utils.gson.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 管家后台--话题列表
 */
public class ButlerStoreBackstageFragment extends Fragment implements IResultCallbackListener, onLoadDataListener {
    private static final String KEY_EVALUATE_STATUS = "evaluate_status";
    private static final String KEY_TOPIC_TYPE = "key_topic_type";
    /**
     * Stores the store code despite its key string.
     */
    private static final String KEY_STORE_CODE = "key_staff_id";


    @BindView(R.id.rv_topics)
    RecyclerView rvTopics;
    @BindView(R.id.refresh_topics)
    SmartRefreshLayout refreshTopics;

    private Unbinder unbinder;

    /**
     * Created in onViewCreated, so onResponse and onError rely on the view having been created
     * first.
     */
    private DataListDelegateExt delegate;

    private String mStoreCode = null;
    /**
     * Stays -1 when there are no arguments, which leaves the status filter out of requests.
     */
    private int mEvaStatus = -1;

    /**
     * The store code is written only when it is non-null, while the status is always written.
     */
    public static ButlerStoreBackstageFragment newInstance(String storeCode, int evaluateStatus) {
        Bundle args = new Bundle();
        if (storeCode != null) {
            args.putString(KEY_STORE_CODE, storeCode);
        }
        args.putInt(KEY_EVALUATE_STATUS, evaluateStatus);
        ButlerStoreBackstageFragment fragment = new ButlerStoreBackstageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_seeding_list, container, false);

        return view;
    }


    public void initArgs(){
        if (getArguments() == null) return;
        mStoreCode = getArguments().getString(KEY_STORE_CODE);
        // getInt returns 0 when the key is missing, but newInstance always writes it.
        mEvaStatus = getArguments().getInt(KEY_EVALUATE_STATUS);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding comes first so rvTopics and refreshTopics are set before the layout manager and
        // delegate use them.
        unbinder = ButterKnife.bind(this, view);
        initArgs();
        SPManage.getInstance(requireContext()).getUserInfo().getCity();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvTopics.setLayoutManager(manager);
        rvTopics.setHasFixedSize(true);
        // The delegate drives paging and calls back onLoadData with the page and size it wants.
        delegate = new CommonListDelegate(rvTopics, refreshTopics, this::onLoadData);
        delegate.attach(this);
    }

    /**
     * Builds the backend parameters as a JSON string, wraps them with the backend method name in
     * an outer form, and posts it with request id 1 to this fragment's listener methods.
     */
    private void sendReq(int page, int pageSize) {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("STORECODE",mStoreCode);
        // A negative status leaves EVALUATE_STATUS out, e.g. -1 fetches all evaluations while 2
        // sends 2.
        if(mEvaStatus >= 0) {
            hashMap.put("EVALUATE_STATUS",mEvaStatus);
        }
        hashMap.put("PAGE_INDEX",page);
        hashMap.put("PAGE_SIZE",pageSize);
        map.put("url", "Store/GetStoreMangerEvaluateListByStoreCode");
        map.put("param", JsonUtils.toJson(hashMap));
        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(requireContext(), ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestId, String response) {
        StoreEvaluateListVo storeVo = JsonUtils.toObject(response,StoreEvaluateListVo.class);
        // The parsed list goes to the delegate unchanged, with no per-item tagging.
        delegate.dataLoaded(storeVo.getSTOREEVALUATELIST());
    }

    @Override
    public void onBefore(int requestId, Request request) {

    }

    @Override
    public void onUpDataTime(int requestId, long time) {

    }

    @Override
    public void onSuccess(int requestId, String result, XaResult<String> xa) {

    }

    @Override
    public void inProgress(int requestId, float progress) {

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onViewCreated.
        unbinder.unbind();
    }

    @Override
    public void onAfter(int requestId) {

    }

    @Override
    public void onError(int requestId, XaResult<String> xa, Request request, Exception e) {
        // The delegate gets the exception's cause, not the exception itself.
        delegate.dataError(e.getCause());
    }

    @Override
    public void onLoadData(int page, int pageSize) {
        sendReq(page,pageSize);
    }
}
