package com.braderex.yunapp.ui.view;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an amount field to the given number of decimals (and one dot).
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int decimals;

    public DecimalDigitsInputFilter(int decimals) {
        this.decimals = decimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > decimals)) {
            return "";
        }
        return null;
    }
}
