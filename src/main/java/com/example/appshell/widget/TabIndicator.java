/*
 * Separate view drawn below a TabLayout. bindTabLayout stores the layout and redraws on every tab
 * selection, and onDraw paints a pill-shaped bar centred under the selected tab. Tab positions are
 * read from the TabLayout's first child, which must be the ViewGroup holding the tab views.
 */
package com.example.appshell.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * TabLayout 下方的短指示条，跟随选中的 Tab
 */
public class TabIndicator extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TabLayout mTabLayout;

    public TabIndicator(Context context) {
        this(context, null);
    }

    public TabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF050505);
    }

    public void bindTabLayout(TabLayout tabLayout) {
        mTabLayout = tabLayout;
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == mTabLayout || mTabLayout.getSelectedTabPosition() < 0)
            return;
        View tab = ((android.view.ViewGroup) mTabLayout.getChildAt(0)).getChildAt(mTabLayout.getSelectedTabPosition());
        if (null == tab)
            return;
        // Subtracting scrollX keeps the bar under its tab when the layout is scrolled. The bar is
        // four heights wide with a corner radius of half the height. For example, height 4, a tab
        // at left 100 with width 80, and no scroll give a rect from 124 to 156.
        float center = tab.getLeft() + tab.getWidth() / 2f - mTabLayout.getScrollX();
        float half = getHeight() * 2f;
        canvas.drawRoundRect(center - half, 0, center + half, getHeight(), getHeight() / 2f, getHeight() / 2f, mPaint);
    }
}
