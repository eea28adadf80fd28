/*
 * Callback reporting a selected item by its int index.
 */
package com.braderex.yunapp.ui.view;

public interface LoopScrollListener {
    public void onItemSelect(int item);
}
