/*
 * Shows an address selector as a dialog anchored to the bottom of the screen. Each constructor
 * builds a MyAddressSelector, installs its view as the dialog content, and sets the window to full
 * width and a fixed height. Every public setter only forwards to that selector, so listeners,
 * styling and default selections are all held there. The static factories build the dialog with
 * the bottom_dialog style and show it at once.
 */
package com.braderex.yunapp.ui.activity.person;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.smarttop.library.widget.OnAddressSelectedListener;
import com.braderex.yunapp.R;

public class AddressPickerDialog extends Dialog {
    /**
     * Created in initDialog, which every constructor calls, so it is non-null for any instance and
     * the forwarding setters can use it without a check.
     */
    private MyAddressSelector addressSelector;

    /**
     * Has the same effect as setAddressSelectedListener; both replace the listener held by the
     * selector.
     */
    public void setOnAddressSelectedListener(OnAddressSelectedListener addressSelectedListener) {
        addressSelector.setOnAddressSelectedListener(addressSelectedListener);
    }

    public AddressPickerDialog(Context context) {
        super(context, R.style.bottom_dialog);
        initDialog(context);
    }

    public AddressPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
        initDialog(context);
    }

    public AddressPickerDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initDialog(context);
    }

    /**
     * Runs after the super constructor so that getWindow returns this dialog's window, and the
     * content view is set before the window attributes change. The height is Dev.dp2px applied to
     * 256, whatever the selector shows.
     */
    private void initDialog(Context context) {
        addressSelector = new MyAddressSelector(context);
        setContentView(addressSelector.getView());
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = com.smarttop.library.utils.Dev.dp2px(context, 256.0F);
        window.setAttributes(layoutParams);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setAddressSelectedListener(OnAddressSelectedListener listener) {
        addressSelector.setOnAddressSelectedListener(listener);
    }

    /**
     * Calls createAndShow with a null listener, so the dialog is already visible when it is
     * returned, and any listener has to be attached afterwards.
     */
    public static AddressPickerDialog create(Context context) {
        return createAndShow(context, null);
    }

    public static AddressPickerDialog createAndShow(Context context, OnAddressSelectedListener listener) {
        AddressPickerDialog dialog = new AddressPickerDialog(context, R.style.bottom_dialog);
        // Sets the listener through the field directly, which matches calling
        // setAddressSelectedListener before show.
        dialog.addressSelector.setOnAddressSelectedListener(listener);
        dialog.show();
        return dialog;
    }

    //关闭按钮监听事件
    public void setOnDialogCloseListener(MyAddressSelector.OnDialogCloseListener onDialogCloseListener) {
        addressSelector.setOnDialogCloseListener(onDialogCloseListener);
    }

    public void setOnSelectorAreaPositionListener(MyAddressSelector.onSelectorAreaPositionListener onSelectorAreaPositionListener) {
        addressSelector.setOnSelectorAreaPositionListener(onSelectorAreaPositionListener);

    }

    public void setTextColor(int textColor) {
        addressSelector.setTextColor(textColor);

    }

    public void setTextSize(int textSize) {
        addressSelector.setTextSize(textSize);

    }

    public void setCornerRadius(float mCornerRadius) {
        addressSelector.setCornerRadius(mCornerRadius);

    }

    public void setLineColor(int mLineColor) {
        addressSelector.setLineColor(mLineColor);

    }

    public void setLineHeight(int mLineHeight) {
        addressSelector.setLineHeight(mLineHeight);

    }

    public void setAddressTitle(String addressTitle) {
        addressSelector.setAddressTitle(addressTitle);

    }

    /**
     * Each level takes a name and an int selection, in province, city, county and street order,
     * and all eight values are passed on unchanged.
     */
    public void setDefaultAddress(String mDefaultProvince, int selectedProvince,
                                  String mDefaultCity, int selectedCity,
                                  String mDefaultCounty,  int selectedCounty,
                                  String mDefaultStreet,int selectedStreet){
        addressSelector.setDefaultAddress(mDefaultProvince,selectedProvince,mDefaultCity,selectedCity,mDefaultCounty,selectedCounty,mDefaultStreet,selectedStreet);
    }
}
