/*
 * Colours keywords in text by handing every call to KeywordHighlighter.highlight, which ignores
 * case and marks every match.
 */
package com.braderex.common.util;

import android.text.SpannableStringBuilder;

/**
 * Search results with the searched words coloured (KeywordHighlighter).
 */
public class HighlightUtils {

    public static SpannableStringBuilder highlight(String text, String[] keywords) {
        return KeywordHighlighter.highlight(text, keywords);
    }

    public static SpannableStringBuilder highlight(String text, String keyword) {
        return KeywordHighlighter.highlight(text, keyword);
    }

    /**
     * Matches each keyword as a whole string, the same way highlight(text, keywords) does.
     */
    public static SpannableStringBuilder highlightChars(String text, String[] keywords) {
        return KeywordHighlighter.highlight(text, keywords);
    }

    public static SpannableStringBuilder highlightKeyword(String text, String keyword) {
        return KeywordHighlighter.highlight(text, keyword);
    }
}
