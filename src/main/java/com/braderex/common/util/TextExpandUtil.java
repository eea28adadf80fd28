/*
 * Fits a text into a TextView's first maxLines lines, ending it with "…" and a coloured label when
 * it overflows. It measures with a StaticLayout built from the view's paint and content width, so
 * it needs the view to be laid out; before layout it shows the full text and posts one retry for
 * when the width is known. In expanded mode, and whenever the text fits, the full text is shown.
 */
package com.braderex.common.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Shows a long text cut to maxLines with a coloured "more" mark at its end, or in full when
 * expanded (or when it fits).
 */
public class TextExpandUtil {

    public static void setExpandableText(final Context context, final TextView textView, final int maxLines,
                                         final String text, final String moreText, final int colorRes,
                                         final boolean expanded) {
        // A view with zero width both as laid out and as measured has not been laid out yet; in
        // expanded mode nothing is measured at all.
        if (expanded || textView.getWidth() == 0 && textView.getMeasuredWidth() == 0) {
            textView.setText(text);
            if (!expanded) {
                // Not laid out yet: cut the text once its width is known.
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The retry runs once; if the width is still zero, the full text stays.
                        if (textView.getWidth() > 0) {
                            setExpandableText(context, textView, maxLines, text, moreText, colorRes, false);
                        }
                    }
                });
            }
            return;
        }
        int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        String full = StringUtils.nullToEmpty(text);
        // Math.max(1, width) keeps StaticLayout from getting a width below 1 when the padding is
        // as wide as the view.
        StaticLayout layout = new StaticLayout(full, textView.getPaint(), Math.max(1, width),
                android.text.Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        if (layout.getLineCount() <= maxLines) {
            textView.setText(full);
            return;
        }
        String more = StringUtils.nullToEmpty(moreText);
        // maxLines must be at least 1. The loop starts from the end of the last allowed line and
        // drops one character at a time until that line plus "…" and the label fits. For example,
        // with a 300px content width and a 40px suffix, the line is cut until its part measures at
        // most 260px.
        int end = layout.getLineEnd(maxLines - 1);
        float moreWidth = textView.getPaint().measureText("…" + more);
        while (end > 0) {
            float lineWidth = textView.getPaint().measureText(full, layout.getLineStart(maxLines - 1), end);
            if (lineWidth + moreWidth <= width) {
                break;
            }
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(full.substring(0, end)).append("…");
        int start = builder.length();
        builder.append(more);
        // Only the label is coloured and the ellipsis keeps the text colour; colorRes is a colour
        // resource id resolved through ContextCompat.
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }
}
