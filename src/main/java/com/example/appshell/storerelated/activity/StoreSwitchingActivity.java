/*
 * Lists the stores passed in the LIST extra and labels the row at the INDEX extra as the current
 * one. Tapping a row returns that row's position as INDEX with RESULT_OK and closes the screen.
 * Rows are drawn by one inline ItemViewBinder on a MultiTypeAdapter. The returned index only has
 * meaning against the same list the caller sent.
 */
package com.example.appshell.storerelated.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.entity.StoreManagerVo;
import com.example.appshell.topics.base.ToolbarActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 管家后台--切换管理的门店；选中的下标以 INDEX 返回
 */
public class StoreSwitchingActivity extends ToolbarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_list);
        setLightModeEnable(true);
        setTitle("切换门店");
        SmartRefreshLayout refresh = findViewById(R.id.refresh_topics);
        // Pull-to-refresh has nothing to reload, so each refresh ends at once, and load-more is
        // turned off.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(layout -> refresh.finishRefresh());
        // Defaults to 0, so without INDEX the first store is labelled current.
        int current = getIntent().getIntExtra("INDEX", 0);
        List<StoreManagerVo.RESULTBean.LISTBean> stores = getIntent().getParcelableArrayListExtra("LIST");
        // A missing list becomes an empty one, which leaves the screen blank instead of failing.
        MultiTypeAdapter adapter = new MultiTypeAdapter(stores == null ? new ArrayList<>() : stores);
        adapter.register(StoreManagerVo.RESULTBean.LISTBean.class, new ItemViewBinder<StoreManagerVo.RESULTBean.LISTBean, RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_topic_text, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull StoreManagerVo.RESULTBean.LISTBean item) {
                View view = holder.itemView;
                // Read at bind time only to decide the current-store label. The click handler
                // reads the position again at the moment of the tap.
                int position = holder.getAdapterPosition();
                ((TextView) view.findViewById(R.id.tv_text_title)).setText(item.getSTORE_NAME());
                ((TextView) view.findViewById(R.id.tv_text_desc)).setText(item.getADDRESS());
                ((TextView) view.findViewById(R.id.tv_text_extra)).setText(position == current ? "当前门店" : "");
                view.setOnClickListener(v -> {
                    // Uses the position at tap time; for example, tapping the third row returns
                    // INDEX 2.
                    setResult(RESULT_OK, new Intent().putExtra("INDEX", holder.getAdapterPosition()));
                    finish();
                });
            }
        });
        RecyclerView rvStores = findViewById(R.id.rv_topics);
        rvStores.setLayoutManager(new LinearLayoutManager(this));
        rvStores.setAdapter(adapter);
    }
}
