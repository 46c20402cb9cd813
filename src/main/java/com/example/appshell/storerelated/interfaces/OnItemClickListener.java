/*
 * Callback for a click on a view at a given position.
 */
package com.example.appshell.storerelated.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View view, int position);
}
