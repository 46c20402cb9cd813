/*
 * Shows a paged, pull-to-refresh list of store evaluations for one staff member. newInstance packs
 * the page type, optional staff id and manager flag into the arguments, and onViewCreated binds
 * the views, reads those arguments and attaches a CommonListDelegate. The delegate calls
 * onLoadData with a page and page size, and sendReq posts the query through the gateway with this
 * fragment as listener. onResponse stamps each item with the page type and manager flag before
 * handing the page to the delegate, and onError reports to it instead. initArgs must run before
 * any load, because sendReq reads mStaffId and mPageType.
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
import com.example.appshell.entity.CStoreCommentVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.IResultCallbackListener;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.data.CustomerTopic;
import com.example.appshell.storerelated.data.StoreCommentVo;
import com.example.appshell.storerelated.delegate.CommonListDelegate;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.example.appshell.topics.delegate.DataListDelegateExt;
import com.example.appshell.utils.gson.JsonUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 管家后台--话题列表
 */
public class ButlerBackstageFragment extends Fragment implements IResultCallbackListener, onLoadDataListener {
    private static final String KEY_PAGE = "key_page";
    private static final String KEY_TOPIC_TYPE = "key_topic_type";
    /**
     * Key for the staff id; newInstance only writes it when a non-null id is given.
     */
    private static final String KEY_STAFF_ID = "key_staff_id";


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

    /**
     * Copies of the arguments, filled by initArgs; with no arguments they keep null, 0 and false.
     */
    private String mStaffId = null;
    private int mPageType;
    private UserInfoVO mUserInfoVO;
    private boolean mIsManager;

    /**
     * Writes the page type and manager flag every time, and writes the staff id only when it is
     * non-null, so initArgs then reads null for it.
     */
    public static ButlerBackstageFragment newInstance(List<CStoreCommentVO> storeVoList, String staffID, int page, boolean isManager) {
        Bundle args = new Bundle();
        args.putInt(KEY_PAGE, page);
        if (staffID != null) {
            args.putString(KEY_STAFF_ID, staffID);
        }
        // This literal key must match the one initArgs reads the flag back with.
        args.putBoolean("KEY_ISMANAGER", isManager);
        ButlerBackstageFragment fragment = new ButlerBackstageFragment();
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
        // Falls back to 4 when no page type was stored; the same value later becomes the
        // EVALUATE_STATUS filter.
        mPageType = getArguments().getInt(KEY_PAGE, 4);
        mStaffId = getArguments().getString(KEY_STAFF_ID);
        mIsManager = getArguments().getBoolean("KEY_ISMANAGER",false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Binding comes first so rvTopics and refreshTopics are set before the layout manager and
        // delegate use them.
        unbinder = ButterKnife.bind(this, view);
        // Read before the delegate is created, so any load it starts sees the staff id and page
        // type.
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
        // The staff id travels as a string in the arguments but is sent as an integer, e.g. "123"
        // becomes 123.
        hashMap.put("STAFFID",Integer.parseInt(mStaffId));
        // A negative page type leaves EVALUATE_STATUS out, so the request is not filtered by
        // status; 4 would be sent as 4.
        if(mPageType >= 0) {
            hashMap.put("EVALUATE_STATUS",mPageType);
        }
        hashMap.put("PAGE_INDEX",page);
        hashMap.put("PAGE_SIZE",pageSize);
        map.put("url", "Store/GetStoreMangerEvaluateListByStaffID");
        map.put("param", JsonUtils.toJson(hashMap));
        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(requireContext(), ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestId, String response) {
        StoreCommentVo storeVo = JsonUtils.toObject(response,StoreCommentVo.class);
        List<CustomerTopic> voList = storeVo.getSTOREEVALUATELIST();
        // Each item carries the tab's page type and the manager flag, so each list row can see
        // which tab and role it belongs to.
        for (CustomerTopic item: voList){
            item.setPageType(mPageType);
            item.isManager = mIsManager;
        }
        // The parsed page goes to the delegate, which owns the adapter and the refresh state.
        delegate.dataLoaded(voList);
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
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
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

    /**
     * Called by the delegate for every page it needs; it only forwards to sendReq.
     */
    @Override
    public void onLoadData(int page, int pageSize) {
        sendReq(page,pageSize);
    }
}
