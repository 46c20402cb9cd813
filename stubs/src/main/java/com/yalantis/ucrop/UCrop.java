// Stand-in for uCrop (served only on the support library): only the members this app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/** Reads a crop result from its Intent: the output Uri, or the error of a failed crop. */
public class UCrop {
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;
    public static final String EXTRA_OUTPUT_URI = "ucrop.output_uri";
    public static final String EXTRA_ERROR = "ucrop.error";

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
