/*
 * Callback fired when one tag view is clicked, giving its position.
 */
package com.braderex.yunapp.chatkefu.flow;

import android.view.View;

/**
 * 单个标签点击事件
 */
public interface OnTagClickListener {
    void onItemClick(FlowTag tag, View view, int position);
}
