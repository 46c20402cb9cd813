/*
 * Lists evaluations of one staff member page by page. CommonListDelegate owns the list and paging
 * and calls onLoadData, which posts STAFFID with the page index and size through the shared form
 * endpoint. The raw response string is parsed into StoreCommentVo, and its CustomerTopic list goes
 * back through dataLoaded, while failures go to dataError.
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

import com.example.appshell.R;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListenerIml;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.StoreCommentVo;
import com.example.appshell.storerelated.delegate.CommonListDelegate;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.example.appshell.topics.delegate.DataListDelegateExt;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;

import okhttp3.Request;

/**
 * 管家主页--对TA的评价
 */
public class StoreSeedingFragment extends Fragment implements onLoadDataListener {
    private static final String KEY_STAFF_ID = "key_staff_id";
    /**
     * Assigned in onViewCreated. The network callbacks report to it, so onLoadData must not run
     * before the view is built.
     */
    private DataListDelegateExt delegate;

    public static StoreSeedingFragment newInstance(long staffId) {
        Bundle args = new Bundle();
        args.putLong(KEY_STAFF_ID, staffId);
        StoreSeedingFragment fragment = new StoreSeedingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_seeding_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView rvTopics = view.findViewById(R.id.rv_topics);
        rvTopics.setLayoutManager(new LinearLayoutManager(getActivity()));
        delegate = new CommonListDelegate(rvTopics, view.findViewById(R.id.refresh_topics), this);
        delegate.attach(getViewLifecycleOwner());
    }

    @Override
    public void onLoadData(int page, int pageSize) {
        HashMap<String, Object> body = new HashMap<>();
        // The staff id is read on every page request, so the arguments must still be present;
        // requireArguments throws otherwise.
        body.put("STAFFID", requireArguments().getLong(KEY_STAFF_ID));
        body.put("PAGE_INDEX", page);
        body.put("PAGE_SIZE", pageSize);
        HashMap<String, String> map = new HashMap<>();
        map.put("url", "Store/GetStoreMangerEvaluateListByStaffID");
        // The body is JSON-encoded into param while url names the target path, the same shape
        // StoreDetailFragment uses.
        map.put("param", JsonUtils.toJson(body));
        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(requireContext(), ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, new IResultCallbackListenerIml() {
                    @Override
                    public void onResponse(int requestId, String response) {
                        // The callback is typed to String, so parsing into StoreCommentVo happens
                        // here.
                        StoreCommentVo vo = JsonUtils.toObject(response, StoreCommentVo.class);
                        // When parsing yields null, null rather than an empty list goes to
                        // dataLoaded. The PAGE info and the counts in StoreCommentVo are not used.
                        delegate.dataLoaded(vo == null ? null : vo.getSTOREEVALUATELIST());
                    }

                    @Override
                    public void onError(int requestId, XaResult<String> xa, Request request, Exception e) {
                        delegate.dataError(e);
                    }
                }));
    }
}
