/*
 * Lists the member's mailbox messages page by page, and lets each message be marked read or
 * deleted, or all messages be marked read at once. Every call goes through post, which adds the
 * token and sends the endpoint name and the JSON parameters as form fields. Replies come back to
 * onResponse and onError keyed by request code: 1 for the list, 2 for reading and 3 for deleting.
 * mPageIndex holds the page last asked for and is read again when its reply arrives. mMessages is
 * the list the adapter draws.
 */
package com.example.appshell.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.base.activity.BaseActivity;
import com.example.appshell.databinding.ActivityAccountMailboxBinding;
import com.example.appshell.databinding.ItemMailMessageBinding;
import com.example.appshell.entity.PageInfoVO;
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
 * 账户信箱：系统与管家发给会员的消息，可标为已读、全部已读与删除
 */
public class AccountMailBoxActivity extends BaseActivity {
    public static final Companion Companion = new Companion();
    private static final int PAGE_SIZE = 20;
    private ActivityAccountMailboxBinding binding;
    private final List<MessageVO> mMessages = new ArrayList<>();
    private final MessageAdapter mAdapter = new MessageAdapter();
    /**
     * Page last requested. It is set before the request goes out and read back in onResponse to
     * tell a refresh (page 1) from a load-more.
     */
    private int mPageIndex = 1;

    public static final class Companion {
        private Companion() {
        }

        public void launch(Context context) {
            context.startActivity(new Intent(context, AccountMailBoxActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountMailboxBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setLightModeEnable(true);
        binding.back.setOnClickListener(v -> finish());
        binding.readAll.setOnClickListener(v -> sendRequest("Member/ReadMessage", null, 2));
        binding.icReadAll.setOnClickListener(v -> sendRequest("Member/ReadMessage", null, 2));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh restarts at page 1, and load-more asks for the page after the last one
        // requested.
        binding.smartRefresh.setOnRefreshListener(layout -> loadPage(1));
        binding.smartRefresh.setOnLoadMoreListener(layout -> loadPage(mPageIndex + 1));
        loadPage(1);
    }

    private void loadPage(int pageIndex) {
        mPageIndex = pageIndex;
        HashMap<String, Object> param = new HashMap<>();
        param.put("PAGE_INDEX", pageIndex);
        param.put("PAGE_SIZE", PAGE_SIZE);
        post("Member/GetMessageList", param, 1);
    }

    /** pkid 为空时作用于全部消息 */
    private void sendRequest(String url, String pkid, int requestCode) {
        HashMap<String, Object> param = new HashMap<>();
        if (pkid != null) param.put("PKID", pkid);
        post(url, param, requestCode);
    }

    private void post(String url, HashMap<String, Object> param, int requestCode) {
        UserInfoVO userInfoVO = getUserInfo();
        // When checkObject rejects the user info, the request is dropped and neither onResponse
        // nor onError is called.
        if (checkObject(userInfoVO)) return;
        param.put("TOKEN", userInfoVO.getToken());
        HashMap<String, String> params = new HashMap<>();
        // The gateway receives the API name in url, and all parameters, token included, as one
        // JSON string in param.
        params.put("url", url);
        params.put("param", JsonUtils.toJson(param));
        new OkHttpRequest.Builder().params(params)
                .url("https://app.mall.example/mall/api/callApi/sendPostV3")
                .postValiForm(new IResultCallback<String>(mActivity, ResultCallback.APIType.CENTER_BACKGROUND, ResultCallback.ErrorType.NONE)
                        .setResultCallbackListener(requestCode, this));
    }

    @Override
    public void onResponse(int requestCode, String response) {
        if (requestCode == 1) {
            MessageListVO vo = JsonUtils.toObject(response, MessageListVO.class);
            // A reply for page 1 replaces the list, so refreshing drops messages loaded earlier.
            // Replies for later pages append.
            if (mPageIndex == 1) mMessages.clear();
            if (!checkObject(vo) && !checkObject(vo.MESSAGE_LIST)) mMessages.addAll(vo.MESSAGE_LIST);
            // Without page info the total falls back to the current count, which ends load-more.
            // With TOTAL_NUMBER 45 and pages of 20, page 3 brings the count to 45 and load-more is
            // closed.
            int total = checkObject(vo) || checkObject(vo.PAGE) ? mMessages.size() : vo.PAGE.getTOTAL_NUMBER();
            mAdapter.notifyDataSetChanged();
            binding.smartRefresh.finishRefresh();
            if (mMessages.size() >= total) binding.smartRefresh.finishLoadMoreWithNoMoreData();
            else binding.smartRefresh.finishLoadMore();
            // The empty-state view shows only while no message is loaded.
            binding.common.setVisibility(mMessages.isEmpty() ? View.VISIBLE : View.GONE);
        } else {
            // 已读与删除后重新拉取第一页
            loadPage(1);
        }
    }

    @Override
    public void onError(int requestCode, XaResult<String> result, Request request, Exception e) {
        super.onError(requestCode, result, request, e);
        // Undoing the page step after a failed load-more makes the next load-more ask for the same
        // page again. For example, page 3 fails, mPageIndex returns to 2, and the next pull asks
        // for page 3.
        if (requestCode == 1 && mPageIndex > 1) mPageIndex--;
        // Both indicators are finished because the failed request may have come from either
        // gesture, or from a read or delete.
        binding.smartRefresh.finishRefresh();
        binding.smartRefresh.finishLoadMore();
        if (result != null) showToast(checkStr(result.getMessage()));
    }

    static class MessageListVO {
        List<MessageVO> MESSAGE_LIST;
        PageInfoVO PAGE;
    }

    static class MessageVO {
        String PKID;
        String SENDER_NAME;
        String SENDER_HEAD;
        String CONTENT;
        String CREATE_TIME;
        /**
         * 1 means read; any other value shows the message as unread.
         */
        int IS_READ;
    }

    class MessageAdapter extends RecyclerView.Adapter<MessageAdapter.Holder> {
        class Holder extends RecyclerView.ViewHolder {
            final ItemMailMessageBinding item;

            Holder(ItemMailMessageBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(ItemMailMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MessageVO vo = mMessages.get(position);
            displayAvaterWithRound(vo.SENDER_HEAD, holder.item.avatar);
            holder.item.username.setText(checkStr(vo.SENDER_NAME));
            holder.item.message.setText(checkStr(vo.CONTENT));
            holder.item.date.setText(checkStr(vo.CREATE_TIME));
            // INVISIBLE keeps the dot's space in the row. The read button is GONE instead and
            // gives up its space once the message is read.
            holder.item.unreadDot.setVisibility(vo.IS_READ == 1 ? View.INVISIBLE : View.VISIBLE);
            holder.item.read.setVisibility(vo.IS_READ == 1 ? View.GONE : View.VISIBLE);
            holder.item.read.setOnClickListener(v -> sendRequest("Member/ReadMessage", vo.PKID, 2));
            // Tapping the content marks the message read only while it is unread, so opening a
            // read message sends nothing.
            holder.item.content.setOnClickListener(v -> {
                if (vo.IS_READ != 1) sendRequest("Member/ReadMessage", vo.PKID, 2);
            });
            holder.item.delete.setOnClickListener(v -> sendRequest("Member/DeleteMessage", vo.PKID, 3));
        }

        @Override
        public int getItemCount() {
            return mMessages.size();
        }
    }
}
