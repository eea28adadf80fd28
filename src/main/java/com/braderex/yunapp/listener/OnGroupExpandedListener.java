/*
 * Callback told which group position has just been expanded.
 */
package com.braderex.yunapp.listener;

public interface OnGroupExpandedListener {
    void onGroupExpanded(int groupPos);

}
