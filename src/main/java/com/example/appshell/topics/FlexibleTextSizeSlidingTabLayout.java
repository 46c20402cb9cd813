/*
 * Keeps the current tab's title at its own pixel size while the other titles use the base text
 * size. The size is applied again after each superclass call that changes the tabs or the current
 * tab, so it follows page swipes, direct selection and data reloads.
 */
package com.example.appshell.topics;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * 选中标签使用单独字号的 SlidingTabLayout
 */
public class FlexibleTextSizeSlidingTabLayout extends SlidingTabLayout {
    private float selectedTextSize;

    public FlexibleTextSizeSlidingTabLayout(Context context) {
        super(context);
    }

    public FlexibleTextSizeSlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexibleTextSizeSlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param px 选中标签字号（像素）
     */
    public void setSelectedTextsize(float px) {
        selectedTextSize = px;
        // Applies at once to the current tab, so it can be called before or after the tabs exist.
        updateTextSize(getCurrentTab());
    }

    private void updateTextSize(int position) {
        // A size of 0 or less, the default, leaves every title as the superclass set it.
        if (selectedTextSize <= 0) return;
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            if (title != null) title.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == position ? selectedTextSize : getTextsize());
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        updateTextSize(getCurrentTab());
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        updateTextSize(position);
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        updateTextSize(currentTab);
    }
}
