/*
 * Renders a TopicStoreList as a horizontally swiped banner. Each ViewHolder owns a nested
 * RecyclerView with a snap helper, its own MultiTypeAdapter that shows TopicStore items through
 * TopicStoreViewBinder, and a page indicator attached to that list. bind swaps in the store list
 * and refreshes it. The indicator shows only when there is more than one store.
 */
package com.example.appshell.topics.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.topics.data.TopicStore;
import com.example.appshell.topics.data.TopicStoreList;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public class TopicStoreListViewBinder extends ItemViewBinder<TopicStoreList, TopicStoreListViewBinder.ViewHolder> {
    long topicId;

    public TopicStoreListViewBinder(long topicId) {
        this.topicId = topicId;
    }

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_store_banner, parent, false);
        return new ViewHolder(root);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, TopicStoreList topicStoreList) {
        holder.bind(topicStoreList);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.pager_indicator)
        IndefinitePagerIndicator pagerIndicator;
        private final MultiTypeAdapter adapter;

        TopicStoreList topicStores;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // With horizontal orientation plus the PagerSnapHelper below, each swipe settles on a
            // single store, like a pager.
            LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            // Nested scrolling is turned off so this inner list does not pass its scroll to the
            // outer list it sits in.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setLayoutManager(manager);
            new PagerSnapHelper().attachToRecyclerView(recyclerView);
            // Each holder has its own adapter, so recycled banners replace their items in bind
            // instead of creating new adapters.
            adapter = new MultiTypeAdapter();
            // TODO 处理item的点击事件
            adapter.register(TopicStore.class, new TopicStoreViewBinder());
            recyclerView.setAdapter(adapter);
            pagerIndicator.attachToRecyclerView(recyclerView);
        }

        void bind(TopicStoreList topicStores) {
            this.topicStores = topicStores;
            // The TopicStoreList itself is handed over as the item list. setItems does not notify
            // the adapter, which is why notifyDataSetChanged runs at the end.
            adapter.setItems(topicStores);
            // With zero or one store, there is nothing to page through, so the indicator is
            // removed from the layout.
            if (topicStores.size() > 1) {
                pagerIndicator.setVisibility(View.VISIBLE);
            } else {
                pagerIndicator.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
