/*
 * Callback pair that LoadingViewTransformer calls around a Single's subscription.
 */
package com.example.appshell.topics.tool;

public interface LoadingView {
    void showLoading(String message);

    void hideLoading();
}
