/*
 * Bottom sheet that loads the stores taking part in one activity, lets the user pick exactly one,
 * and posts that store's code and name on RxBus when join is pressed. The stores list is shared by
 * reference with the adapter, so loading and selection change it in place and then notify the
 * adapter. Loading starts in onViewCreated after the adapter exists, because the response handler
 * uses it.
 */
package com.example.appshell.storerelated.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.baidu.location.BDLocation;
import com.example.appshell.adapter.StoreActivityJoinListDialogAdapter;
import com.example.appshell.base.dialog.BaseBottomSheetDialogFragment;
import com.example.appshell.databinding.DialogBottomStoreJoinListBinding;
import com.example.appshell.eventbusentity.StoreActivityEB;
import com.example.appshell.storerelated.data.ActiveStoreVo;
import com.example.appshell.storerelated.data.GetStoreActivityDetailsParam;
import com.example.appshell.storerelated.data.StoreActivityDetailsVo;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.LocationDataSource;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.utils.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择参加活动的门店，确认后以 StoreActivityEB(111) 通知活动详情
 */
public class StoreActivityJoinListDialog extends BaseBottomSheetDialogFragment {
    private static final String KEY_ACTIVITY_ID = "key_activity_id";
    /**
     * Owned by this dialog and handed to the adapter once. It is cleared and refilled rather than
     * replaced, so the adapter keeps seeing the current data.
     */
    private final List<ActiveStoreVo> stores = new ArrayList<>();
    private DialogBottomStoreJoinListBinding binding;
    private StoreActivityJoinListDialogAdapter adapter;

    public static StoreActivityJoinListDialog newInstance(int activityId) {
        Bundle args = new Bundle();
        args.putInt(KEY_ACTIVITY_ID, activityId);
        StoreActivityJoinListDialog dialog = new StoreActivityJoinListDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBottomStoreJoinListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new StoreActivityJoinListDialogAdapter(requireContext(), stores);
        // position must index into stores, which holds as long as the adapter shows this same
        // list.
        adapter.setOnItemClickListener((a, v, position) -> select(position));
        binding.rvStore.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rvStore.setAdapter(adapter);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.btnJoin.setOnClickListener(v -> {
            // Only the first selected store is posted. select keeps at most one flag set, so this
            // is the chosen store. With none selected, a toast asks for one and the sheet stays
            // open.
            for (ActiveStoreVo store : stores) {
                if (store.isSelected()) {
                    RxBus.post(new StoreActivityEB(111, store.getSTORE_CODE(), store.getSTORE_NAME()));
                    dismiss();
                    return;
                }
            }
            ToastUtil.showMessage(requireContext(), "请选择门店");
        });
        loadStores();
    }

    private void select(int position) {
        // Single choice: every other flag is cleared, and the address line is filled from the
        // picked store.
        for (int i = 0; i < stores.size(); i++) stores.get(i).setSelected(i == position);
        binding.tvAddress.setText(stores.get(position).getADDRESS());
        adapter.notifyDataSetChanged();
    }

    private void loadStores() {
        GetStoreActivityDetailsParam param = new GetStoreActivityDetailsParam();
        param.setACTIVITY_ID(requireArguments().getInt(KEY_ACTIVITY_ID));
        // Location is optional; without a fix the request goes out with no coordinates. Longitude
        // is sent as LocalX and latitude as LocalY.
        BDLocation location = LocationDataSource.getInstance().getLocation();
        if (location != null) {
            param.setLocalX(String.valueOf(location.getLongitude()));
            param.setLocalY(String.valueOf(location.getLatitude()));
        }
        // The result is delivered on the main thread and bound to this fragment's lifecycle. Any
        // failure runs the shared error handler and then closes the sheet.
        ApiProvider.getTopicApi().getStoreActivitDetail(RequestParam.build(param))
                .map(new ResponseDataMapper<StoreActivityDetailsVo>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .as(AutoDisposableUtils.bindLifecycle(this))
                .subscribe(vo -> {
                    stores.clear();
                    if (vo.getSTOREACTIVITYINFO() != null && vo.getSTOREACTIVITYINFO().getACTIVE_STORE() != null) {
                        stores.addAll(vo.getSTOREACTIVITYINFO().getACTIVE_STORE());
                    }
                    // The first store is preselected so join works without a tap. An empty result
                    // leaves nothing selected, and join then only shows the toast.
                    if (!stores.isEmpty()) select(0);
                    adapter.notifyDataSetChanged();
                }, throwable -> dismiss());
    }
}
