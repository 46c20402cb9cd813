// Stand-in for uCrop (served only on the support library): only the members this app calls.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts UCropActivity on a source image with an output Uri and aspect ratio, and reads its
 * result from the Intent: the output Uri, or the error of a failed crop.
 */
public class UCrop {
    /**
     * This result code differs from uCrop's own RESULT_ERROR value, so compare results only
     * against this field.
     */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;
    public static final String EXTRA_INPUT_URI = "ucrop.input_uri";
    public static final String EXTRA_OUTPUT_URI = "ucrop.output_uri";
    public static final String EXTRA_ERROR = "ucrop.error";
    public static final String EXTRA_ASPECT_RATIO_X = "ucrop.aspect_ratio_x";
    public static final String EXTRA_ASPECT_RATIO_Y = "ucrop.aspect_ratio_y";

    private final Intent mIntent = new Intent();

    private UCrop(Uri source, Uri destination) {
        mIntent.putExtra(EXTRA_INPUT_URI, source);
        mIntent.putExtra(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        mIntent.putExtra(EXTRA_ASPECT_RATIO_X, x);
        mIntent.putExtra(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(mIntent.setClass(activity, UCropActivity.class), requestCode);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
