/*
 * Holds one filter option's count, text and value, with a selection flag that starts false.
 */
package com.braderex.yunapp.model;

public class DrawerFilterEntity {
    public int count;
    public String text;
    public String value;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
