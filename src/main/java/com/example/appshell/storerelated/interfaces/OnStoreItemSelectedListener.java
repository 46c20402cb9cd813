/*
 * Click callback with view and position; HomeSortViewBinder calls it for grid cells.
 */
package com.example.appshell.storerelated.interfaces;

import android.view.View;

public interface OnStoreItemSelectedListener {
    void onClick(View view, int position);
}
