/*
 * Wheel picker of strings for the date pickers. A scroll listener registered in the constructor
 * reports the index the wheel stops on to the one LoopScrollListener. setDataList replaces the
 * adapter, and setInitPosition moves the wheel without any scroll.
 */
package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.braderex.common.view.wheel.OnWheelScrollListener;
import com.braderex.common.view.wheel.WheelView;
import com.braderex.common.view.wheel.adapter.ListWheelAdapter;

import java.util.ArrayList;

/**
 * The turning picker of the date pickers: a WheelView of texts that tells its LoopScrollListener
 * the index it stopped on.
 */
public class LoopView extends WheelView {
    /**
     * Only one listener is kept; setting another replaces it, and null turns reporting off.
     */
    private LoopScrollListener loopListener;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The index is read only when scrolling finishes, so the listener gets where the
                // wheel settled, not the positions it passed.
                if (loopListener != null) {
                    loopListener.onItemSelect(getCurrentItem());
                }
            }
        });
    }

    public void setLoopListener(LoopScrollListener listener) {
        loopListener = listener;
    }

    public void setDataList(ArrayList<String> list) {
        // Each call builds a new adapter, so a later list fully replaces the earlier one.
        ListWheelAdapter<String> adapter = new ListWheelAdapter<>(getContext(), list, "2");
        adapter.setTextSize(16);
        setViewAdapter(adapter);
    }

    public void setInitPosition(int position) {
        setCurrentItem(position);
    }
}
