/*
 * Holds one city filter option with its count, name and value, plus a selection flag set through
 * accessors.
 */
package com.braderex.yunapp.model;

public class SearchCityFilter extends BaseEntity {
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
