/*
 * Wraps text in a SpannableStringBuilder and colours every case-insensitive match of each keyword.
 * The text and keywords are lowercased with Locale.ROOT, and matches are searched in that
 * lowercase copy. The spans are then set at the same indexes on the original text, so the original
 * letters keep their case.
 */
package com.braderex.common.util;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.Locale;

/**
 * Search results with the searched words coloured: every place a keyword (or, given several, each
 * of them) stands in the text, case ignored.
 */
public class KeywordHighlighter {
    public static final int HIGHLIGHT_COLOR = 0xFFFF6A00;

    public static SpannableStringBuilder highlight(String text, String keyword) {
        return highlight(text, new String[]{keyword});
    }

    public static SpannableStringBuilder highlight(String text, String[] keywords) {
        // Null text becomes empty, so the result is never null.
        SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.nullToEmpty(text));
        if (keywords == null) {
            return builder;
        }
        String lower = builder.toString().toLowerCase(Locale.ROOT);
        for (String keyword : keywords) {
            // Empty keywords are skipped. Otherwise indexOf("") would keep matching at the same
            // place and the loop below would never end.
            if (StringUtils.isEmpty(keyword)) {
                continue;
            }
            String key = keyword.toLowerCase(Locale.ROOT);
            int from = 0;
            int index;
            // The search starts again after each match, so matches do not overlap: key "aa" in
            // "aaa" colours only 0 to 2. Different keywords can still colour the same characters.
            while ((index = lower.indexOf(key, from)) >= 0) {
                builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + key.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = index + key.length();
            }
        }
        return builder;
    }
}
