/*
 * Lets the user choose a topic label and returns it to the activity that started this one with
 * startActivityForResult. onCreate sets up the list and calls loadLabels. Pull-to-refresh calls
 * loadLabels again. Each response replaces mLabels and redraws the whole list. A tap on a row
 * calls select, which puts the label in the result under KEY_LABEL as a LabelEntity and finishes.
 * Companion.fromResult reads that LabelEntity back on the caller's side.
 */
package com.example.appshell.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.appshell.R;
import com.example.appshell.base.activity.BaseTbActivity;
import com.example.appshell.databinding.ActivityTopicTagListBinding;
import com.example.appshell.entity.LabelEntity;
import com.example.appshell.topics.data.ResponseDataMapper;
import com.example.appshell.topics.data.TopicLabelVo;
import com.example.appshell.topics.data.param.GetTopicTagParam;
import com.example.appshell.topics.data.param.RequestParam;
import com.example.appshell.topics.net.ApiProvider;
import com.example.appshell.topics.net.ErrorConsumer;
import com.example.appshell.topics.tool.AutoDisposableUtils;
import com.example.appshell.utils.DensityUtils;
import com.example.appshell.utils.gson.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布话题时选择话题标签，选中的标签作为结果返回
 */
public class LabelSelectorActivity extends BaseTbActivity {
    public static final Companion Companion = new Companion();
    private static final String KEY_LABEL = "label";
    private ActivityTopicTagListBinding binding;
    /**
     * Holds the labels from the latest response. Only loadLabels changes it, and LabelAdapter
     * reads it directly.
     */
    private final List<TopicLabelVo> mLabels = new ArrayList<>();

    public static final class Companion {
        private Companion() {
        }

        public void start(Activity activity, int requestCode) {
            activity.startActivityForResult(new Intent(activity, LabelSelectorActivity.class), requestCode);
        }

        public LabelEntity fromResult(Intent data) {
            // Returns null when data is null, for example when the user leaves without choosing a
            // label.
            return data == null ? null : data.getParcelableExtra(KEY_LABEL);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.activity_topic_tag_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleName("选择标签");
        // Binds the view tree that is already the first child of fl_base_content rather than
        // inflating a second copy of the layout.
        binding = ActivityTopicTagListBinding.bind(((ViewGroup) findViewById(R.id.fl_base_content)).getChildAt(0));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new LabelAdapter());
        // The whole label list comes from one request, so only pull-to-refresh is enabled.
        binding.refreshTopics.setEnableLoadMore(false);
        binding.refreshTopics.setOnRefreshListener(layout -> loadLabels());
        loadLabels();
    }

    private void loadLabels() {
        // doFinally stops the refresh spinner on both success and error. bindLifecycle disposes
        // the request on ON_DESTROY, so no callback touches the binding after the activity is
        // destroyed.
        ApiProvider.getTopicApi().getTopicLabelbyIsrecommend(RequestParam.build(new GetTopicTagParam(0)))
                .map(new ResponseDataMapper<>())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> binding.refreshTopics.finishRefresh())
                .as(AutoDisposableUtils.bindLifecycle(this, Lifecycle.Event.ON_DESTROY))
                .subscribe(response -> {
                    // The list is cleared first, so a response whose LABEL list checkObject
                    // rejects leaves the list empty instead of showing the old labels.
                    mLabels.clear();
                    if (!checkObject(response.getLABEL())) mLabels.addAll(response.getLABEL());
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }, new ErrorConsumer());
    }

    private void select(TopicLabelVo label) {
        // Converts the label to JSON and back into LabelEntity. Only fields whose JSON names match
        // in both classes carry over.
        setResult(RESULT_OK, new Intent().putExtra(KEY_LABEL, JsonUtils.toObject(JsonUtils.toJson(label), LabelEntity.class)));
        finish();
    }

    class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each row is a plain TextView built in code, with 15dp of padding on every side.
            TextView tv = new TextView(parent.getContext());
            int padding = DensityUtils.dp2px(parent.getContext(), 15);
            tv.setPadding(padding, padding, padding, padding);
            tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TopicLabelVo label = mLabels.get(position);
            ((TextView) holder.itemView).setText("# " + checkStr(label.getTITLE()));
            // The click captures the label bound at this moment, so a recycled row always selects
            // the label it currently shows.
            holder.itemView.setOnClickListener(v -> select(label));
        }

        @Override
        public int getItemCount() {
            return mLabels.size();
        }
    }
}
