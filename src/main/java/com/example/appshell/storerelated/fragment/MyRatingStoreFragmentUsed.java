/*
 * Shows a paged list of the current user's store evaluations, fetched one page at a time from the
 * backend. newInstance stores a page type in the arguments, and onViewCreated binds the views,
 * reads that type and hands the list and refresh layout to a NoRxButlerBackstageListDelegate. That
 * delegate asks for pages through onLoadData, and each request is posted through OkHttpRequest
 * with this fragment as the listener. The reply comes back to onResponse, which parses it and
 * passes the rows to the delegate, or to onError, which passes the exception on. The delegate is
 * therefore both the source of page requests and the sink of their results.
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
import com.example.appshell.storerelated.data.MyRatingVo;
import com.example.appshell.storerelated.delegate.NoRxButlerBackstageListDelegate;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.example.appshell.topics.delegate.NoRxDataListDelegate;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.utils.gson.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class MyRatingStoreFragmentUsed extends Fragment implements IResultCallbackListener, onLoadDataListener {
    /**
     * Set by ButterKnife.bind in onViewCreated and used in onDestroyView to clear the bound view
     * fields.
     */
    private Unbinder unbinder;
    @BindView(R.id.refresh_topics)
    SmartRefreshLayout refreshTopics;
    @BindView(R.id.rv_topics)
    RecyclerView rvTopics;

    private static final String KEY_TYPE = "key_type";

    /**
     * Read from the arguments in onViewCreated, defaulting to 1 when the key is absent; it fills
     * TYPE and decides whether EVALUATE_STATUS is sent.
     */
    private int mPageType;

    /**
     * Created in onViewCreated only when arguments exist; it receives each loaded page and each
     * failure.
     */
    private NoRxDataListDelegate delegate;

    /**
     * The type is kept in the arguments Bundle rather than in a field, so it survives the
     * framework recreating the fragment.
     */
    public static MyRatingStoreFragmentUsed newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        MyRatingStoreFragmentUsed fragment = new MyRatingStoreFragmentUsed();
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
        rvTopics.setHasFixedSize(true);
        // Without arguments the method stops here, so mPageType keeps its field default and the
        // delegate is never created.
        if (getArguments() == null) return;
        mPageType = getArguments().getInt(KEY_TYPE, 1);
        // The method reference lets the delegate request pages, and each request ends in
        // dataLoaded or dataError on this same delegate.
        delegate = new NoRxButlerBackstageListDelegate(rvTopics, refreshTopics, this::onLoadData);
        delegate.attach(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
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
    public void onError(int requestCode, XaResult<String> xaResult, Request request, Exception ex) {
        ex.printStackTrace();
        // Reports the failure to the same delegate that asked for the page.
        delegate.dataError(ex);
    }

    @Override
    public void onResponse(int requestCode, String jsonString) {
        // A null parse result is handed to the delegate as an empty load, as in the staff fragment.
        MyRatingVo bean = JsonUtils.toObject(jsonString, MyRatingVo.class);
        delegate.dataLoaded(bean == null ? null : bean.getSTOREEVALUATELIST());
    }

    @Override
    public void onUpDataTime(int requestCode, long netWorkTime) {

    }

    @Override
    public void onLoadData(int pageIndex, int pageSize) {
        sendReq(pageIndex, pageSize);
    }

    private void sendReq(int pageIndex, int pageSize) {
        // The token is read again for every page, so a token that changes between pages is picked
        // up.
        String Token = ReactiveUser.getUser().getToken();
        Map<String, String> params = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        // TYPE is always sent, and EVALUATE_STATUS repeats the same value only for non-zero types.
        // For example, type 2 sends TYPE 2 and EVALUATE_STATUS 2, while type 0 sends only TYPE 0.
        body.put("TYPE", mPageType);
        if (mPageType != 0) {
            body.put("EVALUATE_STATUS", mPageType);
        }
        body.put("PAGE_INDEX", pageIndex);
        body.put("PAGE_SIZE", pageSize);
        body.put("TOKEN", Token);
        // The endpoint below takes the API path in url and the JSON-encoded body in param.
        params.put("url", "Store/GetStoreEvaluateListByCustomerID");
        params.put("param", JsonUtils.toJson(body));
        OkHttpRequest.Builder builder = new OkHttpRequest.Builder();
        String url = "https://app.shop.example/shop/api/callApi/sendPostV3";
        // Request code 1 tags the reply, but the callbacks here ignore it. requireContext throws
        // if the fragment is no longer attached when a page is requested.
        builder.params(params).url(url).postValiForm(new IResultCallback<>(requireContext(), ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
    }
}
