/*
 * Shows or hides the soft keyboard through InputMethodManager, either for a given EditText or for
 * whichever view holds focus in an activity.
 */
package com.example.appshell.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    public static void openKeybord(EditText editText, Context context) {
        // The view is focused first because showSoftInput works on the view that holds input
        // focus.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm)
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm)
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void closeSoftKeybord(Activity activity) {
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When no view has focus, nothing is hidden.
        if (null != view && null != imm)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
