/*
 * Builds a TextView label from a prefix, a value and a suffix, giving either the suffix or the
 * prefix its own absolute text size.
 */
package com.sensorsdata.analytics.android.sdk.jsbridge;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

/**
 * 文本工具：数值前后缀以指定字号（sp）显示
 */
public class cjapkliy1 {

    /**
     * prefix + value + suffix，suffix 使用 suffixSize 字号
     */
    public static void setTextValueWithSuffix(TextView textView, String prefix, int value, String suffix, int suffixSize) {
        if (textView == null) {
            return;
        }
        String head = prefix + value;
        SpannableString text = new SpannableString(head + suffix);
        // The true flag makes suffixSize a dp value. For example, prefix "+", value 120 and suffix
        // "coins" give head "+120", so the span covers characters 4 to 9.
        text.setSpan(new AbsoluteSizeSpan(suffixSize, true), head.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }

    /**
     * prefix + value + suffix，prefix 使用 prefixSize 字号
     */
    public static void setTextValueWithPrefix(TextView textView, String prefix, String value, String suffix, int prefixSize) {
        if (textView == null) {
            return;
        }
        SpannableString text = new SpannableString(prefix + value + suffix);
        // The prefix must not be null, because its length bounds the span that starts at index 0.
        text.setSpan(new AbsoluteSizeSpan(prefixSize, true), 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(text);
    }
}
