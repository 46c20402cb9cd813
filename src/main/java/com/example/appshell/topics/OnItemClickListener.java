/*
 * Callback reporting the clicked view and its adapter position.
 */
package com.example.appshell.topics;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View view, int position);
}
