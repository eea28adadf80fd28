/*
 * Callback reporting a tag selection along with the list of selected positions.
 */
package com.braderex.yunapp.chatkefu.flow;

import java.util.List;

/**
 * 标签选中事件
 */
public interface OnTagSelectListener {
    void onItemSelect(FlowTag tag, List<Integer> selectedList);
}
