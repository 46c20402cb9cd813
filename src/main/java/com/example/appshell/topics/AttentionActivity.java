/*
 * Shows a paged list of users, either followed users or followers. The choice is made by a tab
 * whose index is also the TYPE sent to the server. A DataListDelegateExt owns the list, refresh
 * and paging, and calls onLoadData with page and size; each result goes back through dataLoaded or
 * dataError. Switching tabs and any FollowEvent on RxBus both reload the list for the current
 * type.
 */
package com.example.appshell.topics;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.common.GlideManage;
import com.example.appshell.storerelated.interfaces.onLoadDataListener;
import com.example.appshell.topics.base.ToolbarActivity;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.TopicUser;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.delegate.DataListDelegateExt;
import com.example.appshell.topics.event.FollowEvent;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.profile.ProfileActivity;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.topics.tool.ReactiveUser;
import com.example.appshell.topics.tool.RxBus;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的关注(0)/粉丝(1)
 */
public class AttentionActivity extends ToolbarActivity implements onLoadDataListener {
    private static final String KEY_TYPE = "key_type";
    private static final String[] TABS = {"关注", "粉丝"};
    private int type;
    private DataListDelegateExt delegate;

    public static void start(Context context) {
        start(context, 0);
    }

    /**
     * startActivity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so the flag is
     * added for application or service contexts.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, AttentionActivity.class).putExtra(KEY_TYPE, type);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_list);
        setLightModeEnable(true);
        setTitle("我的关注");
        // Defaults to the first tab when the extra is absent; the value indexes TABS directly.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setVisibility(View.VISIBLE);
        // Tabs are added unselected, and the initial tab is selected before the listener exists.
        // That selection therefore does not call delegate.refresh while delegate is still null.
        for (String tab : TABS) tabLayout.addTab(tabLayout.newTab().setText(tab), false);
        tabLayout.selectTab(tabLayout.getTabAt(type));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // type must change before refresh, because onLoadData reads it to build the
                // request.
                type = tab.getPosition();
                delegate.refresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        RecyclerView rvUsers = findViewById(R.id.rv_topics);
        rvUsers.setLayoutManager(new LinearLayoutManager(this));
        // Both views come from activity_toolbar_list, and each TopicUser in the loaded data is
        // rendered by UserViewBinder.
        delegate = new DataListDelegateExt(rvUsers, findViewById(R.id.refresh_topics), this) {
            @Override
            protected void register(MultiTypeAdapter adapter) {
                adapter.register(TopicUser.class, new UserViewBinder());
            }
        };
        delegate.attach(this);
        // Any follow change elsewhere reloads the current tab. The subscription lives until
        // onDestroy.
        RxBus.flowable(FollowEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(event -> delegate.refresh());
    }

    @Override
    public void onLoadData(int page, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // When no user is signed in, the TOKEN entry is null rather than absent.
        params.put("TOKEN", ReactiveUser.getUser() == null ? null : ReactiveUser.getUser().getToken());
        params.put("TYPE", type);
        params.put("PAGE_INDEX", page);
        params.put("PAGE_SIZE", pageSize);
        // Responses arrive on the main thread and are bound to onDestroy, so late results never
        // reach a destroyed delegate. Errors pass through the shared consumer and then to
        // dataError.
        ApiProvider.getTopicApi().getAttentionList(RequestParam.build(params))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorConsumer())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(list -> delegate.dataLoaded(list), throwable -> delegate.dataError(throwable));
    }

    /**
     * Binds avatar, nickname and signature, and a tap opens that user's profile by TOPIC_USER_ID.
     */
    static class UserViewBinder extends ItemViewBinder<TopicUser, UserViewBinder.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new ViewHolder(inflater.inflate(R.layout.item_attention_user, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @NonNull TopicUser item) {
            GlideManage.displayAvaterWithRound(holder.itemView.getContext(), item.getHEADER_PHOTO(), holder.avatar);
            holder.name.setText(item.getNICKNAME());
            holder.desc.setText(item.getPERSONAL_SIGNATURE());
            holder.itemView.setOnClickListener(v -> ProfileActivity.start(v.getContext(), item.getTOPIC_USER_ID()));
        }

        /**
         * Looks up the three row views once per inflated row, so binding avoids repeated lookups.
         */
        static class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView avatar;
            final TextView name;
            final TextView desc;

            ViewHolder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.iv_attention_avatar);
                name = itemView.findViewById(R.id.tv_attention_name);
                desc = itemView.findViewById(R.id.tv_attention_desc);
            }
        }
    }
}
