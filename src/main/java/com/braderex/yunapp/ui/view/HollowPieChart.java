/*
 * Draws a ring chart in which each PieSlice becomes a thick stroked arc whose sweep is its share
 * of the summed values, with a coloured leader line and a "label : percent%" caption, and lets a
 * touch on the ring pick a slice. setDataList stores the list, totals the values and sizes the
 * angles array. onSizeChanged derives the radius and two arc rectangles centred on (0, 0), so
 * onDraw shifts the origin to the content centre before drawPieSlices paints. Drawing records each
 * slice's start angle in angles; onTouchEvent searches that array to map a touch to a slice,
 * redraws it on the larger rectangle and calls the listener.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.braderex.common.util.DensityUtils;
import com.braderex.common.util.MathUtils;
import com.braderex.yunapp.ui.pie.PieSlice;

import java.util.Arrays;
import java.util.List;

public class HollowPieChart extends View {
	public HollowPieChart(Context context) {
		super(context);
		initPaints(context);
	}

	public HollowPieChart(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}

	public HollowPieChart(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context);
	}

	// 控件宽度
	private int contentWidth;
	// 控件高度
	private int contentHeight;

	//--------大饼画笔--------//
	// 外接矩形。用于绘制饼状图
	private RectF ovalRect;
	// 外接矩形。用于绘制被选中的饼状图
	private RectF ovalRect2;
	// 画饼的画笔
	private Paint paint;
	// 画线的画笔
	private Paint linePaint;
	private Paint textpaint;
	//-------------------//
	// 数据bean列表
	private List<PieSlice> data;
	// 数据值的和，用于计算所占百分比
	private float dataSum;
	// 圆弧的半径
	private float radius;
	// 被选中item
	private int selectedItem = -1;
	/**
	 * Start angle in degrees of each slice, written by drawPieSlices and read by onTouchEvent, so
	 * it holds zeros until the first draw after setDataList. The angles do not fall as the index
	 * rises as long as no value is negative, which Arrays.binarySearch relies on.
	 */
	private float[] angles;
	//点击事件
	private OnItemPieClickListener pieclicklistener;

	public interface OnItemPieClickListener{
		public void onClick(int position);
	}

	public void setOnItemPieClickListener(OnItemPieClickListener pieclicklistener){
		this.pieclicklistener = pieclicklistener;
	}


	private void initPaints(Context context) {
		ovalRect = new RectF();
		ovalRect2 = new RectF();
		paint = new Paint();
		paint.setAntiAlias(true);
		// The stroke is centred on the arc, so the ring covers radius ± 20dp; onTouchEvent uses
		// the same 20dp band, and the leader lines start at radius + 20dp, the ring's outer edge.
		paint.setStrokeWidth(DensityUtils.dp2px(getContext(), 40.0F));
		//初始化方式为空心
		paint.setStyle(Paint.Style.STROKE);

		//划线
		linePaint = new Paint();
		linePaint.setAntiAlias(true);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setStrokeWidth(2);
		linePaint.setColor(Color.BLACK);


		//写字
		textpaint = new Paint();
		textpaint.setAntiAlias(true);
		textpaint.setStyle(Paint.Style.FILL);
		textpaint.setTextSize(24);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		contentWidth = w - getPaddingLeft() - getPaddingRight();
		contentHeight = h - getPaddingTop() - getPaddingBottom();

		// Integer division happens before the 0.5 factor, so the radius is a quarter of the
		// smaller content side, rounded down at the halving: a 500 x 401 content area gives 401 /
		// 2 = 200, then 100.
		radius = (float) (Math.min(contentWidth, contentHeight) / 2 * 0.5);
		//饼状图
		ovalRect.left = -radius;
		ovalRect.top = -radius;
		ovalRect.right = radius;
		ovalRect.bottom = radius;

		//被选中的饼状
		ovalRect2.left = -radius - 16;
		// The selected slice's rectangle is 16px larger on every side, so its arc sits 16px
		// further out than the others.
		ovalRect2.top = -radius - 16;
		ovalRect2.right = radius + 16;
		ovalRect2.bottom = radius + 16;
	}



	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// With every value 0 there are no shares to draw; each would be 0 / 0.
		if (null != data && dataSum > 0) {
			// 平移到画饼的地方
			canvas.translate(contentWidth / 2, contentHeight / 2);
			drawPieSlices(canvas);
		}
	}

	private void drawPieSlices(Canvas canvas) {
		// Angle 0 points to 3 o'clock and angles grow clockwise, as in Canvas.drawArc;
		// onTouchEvent computes touch angles in the same frame.
		float currentAngle = 0.0F;
		float sweepAngle;
		// Top of the next wrapped label, measured down from the centre.
		int wrappedTop = 140;
		for (int index = 0; index < data.size(); index++) {
			//每个model的百分比
			sweepAngle = data.get(index).getValue() / dataSum * 360.0F - 1.0F;
			paint.setColor(data.get(index).getColor());
			//判断是否是被选中的
			if ((selectedItem - 1) == index) {
				canvas.drawArc(ovalRect2, currentAngle, sweepAngle, false,
						paint);
			} else {
				canvas.drawArc(ovalRect, currentAngle, sweepAngle, false,
						paint);
			}

			//划线
			float x1 = (float) ((double) (radius + DensityUtils.dp2px(getContext(), 20.0F)) * Math.cos(Math.toRadians(sweepAngle / 2 + currentAngle)));
			float y1 = (float) ((double) (radius + DensityUtils.dp2px(getContext(), 20.0F)) * Math.sin(Math.toRadians(sweepAngle / 2 + currentAngle)));

			float x2 = (float) ((double) (radius + DensityUtils.dp2px(getContext(), 20.0F) + 30) * Math.cos(Math.toRadians(sweepAngle / 2 + currentAngle)));
			float y2 = (float) ((double) (radius + DensityUtils.dp2px(getContext(), 20.0F) + 30) * Math.sin(Math.toRadians(sweepAngle / 2 + currentAngle)));
			Log.i("toRadians", sweepAngle / 2 + currentAngle + "****" + Math.toRadians(sweepAngle / 2 + currentAngle));
			angles[index] = currentAngle;
			currentAngle += sweepAngle + 1.0F;
			//设置画笔
			linePaint.setColor(data.get(index).getColor());
			textpaint.setColor(data.get(index).getColor());

			double percent = MathUtils.round(data.get(index).getValue() / dataSum * 100, 2);
			//调整切换左右两边
			float wrappedAngle = (angles[index] + sweepAngle / 2) % 360;
			// The radial segment is skipped for labels containing 公司 or longer than 10 characters.
			if (!data.get(index).getLabel().contains("公司") &&
					data.get(index).getLabel().length() <= 10) {
				canvas.drawLine(x1, y1, x2, y2, linePaint);
			}
			// These labels wrap in a 150px-wide StaticLayout at x 100 from the centre, whatever the
			// slice's angle; the first starts 140 below the centre and each next one below the last.
			if (data.get(index).getLabel().contains("公司") ||
					data.get(index).getLabel().contains(".")) {
				TextPaint myTextPaint = new TextPaint();
				myTextPaint.setColor(data.get(index).getColor());
				myTextPaint.setTextSize(24);
				myTextPaint.setAntiAlias(true);
				StaticLayout myStaticLayout = new StaticLayout(data.get(index).getLabel() + " : " + percent + "%", myTextPaint, 150, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
				canvas.save();
				canvas.translate(100, wrappedTop);
				myStaticLayout.draw(canvas);
				canvas.restore();
				wrappedTop += myStaticLayout.getHeight();
			} else if (wrappedAngle >= 90 && wrappedAngle <= 270) {
				// Left half: a 170px horizontal segment runs left from x2, and measureText
				// right-aligns the caption so it ends at x2, 4px above the segment.
				canvas.drawLine(x2, y2, x2 - 170, y2, linePaint);
				canvas.drawText(" " + data.get(index).getLabel() + " : " + percent + "%"
						, x2 - textpaint.measureText(" " + data.get(index).getLabel() + " : " + percent + "%"), y2 - 4, textpaint);
			} else {
				// Right half: a share above 50% still gets a leftward segment with its caption
				// starting 150px left of x2; any other share gets a rightward segment with its
				// caption starting at x2.
				if (percent > 50) {
					canvas.drawLine(x2, y2, x2 - 170, y2, linePaint);
					canvas.drawText(data.get(index).getLabel() + " : " + percent + "%"
							, x2 - 150, y2 - 4, textpaint);
				} else {
					canvas.drawLine(x2, y2, x2 + 170, y2, linePaint);
					canvas.drawText(" " + data.get(index).getLabel() + " : " + percent + "%"
							, x2, y2 - 4, textpaint);
				}
			}
		}
	}

	/**
	 * 设置数据
	 */

	public void setDataList(List<PieSlice> list) {
		// The list must not be null; dataSum is rebuilt from zero and angles is resized to match,
		// and invalidate schedules the draw that fills angles, so touches before that draw search
		// an all-zero array.
		data = list;
		dataSum = 0;
		for (PieSlice model : data) {
			dataSum += model.getValue();
		}
		angles = new float[data.size()];
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				float x = event.getX() - contentWidth / 2;
				float y = event.getY() - contentHeight / 2;
				float sum = 0.0F;
				// 第二象限，算出来的角度为负，需要另外处理
				if (x < 0 && y <= 0)
					sum += 180;
					// 第四象限，与第二象限需要单独处理
				else if (y < 0 && x > 0)
					sum = sum + 360;
					// 第三象限，需要加上180度
				else if (y > 0 && x < 0)
					sum += 180;
				// Math.atan only returns -90..90, so the quadrant corrections above turn it into a
				// clockwise 0..360 angle matching drawArc. For a touch at x = -10, y = 10 (lower
				// left), atan gives -45 and the lower-left branch adds 180, giving 135. For x =
				// 10, y = -10 (upper right), 360 plus -45 gives 315.
				sum += Math.toDegrees(Math.atan(y / x));
				// 处理点击第一象限的情况
				if (sum < 0)
					sum += 360;
				// Once data is set, only touches within the 20dp stroke on either side of radius select
				// a slice.
				float radX = (float) Math.sqrt(y * y + x * x);

				// 根据角度和距离判断用户点击在哪个饼状体
				if (angles != null && Math.abs(radX - radius) <= DensityUtils.dp2px(getContext(), 20.0F)) {
					// With no exact match, binarySearch returns -(insertion point) - 1, so this
					// yields the count of start angles below sum. An exact match at index i gives
					// i + 1. That is one past the touched slice, and the listener receives the
					// 0-based index.
					int pos = Arrays.binarySearch(angles, sum);
					selectedItem = pos >= 0 ? pos + 1 : -pos - 1;
					invalidate();
					if (pieclicklistener != null) {
						pieclicklistener.onClick(selectedItem - 1);
					}
				}
				break;
			default:
				break;
		}
		return super.onTouchEvent(event);
	}

}
