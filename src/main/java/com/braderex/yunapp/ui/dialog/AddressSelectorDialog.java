/*
 * Hosts an AddressSelector2 view inside a full-width dialog anchored to the bottom of the screen,
 * and forwards every configuration and listener setter to that selector. Each constructor runs
 * init, which builds the selector and sizes the window, so the selector exists before any setter
 * is called. The static show and showWithListener helpers build the dialog with the bottom_dialog
 * style, attach the optional listener and show it at once.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.Window;

import com.smarttop.library.widget.OnAddressSelectedListener;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.AddressSelector2;

public class AddressSelectorDialog extends Dialog{
    /**
     * Every constructor creates this in init and nothing reassigns it, so the forwarding setters
     * below use it without a null check.
     */
    private AddressSelector2 selector;
    public AddressSelectorDialog(Context context) {
        super(context, R.style.bottom_dialog);
        init(context);
    }

    public AddressSelectorDialog(Context context, int theme) {
        super(context, theme);
        init(context);
    }

    public AddressSelectorDialog(Context context, boolean cancelable,
    		DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init(context);
    }
    
    private void init(Context context){
        // The selector has to exist first because setContentView takes its view; the window sizing
        // after it applies to the dialog that holds that view.
        selector = new AddressSelector2(context);
        this.setContentView(selector.getView());
        Window mWindow = getWindow();
        android.view.WindowManager.LayoutParams mParams = mWindow.getAttributes();
        // Width fills the screen while height is fixed at 530 passed through Dev.dp2px for this
        // context, so the window height does not follow the content; bottom gravity then pins it
        // to the lower edge.
        mParams.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;//设置窗口的宽高
        mParams.height = com.smarttop.library.utils.Dev.dp2px(context, 530.0F);
        mWindow.setAttributes(mParams);
        mWindow.setGravity(Gravity.BOTTOM);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener onAddressSelectedListener) {
        selector.setOnAddressSelectedListener(onAddressSelectedListener);

    }
    
    /**
     * 显示一个AddressSelector
     */
    public static AddressSelectorDialog show(Context context){
        // Passes a null listener; a listener can still be attached later through
        // setOnAddressSelectedListener on the returned dialog.
        return showWithListener(context, null);

    }
    
    /**
     * 显示一个用了onAddressSelectedListener的AddressSelector
     */
    public static AddressSelectorDialog showWithListener(Context context, OnAddressSelectedListener onAddressSelectedListener){
        // Uses bottom_dialog, the same style the one-argument constructor applies, and sets the
        // listener on the selector before show so it is already in place when the dialog appears.
        AddressSelectorDialog selectorDialog = new AddressSelectorDialog(context, R.style.bottom_dialog);
        selectorDialog.selector.setOnAddressSelectedListener(onAddressSelectedListener);
        selectorDialog.show();
        return selectorDialog;
    }

    /**
     * 设置dialog关闭监听
     */
    public void setOnDialogCloseListener(AddressSelector2.OnDialogCloseListener onDialogCloseListener) {
        selector.setOnDialogCloseListener(onDialogCloseListener);

    }
    public void setOnSelectorAreaPositionListener(AddressSelector2.onSelectorAreaPositionListener listener){
        selector.setOnSelectorAreaPositionListener(listener);
    }

    public void setSelectedTextColor(int color) {
        selector.setSelectedTextColor(color);
    }

    public void setIndicatorColor(int color) {
        selector.setIndicatorColor(color);
    }

    public void setTextSize(float size) {
        selector.setTextSize(size);
    }

    public void setUnselectedTextColor(int color) {
        selector.setUnselectedTextColor(color);
    }

    public void setMaxItemCount(int count) {
        selector.setMaxItemCount(count);
    }

    public void setTitle(String title) {
        selector.setTitle(title);
    }

    /**
     * Hands the preselected province, city, county and town names, each with its id, to the
     * selector unchanged.
     */
    public void setDefaultAddress(String province, int provinceId,
                                            String city, int cityId, String county, int countyId, String town, int townId) {
        selector.setDefaultAddress(province,provinceId,city,cityId,county,countyId,town,townId);
    }
}
