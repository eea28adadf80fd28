/*
 * Fills RadarGuideActivity's fields with seventeen views found by id in source: a search image, a
 * back image, the rd_del_txt text and fourteen buttons with ids button1 through button14. unbind
 * clears the target reference first and then nulls each of those fields. The activity then holds
 * no view, and a repeated call throws.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braderex.yunapp.R;

public class RadarGuideActivity_ViewBinding implements Unbinder {
  private RadarGuideActivity target;

  public RadarGuideActivity_ViewBinding(RadarGuideActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing from source or refers to
    // a view of another class. The ImageView, TextView and Button types given here must match the
    // layout.
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", ImageView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.delTxt = Utils.findRequiredViewAsType(source, R.id.rd_del_txt, "field 'delTxt'", TextView.class);
    // The fourteen buttons are bound one by one, button1 to button14. Adding a button needs a new
    // field, a lookup here and a matching null in unbind.
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", Button.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", Button.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.button3, "field 'button3'", Button.class);
    target.button4 = Utils.findRequiredViewAsType(source, R.id.button4, "field 'button4'", Button.class);
    target.button5 = Utils.findRequiredViewAsType(source, R.id.button5, "field 'button5'", Button.class);
    target.button6 = Utils.findRequiredViewAsType(source, R.id.button6, "field 'button6'", Button.class);
    target.button7 = Utils.findRequiredViewAsType(source, R.id.button7, "field 'button7'", Button.class);
    target.button8 = Utils.findRequiredViewAsType(source, R.id.button8, "field 'button8'", Button.class);
    target.button9 = Utils.findRequiredViewAsType(source, R.id.button9, "field 'button9'", Button.class);
    target.button10 = Utils.findRequiredViewAsType(source, R.id.button10, "field 'button10'", Button.class);
    target.button11 = Utils.findRequiredViewAsType(source, R.id.button11, "field 'button11'", Button.class);
    target.button12 = Utils.findRequiredViewAsType(source, R.id.button12, "field 'button12'", Button.class);
    target.button13 = Utils.findRequiredViewAsType(source, R.id.button13, "field 'button13'", Button.class);
    target.button14 = Utils.findRequiredViewAsType(source, R.id.button14, "field 'button14'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field before the guard makes the binding single
    // use.
    RadarGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here. A field bound above but left out of this
    // list would keep its view referenced.
    target.searchBtn = null;
    target.backBtn = null;
    target.delTxt = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.button4 = null;
    target.button5 = null;
    target.button6 = null;
    target.button7 = null;
    target.button8 = null;
    target.button9 = null;
    target.button10 = null;
    target.button11 = null;
    target.button12 = null;
    target.button13 = null;
    target.button14 = null;
  }
}
