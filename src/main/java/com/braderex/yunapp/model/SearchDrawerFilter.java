/*
 * Holds one drawer filter option: count, name, value, and a selection flag read and set through
 * accessors.
 */
package com.braderex.yunapp.model;

public class SearchDrawerFilter extends BaseEntity {

    public int count;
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
