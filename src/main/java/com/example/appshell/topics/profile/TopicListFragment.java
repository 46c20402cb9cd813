/*
 * Fragment showing one of a user's topic lists in a two-column staggered grid. newInstance stores
 * the list type and user id in the arguments. onViewCreated builds an anonymous TopicListDelegate
 * whose putParams sends them as LIST_TYPE and TOPIC_USER_ID, then attaches it to the view
 * lifecycle owner.
 */
package com.example.appshell.topics.profile;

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
 * 个人主页的话题列表：type 0 发布、1 收藏、2 赞过
 */
public class TopicListFragment extends Fragment {
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_USER_ID = "key_user_id";

    /**
     * type is passed through as given, without range checks, and follows the class comment's 0/1/2
     * meaning.
     */
    public static TopicListFragment newInstance(int type, long userId) {
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putLong(KEY_USER_ID, userId);
        TopicListFragment fragment = new TopicListFragment();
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
        rvTopics.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // requireArguments throws if the fragment was created without newInstance's arguments.
        Bundle args = requireArguments();
        // A new delegate is built in every onViewCreated and attached to the view lifecycle owner
        // rather than the fragment. Its putParams reads the captured Bundle on each load.
        new TopicListDelegate(rvTopics, view.findViewById(R.id.refresh_topics)) {
            @Override
            protected void putParams(Map<String, Object> params) {
                params.put("TOPIC_USER_ID", args.getLong(KEY_USER_ID));
                params.put("LIST_TYPE", args.getInt(KEY_TYPE));
            }
        }.attach(getViewLifecycleOwner());
    }
}
