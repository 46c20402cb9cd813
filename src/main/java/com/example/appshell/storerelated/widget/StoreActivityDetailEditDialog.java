/*
 * Shows a bottom sheet of actions for one store activity. newInstance stores the activity in the
 * fragment arguments, and onCreateView reads it back and hides the buttons that the activity's
 * type and action type rule out. onViewCreated then adds one winner-list entry per lottery. Edit
 * and delete are not performed here; they are posted on RxBus as StoreActivityEB events, while the
 * sign-up list and winner lists are opened directly. Every action dismisses the sheet, and onStart
 * forces it fully open.
 */
package com.example.appshell.storerelated.widget;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.activity.EventSignUpListActivityKt;
import com.example.appshell.activity.LuckyDrawListListActivityKt;
import com.example.appshell.eventbusentity.StoreActivityEB;
import com.example.appshell.storerelated.data.LotteryModelVo;
import com.example.appshell.storerelated.data.StoreActivityListVo;
import com.example.appshell.storerelated.viewbinder.LotteryViewBinder;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.utils.QMUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class StoreActivityDetailEditDialog extends BottomSheetDialogFragment implements View.OnClickListener {

    private BottomSheetBehavior<View> sheetBehavior;
    private TextView mTvDialogEdit,mTvDialogDel,mTvDialogCancel,mTvDialogJoinList;
    private RecyclerView rvStoreBottom;
    /**
     * Argument key under which newInstance stores the activity and onCreateView reads it back.
     * Both must use this same key.
     */
    private static final String KEY_DATA = "key_id";
    private StoreActivityListVo mStoreActivityVo;

    public static StoreActivityDetailEditDialog newInstance(StoreActivityListVo storeActivityVo) {
        Bundle args = new Bundle();
        // Passing the activity through the arguments Bundle rather than a field lets it come back
        // when the system recreates the fragment.
        args.putParcelable(KEY_DATA, storeActivityVo);
        StoreActivityDetailEditDialog fragment = new StoreActivityDetailEditDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mStoreActivityVo = getArguments().getParcelable(KEY_DATA);
        // Clearing the window background lets the layout's own background show instead of the
        // dialog's default one.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_bottom_store_edit,container,false);
        mTvDialogEdit = view.findViewById(R.id.tv_store_dialog_edit);
        mTvDialogDel = view.findViewById(R.id.tv_store_dialog_del);
        mTvDialogCancel = view.findViewById(R.id.tv_store_dialog_cancel);
        mTvDialogJoinList = view.findViewById(R.id.tv_store_joined_list);
        rvStoreBottom = view.findViewById(R.id.rv_store_bottom);
        mTvDialogEdit.setOnClickListener(this);
        mTvDialogDel.setOnClickListener(this);
        mTvDialogCancel.setOnClickListener(this);
        mTvDialogJoinList.setOnClickListener(this);
        // A TYPE 2 activity cannot be edited or deleted from this sheet, so both buttons are
        // hidden. With ACTION_TYPE 0, the sign-up list button is hidden as well.
        if (mStoreActivityVo.getTYPE() == 2){
            mTvDialogDel.setVisibility(View.GONE);
            mTvDialogEdit.setVisibility(View.GONE);
        }
        if (mStoreActivityVo.getACTION_TYPE() == 0){
            mTvDialogJoinList.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without an activity, or with an empty lottery list, the list keeps its layout visibility
        // and no adapter is attached.
        if (!QMUtil.isNotEmpty(mStoreActivityVo)){
            return;
        }
        if (!QMUtil.isNotEmpty(mStoreActivityVo.getLOTTERYLIST())){
            return;
        }
        rvStoreBottom.setVisibility(View.VISIBLE);
        rvStoreBottom.setLayoutManager(new LinearLayoutManager(getContext()));
        @SuppressLint("NotifyDataSetChanged")
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The handler looks up the lottery at the clicked position in the same list given to the
        // adapter, so the indexes line up. It opens that lottery's winner list and then closes the
        // sheet.
        adapter.register(LotteryModelVo.class,new LotteryViewBinder((clickedView, position) -> {
            int LOTTERY_ID = mStoreActivityVo.getLOTTERYLIST().get(position).getLOTTERY_ID();
            String LOTTERY_TITLE = mStoreActivityVo.getLOTTERYLIST().get(position).getLOTTERY_TITLE();
            LuckyDrawListListActivityKt.lunchLuckyDrawListListActivity(mStoreActivityVo,requireActivity(),LOTTERY_ID,LOTTERY_TITLE);
            dismiss();
        }));
        rvStoreBottom.setAdapter(adapter);
        for (int i = 0; i < mStoreActivityVo.getLOTTERYLIST().size(); i++){
            // A single lottery gets the plain "查看中奖名单" title. With several, each title is numbered
            // from one, so three lotteries read (1), (2) and (3). The titles are written onto the
            // shared list items before setItems, so the binder sees them on the first bind.
            if (mStoreActivityVo.getLOTTERYLIST().size() <= 1){
                mStoreActivityVo.getLOTTERYLIST().get(i).setTitleNumber("查看中奖名单");
            }else {
                mStoreActivityVo.getLOTTERYLIST().get(i).setTitleNumber(String.format("查看中奖名单（%d）",i+1));
            }
        }
        adapter.setItems(mStoreActivityVo.getLOTTERYLIST());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment's root view sits inside the bottom sheet container, its parent, and the
        // behavior is looked up on that container. getView is non-null here because onCreateView
        // returned a view.
        View view = (View) getView().getParent();
        view.setBackgroundColor(Color.TRANSPARENT);
        sheetBehavior = BottomSheetBehavior.from(view);
        // Skipping the collapsed state and requesting the expanded state makes the sheet open at
        // full height. When dragged down, it hides instead of stopping at a peek height.
        sheetBehavior.setSkipCollapsed(true);
        sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_store_dialog_del:
                // Delete posts an event with code 101 and edit posts code 102. The dialog itself
                // changes nothing and leaves the action to whoever receives the event on RxBus.
                RxBus.post(new StoreActivityEB(101));
                dismiss();
                break;
            case R.id.tv_store_dialog_edit:
                RxBus.post(new StoreActivityEB(102));
                dismiss();
                break;
            case R.id.tv_store_dialog_cancel:
                dismiss();
                break;
            case R.id.tv_store_joined_list:
                // The sign-up list opens directly from here with the current activity, and the
                // sheet closes afterwards.
                EventSignUpListActivityKt.lunchEventSignUpListActivity(mStoreActivityVo,requireActivity());
                dismiss();
                break;
        }
    }
}
