/*
 * Callback that reports a rating view, its position and the chosen score as a string.
 */
package com.example.appshell.storerelated.interfaces;

import android.view.View;

public interface OnStoreHousekeeperEvaluationListener {
    void onSelected(View btnRating, int position, String userScore);
}
