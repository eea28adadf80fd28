/*
 * Adds no behaviour to FlowLayout. The two constructors cover creating it in code and inflating it
 * from XML with attributes.
 */
package com.braderex.yunapp.chatkefu.flow;

import android.content.Context;
import android.util.AttributeSet;

import com.braderex.yunapp.ui.view.FlowLayout;

/**
 * 标签流式布局：标签按行排列，点击与选中由 OnTagClickListener / OnTagSelectListener 回调
 */
public class FlowTag extends FlowLayout {

    public FlowTag(Context context) {
        super(context);
    }

    public FlowTag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
