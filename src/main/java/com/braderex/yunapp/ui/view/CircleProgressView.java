/*
 * Draws a circular progress indicator: a full background ring, an arc from the top clockwise for
 * progress out of maxProgress, and the progress number centered inside. The constructor reads
 * colors, text size and stroke width from XML attributes into three paints. onSizeChanged fixes
 * the square drawing area and arc bounds before drawing. setProgress stores a new value and asks
 * for a redraw.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.braderex.yunapp.R;

public class CircleProgressView extends View {

    /**
     * Side of the square drawing area: the smaller of the view's width and height.
     */
    private int size;//测量尺寸
    private int strokeWidth;//进度条的宽
    private int progress = 0;//当前进度
    private int maxProgress = 100;//总进度
    private RectF rect;//圆弧
    private Paint backgroundPaint;//圆环底部paint
    private Paint progressPaint;//圆环进度条paint
    private Paint textPaint;//进度值paint


    public CircleProgressView(Context context) {
        // Passes null attributes, so every default below applies.
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView);
        // Fallbacks are in pixels: text size 10 and stroke width 10 when the attributes are
        // absent.
        int textSize = (int) typedArray.getDimension(R.styleable.CircleProgressView_ringTextSize, 10);
        int ringColor = typedArray.getColor(R.styleable.CircleProgressView_ringColor, Color.parseColor("#BEE2F6"));
        int progressColor = typedArray.getColor(R.styleable.CircleProgressView_ringProgressColor, Color.parseColor("#FE9900"));
        int textColor = typedArray.getColor(R.styleable.CircleProgressView_ringTextColor, Color.BLACK);
        strokeWidth = (int) typedArray.getDimension(R.styleable.CircleProgressView_ringStrokeWidth, 10);

        backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(ringColor);
        backgroundPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        rect = new RectF();
        typedArray.recycle();
    }

    @SuppressWarnings("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画背景圆环
        canvas.drawArc(rect, 0, 360, false, backgroundPaint);

        //画进度圆环
        canvas.drawArc(rect, -90, 360 * (progress / (float) maxProgress), false, progressPaint);

        String text = "" + progress;
        int textWidth = (int) textPaint.measureText(text);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Ascent is negative, so subtracting the average of ascent and descent moves the baseline
        // below the center by half the glyph height; the x below centers by measured width.
        float baseLineY = size / 2 - (fm.ascent + fm.descent) / 2;

        //画进度文字
        canvas.drawText(text, size / 2 - textWidth / 2.0F, baseLineY, textPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        size = w;
        // A non-square view draws in the top-left square of its smaller side; e.g. 300 by 200
        // gives size 200.
        if (size != h) {
            size = Math.min(size, h);
        }
        // Insetting by half the stroke keeps the stroke, which is centered on the path, inside the
        // square; with stroke 10 and size 200 the oval spans 5 to 195.
        rect.left = strokeWidth / 2;//左边
        rect.top = strokeWidth / 2;//上边
        rect.right = size - strokeWidth / 2;//右边
        rect.bottom = size - strokeWidth / 2;//下边

    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate also accepts calls from threads other than the UI thread.
        postInvalidate();//刷新
    }
}
