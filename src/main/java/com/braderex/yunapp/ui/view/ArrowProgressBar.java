package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A 0-100 bar with a downward arrow over the reached point and the percentage beside it.
 */
public class ArrowProgressBar extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path arrow = new Path();
    private int progress;

    public ArrowProgressBar(Context context) {
        this(context, null);
    }

    public ArrowProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        barPaint.setColor(0xFFE5E5E5);
        fillPaint.setColor(0xFF1E88E5);
        textPaint.setColor(0xFF1E88E5);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float barHeight = 6 * density;
        float top = getHeight() - barHeight;
        float pad = 8 * density;
        float width = getWidth() - 2 * pad;
        float x = pad + width * progress / 100f;
        canvas.drawRect(pad, top, pad + width, getHeight(), barPaint);
        canvas.drawRect(pad, top, x, getHeight(), fillPaint);
        float size = 6 * density;
        arrow.reset();
        arrow.moveTo(x - size, top - 2 * size);
        arrow.lineTo(x + size, top - 2 * size);
        arrow.lineTo(x, top - size / 2);
        arrow.close();
        canvas.drawPath(arrow, fillPaint);
        String text = progress + "%";
        float tx = Math.min(x + size * 1.5f, getWidth() - textPaint.measureText(text));
        canvas.drawText(text, tx, top - size, textPaint);
    }
}
