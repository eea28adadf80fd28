package com.braderex.common.view.wheel.adapter;

/**
 * The items of a wheel, and how their text is drawn.
 */
public interface WheelViewAdapter {

    int getItemsCount();

    CharSequence getItemText(int index);

    int getTextColor();

    int getTextSize();
}
