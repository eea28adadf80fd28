/*
 * Callback asking whether a given row index should start out selected.
 */
package com.braderex.yunapp.chatkefu.flow;

/**
 * 初始化默认选中行索引
 */
public interface OnInitSelectedPosition {
    boolean isSelectedPosition(int position);
}
