/*
 * Lazily loads a store's activity list and shows it in a RecyclerView, where tapping a row opens
 * that activity's detail screen. newInstance stores a date-type position, a store code and a
 * parcelable store in the arguments. When LazyLoadFragment calls onLazyLoad, it reads them and
 * calls requestList, whose response callback builds a new adapter and click listener. The fragment
 * registers with EventBus in onCreateView and unregisters in onDestroyView, and an event with one
 * specific code reloads the list while the view exists.
 */
package com.example.appshell.storerelated.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.appshell.R;
import com.example.appshell.adapter.storerelated.ButlerStoreActivityAdapter;
import com.example.appshell.entity.ButlerStoreActivityVo;
import com.example.appshell.entity.WRetailStoreVO;
import com.example.appshell.eventbusentity.SimpleCodeEB;
import com.example.appshell.module.newhome.LazyLoadFragment;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.storerelated.activity.StoreActivityDetailsActivity;
import com.example.appshell.storerelated.data.StoreActivityListVo;
import com.example.appshell.utils.QMUtil;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ButlerStoreBackstageActivityFragment extends LazyLoadFragment {
    private static final String KEY_ACTIVITY_POSITION = "key_activity_position";
    /**
     * Holds the value passed as activityId, which requestList sends as STORE_CODE.
     */
    private static final String KEY_ACTIVITY_CODE = "key_activity_id";
    private static final String KEY_STORE_VO = "KEY_STORE_VO";

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Sent as DATETYPE; onLazyLoad sets it from the arguments, defaulting to 3.
     */
    int position;
    String code;
    /**
     * Supplies the store code passed to the detail screen when a row is tapped.
     */
    private WRetailStoreVO mStoreVo;
    /**
     * Replaced by a new adapter on every successful response.
     */
    ButlerStoreActivityAdapter adapter;
    private Unbinder unbinder;



    public static ButlerStoreBackstageActivityFragment newInstance(int activityPosition , String activityId ,WRetailStoreVO vo) {
        Bundle args = new Bundle();
        args.putInt(KEY_ACTIVITY_POSITION,activityPosition);
        args.putString(KEY_ACTIVITY_CODE,activityId);
        args.putParcelable(KEY_STORE_VO,vo);
        ButlerStoreBackstageActivityFragment fragment = new ButlerStoreBackstageActivityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.activity_simple_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Registration here is paired with unregister in onDestroyView, so events are only
        // received while the view exists.
        EventBus.getDefault().register(this);
        return rootView;
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    protected void onLazyLoad() {
        // Without arguments no fields are set and no request is made.
        if (getArguments() == null) return;
        position = getArguments().getInt(KEY_ACTIVITY_POSITION,3);
        code = getArguments().getString(KEY_ACTIVITY_CODE);
        mStoreVo = getArguments().getParcelable(KEY_STORE_VO);
        // requestList reads position and code, so they must be set first.
        requestList();
    }

    /**
     * Fetches one page only: index 1 with size 256, both sent as strings, so at most 256
     * activities are requested and there is no paging.
     */
    private void requestList(){
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("STORE_CODE",code);
        hashMap.put("PAGE_INDEX","1");
        hashMap.put("PAGE_SIZE","256");
        hashMap.put("DATETYPE",position);
        map.put("url", "Store/GetStoreActivityList");
        map.put("param", JsonUtils.toJson(hashMap));
        new OkHttpRequest.Builder()
                .params(map)
                .url("https://app.shop.example/api/callApi/sendPostV3")
                .tag("https://app.shop.example/api/callApi/sendPostV3")
                .postValiForm(new ResultCallback<ButlerStoreActivityVo>(getActivity(), ResultCallback.APIType.APP) {
                    @Override
                    public void onResponse(ButlerStoreActivityVo vo) {
                            // When the response or its RESULT is empty, nothing changes and any
                            // list already shown stays.
                            if (!QMUtil.isEmpty(vo) && !QMUtil.isEmpty(vo.getRESULT()) ) {
                                List<StoreActivityListVo> input;
                                // A null activity list becomes an empty list, so the adapter and
                                // click handler always get a non-null list.
                                if (vo.getRESULT().getSTORE_ACTIVITY_LIST() == null) {
                                    input = Collections.EMPTY_LIST;
                                } else {
                                    input = vo.getRESULT().getSTORE_ACTIVITY_LIST();
                                }
                                adapter = new ButlerStoreActivityAdapter(getActivity(),input);
                                // The click handler indexes into this captured list, so it must be
                                // the same list the adapter shows.
                                final List<StoreActivityListVo> items = input;
                                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        StoreActivityListVo dataBean = items.get(position);
                                        // Opens the detail screen with the activity's PKID, a
                                        // fixed 0 and the store code of mStoreVo.
                                        StoreActivityDetailsActivity.start(getActivity(),dataBean.getPKID(),0,mStoreVo.getStoreCode());
                                    }
                                });
                                // The response can arrive after onDestroyView has unbound the
                                // views, and ButterKnife then leaves rvData null.
                                if (rvData != null) {
                                    rvData.setAdapter(adapter);
                                }
                            }

                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        rvData.setHasFixedSize(true);
        // Only adds a LinearLayoutManager when the layout has not already given one.
        if (rvData.getLayoutManager() == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            rvData.setLayoutManager(manager);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SimpleCodeEB eb) {
        // Only this event code reloads; other codes are ignored.
        if (eb.getCode() == 10877) {
            requestList();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}
