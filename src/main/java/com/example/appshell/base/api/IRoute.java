/*
 * Contract for starting screens with an optional int, long, String or Bundle extra, optionally for
 * a result, and for reading those extras back on the receiving side. openTargetActivity names its
 * target by class name instead of by Class.
 */
package com.example.appshell.base.api;

import android.content.Intent;
import android.os.Bundle;

public interface IRoute {
    void openActivity(Class<?> mClass);

    void openActivity(Class<?> mClass, int value);

    void openActivity(Class<?> mClass, long value);

    void openActivity(Class<?> mClass, String value);

    void openActivity(Class<?> mClass, Bundle bundle);

    void openActivity(Class<?> mClass, String value, Bundle bundle);

    void openActivity(Class<?> mClass, Bundle bundle, int requestCode);

    void openTargetActivity(Bundle bundle, String targetClassName);

    int getInt();

    String getString();

    long getLong();

    Bundle getBundle();

    void onActivityResult(int requestCode, Intent data);
}
