package com.braderex.yunapp.model;

/**
 * Has the same fields as DrawerFilterEntity but is a separate type, so the two are not
 * interchangeable.
 */
public class EnterprisePatentFilter {
    public int count;
    private boolean isSelected;
    public String text;
    public String value;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
