// Stand-in for ConsecutiveScroller (not served by Maven Central): only the members this app calls.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A plain FrameLayout here, with no ViewPager2 inside.
 */
public class ConsecutiveViewPager2 extends FrameLayout {

    public ConsecutiveViewPager2(Context context) {
        super(context);
    }

    public ConsecutiveViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
