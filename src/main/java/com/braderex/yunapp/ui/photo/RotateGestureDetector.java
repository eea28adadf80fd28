/*
 * Turns two-finger moves into rotation steps: each move compares the angle of the line between the
 * first two pointers with the previous angle and reports the difference and the pointers' midpoint
 * to the listener.
 */
package com.braderex.yunapp.ui.photo;

import android.view.MotionEvent;

public class RotateGestureDetector {
	private float lastSlope;
	private float currentSlope;
	private float x0;
	private float y0;
	private float x1;
	private float y1;

	private static final int MAX_ANGLE_DELTA = 120;

	private OnRotateListener listener;

	public RotateGestureDetector(OnRotateListener listener) {
		this.listener = listener;
	}

	public void onTouch(MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_POINTER_DOWN:
			case MotionEvent.ACTION_POINTER_UP:
				if (event.getPointerCount() == 2) {
					lastSlope = calcSlope(event);
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (event.getPointerCount() > 1) {
					currentSlope = calcSlope(event);
					double angleDelta = Math.toDegrees(Math.atan(currentSlope)) - Math.toDegrees(Math.atan(lastSlope));
					// atan keeps angles within ±90°, so a line passing vertical jumps by nearly
					// 180°, e.g. 89° to -89°; steps over 120° are dropped.
					if (Math.abs(angleDelta) <= MAX_ANGLE_DELTA) {
						listener.onRotate((float) angleDelta, (x1 + x0) / 2, (y1 + y0) / 2);
					}
					lastSlope = currentSlope;
				}
				break;
		}
	}

	private float calcSlope(MotionEvent event) {
		x0 = event.getX(0);
		y0 = event.getY(0);
		x1 = event.getX(1);
		y1 = event.getY(1);
		return (y1 - y0) / (x1 - x0);
	}
}
