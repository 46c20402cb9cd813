// Stand-in for BottomNavigationViewEx (not served by Maven Central): only the members this app calls.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

public class BottomNavigationViewEx extends BottomNavigationView {

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomNavigationViewEx enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_AUTO : LABEL_VISIBILITY_LABELED);
        return this;
    }

    /** Without the animation the selected label keeps the size of the others. */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        // In this stub, enableAnimation(true) leaves every label size as it is; the library
        // instead restores the large label size it recorded when the animation was turned off.
        if (!enable) {
            for (int i = 0; i < getMenu().size(); i++) {
                getLargeLabelAt(i).setTextSize(TypedValue.COMPLEX_UNIT_PX, getSmallLabelAt(i).getTextSize());
            }
        }
        return this;
    }

    /** Text size in sp of every label. */
    public BottomNavigationViewEx setTextSize(float sp) {
        for (int i = 0; i < getMenu().size(); i++) {
            getSmallLabelAt(i).setTextSize(sp);
            getLargeLabelAt(i).setTextSize(sp);
        }
        return this;
    }

    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }

    public int getCurrentItem() {
        for (int i = 0; i < getMenu().size(); i++) {
            if (getMenu().getItem(i).getItemId() == getSelectedItemId()) return i;
        }
        return -1;
    }

    public TextView getLargeLabelAt(int index) {
        return getItemView(index).findViewById(R.id.navigation_bar_item_large_label_view);
    }

    public ImageView getIconAt(int index) {
        return getItemView(index).findViewById(R.id.navigation_bar_item_icon_view);
    }

    private TextView getSmallLabelAt(int index) {
        return getItemView(index).findViewById(R.id.navigation_bar_item_small_label_view);
    }

    private NavigationBarItemView getItemView(int index) {
        return ((NavigationBarMenuView) getMenuView()).findItemView(getMenu().getItem(index).getItemId());
    }
}
