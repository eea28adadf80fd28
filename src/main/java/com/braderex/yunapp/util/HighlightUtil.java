package com.braderex.yunapp.util;

import android.text.SpannableStringBuilder;

import com.braderex.common.util.KeywordHighlighter;

/**
 * Search results with the searched word coloured (common.util.KeywordHighlighter).
 */
public class HighlightUtil {

    public static SpannableStringBuilder highlight(String text, String keyword) {
        return KeywordHighlighter.highlight(text, keyword);
    }
}
