/*
 * Carries the data and options for a pie chart: labels, values, colors, selected and highlighted
 * indexes, border width, radius and an item click listener. A Builder collects the options and
 * build passes them to the private constructor, which copies them in through the public setters.
 * The setters stay public, so a built config can still be changed afterwards.
 */
package com.braderex.yunapp.ui.pie;

import com.braderex.yunapp.listener.OnPieItemClickListener;

/**
 * A pie configuration builder.
 *
 * Usage:
 * PieConfig config = PieConfig.builder()
 *      .labels(labels)
 *      .values(values)
 *      .colors(colors)
 *      .borderWidth(2.0f)
 *      .selectedIndex(0)
 *      .highlightIndex(0)
 *      .itemClickListener(listener)
 *      .build();
 */

public class PieConfig {
    private String[] labels;
    private float[] values;
    private int[] colors;
    /**
     * Both indexes default to 0; nothing here checks them against the lengths of the arrays.
     */
    private int selectedIndex = 0;
    private int highlightIndex = 0;
    private OnPieItemClickListener itemClickListener;
    /**
     * The border width defaults to 2 unless the builder sets another value.
     */
    private float borderWidth = 2f;
    private int radius = -2;

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The constructor only copies the builder's fields. Arrays are kept by reference, so later
     * changes to a caller's array show through this config, and unset options keep the Builder's
     * defaults.
     */
    private PieConfig(Builder builder) {
        setValues(builder.values);
        setLabels(builder.labels);
        setColors(builder.colors);
        setSelectedIndex(builder.selectedIndex);
        setHighlightIndex(builder.highlightIndex);
        setBorderWidth(builder.borderWidth);
        setRadius(builder.radius);
        setItemClickListener(builder.itemClickListener);
    }


    public String[] getLabels() {
        return labels;
    }

    public float[] getValues() {
        return values;
    }

    public int[] getColors() {
        return colors;
    }

    public float getBorderWidth() {
        return borderWidth;
    }

    public OnPieItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getHighlightIndex() {
        return highlightIndex;
    }

    /**
     * Stores the given array itself, not a copy.
     */
    public void setValues(float[] values) {
        this.values = values;
    }

    public void setLabels(String[] labels) {
        this.labels = labels;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    public void setHighlightIndex(int highlightIndex) {
        this.highlightIndex = highlightIndex;
    }

    public void setBorderWidth(float borderWidth) {
        this.borderWidth = borderWidth;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setItemClickListener(OnPieItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The Builder's defaults match PieConfig's own defaults, so leaving out an option gives the
     * same value either way.
     */
    public static final class Builder {
        private String[] labels;
        private float[] values;
        private int[] colors;
        private int selectedIndex = 0;
        private int highlightIndex = 0;
        private OnPieItemClickListener itemClickListener;
        private float borderWidth = 2f;
        private int radius = -2;

        public Builder labels(String[] labels) {
            this.labels = labels;
            return this;
        }

        public Builder values(float[] values) {
            this.values = values;
            return this;
        }

        public Builder colors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public Builder borderWidth(float borderWidth) {
            this.borderWidth = borderWidth;
            return this;
        }

        public Builder itemClickListener(OnPieItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return this;
        }

        public Builder selectedIndex(int index) {
            this.selectedIndex = index;
            return this;
        }

        public Builder highlightIndex(int index) {
            this.highlightIndex = index;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        /**
         * No validation happens: null arrays, arrays of different lengths or indexes out of range
         * pass through unchanged.
         */
        public PieConfig build() {
            return new PieConfig(this);
        }
    }
}
