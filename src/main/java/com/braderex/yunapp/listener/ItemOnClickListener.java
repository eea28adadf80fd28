/*
 * Callback receiving the clicked view and an integer position.
 */
package com.braderex.yunapp.listener;

import android.view.View;

public interface ItemOnClickListener {
    void onItemClick(View view, int i);
}
