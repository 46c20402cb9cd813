/*
 * Shows a paged, pull-to-refresh list of the current user's store ratings for one type.
 * newInstance stores the type, and onViewCreated binds the views, reads the type and attaches a
 * CommonListDelegate that calls onLoadData with a page and size. sendReq adds the current user's
 * token to each request, and onResponse tags each item with the type before handing the list to
 * the delegate. If the fragment has no arguments, no delegate is created and nothing is loaded.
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
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListener;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.MyRatingVo;
import com.example.appshell.storerelated.delegate.CommonListDelegate;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.example.appshell.topics.delegate.DataListDelegateExt;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.utils.gson.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import okhttp3.Request;

public class MyRatingStoreFragment extends Fragment implements IResultCallbackListener, onLoadDataListener {

    private static final String KEY_TYPE = "key_type";

    private Unbinder unbinder;

    @BindView(R.id.rv_topics)
    RecyclerView rvTopics;
    @BindView(R.id.refresh_topics)
    SmartRefreshLayout refreshTopics;

    /**
     * Created only when arguments exist, so the request callbacks run only after it is set.
     */
    private DataListDelegateExt delegate;


    /**
     * The rating type, sent as TYPE and stamped on each returned item.
     */
    private int mPageType;


    public static MyRatingStoreFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        MyRatingStoreFragment fragment = new MyRatingStoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_seeding_list, container, false);

        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvTopics.setLayoutManager(manager);
        rvTopics.setHasFixedSize(true);

        rvTopics.setHasFixedSize(true);
        // Returning here skips creating the delegate, so with no arguments the list never loads.
        if (getArguments() == null) return;
        // Defaults to -1, which is still sent as TYPE, unlike the status filters that are dropped
        // when negative.
        mPageType = getArguments().getInt(KEY_TYPE, -1);
        delegate = new CommonListDelegate(rvTopics, refreshTopics, this::onLoadData);
        delegate.attach(this);
    }


    /**
     * Builds the backend parameters as a JSON string, wraps them with the backend method name in
     * an outer form, and posts it with request id 1 to this fragment's listener methods.
     */
    private void sendReq(int page, int pageSize) {
        // The token is read on each request, so every page is fetched for the user signed in at
        // that moment.
        String token = ReactiveUser.getUser().getToken();
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("TYPE", mPageType);
        hashMap.put("PAGE_INDEX", page);
        hashMap.put("PAGE_SIZE", pageSize);
        hashMap.put("TOKEN", token);
        map.put("url", "Store/GetStoreEvaluateListByCustomerID");
        map.put("param", JsonUtils.toJson(hashMap));
        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(requireContext(), ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in onViewCreated.
        unbinder.unbind();
    }

    @Override
    public void onBefore(int requestId, Request request) {

    }

    @Override
    public void onUpDataTime(int requestId, long time) {

    }

    @Override
    public void onAfter(int requestId) {

    }

    @Override
    public void onError(int requestId, XaResult<String> xa, Request request, Exception e) {
        e.printStackTrace();
        // Unlike the other list fragments, the whole exception is passed to the delegate, not its
        // cause.
        delegate.dataError(e);
    }

    @Override
    public void inProgress(int requestId, float progress) {

    }

    @Override
    public void onResponse(int requestId, String response) {
        MyRatingVo vo = JsonUtils.toObject(response, MyRatingVo.class);
        // A null parse result is handed to the delegate as an empty load.
        if (vo != null) {
            // Each item carries the tab's type so the list can render it for that tab.
            for (MyRatingVo.MyRatingItem item : vo.getSTOREEVALUATELIST()) {
                item.setPageType(mPageType);
            }
        }
        delegate.dataLoaded(vo == null ? null : vo.getSTOREEVALUATELIST());
    }

    @Override
    public void onSuccess(int requestId, String result, XaResult<String> xa) {

    }

    @Override
    public void onLoadData(int page, int pageSize) {
        // Called by the delegate for every page it needs; it only forwards to sendReq.
        sendReq(page, pageSize);
    }
}
