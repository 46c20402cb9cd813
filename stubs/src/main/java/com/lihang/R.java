// Stand-in for the R class of ShadowLayout (com.lihang, not served by Maven Central): only the ids this app reads, which are the app's own.
package com.lihang;

public final class R {
    public static final class id {
        public static final int content = com.example.appshell.R.id.content;
        public static final int title = com.example.appshell.R.id.title;
        public static final int image = com.example.appshell.R.id.image;
    }
}
