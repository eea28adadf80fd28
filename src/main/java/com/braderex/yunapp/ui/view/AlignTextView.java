/*
 * Draws a custom string, read from the alignText attribute or set through setAlingText, spread
 * across the full view width. The constructor reads alignText and alignMode once. When the string
 * is empty, onDraw falls back to the normal TextView drawing; otherwise it places each character
 * itself. In mode 0 every character shares the width with equal gaps. In any other mode the last
 * character is pinned to the right edge, using a width from measureCharWidth, and the rest share
 * the remaining space.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.braderex.yunapp.R;

public class AlignTextView extends AppCompatTextView {
    private Context context;

    /**
     * Text drawn character by character; when null or empty, onDraw uses only the plain TextView
     * drawing.
     */
    private String alignText;

    /** 需要处理的最后一个字 */
    private String lastChar;

    /** 对齐方式 */
    private int alignMode;

    public AlignTextView(Context context) {
        this(context, null);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlignTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AlignTextView);
        alignText = typedArray.getString(R.styleable.AlignTextView_alignText);
        alignMode = typedArray.getInt(R.styleable.AlignTextView_alignMode, 0);
        typedArray.recycle();
    }

    // 模式1按汉字宽度测量，模式2按字母宽度测量
    private int measureCharWidth(Paint paint, String text, int mode) {
        // Returns 0 for empty text, mode 0, or any mode other than 1 or 2. The width comes from a
        // fixed sample glyph at the current paint size, not from text itself; text only decides
        // the empty case.
        int charWidth = 0;
        if (TextUtils.isEmpty(text) || mode == 0) return charWidth;
        Rect rect = new Rect();
        switch (mode) {
            case 1:
                paint.getTextBounds("啊", 0, 1, rect);
                charWidth = rect.width();
                break;
            case 2:
                paint.getTextBounds("a", 0, 1, rect);
                charWidth = rect.width();
                break;
            default:
        }
        return charWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A fresh paint copies the view's text size and default text color, so the custom drawing
        // uses that color in every view state.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(getTextSize());
        paint.setColor(getTextColors().getDefaultColor());// 设置颜色
        Rect rect = new Rect(0, 0, getWidth(), getHeight());

        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // Centers text vertically: the midpoint of the font's top and bottom lands on the view's
        // midpoint; e.g. height 100 with font top -30 and bottom 8 gives (100 + 30 - 8) / 2 = 61.
        int baseline = (rect.bottom + rect.top - fontMetricsInt.bottom - fontMetricsInt.top) / 2;
        float textSize = getTextSize();
        int totalWidth = getWidth();// TextView的总宽度

        if (TextUtils.isEmpty(alignText)) {
            super.onDraw(canvas);
        } else {
            if (alignMode == 0) {
                // 如果是Normal模式,每个文字显示后按照等分宽度以后再间隔显示
                char[] texts = alignText.toCharArray();
                // Each character is taken to be textSize wide and the leftover width is split into
                // n - 1 gaps; e.g. width 200 with four characters at size 20 gives (200 - 80) / 3
                // = 40, so x = 0, 60, 120, 180.
                int gap = (int) ((totalWidth - texts.length * textSize) / (texts.length - 1));
                for (int i = 0; i < texts.length; i++) {
                    canvas.drawText(String.valueOf(texts[i]), i * (gap + textSize), baseline, paint);
                }
            } else {
                // 如果不是Normal模式，最后一个字单独靠右绘制
                lastChar = alignText.substring(alignText.length() - 1, alignText.length());
                int lastCharWidth = measureCharWidth(paint, lastChar, alignMode);
                String result = alignText.substring(0, alignText.length() - 1);
                char[] texts = result.toCharArray();
                // With m characters left after removing the last one, the width left after m *
                // textSize and the last character's measured width is split into m - 1 gaps.
                int gap = (int) ((totalWidth - texts.length * textSize - lastCharWidth) / (texts.length - 1));

                for (int i = 0; i < texts.length; i++) {
                    canvas.drawText(String.valueOf(texts[i]), i * (gap + textSize), baseline, paint);
                }
                // Right-aligns the last character by starting it its measured width before the
                // view's right edge.
                canvas.drawText(lastChar, totalWidth - lastCharWidth, baseline, paint);
            }
            // The regular TextView drawing still runs after the custom characters and paints on
            // top of them.
            super.onDraw(canvas);
        }
    }


    /**
     * Replaces the drawn text and requests a redraw; alignMode keeps the value read from XML.
     */
    public void setAlingText(String alignText) {
        this.alignText = alignText;
        invalidate();
    }


}
