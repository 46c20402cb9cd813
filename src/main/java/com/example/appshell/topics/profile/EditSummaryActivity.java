/*
 * Screen for editing the topic user's personal signature. onCreate reuses the nickname layout,
 * caps input at MAX_LENGTH characters, and prefills the field from ReactiveUser's cached or
 * freshly loaded topic user. The toolbar's save button calls save, which sends the trimmed text
 * through ReactiveUser.updateTopicUser. On success it posts TopicUserChangeEvent on RxBus and
 * finishes.
 */
package com.example.appshell.topics.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;

import com.example.appshell.R;
import com.example.appshell.topics.base.ToolbarActivity;
import com.example.appshell.topics.data.param.SetTopicUserParam;
import com.example.appshell.topics.event.TopicUserChangeEvent;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 修改个性签名；保存成功后发出 TopicUserChangeEvent
 */
public class EditSummaryActivity extends ToolbarActivity {
    /**
     * Shared by the length filter and the counter text, so 12 typed characters show as 12/50.
     */
    private static final int MAX_LENGTH = 50;
    private EditText etSummary;

    public static void start(Context context) {
        context.startActivity(new Intent(context, EditSummaryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        setLightModeEnable(true);
        setTitle("个性签名");
        etSummary = findViewById(R.id.et_nickname);
        TextView tvCount = findViewById(R.id.tv_input_count);
        View btnClear = findViewById(R.id.btn_clear);
        etSummary.setHint("介绍一下自己吧");
        // InputFilters also apply to setText, so a stored signature longer than 50 characters is
        // cut to 50 when it is prefilled.
        etSummary.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        etSummary.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvCount.setText(String.format("%d/%d", s.length(), MAX_LENGTH));
                // INVISIBLE rather than GONE keeps the button's space, so the row does not reflow
                // when the field empties.
                btnClear.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        btnClear.setOnClickListener(v -> etSummary.setText(""));
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("保存");
        actionButton.setOnClickListener(v -> save());
        // The prefill's setText fires the watcher, so the counter and clear button reflect the
        // loaded signature. A load error is swallowed and leaves the field empty.
        ReactiveUser.getTopicUserSingle()
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(topicUser -> etSummary.setText(topicUser.getPERSONAL_SIGNATURE()), e -> {
                });
    }

    private void save() {
        SetTopicUserParam param = new SetTopicUserParam();
        // The text is trimmed first, so whitespace-only input saves as an empty signature.
        param.setPERSONAL_SIGNATURE(etSummary.getText().toString().trim());
        // On error, ErrorConsumer runs and the screen stays open. updateTopicUser reloads the
        // topic user before it signals success, so event listeners see a refreshed cache, or an
        // empty one if that reload failed.
        ReactiveUser.updateTopicUser(param)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(o -> {
                    showToast("保存成功");
                    RxBus.post(new TopicUserChangeEvent());
                    finish();
                }, e -> {
                });
    }
}
