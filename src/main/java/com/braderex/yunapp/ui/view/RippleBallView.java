/*
 * Draws an animated water ball. A circle clipped to the view is filled with the water colour. Two
 * copies of one sine wave, shifted at different speeds, are then drawn as filled columns up to the
 * level set by setWaveHeight, with optional centred text. onSizeChanged builds the sine table
 * sized to the width. Each onDraw rotates that table into waveFront and waveBack, paints, advances
 * both offsets and schedules the next frame 50 ms later until stop is called.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.braderex.common.util.TextUtil;
import com.braderex.yunapp.R;

import java.text.DecimalFormat;

public class RippleBallView extends View {

    //波纹高度
    private static final float AMPLITUDE = 20.0f;
    //初始角度
    private static final int ZERO_OFFSET = 0;

    private static final int STEP_X_DP = 7;

    private static final int STEP_Y_DP = 5;

    private int viewWidth;
    private int viewHeight;

    private Float progress = new Float(1.0);
    private boolean animating = true;
    private String progressText = "100";
    private boolean showText = true;

    /**
     * All three arrays are sized to viewWidth in onSizeChanged. sourceWave holds one sine period
     * across the width, and the other two are rotated copies refilled every frame.
     */
    private float[] sourceWave;
    private float[] waveFront;
    private float[] waveBack;


    /**
     * Per-frame shift in pixels, converted once from STEP_X_DP and STEP_Y_DP; at density 3 this
     * gives 21 and 15 px.
     */
    private int frontSpeed;
    private int backSpeed;
    private float waveHeight;

    /**
     * Kept within 0..viewWidth by the wrap checks in onDraw, which shiftWaves needs for valid copy
     * ranges.
     */
    private int frontOffset;
    private int backOffset;

    private Paint fillPaint;
    private Paint textPaint;
    private Paint waterPaint;
    private Path clipPath;
    private DrawFilter drawFilter;

    private float angleStep;

    public RippleBallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        frontSpeed = dpToPx(context, STEP_X_DP);
        backSpeed = dpToPx(context, STEP_Y_DP);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RippleBallView);
        int fillColor = ta.getColor(R.styleable.RippleBallView_rippleFillColor, Color.parseColor("#4C78F2"));
        int waterColor = ta.getColor(R.styleable.RippleBallView_waterColor, Color.parseColor("#6EA8F9"));
        int textColor = ta.getColor(R.styleable.RippleBallView_rippleTextColor, Color.WHITE);
        // Read as a plain integer and passed to setTextSize, which takes pixels, so the default is
        // 50 px.
        int textSize = ta.getInt(R.styleable.RippleBallView_rippleTextSize, 50);
        showText = ta.getBoolean(R.styleable.RippleBallView_rippleShowText, true);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        waterPaint = new Paint();
        waterPaint.setAntiAlias(true);
        waterPaint.setStyle(Paint.Style.FILL);
        waterPaint.setColor(waterColor);

        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        clipPath = new Path();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG |
                Paint.FILTER_BITMAP_FLAG);

        ta.recycle();
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 7 dp at density 2.75 gives
        // 19.25 + 0.5 = 19.75, which becomes 19.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置波纹高度
     *
     * @param height
     */
    public void setWaveHeight(float height) {
        // Maps a 0–100 value onto the view height stored at call time minus 50 px; for example,
        // height 300 and value 40 gives (300 − 50) × 40 / 100 = 100 px.
        waveHeight = (viewHeight - 50) * height / 100;
    }

    /**
     * 设置文本内容
     *
     * @param value
     */
    public void setProgress(float value) {
        // One decimal place at least one integer digit: 7 becomes "7.0" and 0.56 becomes "0.6".
        progressText = new DecimalFormat("##0.0").format(value);
        progress = value;
    }

    public void resetTextIfEmpty() {
        if (TextUtil.isEmpty(progressText)) {
            // The cast truncates, so a progress of 37.8 yields "37".
            progressText = ((int) progress.floatValue()) + "";
        }
    }

    /**
     * 停止动画
     */
    public void stop() {
        // Only ends the frame loop. Nothing here sets animating back to true.
        animating = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        clipPath.reset();
        // Clip radius is half the width minus AMPLITUDE; a 300 px wide view gets a radius of 130.
        // Everything drawn afterwards, including the drawPaint fill, stays inside this circle.
        clipPath.addCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2 - AMPLITUDE, Path.Direction.CW);
        canvas.clipPath(clipPath);
        canvas.drawPaint(waterPaint);
        canvas.drawCircle( viewWidth / 2,viewHeight / 2, viewWidth / 2 , waterPaint);
        // Set after the water fill, so the anti-alias and bitmap-filter flags apply to the wave
        // lines and text.
        canvas.setDrawFilter(drawFilter);

        //波浪计算
        shiftWaves();

        // Each column is drawn from its wave top down to the bottom, once per wave in the same
        // paint, so the visible edge is the higher of the two waves.
        for (int i = 0; i < viewWidth; i++) {
            canvas.drawLine(i, viewHeight - waveFront[i] - waveHeight, i,
                    viewHeight, fillPaint);
            canvas.drawLine(i, viewHeight - waveBack[i] - waveHeight, i, viewHeight,
                    fillPaint);
        }

        //波浪偏移
        frontOffset += frontSpeed;
        backOffset += backSpeed;

        if (frontOffset >= viewWidth) {
            frontOffset = 0;
        }

        // Strict > lets backOffset equal viewWidth for a frame; shiftWaves handles this as a
        // zero-length first copy.
        if (backOffset > viewWidth) {
            backOffset = 0;
        }

        if (showText) {
            //绘制文字
            float textWidth = textPaint.measureText(progressText);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            // ascent is negative, so subtracting the half-sum centres the glyphs on viewWidth/2.
            // For example, ascent −40 and descent 10 put the baseline 15 px below the centre.
            float baseLine = viewWidth/2-(fontMetrics.ascent + fontMetrics.descent) / 2;
            canvas.drawText(progressText, viewWidth / 2 - textWidth / 2, baseLine, textPaint);
        }

        // A 50 ms delay caps the animation at about 20 frames per second.
        if (animating) {
            //一定时间后重绘
            postInvalidateDelayed(50);
        }
    }

    private void shiftWaves() {
        // Rotates left by the offset: with width 100 and offset 30, waveFront[0..69] receives
        // sourceWave[30..99] and waveFront[70..99] receives sourceWave[0..29].
        int length = sourceWave.length - frontOffset;
        System.arraycopy(sourceWave, frontOffset, waveFront, 0, length);
        System.arraycopy(sourceWave, 0, waveFront, length, frontOffset);

        length = sourceWave.length - backOffset;
        System.arraycopy(sourceWave, backOffset, waveBack, 0, length);
        System.arraycopy(sourceWave, 0, waveBack, length, backOffset);
    }

    /**
     * 得到view宽高后计算所需数据
     *
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        frontOffset = 0;
        backOffset = 0;

        sourceWave = new float[viewWidth];
        waveFront = new float[viewWidth];
        waveBack = new float[viewWidth];

        // One full period across the width: at width 360 the step is about 0.01745 rad, so
        // sourceWave[90] = 20 × sin(π/2) = 20.
        angleStep = (float) (2 * Math.PI / viewWidth);
        for (int i = 0; i < viewWidth; i++) {
            sourceWave[i] = (float) (AMPLITUDE * Math.sin(ZERO_OFFSET
                    + angleStep * i));
        }
    }
}
