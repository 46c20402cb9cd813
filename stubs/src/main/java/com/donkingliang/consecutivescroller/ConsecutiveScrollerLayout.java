// Stand-in for ConsecutiveScroller (not served by Maven Central): only the members this app calls.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** Stacks its children vertically. */
public class ConsecutiveScrollerLayout extends LinearLayout {

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Never scrolls here, unlike the library layout, which scrolls its children as one.
        setOrientation(VERTICAL);
    }
}
