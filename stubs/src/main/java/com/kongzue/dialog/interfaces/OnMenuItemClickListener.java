// Stand-in for Kongzue DialogV3 (not served by Maven Central): only the members this app calls.
package com.kongzue.dialog.interfaces;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
