package com.braderex.common.view.wheel.adapter;

import android.content.Context;

import java.util.List;

/**
 * A wheel's items from a list of picker items (ListWheelAdapter).
 */
public class ArrayWheelAdapter<T> extends ListWheelAdapter<T> {

    public ArrayWheelAdapter(Context context, List<T> items, String type) {
        super(context, items, type);
    }
}
