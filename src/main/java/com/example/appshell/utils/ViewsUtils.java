/*
 * Small stateless helpers for RecyclerView and NestedScrollView, and for turning full-width text
 * into half-width text.
 */
package com.example.appshell.utils;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class ViewsUtils {

    /** 关闭 RecyclerView 的变更动画，避免刷新时闪烁 */
    public static void cancelAnimations(RecyclerView recyclerView) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        // Only SimpleItemAnimator subclasses can switch change animations off; any other animator
        // is left as it is.
        if (animator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }

    public static void smoothScrollToTop(NestedScrollView scrollView) {
        scrollView.fling(0);
        scrollView.smoothScrollTo(0, 0);
    }

    /** 全角转半角 */
    public static String ToDBC(String input) {
        if (null == input)
            return "";
        char[] c = input.toCharArray();
        // U+3000 becomes a plain space, and U+FF01 to U+FF5E shift down by 65248 onto ASCII 0x21
        // to 0x7E, e.g. full-width '！' (65281) becomes '!' (33); every other character stays.
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '\u3000')
                c[i] = ' ';
            else if (c[i] > 65280 && c[i] < 65375)
                c[i] = (char) (c[i] - 65248);
        }
        return new String(c);
    }

    /** 中文标点换为半角 */
    public static String stringFilter(String str) {
        // Only these four characters change; other full-width marks such as the comma fall in the
        // range ToDBC converts.
        return str.replaceAll("【", "[").replaceAll("】", "]").replaceAll("！", "!").replaceAll("：", ":");
    }
}
