// Stand-in for com.example.ratingbar.RatingBar (a module not in this tree): only the members this app calls.
package com.example.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RatingBar extends View {

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
