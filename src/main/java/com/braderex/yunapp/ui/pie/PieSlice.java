/*
 * Holds one segment of a pie: its label, value and color, plus a start angle and an offset, which
 * have setters and no constructor argument. The start angle is 0 until set.
 */
package com.braderex.yunapp.ui.pie;

public class PieSlice {
    private String label;
    private float value;
    private float startAngle;
    private int color = 0;
    /**
     * The offset starts at 0 and changes only through setOffset.
     */
    private float offset = 0f;

    /**
     * Only the label, value and color are set here, so the start angle must be assigned separately
     * before it is meaningful.
     */
    public PieSlice(String label, float value, int color) {
        this.label = label;
        this.value = value;
        this.color = color;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public float getStartAngle() {
        return startAngle;
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }
}
