package com.example.appshell.topics.tool;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

public final class TabLayoutUtils {
    private TabLayoutUtils() {
    }

    /**
     * 选中的标签以 selectedText 显示
     */
    public static void setSelectedTabText(TabLayout tabLayout, TextView selectedText) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (selectedText.getParent() instanceof ViewGroup) {
                    ((ViewGroup) selectedText.getParent()).removeView(selectedText);
                }
                selectedText.setText(tab.getText());
                tab.setCustomView(selectedText);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }
}
