/*
 * Serves a list's items to WheelView: the count, the text for each index, and the colour and size
 * the wheel draws with. A null list counts as empty, and a null type shows row text, since the
 * type is compared as "1".equals(type).
 */
package com.braderex.common.view.wheel.adapter;

import android.content.Context;

import com.braderex.common.view.wheel.IPickerItemViewData;

import java.util.List;

/**
 * A wheel's items from a list. Type "1" shows an IPickerItemViewData's title text, any other type
 * its row text; other items show their toString.
 */
public class ListWheelAdapter<T> implements WheelViewAdapter {
    protected final Context context;
    protected final List<T> items;
    protected final String type;
    private int textColor = 0xFF333333;
    /**
     * In sp; WheelView converts it to pixels and sizes its rows from it.
     */
    private int textSize = 16;

    public ListWheelAdapter(Context context, List<T> items, String type) {
        this.context = context;
        this.items = items;
        this.type = type;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    /** Text size in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public int getTextSize() {
        return textSize;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            // Out-of-range indexes give null, which WheelView skips when drawing.
            return null;
        }
        T item = items.get(index);
        if (item instanceof IPickerItemViewData) {
            IPickerItemViewData data = (IPickerItemViewData) item;
            return "1".equals(type) ? data.getPickerTitleText() : data.getPickerViewText();
        }
        // A null element shows as an empty row rather than being skipped.
        return item == null ? "" : item.toString();
    }
}
