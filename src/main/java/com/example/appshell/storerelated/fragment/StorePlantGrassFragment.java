/*
 * Shows topics linked to one store in a two-column staggered grid. The store code passes through
 * the arguments to an anonymous TopicListDelegate, which adds it as STORE_CODE to every request.
 * Because register is not overridden, item binding is left to TopicListDelegate's own
 * registration.
 */
package com.example.appshell.storerelated.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.example.appshell.R;
import com.example.appshell.topics.delegate.TopicListDelegate;

import java.util.Map;

/**
 * 门店详情--种草：关联门店的话题
 */
public class StorePlantGrassFragment extends Fragment {
    private static final String KEY_STORE_CODE = "key_store_code";

    public static StorePlantGrassFragment newInstance(String storeCode) {
        Bundle args = new Bundle();
        args.putString(KEY_STORE_CODE, storeCode);
        StorePlantGrassFragment fragment = new StorePlantGrassFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_store_seeding_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        RecyclerView rvTopics = view.findViewById(R.id.rv_topics);
        // A staggered layout packs cells of different heights without row gaps, unlike the
        // GridLayoutManager used by the other two-column lists.
        rvTopics.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Read once at view creation and captured by the delegate, so every page request uses the
        // same code.
        String storeCode = requireArguments().getString(KEY_STORE_CODE);
        new TopicListDelegate(rvTopics, view.findViewById(R.id.refresh_topics)) {
            @Override
            protected void putParams(Map<String, Object> params) {
                params.put("STORE_CODE", storeCode);
            }
        }.attach(getViewLifecycleOwner());
    }
}
