/*
 * Horizontal progress bar drawn in draw(): the view's own background is clipped to the filled
 * fraction, the rest is painted light grey, and the progress number is drawn near the fill's end.
 * setMax and setProgress clamp negatives to 0 and redraw. Height defaults to 20 dp.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A bar filled in proportion to progress / max, with the progress number drawn at the bar's end.
 * The background (setBackground / setBackgroundColor) is the filled part's colour.
 */
public class NumberProgressBar extends View {
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Paints the unfilled part, from the fill's right edge to the view's right edge.
     */
    private final Paint restPaint = new Paint();
    private int max = 100;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        restPaint.setColor(0xFFF0F0F0);
    }

    public void setMax(int max) {
        // A max of 0 is allowed, and draw then treats the ratio as 0.
        this.max = Math.max(0, max);
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        // Progress may exceed max; the fill stops at full width, but the text still shows the raw
        // number.
        this.progress = Math.max(0, progress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgressTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 20 dp is the preferred height, and resolveSize lets an exact or smaller parent size win.
        int height = (int) (20 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void draw(Canvas canvas) {
        // For example, progress 50 and max 100 on a 200 px view gives ratio 0.5 and a fill 100 px
        // wide.
        float ratio = max == 0 ? 0 : Math.min(1f, progress / (float) max);
        float filled = getWidth() * ratio;
        canvas.save();
        // Clipping before super.draw limits the background drawable to the filled part.
        canvas.clipRect(0, 0, filled, getHeight());
        super.draw(canvas);
        canvas.restore();
        canvas.drawRect(filled, 0, getWidth(), getHeight(), restPaint);
        String text = String.valueOf(progress);
        float textWidth = textPaint.measureText(text);
        // The text ends 4 px left of the fill's edge but is kept 4 px inside both view edges; with
        // fill 100 and text 12 px wide, x is 84, and with fill 0, x is 4.
        float x = Math.min(Math.max(filled - textWidth - 4, 4), getWidth() - textWidth - 4);
        // Centers the text vertically, since ascent is negative and descent positive.
        float y = getHeight() / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, x, y, textPaint);
    }
}
