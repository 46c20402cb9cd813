// Stand-in for the R class of HMS base (not served by Maven Central): only the id this app reads, which is the app's own.
package com.huawei.android.hms.base;

public final class R {
    public static final class id {
        public static final int divider = com.example.appshell.R.id.divider;
    }
}
