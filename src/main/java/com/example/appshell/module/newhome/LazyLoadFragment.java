/*
 * Two flags gate the one-time load: viewCreated tracks whether a view exists, and loaded tracks
 * whether onLazyLoad already ran for that view. tryLoad is tried from both setUserVisibleHint and
 * onResume, because either can arrive last.
 */
package com.example.appshell.module.newhome;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Calls onLazyLoad once, the first time the page is shown to the user with its view in place.
 */
public abstract class LazyLoadFragment extends Fragment {

    private boolean viewCreated;
    private boolean loaded;

    protected abstract void onLazyLoad();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoad();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    private void tryLoad() {
        // The visibility hint can be set before the view exists or before resume, so whichever
        // caller comes last triggers the load. loaded is set before the call, so a nested tryLoad
        // does nothing.
        if (!loaded && viewCreated && getUserVisibleHint() && isResumed()) {
            loaded = true;
            onLazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing both flags lets a recreated view load again the next time it is both visible
        // and resumed.
        viewCreated = false;
        loaded = false;
    }
}
