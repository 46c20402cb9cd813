// Stand-in for RxPermissions 0.9 (not served by Maven Central): only the members this app calls.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/** Reports each permission as the activity holds it now; no system dialog is shown. */
public class RxPermissions {
    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    /**
     * Missing permissions stay denied here; RxPermissions itself asks the user first and reports
     * the answer.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(() -> {
            List<Permission> list = new ArrayList<>();
            for (String p : permissions) {
                boolean granted = mActivity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
                list.add(new Permission(p, granted, !granted && mActivity.shouldShowRequestPermissionRationale(p)));
            }
            return Observable.from(list);
        });
    }
}
