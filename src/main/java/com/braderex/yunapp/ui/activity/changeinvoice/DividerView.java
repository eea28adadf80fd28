/*
 * Draws one stroked line, dashed by a DashPathEffect, through the middle of the view, either
 * across it (HORIZONTAL) or down it (VERTICAL). Dash length, gap, stroke width, colour and
 * orientation come from DividerView styleable attributes read once in the constructor.
 */
package com.braderex.yunapp.ui.activity.changeinvoice;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import com.braderex.yunapp.R;

public class DividerView extends View {
    private Paint paint;
    private int orientation;
    /**
     * Compared with the dashOrientation attribute; any value other than HORIZONTAL draws a
     * vertical line, and VERTICAL is the default.
     */
    public static int HORIZONTAL = 0;
    public static int VERTICAL = 1;


    public DividerView(Context context) {
        this(context, null);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DividerView, 0, 0);
        int lineWidth;
        int space;
        int dashed;
        int bgColor;
        try {
            // Defaults in pixels when attributes are unset: a 5 dash, a 5 gap and a 3 stroke.
            dashed = a.getDimensionPixelSize(R.styleable.DividerView_dashWidth, 5);
            space = a.getDimensionPixelSize(R.styleable.DividerView_dashGap, 5);
            lineWidth = a.getDimensionPixelSize(R.styleable.DividerView_dashLineWidth, 3);
            bgColor = a.getColor(R.styleable.DividerView_dashLineColor, 0xffe5e5e5);
            orientation = a.getInt(R.styleable.DividerView_dashOrientation, VERTICAL);
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            a.recycle();
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(bgColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(lineWidth);
        // Example: {5, 5} draws 5 px on and 5 px off, starting at phase 0.
        PathEffect effects = new DashPathEffect(new float[]{dashed, space}, 0);
        paint.setPathEffect(effects);
    }

    public void setBgColor(@NonNull int bgColor) {
        // Only the colour can change after construction; invalidate redraws the line with it.
        paint.setColor(bgColor);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (orientation == HORIZONTAL) {
            // Example: a 20 px tall view gets its line at y = 10, spanning the full width.
            float vcenter = getHeight() * 0.5f;
            canvas.drawLine(0, vcenter, getWidth(), vcenter, paint);
        } else {
            float hcenter = getWidth() * 0.5f;
            canvas.drawLine(hcenter, 0, hcenter, getHeight(), paint);
        }
    }

}
