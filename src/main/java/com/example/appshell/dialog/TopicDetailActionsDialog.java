/*
 * Bottom-sheet menu of topic actions whose labels and visible rows depend on three creation
 * arguments: private state, evaluation status and admin status. Every row click goes to a single
 * View.OnClickListener supplied by the caller, which tells rows apart by the clicked view. The
 * views are bound in onCreateView and released in onDestroyView.
 */
package com.example.appshell.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.example.appshell.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class TopicDetailActionsDialog extends BottomSheetDialogFragment {
    private static final String KEY_IS_PRIVATE = "key_is_private";
    private static final String KEY_EVALUATE_STATUS = "key_evaluate_status";
    private static final String KEY_ADMIN_STATUS = "key_admin_status";

    /**
     * Public so the caller can read the private state after the dialog has read its arguments in
     * onViewCreated.
     */
    public boolean isPrivate;
    private int evaluateStatus;
    private int adminStatus;
    private View.OnClickListener onClickListener;
    @BindView(R.id.tv_set_as_private)
    TextView tvSetAsPrivate;
    @BindView(R.id.tv_send_to_friend)
    TextView tvSendToFriend;
    @BindView(R.id.tv_copy_link)
    TextView tvCopyLink;
    Unbinder unbinder;

    /**
     * The three values travel in the arguments Bundle so they survive recreation; onViewCreated
     * reads them back.
     */
    public static TopicDetailActionsDialog newInstance(boolean isPrivate, int evaluateStatus, int adminStatus) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_PRIVATE, isPrivate);
        bundle.putInt(KEY_EVALUATE_STATUS, evaluateStatus);
        bundle.putInt(KEY_ADMIN_STATUS, adminStatus);
        TopicDetailActionsDialog dialog = new TopicDetailActionsDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_topic_detail_actions, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Missing arguments or keys leave isPrivate false and both statuses 0, which hides the
        // send and copy rows.
        if (getArguments() != null) {
            Bundle params = getArguments();
            isPrivate = params.getBoolean(KEY_IS_PRIVATE, false);
            evaluateStatus = params.getInt(KEY_EVALUATE_STATUS, 0);
            adminStatus = params.getInt(KEY_ADMIN_STATUS, 0);
        }
        // The label offers the opposite of the current state: one text when private, another when
        // public.
        if (isPrivate) {
            tvSetAsPrivate.setText("设为公开动态");
        } else {
            tvSetAsPrivate.setText("设为私密动态");
        }
        // Send-to-friend and copy-link show only when adminStatus is 4 and evaluateStatus is 1;
        // for example, 4 with 0, or 3 with 1, hides both.
        if (adminStatus == 4) {
            if (evaluateStatus == 1) {
                tvSendToFriend.setVisibility(View.VISIBLE);
                tvCopyLink.setVisibility(View.VISIBLE);
            } else {
                tvSendToFriend.setVisibility(View.GONE);
                tvCopyLink.setVisibility(View.GONE);
            }
        } else {
            tvSendToFriend.setVisibility(View.GONE);
            tvCopyLink.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super.onDestroyView clears the bound view fields once the view is gone.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Must be called before the sheet can be clicked: onViewClicked calls this listener without a
     * null check.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @OnClick({R.id.tv_set_as_private, R.id.tv_send_to_friend, R.id.tv_copy_link, R.id.tv_delete, R.id.tv_cancel})
    public void onViewClicked(View view) {
        onClickListener.onClick(view);
    }
}
