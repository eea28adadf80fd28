/*
 * Draws a downward-pointing triangle gauge. An orange fill rises from the bottom apex to a level
 * set by progress, with gridlines and the tick labels 0, 50, 75 and 100 beside it. onSizeChanged
 * records the size and builds both the fill rectangle and the score label paint. onDraw reads
 * both, so it relies on a size change having happened first. setCurrentProgress moves the fill top
 * and requests a redraw.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class TriangleProgressView extends View {

    private int width;
    private int height;

    private Paint linePaint, fillPaint, tickPaint, labelPaint;

    private Path trianglePath;

    private int padding = 25;
    /**
     * margin is computed once from padding when the view is built, so the triangle is inset by
     * twice the tick text size on every side.
     */
    private int margin = padding * 2;

    private int progress = 45;

    private RectF progressRect;

    public TriangleProgressView(Context context) {
        this(context, null);
    }

    public TriangleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trianglePath = new Path();

        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        linePaint.setColor(0xff888888);
        linePaint.setStrokeWidth(2);

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#FE9500"));
        fillPaint.setAntiAlias(true);

        tickPaint = new Paint();
        tickPaint.setStyle(Paint.Style.FILL);
        tickPaint.setAntiAlias(true);
        tickPaint.setColor(0xff888888);
        tickPaint.setTextSize(padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Saving before clipping lets restore drop the triangle clip, so the tick labels can be
        // drawn outside the outline.
        canvas.save();

        trianglePath.reset();
        trianglePath.moveTo(margin, margin);
        trianglePath.lineTo(width - margin, margin);
        trianglePath.lineTo(width / 2, height - margin);
        trianglePath.close();

        canvas.drawPath(trianglePath, linePaint);

        // Clipping to the triangle keeps the gridlines and the full-width fill rectangle inside
        // its outline.
        canvas.clipPath(trianglePath);
        canvas.drawLine(0, height / 2, width, height / 2, linePaint);
        // This gridline is one quarter of the triangle's height below its top edge, the level
        // labelled 75.
        canvas.drawLine(0, margin + (height - margin * 2) / 4, width, margin + (height - margin * 2) / 4, linePaint);
        canvas.drawRect(progressRect, fillPaint);

        canvas.restore();

        int textWidth = (int) tickPaint.measureText("0");
        Paint.FontMetrics metrics = tickPaint.getFontMetrics();
        // Offset that centres the text vertically on the given y coordinate
        float baseline = (metrics.descent + metrics.ascent) / 2;
        // The zero tick sits just right of the bottom apex.
        canvas.drawText("0", width / 2 + textWidth, height - margin - baseline, tickPaint);

        textWidth = (int) tickPaint.measureText("50");
        metrics = tickPaint.getFontMetrics();
        baseline = (metrics.descent + metrics.ascent) / 2;
        canvas.drawText("50", width / 2 + (width / 2 - margin) / 2 + textWidth / 2, height / 2 - baseline, tickPaint);

        textWidth = (int) tickPaint.measureText("75");
        metrics = tickPaint.getFontMetrics();
        baseline = (metrics.descent + metrics.ascent) / 2;
        canvas.drawText("75", width / 2 + (3 * (width / 2 - margin) / 4) + textWidth / 2, margin + (height - margin * 2) / 4 - baseline, tickPaint);

        metrics = tickPaint.getFontMetrics();
        baseline = (metrics.descent + metrics.ascent) / 2;
        // The 100 tick sits just right of the top-right corner.
        canvas.drawText("100", width - margin + 5, margin - baseline, tickPaint);

        // The score label is the progress value with a suffix, centred horizontally near the 75
        // gridline.
        String str = progress + "分";
        textWidth = (int) labelPaint.measureText(str);
        metrics = labelPaint.getFontMetrics();
        baseline = (metrics.descent + metrics.ascent) / 2;
        canvas.drawText(str, width / 2 - textWidth / 2, margin + (height - margin * 2) / 4 + baseline, labelPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.width = w;
        this.height = h;

        progressRect = new RectF();
        // The fill spans the whole view, and its top is the height times the unfilled fraction.
        // For example, height 400 and progress 45 give a top of 400 × 0.55 = 220, covering the
        // lower 180 pixels, which the clip narrows toward the apex.
        progressRect.top = height * (1 - progress / 100f);
        progressRect.left = 0;
        progressRect.right = width;
        progressRect.bottom = height;

        // The score label's text scales with the view, at one eighth of its height.
        int textSize = height / 8;

        labelPaint = new Paint();
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(Color.parseColor("#FE9500"));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(textSize);
    }

    public void setCurrentProgress(int progress) {
        // With a value above 100 the top goes negative, and the clip still limits the fill to the
        // whole triangle.
        this.progress = progress;
        // Before the first size change there is no fill yet; onSizeChanged makes it from progress.
        if (progressRect != null) {
            progressRect.top = height * (1 - progress / 100f);
        }
        invalidate();
    }
}
