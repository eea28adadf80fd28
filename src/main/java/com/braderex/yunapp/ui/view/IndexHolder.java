/*
 * Mutable int box; every holder of the same instance sees changes to value.
 */
package com.braderex.yunapp.ui.view;

public class IndexHolder {
    public int value;
    public IndexHolder(int value)
    {
        this.value = value;
    }
}
