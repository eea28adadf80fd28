/*
 * Pie chart view built from a PieConfig. setChartData turns the values into start and sweep
 * angles, measured clockwise from 12 o'clock. onDraw paints one wedge per value. The selected or
 * highlighted wedge is drawn with a larger radius. A tap inside the circle maps its angle back to
 * a wedge, stores it as the config's selected index, redraws, and calls the config's item
 * listener.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.braderex.yunapp.ui.pie.PieConfig;

/**
 * A pie of the config's values in its colours; the selected (or highlighted) slice stands out a
 * little, and a tap on a slice tells the config's listener its index.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieConfig config;
    /**
     * Parallel arrays with one entry per value, rebuilt on each setChartData call and read by both
     * drawing and hit testing.
     */
    private float[] startAngles = new float[0];
    private float[] sweepAngles = new float[0];

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChartData(PieConfig config) {
        this.config = config;
        float[] values = config == null || config.getValues() == null ? new float[0] : config.getValues();
        float sum = 0;
        for (float v : values) {
            // Negative values count as 0, so they get no wedge and do not shrink the others.
            sum += Math.max(0, v);
        }
        startAngles = new float[values.length];
        sweepAngles = new float[values.length];
        // Angles start at -90, 12 o'clock on the canvas, and grow clockwise; values {1, 3} give
        // sweeps 90 and 270 starting at -90 and 0.
        float angle = -90;
        for (int i = 0; i < values.length; i++) {
            startAngles[i] = angle;
            // A zero sum, from no values or all values at most 0, leaves every sweep at 0, so
            // nothing is drawn.
            sweepAngles[i] = sum == 0 ? 0 : 360f * Math.max(0, values[i]) / sum;
            angle += sweepAngles[i];
        }
        invalidate();
    }

    private int selected() {
        if (config == null) {
            return -1;
        }
        // A valid selected index wins; otherwise the highlight index is used as it stands.
        return config.getSelectedIndex() >= 0 && config.getSelectedIndex() < sweepAngles.length
                ? config.getSelectedIndex() : config.getHighlightIndex();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (config == null) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        // 4% of the shorter side is kept free so the enlarged wedge still fits; at 200 px the
        // radius is 92 and the selected wedge's is 100.
        float grow = size * 0.04f;
        float radius = size / 2 - grow;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        int[] colors = config.getColors();
        for (int i = 0; i < sweepAngles.length; i++) {
            float r = i == selected() ? radius + grow : radius;
            oval.set(cx - r, cy - r, cx + r, cy + r);
            // Colours repeat when there are fewer colours than values, and there is one fallback
            // blue when none are given.
            paint.setColor(colors != null && colors.length > 0 ? colors[i % colors.length] : 0xFF1E88E5);
            canvas.drawArc(oval, startAngles[i], sweepAngles[i], true, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (config == null || config.getItemClickListener() == null) {
            return super.onTouchEvent(event);
        }
        // Only the release is tested; returning true below keeps the gesture here so the up event
        // arrives.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - getWidth() / 2f;
            float dy = event.getY() - getHeight() / 2f;
            // The hit circle uses the full half size, the same as the enlarged wedge's radius.
            if (Math.hypot(dx, dy) <= Math.min(getWidth(), getHeight()) / 2f) {
                float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
                // atan2 gives -180 to 180 with y pointing down, so it already runs clockwise;
                // adding 360 below -90 maps it into the wedges' range from -90 to 270, so up-left
                // at -135 becomes 225.
                if (angle < -90) {
                    angle += 360;
                }
                for (int i = 0; i < sweepAngles.length; i++) {
                    if (angle >= startAngles[i] && angle < startAngles[i] + sweepAngles[i]) {
                        // The selection is stored in the config before the listener runs, so the
                        // listener sees the new index.
                        config.setSelectedIndex(i);
                        invalidate();
                        config.getItemClickListener().onPieItemClick(i);
                        break;
                    }
                }
            }
        }
        return true;
    }
}
