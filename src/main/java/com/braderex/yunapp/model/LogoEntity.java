package com.braderex.yunapp.model;

/**
 * One row of the trademark list screen; it only keeps whether the row is ticked.
 */
public class LogoEntity extends BaseEntity {
    private boolean selected;

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
