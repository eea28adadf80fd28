package com.bin.david.form.data.form;

import android.graphics.Paint;

/** Stand-in for SmartTable's cell form (com.bin.david.form): how many columns and rows a cell spans, and its alignment. */
public interface IForm {
    int getSpanWidthSize();

    int getSpanHeightSize();

    Paint.Align getAlign();
}
