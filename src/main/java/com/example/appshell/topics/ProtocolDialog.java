/*
 * Shows the community agreement before a user's first topic post and, once the user agrees,
 * records that consent and opens the capture screen. Butter Knife binds the views in onCreateView
 * and the binder is released in onDestroyView, so the two must stay paired with the view
 * lifecycle. The agree button sends IS_CONFIRM_AGREEMENT = 1 through ReactiveUser.updateTopicUser
 * and routes to RecordRouter.startRecordTutu only after that call succeeds. The other buttons open
 * the agreement page or just dismiss.
 */
package com.example.appshell.topics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import com.example.appshell.R;
import com.example.appshell.activity.home.UrlConfigurationActivity;
import com.example.appshell.topics.data.param.SetTopicUserParam;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.ReactiveUser;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 首次发布话题前的社区协议；同意后进入拍摄
 */
public class ProtocolDialog extends DialogFragment {
    static final String PROTOCOL_URL = "https://m.shop.example/topic/protocol.html";

    @BindView(R.id.tv_content)
    TextView tvContent;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_protocol, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvContent.setText("发布内容前请阅读并同意《社区用户协议》：请勿发布违法、侵权、广告或与腕表无关的内容，违规内容将被删除。");
        return view;
    }

    /**
     * One handler serves four buttons; close and the think-it-over button both fall through to the
     * final dismiss branch.
     */
    @OnClick({R.id.btn_close, R.id.tv_protocol, R.id.btn_agree, R.id.btn_thinking})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_protocol) {
            UrlConfigurationActivity.startByUrl(requireContext(), "社区用户协议", PROTOCOL_URL);
        } else if (id == R.id.btn_agree) {
            // The activity is captured before dismiss so the success callback can still start
            // recording after this dialog is gone.
            FragmentActivity activity = requireActivity();
            SetTopicUserParam param = new SetTopicUserParam();
            param.setIS_CONFIRM_AGREEMENT(1);
            // The subscription is bound to the activity's ON_DESTROY, not the dialog's, so it
            // outlives the dismiss below. ErrorConsumer reports failures and the empty error
            // handler swallows them, so recording never starts on failure.
            ReactiveUser.updateTopicUser(param)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError(new ErrorConsumer())
                    .as(AutoDisposableUtils.bindLifecycle(activity, Lifecycle.Event.ON_DESTROY))
                    .subscribe(o -> RecordRouter.startRecordTutu(activity), e -> {
                    });
            dismiss();
        } else {
            dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbound here because the views are torn down while the fragment object itself can live
        // on.
        unbinder.unbind();
    }
}
