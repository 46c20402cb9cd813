// Stand-in for AutoLayout (not served by Maven Central): only the members this app calls.
package com.zhy.autolayout.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Holds the screen size and the design size the layouts were drawn for, read from the
 * application's meta-data "design_width" (none given: no scaling).
 */
public class AutoLayoutConifg {
    private static final AutoLayoutConifg INSTANCE = new AutoLayoutConifg();
    private int mScreenWidth, mDesignWidth;

    public static AutoLayoutConifg getInstance() {
        return INSTANCE;
    }

    /** The screen size is always the whole display here. */
    public AutoLayoutConifg useDeviceSize() {
        return this;
    }

    public void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            if (meta != null) {
                // Only the design width is read; AutoLayout also reads a design height, which this
                // stub does not keep.
                mDesignWidth = meta.getInt("design_width");
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
    }

    public int getScreenWidth() {
        return mScreenWidth;
    }

    public int getDesignWidth() {
        return mDesignWidth;
    }
}
