/*
 * Builds styled text for prices and points: a price is "¥" plus a grouped two-decimal amount, and
 * points are the number followed by 积分 with the digits coloured. The combined forms join points
 * and price with "+" and drop the price part when the price is zero or below.
 */
package com.example.appshell.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.example.appshell.R;

/**
 * 价格与积分文字：¥ 符号缩小，积分数字着色
 */
public class SpanUtils {

    public static CharSequence formatPrice(double price) {
        SpannableStringBuilder builder = new SpannableStringBuilder("¥" + NumberUtils.formatPriceWithComma(price));
        // Only index 0, the ¥ sign, is set to 12dp (true means dip units), and the rest keeps the
        // TextView's size; 1234.5 shows as "¥1,234.50".
        builder.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    private static CharSequence formatPoint(Context context, int points, int colorRes) {
        SpannableStringBuilder builder = new SpannableStringBuilder(points + "积分");
        // The colour covers only the digits: 120 gives "120积分" with characters 0 to 3 coloured,
        // and a negative value's minus sign is included.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, String.valueOf(points).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    public static CharSequence formatPointColor(Context context, int points) {
        return formatPoint(context, points, R.color.c_c0986b);
    }

    public static CharSequence formatPointPriceColor(Context context, int points, double price) {
        if (price <= 0)
            return formatPointColor(context, points);
        // Copying into a new builder keeps the colour span while appending, and the price part
        // keeps its smaller ¥.
        return new SpannableStringBuilder(formatPointColor(context, points)).append("+").append(formatPrice(price));
    }

    public static CharSequence formatPointColorBlack(Context context, int points, double price) {
        SpannableStringBuilder builder = new SpannableStringBuilder(formatPoint(context, points, R.color.c_050505));
        // Same layout as formatPointPriceColor, but the digits use R.color.c_050505.
        return price <= 0 ? builder : builder.append("+").append(formatPrice(price));
    }
}
