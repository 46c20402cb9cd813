/*
 * Shows topics posted by one user in a vertical list. newInstance stores the user id string in the
 * arguments. onViewCreated reads it back and builds an anonymous TopicListDelegate that binds
 * Topic items with ButlerNewsStoreViewBinder and adds the id as TOPIC_USER_ID to every request.
 * The delegate is attached to the view lifecycle owner, so it lives only as long as the view.
 */
package com.example.appshell.storerelated.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.appshell.R;
import com.example.appshell.storerelated.viewbinder.ButlerNewsStoreViewBinder;
import com.example.appshell.topics.data.Topic;
import com.example.appshell.topics.delegate.TopicListDelegate;

import java.util.Map;

/**
 * 管家主页--TA的动态
 */
public class ButlerNewsFragment extends Fragment {
    private static final String KEY_USER_ID = "key_user_id";

    /**
     * The id goes into the arguments rather than a field, so it survives the system recreating the
     * fragment.
     */
    public static ButlerNewsFragment newInstance(String topicUserId) {
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, topicUserId);
        ButlerNewsFragment fragment = new ButlerNewsFragment();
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
        rvTopics.setLayoutManager(new LinearLayoutManager(getActivity()));
        // requireArguments throws if the fragment was made without arguments, i.e. not through
        // newInstance.
        String userId = requireArguments().getString(KEY_USER_ID);
        new TopicListDelegate(rvTopics, view.findViewById(R.id.refresh_topics)) {
            @Override
            protected void register(MultiTypeAdapter adapter) {
                adapter.register(Topic.class, new ButlerNewsStoreViewBinder());
            }

            @Override
            protected void putParams(Map<String, Object> params) {
                params.put("TOPIC_USER_ID", userId);
            }
        }.attach(getViewLifecycleOwner());
    }
}
