/*
 * Lets the user change their topic nickname, starting from the current value loaded through
 * ReactiveUser. While the user types, a length counter and a clear button are kept up to date.
 * Save trims the text and rejects an empty value. Otherwise it sends the nickname to the
 * sensitive-word check in SensitiveViewModel and waits for its message. On the pass message it
 * updates the topic user, announces the change on RxBus and closes; any other message is shown in
 * a dialog.
 */
package com.example.appshell.topics.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.topics.base.ToolbarActivity;
import com.example.appshell.topics.data.param.SetTopicUserParam;
import com.example.appshell.topics.event.TopicUserChangeEvent;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.viewmodel.SensitiveViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.util.UIUtil;

public class EditNicknameActivity extends ToolbarActivity {

    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.btn_clear)
    ImageButton btnClear;
    @BindView(R.id.tv_input_count)
    TextView tvInputCount;

    /**
     * Sends no extras, because onCreate loads the current nickname itself.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, EditNicknameActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_nickname);
        setLightModeEnable(true);
        // Binding must come after setContentView so the layout views exist, and before the
        // listener setup below dereferences etNickname, btnClear and tvInputCount.
        ButterKnife.bind(this);

        setTitle("修改昵称");
        etNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only displays the length over 20 and does not cut the input; a two-character
                // name shows "2/20".
                tvInputCount.setText(String.format("%d/20", s.length()));
                // Tests the untrimmed text, so a name of only spaces still shows the clear button.
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                if (s.toString().isEmpty()) btnClear.setVisibility(View.INVISIBLE);
                else btnClear.setVisibility(View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // actionButton comes from ToolbarActivity; here it becomes the save button.
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText("保存");
        actionButton.setOnClickListener(v -> save());

        // Setting the loaded nickname fires onTextChanged, so the counter and clear button match
        // the prefilled text. The subscription is disposed if the activity reaches ON_DESTROY
        // first.
        ReactiveUser.getTopicUserSingle()
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(topicUser -> etNickname.setText(topicUser.getNICKNAME()));
    }

    private void save() {
        // Trimming means input such as "   " counts as empty, so it gets the prompt toast and
        // nothing is sent.
        String nickname = etNickname.getText().toString().trim();
        if (nickname.isEmpty()) {
            showToast("请输入昵称");
            return;
        }
        // The ViewModel is scoped to this activity, so its one observer is added on the first tap
        // and gets each later check's message once.
        SensitiveViewModel sensitiveViewModel = new ViewModelProvider(this).get(SensitiveViewModel.class);
        // The filter takes a list; only the one trimmed nickname is put in it.
        List<String> list = new ArrayList<>();
        list.add(etNickname.getText().toString().trim());
        sensitiveViewModel.getSensitiveFilter(list);
        if (!sensitiveViewModel.getMessage().hasObservers()) sensitiveViewModel.getMessage().observe(this, msg -> {
            // When checkObject accepts the message, the user gets a retry toast and nothing is
            // saved.
            if (checkObject(msg)) {
                ToastUtil.showMessage(this, "服务器忙，请重试");
            } else {
                // Only this exact pass text leads to a save; any other message is taken as the
                // rejection reason and shown as the dialog body.
                if ("符合要求".equals(msg)) {
                    SetTopicUserParam param = new SetTopicUserParam();
                    param.setNICKNAME(etNickname.getText().toString().trim());

                    // Results are moved to the main thread because the callback shows a toast,
                    // hides the keyboard and finishes the activity.
                    ReactiveUser.updateTopicUser(param)
                            .observeOn(AndroidSchedulers.mainThread())
                            .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                            .subscribe(objectResult -> {
                                showToast("保存成功");
                                UIUtil.hideKeyboard(this);
                                // Screens subscribed to TopicUserChangeEvent, such as
                                // EditProfileActivity, reload the topic user when this event
                                // arrives.
                                RxBus.post(new TopicUserChangeEvent());
                                finish();
                            });
                } else {
                    new AlertDialog.Builder(this, R.style.Theme_Dialog_BuyJiFen)
                            .setTitle("提示")
                            .setMessage(msg)
                            .setCancelable(true)
                            .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                            .show();
                }
            }
        });
    }

    @OnClick(R.id.btn_clear)
    public void onViewClicked() {
        // Clearing fires onTextChanged, which hides the clear button and resets the counter to
        // "0/20".
        etNickname.setText("");
    }
}
