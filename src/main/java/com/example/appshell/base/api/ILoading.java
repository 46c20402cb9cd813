/*
 * Contract for creating, returning and resetting a no-more-data footer view.
 */
package com.example.appshell.base.api;

import android.view.View;

public interface ILoading {
    View getNoMoreDataView();

    void createNoMoreDataView();

    void resetNoMoreDataView();
}
