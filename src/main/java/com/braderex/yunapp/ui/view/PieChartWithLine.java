/*
 * Draws a ring-shaped pie chart with leader-line labels and an optional color legend, and reports
 * which slice a tap selects. setData supplies the slices and the total they are scaled against.
 * onMeasure and prepareLayout fix viewWidth, viewHeight and topOffset, and onSizeChanged allocates
 * an offscreen bitmap with its own Canvas. onDraw clears that bitmap and draws into it the legend
 * (only after prepareLayout), the slices, their labels and a white center disc, then copies it
 * onto the view's canvas. Each draw also rebuilds the angle ranges and legend boxes that
 * onTouchEvent uses to map a tap to a slice index for the listener.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.braderex.common.util.DensityUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PieChartWithLine extends View {
    /**
     * Slices in drawing order; index i here matches angle range i, legend box i and the index
     * passed to the listener.
     */
    private List<PieSlice> slices;
    private Paint labelPaint;
    private Paint slicePaint;
    private Paint linePaint;
    private Paint centerPaint;
    /**
     * Sum the slice values are scaled against: a slice sweeps value * 360 / total degrees.
     */
    private float total;
    private float radius;
    private Context context;
    /**
     * Offscreen bitmap that all chart drawing goes to; onSizeChanged sizes it to the measured
     * dimensions.
     */
    private WeakReference<Bitmap> bitmapRef;
    /**
     * Last measured size; onDraw, drawLabel and onTouchEvent take the pie center from these, not
     * from getWidth/getHeight.
     */
    private int viewWidth;
    private int viewHeight;
    private float margin;

    private List<AngleRange> angleRanges = new ArrayList<>();//扇形弧度分
    private List<RectF> sliceRects;
    private OnSelectedListener listener;
    /**
     * Height taken off before the pie is centered vertically; zero until prepareLayout sets it to
     * 32 dp.
     */
    private int topOffset = 0;
    /**
     * Set only by prepareLayout; while false, onDraw skips the legend and sliceRects stays null.
     */
    private boolean layoutRequested = false;
    /**
     * Canvas over the bitmap; buildLegend, drawLabel and the slice drawing use it, while onDraw's
     * parameter of the same name is the view's own canvas.
     */
    private Canvas canvas;

    /**
     * All constructors end in the three-argument one, which sets the context, paints, margin and
     * radius.
     */
    public PieChartWithLine(Context context) {
        this(context, null);
    }

    public PieChartWithLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(DensityUtil.dpToPx(this.context, 6f));


        slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        slicePaint.setTextSize(radius);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.DKGRAY);
        linePaint.setTextSize(3);

        centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerPaint.setColor(Color.WHITE);
        centerPaint.setAntiAlias(true);

        margin = DensityUtil.dpToPx(context, 18f);
        setRadius(DensityUtil.dpToPx(context, 80f));
    }

    public PieChartWithLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //事件类型，Down、Move、Up事件
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //获取点击坐标
            float xc = event.getX() - viewWidth / 2;
            // Offsets from the pie center, which sits at half the width and at half of the height
            // left after topOffset.
            float yc = event.getY() - (viewHeight - topOffset) / 2;

            //获取点击点到圆点的距离
            double r = Math.sqrt(Math.pow(Math.abs(xc), 2) + Math.pow(Math.abs(yc), 2));

            //获取点击点的角度
            double m = Math.atan(yc / xc) / 3.14 * 180 - 90;

            // m starts as the atan angle minus 90. The branches below add 90 on the right half and
            // 270 on the left, giving a clockwise angle from 3 o'clock in -90..270, the frame the
            // slices are drawn in. For example, a tap 10 px right of and 10 px above center gives
            // about -135, then -45. A tap exactly on either center axis matches no branch and
            // keeps the raw value.
            float xs = viewWidth / 2;
            float ys = (viewHeight - topOffset) / 2;

            if (event.getX() > xs && event.getY() < ys) {
                m = 90 + m;
            } else if (event.getX() > xs && event.getY() > ys) {
                m = 90 + m;
            } else if (event.getX() < xs && event.getY() > ys) {
                m = 270 + m;
            } else if (event.getX() < xs && event.getY() < ys) {
                m = 270 + m;
            }

            // There is nothing to match until a draw has filled angleRanges, and nobody to notify
            // without a listener.
            if (angleRanges == null || angleRanges.size() == 0 || listener == null) {
                return false;
            }

            for (int i = 0; i < angleRanges.size(); i++) {
                // Inside the radius the tap is matched by angle. Outside it is matched against the
                // legend boxes, which exist only after prepareLayout and one draw; before that such
                // a tap picks nothing.
                if (r <= radius) {
                    // The bounds are exclusive, so a tap exactly on a slice edge selects neither
                    // neighbour.
                    if (m > angleRanges.get(i).getStart() && m < angleRanges.get(i).getEnd()) {
                        listener.onSelected(i);
                    }
                } else {
                    // There is one box per slice, so index i lines up with slice i; a slice without
                    // a label keeps an empty box, which no tap is inside.
                    if (this.sliceRects != null && this.sliceRects.get(i).contains(event.getX(), event.getY())) {
                        listener.onSelected(i);
                    }
                }
            }
            // Returning false for ACTION_DOWN means this view gets none of the later events of the
            // gesture; each press acts on its down event only.
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    /**
     * This only invalidates, so the height that measureHeight derives from the slice count changes
     * only at the next measure pass.
     */
    public void setData(List<PieSlice> slices, float total) {
        this.slices = slices;
        this.total = total;
        invalidate();
    }

    /**
     * Turns the legend on and reserves 32 dp, then reruns both measure helpers on the current
     * measured size, which updates viewWidth and viewHeight.
     */
    public void prepareLayout() {
        layoutRequested = true;
        topOffset = DensityUtil.dpToPx(context, 32f);
        setMeasuredDimension(measureWidth(getMeasuredWidth()), measureHeight(getMeasuredHeight()));
    }

    /**
     * Lays legend entries left to right below the pie and draws them into the bitmap, starting a
     * new row one margin lower when an entry would pass the right edge. It also records one hit
     * box per slice for onTouchEvent.
     */
    private void buildLegend() {
        sliceRects = new ArrayList<>();
        Rect br = new Rect();

        float offsetX = margin;
        float offsetY = viewHeight - topOffset + margin;
        for (int i = 0; i < slices.size(); i++) {

            RectF rect = new RectF();
            labelPaint.setTextSize(DensityUtil.dpToPx(context, 13f));
            labelPaint.setFakeBoldText(true);
            labelPaint.setShadowLayer(5, 4, 4, Color.GRAY);

            slicePaint.setTextSize(margin / 2);
            slicePaint.setColor(slices.get(i).getColor());

            if (!TextUtils.isEmpty(slices.get(i).getLabel())) {
                labelPaint.getTextBounds(slices.get(i).getLabel(), 0, slices.get(i).getLabel().length(), br);
                // An entry takes the swatch (margin/2), a 4 px gap, the text and a trailing
                // margin. With margin 36, offsetX 300, text 120 and width 480, the sum is
                // 300+18+4+120+36 = 478, which still fits.
                if (offsetX + margin / 2 + 4 + br.width() + margin > viewWidth) {
                    offsetY += margin;
                    offsetX = margin;
                }

                // A square swatch of side margin/2 whose bottom rests on the text baseline
                // offsetY.
                canvas.drawRect(offsetX, offsetY - margin / 2, offsetX + margin / 2, offsetY, slicePaint);

                // The hit box runs from the swatch to past the trailing gap, and from one margin
                // above the baseline to one margin below it.
                rect.left = offsetX;
                rect.top = offsetY - margin;

                offsetX += margin / 2 + 4;

                canvas.drawText(slices.get(i).getLabel(), offsetX, offsetY, labelPaint);

                offsetX += br.width() + margin;

                rect.right = offsetX;
                rect.bottom = offsetY + margin;
            }
            sliceRects.add(rect);
        }
        canvas.save();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The helpers replace super's result and store viewWidth and viewHeight as a side effect.
        setMeasuredDimension(measureWidth(widthMeasureSpec), measureHeight(heightMeasureSpec));
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        int newW = getMeasuredWidth();
        int newH = getMeasuredHeight();

        // A new bitmap is made only when none exists or its size differs from the measured one,
        // never for a zero size, and the canvas field is rebuilt to draw on it.
        if (bitmapRef == null || bitmapRef.get().getWidth() != newW || bitmapRef.get().getHeight() != newH) {
            if (newW > 0 && newH > 0) {
                bitmapRef = new WeakReference<Bitmap>(Bitmap.createBitmap(newW, newH, Bitmap.Config.ARGB_4444));
                canvas = new Canvas(bitmapRef.get());
            }
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The bitmap keeps its pixels between frames, so it must be cleared before every redraw.
        this.bitmapRef.get().eraseColor(0); // 设置背景为透明

        if (slices != null && slices.size() > 0) {

            // buildLegend runs before the slices, so the legend text uses its own size before
            // drawLabel changes the label paint.
            if (layoutRequested) {
                buildLegend();
            }

            float left = viewWidth / 2 - radius;
            float top = (viewHeight - topOffset) / 2 - radius;
            float right = viewWidth / 2 + radius;
            float bottom = (viewHeight - topOffset) / 2 + radius;

            // Insetting a quarter of the diameter on each side leaves an inner circle half the
            // pie's radius; a 160 px radius leaves an 80 px hole.
            float rloffset = (right - left) / 4;
            float rtoffset = (bottom - top) / 4;

            RectF paintRect1 = new RectF(left, top, right, bottom);
            RectF paintRect2 = new RectF(left + rloffset, top + rtoffset, right - rloffset, bottom - rtoffset);

            // -90 puts the first slice at 12 o'clock; drawArc angles grow clockwise.
            float currentStartAngle = -90;

            // Value per degree: a total of 200 gives about 0.556, so a slice of value 50 sweeps 90
            // degrees.
            float unit = total / 360;
            Rect bi = new Rect();
            // one angle range per slice, rebuilt on every draw
            angleRanges.clear();
            for (int i = 0; i < slices.size(); i++) {
                float curentSweepAngle = slices.get(i).getValue() / unit;

                slicePaint.setColor(slices.get(i).getColor());
                this.canvas.drawArc(paintRect1, currentStartAngle, curentSweepAngle, true, slicePaint);

                angleRanges.add(new AngleRange(currentStartAngle, curentSweepAngle + currentStartAngle));

                String text = slices.get(i).getLabel() + ":" + slices.get(i).getUnit();

                labelPaint.setColor(slices.get(i).color);
                linePaint.setColor(slices.get(i).color);
                drawLabel(curentSweepAngle, currentStartAngle + curentSweepAngle / 2, text, bi, i);
                currentStartAngle += curentSweepAngle;
            }

            // The white disc is drawn last and covers the inner half of every slice, which leaves
            // a ring.
            this.canvas.drawArc(paintRect2, 0, 360, true, centerPaint);
            this.canvas.save();
            this.canvas.restore();
        }

        // Copies the bitmap onto the view, scaling the measured area onto the actual bounds if
        // they differ.
        Rect srouceRect = new Rect(0, 0, viewWidth, viewHeight);
        Rect desRect = new Rect(0, 0, getWidth(), getHeight());

        canvas.drawBitmap(this.bitmapRef.get(), srouceRect, desRect, null);
        canvas.restore();

    }

    /**
     * Start and end in degrees, in the same clockwise frame as the touch angle; end is start plus
     * sweep.
     */
    public class AngleRange {
        private float start;
        private float end;

        public AngleRange(float start, float end) {
            this.start = start;
            this.end = end;
        }

        public float getStart() {
            return start;
        }

        public float getEnd() {
            return end;
        }
    }

    /**
     * Draws a leader line along the slice's middle angle that crosses the rim, from radius minus
     * margin to radius plus margin. It then draws a horizontal tick as long as the text plus 5 px
     * and puts the text on that tick.
     */
    private void drawLabel(float sweepAngle, float centerAngle, String label, Rect bi, int index) {

        float dx1 = (viewWidth / 2) + (radius - margin) * (float) Math.cos(centerAngle * 3.14 / 180);
        float dy1 = (((viewHeight - topOffset) / 2)) + (radius - margin) * (float) Math.sin(centerAngle * 3.14 / 180);

        float dx2 = (viewWidth / 2) + (radius + margin) * (float) Math.cos(centerAngle * 3.14 / 180);
        float dy2 = (((viewHeight - topOffset) / 2)) + (radius + margin) * (float) Math.sin(centerAngle * 3.14 / 180);

        canvas.drawLine(dx1, dy1, dx2, dy2, linePaint);

        labelPaint.getTextBounds(label, 0, label.length(), bi);

        labelPaint.setTextSize(DensityUtil.dpToPx(context, 8f));
        labelPaint.setFakeBoldText(false);

        // Labels on the right half extend rightward and those on the left leftward. The one
        // exception is a first slice of 30 degrees or less on the right, in a chart of more than
        // two slices, which is turned leftward.
        if (dx1 > viewWidth / 2) {
            if (Math.abs(sweepAngle) <= 30 && index == 0 && slices.size() > 2) {
                canvas.drawLine(dx2, dy2, (dx2 - bi.width() - 5), dy2, linePaint);
                // The baseline is raised by the descent so the text sits just above the tick.
                canvas.drawText(label, (dx2 - bi.width() - 5), dy2 - labelPaint.getFontMetrics().descent, labelPaint);
            } else {
                canvas.drawLine(dx2, dy2, dx2 + bi.width() + 5, dy2, linePaint);
                canvas.drawText(label, dx2 + 5, dy2 - labelPaint.getFontMetrics().descent, labelPaint);
            }
        } else {
            canvas.drawLine(dx2, dy2, (dx2 - bi.width() - 5), dy2, linePaint);
            canvas.drawText(label, (dx2 - bi.width() - 5), dy2 - labelPaint.getFontMetrics().descent, labelPaint);
        }

    }

    /**
     * EXACTLY takes the spec size and AT_MOST the spec size minus horizontal padding; UNSPECIFIED
     * keeps viewWidth's previous value, which is 0 on the first measure.
     */
    private int measureWidth(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            viewWidth = specSize;
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                viewWidth = specSize - getPaddingLeft() - getPaddingRight();
            }
        }
        return viewWidth;
    }


    private int measureHeight(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        int defaultHeight = DensityUtil.dpToPx(context, 120f);
        if (specMode == MeasureSpec.EXACTLY) {
            viewHeight = specSize;
        } else {
            if (slices != null && slices.size() > 0) {
                // The pie diameter, topOffset, two margins and one margin per slice. With radius
                // 160, margin 36, topOffset 64 and 3 slices, that is 320+64+72+108 = 564 px;
                // without slices, six rows are assumed.
                viewHeight = (int) radius * 2 + topOffset + (int) margin * 2 + (int) margin * slices.size();
            } else {
                viewHeight = (int) radius * 2 + topOffset + (int) margin * 2 + (int) margin * 6;
            }
        }

        return viewHeight;
    }

    /**
     * value uses the same units as setData's total. unit has no constructor parameter and is set
     * through its public field; it is shown after a colon in the pie label.
     */
    public static class PieSlice {
        public int color;
        public String label;
        public float value;
        public String unit;

        public PieSlice(int color, String label, float value) {
            this.color = color;
            this.label = label;
            this.value = value;
        }

        public PieSlice() {
        }

        public String getLabel() {
            return label;
        }

        public int getColor() {
            return color;
        }

        public float getValue() {
            return value;
        }

        public String getUnit() {
            return unit;
        }
    }

    public interface OnSelectedListener {
        void onSelected(int index);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

}
