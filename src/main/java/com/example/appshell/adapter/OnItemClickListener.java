/*
 * Generic over the item type, so each list's listener gets its own row type without casts.
 */
package com.example.appshell.adapter;

/**
 * A click on one row of a list: its position and its item.
 */
public interface OnItemClickListener<T> {
    void onClick(int position, T data);
}
