/*
 * Builds the bar in code with a 10x10 thumb and 7px padding, then measures and lays it out at
 * 300x48. The thumb must become a bitmap scaled to a 48x48 square, with the left padding and thumb
 * offset set to 0.
 */
package com.example.appshell.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ScaleThumbSeekBarTest {

    @Test
    public void thumbIsScaledToASquareOfTheBarHeight() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Set before the bar is constructed, so the bar is created in an AppCompat-themed context.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        ScaleThumbSeekBar bar = new ScaleThumbSeekBar(activity);
        ShapeDrawable thumb = new ShapeDrawable();
        thumb.setIntrinsicWidth(10);
        thumb.setIntrinsicHeight(10);
        bar.setThumb(thumb);
        bar.setPadding(7, 7, 7, 7);

        bar.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 300, 48);

        assertTrue(bar.getThumb() instanceof BitmapDrawable);
        BitmapDrawable scaled = (BitmapDrawable) bar.getThumb();
        // The side is the full height 48, not the intrinsic 10 and not 48 minus the 7+7 padding
        // (34).
        assertEquals(48, scaled.getBitmap().getWidth());
        assertEquals(48, scaled.getBitmap().getHeight());
        assertEquals(0, bar.getPaddingLeft());
        assertEquals(0, bar.getThumbOffset());
    }
}
