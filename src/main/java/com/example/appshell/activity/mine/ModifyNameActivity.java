/*
 * Lets the user edit either the nickname (type 1) or the real name (type 2) of the UserInfoVO
 * passed in the bundle. Submitting first runs local checks, then has SensitiveViewModel screen the
 * trimmed text, and the observer acts on the message it publishes. A passing type 2 edit goes
 * straight back to the caller as the "name" result, with no network call. Any other passing type
 * posts the whole profile, with the edited field swapped in, to Member/UpdateCustomerInfo. The
 * response for request code 1 then returns the same result, posts UserInfoEB and clears the
 * ReactiveUser cache.
 */
package com.example.appshell.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.entity.MemberUserInfoParamVO;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.eventbusentity.UserInfoEB;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.utils.KeyBoardUtils;
import com.example.appshell.utils.ToastUtil;
import com.example.appshell.utils.form.FormUtils;
import com.example.appshell.utils.gson.JsonUtils;
import com.example.appshell.viewmodel.SensitiveViewModel;
import com.example.appshell.widget.edittext.EmojiInputFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.greenrobot.eventbus.EventBus;

public class ModifyNameActivity extends BaseTbActivity {
    /**
     * Input box shared by both modes; its trimmed text is what is validated, screened, sent and
     * returned.
     */
    @BindView(R.id.et_name)       EditText mEtName;
    /**
     * Profile received from the caller; buildCondition copies its unedited fields so the update
     * request resends them unchanged.
     */
    private UserInfoVO mUserInfoVO = null;
    /**
     * 1 edits the nickname, 2 the real name; it stays 0 when the bundle lacks "type", and then no
     * title or starting text is set.
     */
    private int        mType;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_modifyname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDividerVisibility(View.VISIBLE);
        initView();
    }

    /*----------------------------------------初始化视图----------------------------------------*/

    @Override
    public void initView() {
        Bundle mBundle = getBundle();
        if (!checkObject(mBundle)) {
            mType = mBundle.getInt("type", 0);
            // The profile is stored under the simple class name "UserInfoVO", so the caller must
            // use that same key.
            mUserInfoVO = mBundle.getParcelable(UserInfoVO.class.getSimpleName());
            if (mType == 1) {
                setTitleName("修改昵称");
                mEtName.setText(checkStr(mUserInfoVO.getNickname()));
            } else if (mType == 2) {
                setTitleName("修改姓名");
                mEtName.setText(checkStr(mUserInfoVO.getName()));
            }
        }
        // The keyboard opens at once and the filters go on afterwards, so the prefilled text is
        // never trimmed by them.
        KeyBoardUtils.openKeybord(mEtName, mContext);
        setEmojiInputFilter(mEtName);
    }

    /**
     * setFilters replaces the whole filter array, so any limit set in the layout is dropped in
     * favour of these two. The first is a 20-character length cap, matching the limit check
     * enforces, and the second is EmojiInputFilter.
     */
    @Override
    public void setEmojiInputFilter(EditText... args) {
        for (EditText editText : args) {
            InputFilter[] contentFilter = new InputFilter[2];
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(20);  //输入限制
            contentFilter[0] = lengthFilter;
            EmojiInputFilter emojiFilter = new EmojiInputFilter(mContext);
            contentFilter[1] = emojiFilter;
            editText.setFilters(contentFilter);
        }
    }

    /*----------------------------------------点击监听----------------------------------------*/

    @OnClick(R.id.tv_submit)
    public void onViewClicked() {
        // check shows its own message and returns true when the input must not be submitted.
        if (check(mType)) return;
        // The view model is scoped to this activity, so its one observer is added on the first click
        // and gets each later check's message once.
        SensitiveViewModel mSensitiveViewModel = new ViewModelProvider(this).get(SensitiveViewModel.class);
        List<String> strings = new ArrayList<>();
        // The screening call takes a list, so the single trimmed value is wrapped in one.
        strings.add(mEtName.getText().toString().trim());
        mSensitiveViewModel.getSensitiveFilter(strings);
        if (!mSensitiveViewModel.getMessage().hasObservers()) mSensitiveViewModel.getMessage().observe(this, s -> {
            // A null message is treated as a failed screening call and only shows the busy toast.
            if (!checkObject(s)) {
                String message = s;
                // Only this exact text counts as a pass; any other non-null text is shown to the
                // user as the rejection reason.
                if ("符合要求".equals(message)) {
                    // Type 2 changes are handed back to the caller through the result intent and
                    // are not uploaded here.
                    if (mType == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("name", mEtName.getText().toString().trim());
                        setResult(Activity.RESULT_OK, intent);
                        KeyBoardUtils.closeSoftKeybord(this);
                        finish();
                    }else{
                        sendUpdateUserInfoRequest();
                    }
                } else {
                    // The dialog is cancelable and its only button just dismisses it, so the user
                    // stays on the screen to edit the text.
                    new AlertDialog.Builder(this, R.style.Theme_Dialog_BuyJiFen).setTitle("提示")//设置对话框标题
                            .setMessage(message)//设置显示的内容
                            .setCancelable(true)//false:点击其它地方不会消失；ture:点击其它地方消失
                            .setPositiveButton("确定", (dialog, which) -> { //点击完确定后，触发的事件
                                dialog.dismiss();
                            })
                            .show();
                }
            } else {
                ToastUtil.showMessage(this, "服务器忙，请重试");
            }
        });
    }

    /**
     * Type 1 and type 2 run the same two checks with different labels; any other type passes. A
     * true from FormUtils.validate stops the submit, and text longer than 20 characters after
     * trimming is rejected with a toast.
     */
    private boolean check(int mType) {
        if (mType == 1) {
            if (FormUtils.validate(mContext, new String[]{"昵称"}, new EditText[]{mEtName})) return true;
            if (mEtName.getText().toString().trim().length() > 20) {
                showToast("昵称长度不能超过20个字符!");
                return true;
            }
        } else if (mType == 2) {
            if (FormUtils.validate(mContext, new String[]{"姓名"}, new EditText[]{mEtName})) return true;
            if (mEtName.getText().toString().trim().length() > 20) {
                showToast("姓名长度不能超过20个字符!");
                return true;
            }
        }
        return false;
    }

    /*----------------------------------------接口请求----------------------------------------*/

    private void sendUpdateUserInfoRequest() {
        UserInfoVO userInfo = getUserInfo();
        if (checkObject(userInfo)) return;
        if (checkObject(mUserInfoVO)) return;

        MemberUserInfoParamVO mMemberUserInfoParamVO = buildCondition();

        Map<String, String> params = new HashMap<>();
        Map<String, Object> body = new HashMap<>();
        body.put("TOKEN", userInfo.getToken());
        body.put("CHANNEL", "14");
        body.put("SUBCHANNEL", "示例应用程序");
        body.put("UserData", mMemberUserInfoParamVO);
        params.put("url", "Member/UpdateCustomerInfo");
        params.put("param", JsonUtils.toJsonDisableHtml(body));

        mOkHttpRequest = new OkHttpRequest.Builder().params(params)
                                                    .url("https://app.shop.example/app/api/callApi/sendPostV3")
                                                    .postValiForm(new IResultCallback<String>(mActivity
                                                            , ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String string) {
        super.onResponse(requestCode, string);
        // Only request code 1 is handled. The entered text is returned as "name" just as in the
        // type 2 path, so the caller reads both results the same way.
        if (requestCode == 1) {
            showToast("修改成功");
            KeyBoardUtils.closeKeybord(mEtName, mContext);
            Intent intent = new Intent();
            intent.putExtra("name", mEtName.getText().toString().trim());
            setResult(Activity.RESULT_OK, intent);
            finish();
            // Posted after finish() is called, so listeners refresh user info and ReactiveUser
            // drops its cached topic user even while this screen closes.
            EventBus.getDefault().post(new UserInfoEB(UserInfoEB.requestCode1));
            ReactiveUser.clearTopicUserCache();
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> mXaResult, Request request, Exception e) {
        super.onError(requestCode, mXaResult, request, e);
        // Shows the server message, passed through checkStr, in place of a generic error.
        showToast(checkStr(mXaResult.getMessage()));
    }

    /*--------------------↑↑↑↑↑--------------------接口请求--------------------↑↑↑↑↑--------------------*/

    private MemberUserInfoParamVO buildCondition() {
        MemberUserInfoParamVO requestParam = new MemberUserInfoParamVO();
        requestParam.setGENDER(checkStr(mUserInfoVO.getGender()));//性别
        requestParam.setEMAIL(checkStr(mUserInfoVO.getEmail()));//邮箱
        requestParam.setDob(checkStr(mUserInfoVO.getDob()).replaceAll("-", ""));//日期 20021205
        requestParam.setPROVINCE(mUserInfoVO.getProvinceId());//省份编号
        requestParam.setCITY(mUserInfoVO.getCityId());//市区编号
        requestParam.setAREA(checkStr(mUserInfoVO.getArea()));//区域
        if (mType == 1) {
            requestParam.setNAME(checkStr(mUserInfoVO.getName()));//姓名
            requestParam.setNICKNAME(mEtName.getText().toString().trim());
        } else if (mType == 2) {
            requestParam.setNAME(mEtName.getText().toString().trim());
            requestParam.setNICKNAME(checkStr(mUserInfoVO.getNickname()));
        }
        return requestParam;
    }

}
