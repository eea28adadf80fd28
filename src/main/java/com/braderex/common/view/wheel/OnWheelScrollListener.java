package com.braderex.common.view.wheel;

/**
 * Told when a wheel starts to turn and when it has stopped on an item.
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
