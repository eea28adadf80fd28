package com.braderex.yunapp.ui.photo;

/**
 * Receives the turn that RotateGestureDetector measures between two pointers.
 */
public interface OnRotateListener {

	/**
	 * @param degrees turn since the last move, in degrees
	 * @param focusX  x of the midpoint between the two pointers
	 * @param focusY  y of the midpoint between the two pointers
	 */
	void onRotate(float degrees, float focusX, float focusY);
}
