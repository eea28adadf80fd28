/*
 * Key, name and value entry with a selection flag that starts false and is changed through
 * setSelected.
 */
package com.braderex.yunapp.model;

public class CitySelectEntity {
    public String key;
    public String name;
    public String value;
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
