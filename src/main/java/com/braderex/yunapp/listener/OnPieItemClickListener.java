/*
 * Callback receiving the position of a tapped pie item.
 */
package com.braderex.yunapp.listener;

public interface OnPieItemClickListener {

    void onPieItemClick(int position);
}
