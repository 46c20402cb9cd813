/*
 * Shows the sign-ups for one store activity page by page and lets staff write off a sign-up from
 * its row. The activity id, store code and title come in as Intent extras set by start. The list
 * request (code 1) and the write-off (code 2) both go through post, which adds the token and sends
 * the endpoint and the JSON parameters as form fields. onResponse replaces or appends pages for
 * code 1. After a write-off it shows a toast and reloads page 1. writeOff is public so that a
 * dialog listener can call it with a row position.
 */
package com.example.appshell.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.databinding.ActivityEventRegistrationBinding;
import com.example.appshell.entity.UserInfoVO;
import com.example.appshell.net.callback.IResultCallback;
import com.example.appshell.net.callback.ResultCallback;
import com.example.appshell.net.entity.XaResult;
import com.example.appshell.net.request.OkHttpRequest;
import com.example.appshell.utils.gson.JsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;

/**
 * 管家后台：门店活动的报名名单，可对到店的报名者核销
 */
public class EventSignUpListActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;
    private ActivityEventRegistrationBinding binding;
    private final List<SignUpVO> mSignUps = new ArrayList<>();
    /**
     * Created with this activity. Row buttons hand it the clicked view and the row position.
     */
    private final EventSignUpItemClickHandler mClickHandler = new EventSignUpItemClickHandler(this);
    private int mPageIndex = 1;

    public static void start(Activity activity, int activityId, String storeCode, String title) {
        activity.startActivity(new Intent(activity, EventSignUpListActivity.class)
                .putExtra("activity_id", activityId)
                .putExtra("store_code", storeCode)
                .putExtra("title", title));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEventRegistrationBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setStatusBar();
        binding.btnBack.setOnClickListener(v -> finish());
        String title = getIntent().getStringExtra("title");
        // A title that fails checkObject falls back to the default heading.
        binding.tvTitle.setText(checkObject(title) ? "报名名单" : title);
        binding.btnExport.setVisibility(View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new SignUpAdapter());
        binding.smartRefresh.setOnRefreshListener(layout -> loadPage(1));
        binding.smartRefresh.setOnLoadMoreListener(layout -> loadPage(mPageIndex + 1));
        loadPage(1);
    }

    private void loadPage(int pageIndex) {
        mPageIndex = pageIndex;
        HashMap<String, Object> param = new HashMap<>();
        // A missing activity id is sent as 0, and the store code is sent only when present.
        param.put("ACTIVITY_ID", getIntent().getIntExtra("activity_id", 0));
        String storeCode = getIntent().getStringExtra("store_code");
        if (storeCode != null) param.put("STORE_CODE", storeCode);
        param.put("PAGE_INDEX", pageIndex);
        param.put("PAGE_SIZE", PAGE_SIZE);
        post("Store/GetActivitySignUpList", param, 1);
    }

    /** 由核销确认弹窗调用 */
    public void writeOff(int position) {
        // The list may have changed since the dialog opened, so an out-of-range position does
        // nothing instead of throwing.
        if (position < 0 || position >= mSignUps.size()) return;
        HashMap<String, Object> param = new HashMap<>();
        param.put("SIGNUP_ID", mSignUps.get(position).PKID);
        post("Store/ActivitySignUpWriteOff", param, 2);
    }

    private void post(String url, HashMap<String, Object> param, int requestCode) {
        UserInfoVO userInfoVO = getUserInfo();
        // Without usable user info the request goes out without TOKEN.
        if (!checkObject(userInfoVO)) param.put("TOKEN", userInfoVO.getToken());
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params)
                .url("https://app.retail.example/shop/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, requestCode == 2, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(requestCode, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        if (requestCode == 1) {
            SignUpListVO vo = JsonUtils.toObject(response, SignUpListVO.class);
            // A reply for page 1 replaces the list, and replies for later pages append.
            if (mPageIndex == 1) mSignUps.clear();
            if (!checkObject(vo) && !checkObject(vo.ACTIVITYSIGNUPLIST)) mSignUps.addAll(vo.ACTIVITYSIGNUPLIST);
            binding.recyclerView.getAdapter().notifyDataSetChanged();
            binding.smartRefresh.finishRefresh();
            // Load-more closes when there is no reply body or when the loaded count reaches COUNT.
            // With COUNT 25, it ends once page 2 brings the list to 25.
            if (checkObject(vo) || mSignUps.size() >= vo.COUNT) binding.smartRefresh.finishLoadMoreWithNoMoreData();
            else binding.smartRefresh.finishLoadMore();
        } else {
            showToast("核销成功");
            // Reloading from page 1 fetches the row's new IS_WRITE_OFF state and resets paging.
            loadPage(1);
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        // Only a failed list load rolls the page back, so a failed write-off leaves paging alone.
        if (requestCode == 1 && mPageIndex > 1) mPageIndex--;
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMore();
        // A failed write-off always shows a toast, using fallback text when there is no result or
        // message. A failed list load shows a toast only when a result is present.
        if (requestCode == 2 || result != null)
            showToast(checkObject(result) || checkObject(result.getMessage()) ? "操作失败，请重试" : result.getMessage());
    }

    static class SignUpListVO {
        List<SignUpVO> ACTIVITYSIGNUPLIST;
        int COUNT;
    }

    static class SignUpVO {
        int PKID;
        String HEADER_PHOTO;
        String NAME;
        String MOBILE;
        String SIGNUP_TIME;
        int IS_WRITE_OFF;
    }

    class SignUpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event_sign_up, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            SignUpVO vo = mSignUps.get(position);
            View item = holder.itemView;
            // Views are looked up by id on every bind because the holder keeps no references to
            // them.
            displayAvaterWithRound(vo.HEADER_PHOTO, (ImageView) item.findViewById(R.id.iv_signAvatar));
            ((TextView) item.findViewById(R.id.tv_signName)).setText(checkStr(vo.NAME));
            ((TextView) item.findViewById(R.id.tv_signPhone)).setText(checkStr(vo.MOBILE));
            ((TextView) item.findViewById(R.id.tv_signDate)).setText(checkStr(vo.SIGNUP_TIME));
            TextView writeOff = item.findViewById(R.id.btn_hexiao);
            writeOff.setText(vo.IS_WRITE_OFF == 1 ? "已核销" : "核销");
            // A written-off row keeps its button, but disabled and labelled as done.
            writeOff.setEnabled(vo.IS_WRITE_OFF != 1);
            // The position is read at click time, so it matches the row's current place even after
            // items move. A -1 from a row being removed is out of range for writeOff.
            writeOff.setOnClickListener(v -> mClickHandler.invoke(v, holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return mSignUps.size();
        }
    }
}
