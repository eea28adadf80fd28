/*
 * Describes one cell of a table built with the form library: its text, how many columns and rows
 * it spans, and its horizontal alignment. The library reads the span and alignment through the
 * IForm getters, and the text is read and changed through the plain accessors.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.graphics.Paint;

import com.bin.david.form.data.form.IForm;

public class CellStyle implements IForm{
    /**
     * Shared 1x1 cell with empty text. The class has setters, so changing this instance changes
     * every place that uses it.
     */
    public static CellStyle EMPTY = new CellStyle("");
    /**
     * Both spans default to 1, so the text-only constructors give a single, unmerged cell.
     */
    private int spanWidth=1;
    private int spanHeight=1;
    private Paint.Align align;
    private String text;

    public CellStyle(int spanWidth,int spanHeight,String text) {
        this.spanWidth = spanWidth;
        this.spanHeight = spanHeight;
        this.text = text;
    }

    public CellStyle(int spanWidth,int spanHeight, String text,Paint.Align align) {
        this.spanWidth = spanWidth;
        this.spanHeight = spanHeight;
        this.text = text;
        this.align = align;
    }

    public CellStyle(String text) {
        this.text = text;
    }

    public CellStyle(String text, Paint.Align align) {
        this.text = text;
        this.align = align;
    }




    public void setAlign(Paint.Align align) {
        this.align = align;
    }

    public void setSpanWidth(int spanWidth) {
        this.spanWidth = spanWidth;
    }

    public void setSpanHeight(int spanHeight) {
        this.spanHeight = spanHeight;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public int getSpanWidthSize() {
        return spanWidth;
    }

    @Override
    public int getSpanHeightSize() {
        return spanHeight;
    }

    @Override
    public Paint.Align getAlign() {
        // An unset alignment falls back to CENTER. For example, new CellStyle("x") draws centred
        // until setAlign is called.
        if(align==null){
            return Paint.Align.CENTER;
        }
        return align;
    }

}
