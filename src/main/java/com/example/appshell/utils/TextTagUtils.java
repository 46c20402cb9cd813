/*
 * Puts a white-on-black label, sized in sp, in front of a TextView's current text by rebuilding
 * that text with spans; an empty tag leaves the view unchanged.
 */
package com.example.appshell.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 在 TextView 文字前加一个标签(如"新品")
 */
public class TextTagUtils {

    public static void setTextTag(Context context, TextView textView, String tag, int tagSizeSp) {
        if (TextUtils.isEmpty(tag))
            return;
        CharSequence text = textView.getText();
        // The tag gets a space on each side, and one more unstyled space separates it from the
        // text; existing spans in the text carry over, and each call adds another label in front.
        SpannableStringBuilder builder = new SpannableStringBuilder(" " + tag + " ").append(" ").append(text);
        // end covers only the padded tag: tag "新品" gives end 4, which styles " 新品 " but not the
        // separator.
        int end = tag.length() + 2;
        builder.setSpan(new BackgroundColorSpan(Color.BLACK), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new AbsoluteSizeSpan(tagSizeSp, true), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
