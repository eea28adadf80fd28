/*
 * Wraps an AddressSelector3 in a dialog pinned to the bottom of the screen, full width and 530 dp
 * tall. Every constructor runs setupWindow, which builds the selector and installs its view as
 * content, so the selector exists before any setter is called. Every public setter then just
 * forwards to that selector. The static show helpers create, wire and display the dialog in one
 * call.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.braderex.yunapp.R;

public class AddressSelectDialog extends Dialog {

    /**
     * Created in setupWindow by every constructor. All setters below delegate to it, so it is
     * never null once construction finishes.
     */
    private AddressSelector3 addressSelector;

    public AddressSelectDialog(Context context) {
        super(context, R.style.bottom_dialog);
        setupWindow(context);
    }

    public AddressSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
        setupWindow(context);
    }

    public AddressSelectDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setupWindow(context);
    }

    /**
     * Content is set before the window attributes are changed. The height is converted from 530 dp
     * to pixels for the current screen density, and bottom gravity anchors the dialog to the lower
     * edge.
     */
    private void setupWindow(Context context) {
        addressSelector = new AddressSelector3(context);
        setContentView(addressSelector.getView());

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //设置宽度
        lp.height = com.smarttop.library.utils.Dev.dp2px(context, 530); //设置高度
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        addressSelector.setOnAddressSelectedListener(listener);
    }

    public static AddressSelectDialog show(Context context) {
        return show(context, null);
    }

    /**
     * Uses the bottom_dialog theme explicitly, like the one-argument constructor. The listener is
     * set before show is called, and a null listener, as passed by show(Context), is forwarded
     * unchanged.
     */
    public static AddressSelectDialog show(Context context, OnAddressSelectedListener listener) {
        AddressSelectDialog dialog = new AddressSelectDialog(context, R.style.bottom_dialog);
        dialog.addressSelector.setOnAddressSelectedListener(listener);
        dialog.show();
        return dialog;
    }

    public void setOnDialogCloseListener(AddressSelector3.OnDialogCloseListener mOnDialogCloseListener) {
        addressSelector.setOnDialogCloseListener(mOnDialogCloseListener);
    }

    public void setOnSelectorAreaPositionListener(AddressSelector3.onSelectorAreaPositionListener mSelectorAreaPositionListener) {
        addressSelector.setOnSelectorAreaPositionListener(mSelectorAreaPositionListener);
    }

    public void setNoSelectColor(int noSelectColor) {
        addressSelector.setNoSelectColor(noSelectColor);
    }

    public void setSelectColor(int selectColor) {
        addressSelector.setSelectColor(selectColor);
    }

    public void setTextSize(float textSize) {
        addressSelector.setTextSize(textSize);
    }

    public void setTabTextColor(int color) {
        addressSelector.setTabTextColor(color);
    }

    public void setIndicatorColor(int color) {
        addressSelector.setIndicatorColor(color);
    }

    public void setTitle(String title) {
        addressSelector.setTitle(title);
    }

    public void setDefaultSelection(String firstName, int first, String secondName, int second, String thirdName, int third, String fourthName, int fourth) {
        addressSelector.setDefaultSelection(firstName, first, secondName, second, thirdName, third, fourthName, fourth);
    }

}
