/*
 * InputFilter that strips every surrogate and OTHER_SYMBOL char from inserted text and shows a
 * toast when anything was removed. Input with nothing removed returns null, which keeps the source
 * as it is.
 */
package com.example.appshell.widget.edittext;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.example.appshell.utils.ToastUtil;

/**
 * 过滤输入中的表情符号
 */
public class EmojiInputFilter implements InputFilter {
    private final Context mContext;

    public EmojiInputFilter(Context context) {
        mContext = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder builder = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            int type = Character.getType(c);
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                if (null == builder)
                    builder = new StringBuilder(source.subSequence(start, i));
            } else if (null != builder) {
                builder.append(c);
            }
        }
        if (null == builder)
            return null;
        ToastUtil.showToast(mContext, "不支持输入表情");
        return builder.toString();
    }
}
