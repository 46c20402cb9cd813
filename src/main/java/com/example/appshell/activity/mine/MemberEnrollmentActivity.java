/*
 * Lets the member pick a reason for closing their account, then hands that choice to the next
 * step. sendCancelRequest posts the token with request code 1. onResponse fills url and
 * cancellationList, and the list is shown as rows. A row click keeps exactly one item selected and
 * shows the free-text panel when the option name contains "其他". nextStep reads the same list and
 * url, checks that a choice was made (plus text for that option), and opens
 * CancellationMemberActivity with the url, the chosen item and the typed text.
 */
package com.example.appshell.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.adapter.mine.MemberEnrollmentViewBinder;
import com.example.appshell.databinding.ActivityMemberEnrollmentBinding;
import com.example.appshell.entity.MemberEnrollmentListVo;
import com.example.appshell.entity.MemberEnrollmentVo;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.topics.OnItemClickListener;
import com.example.appshell.topics.base.ToolbarActivity;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

public class MemberEnrollmentActivity extends ToolbarActivity {

    private ActivityMemberEnrollmentBinding binding;
    private MultiTypeAdapter adapter;
    /**
     * Taken from the config response and passed on to the next screen; stays null until a response
     * is parsed.
     */
    private String url;
    /**
     * The same list instance is given to the adapter, so the setSelect changes made here appear
     * after notifyDataSetChanged.
     */
    private List<MemberEnrollmentVo> cancellationList;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, MemberEnrollmentActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMemberEnrollmentBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setLightModeEnable(true);
        setTitle("注销会员账户");
        initView();
        initData();
    }

    @Override
    public void initView() {
        super.initView();
        binding.rvEnrollment.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MultiTypeAdapter();
        adapter.register(MemberEnrollmentVo.class, new MemberEnrollmentViewBinder(new OnItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                MemberEnrollmentVo memberEnrollmentVo = cancellationList.get(position);
                // Keeps the single-select rule by clearing every item before marking the tapped
                // one. For example, with A selected, tapping B leaves only B selected. Tapping the
                // item that is already selected changes nothing.
                if (memberEnrollmentVo.isSelect() != true) {
                    for (MemberEnrollmentVo vo : cancellationList) {
                        vo.setSelect(false);
                    }
                    memberEnrollmentVo.setSelect(true);
                    if (memberEnrollmentVo.getOPTION_NAME().contains("其他")) {
                        binding.llEnrollmentReasons.setVisibility(View.VISIBLE);
                    } else {
                        binding.llEnrollmentReasons.setVisibility(View.GONE);
                    }
                }
                // Runs on every tap, so a tap on the selected row still redraws the whole list.
                adapter.notifyDataSetChanged();
            }
        }));
        binding.rvEnrollment.setAdapter(adapter);
        binding.btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextStep();
            }
        });
    }

    private void nextStep() {
        // Covers a tap on the button before the config has loaded, when the list is still unset.
        if (checkObject(cancellationList)) {
            showToast("请选择注销原因");
            return;
        }
        MemberEnrollmentVo memberEnrollmentVo = null;
        // Scans the whole list and keeps the last selected item; the click handler allows at most
        // one.
        for (MemberEnrollmentVo vo : cancellationList) {
            if (vo.isSelect() == true) {
                memberEnrollmentVo = vo;
            }
        }
        if (checkObject(memberEnrollmentVo)) {
            showToast("请选择注销原因");
            return;
        }
        // Only the "其他" option needs text, which matches the panel shown by the click handler.
        if (memberEnrollmentVo.getOPTION_NAME().contains("其他")) {
            if (checkObject(binding.etEnrollmentReasons.getText().toString())) {
                showToast("请输入其他原因");
                return;
            }
        }
        // The edit text is read as it is for any option, and may be empty.
        CancellationMemberActivity.start(this, url, memberEnrollmentVo, binding.etEnrollmentReasons.getText().toString());
    }

    @Override
    public void initData() {
        super.initData();
        sendCancelRequest();
    }

    /**
     * 获取注销配置
     */
    private void sendCancelRequest() {
        HashMap<String, String> map = new HashMap<>();
        HashMap<String, Object> param = new HashMap<>();
        param.put("TOKEN", getUserInfo().getToken());
        map.put("url", "Member/GetCancellationConfig");
        map.put("param", JsonUtils.toJson(param));
        // The relay takes the API name under "url" and the JSON-encoded token under "param".
        // Request code 1 routes the reply to the code-1 branches of onResponse and onError.
        new OkHttpRequest.Builder().params(map).url("https://api.appshell.example/shop/api/callApi/sendPostV3").postValiForm(new IResultCallback<String>(mActivity, true, ResultCallback.APIType.CENTER_BACKGROUND).setResultCallbackListener(1, this));
    }

    @Override
    public void onResponse(int requestCode, String result) {
        if (requestCode == 1) {
            // An empty body or unparsable JSON leaves the list empty with no message.
            if (checkObject(result)) {
                return;
            }
            MemberEnrollmentListVo memberEnrollmentListVo = JsonUtils.toObject(result, MemberEnrollmentListVo.class);
            if (memberEnrollmentListVo == null) {
                return;
            }
            url = memberEnrollmentListVo.getURL();
            cancellationList = memberEnrollmentListVo.getCancellationList();
            adapter.setItems(cancellationList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> errorResult, Request request, Exception e) {
        super.onError(requestCode, errorResult, request, e);
        if (requestCode == 1) {
            // Falls back to a generic retry message when the server gives none.
            showToast(checkObject(errorResult.getMessage()) ? "获取信息失败，请重试" : errorResult.getMessage());
        }
    }
}
