/*
 * Hosts an IndustrySelector view, built from account entries, a position and earlier selections,
 * in a full-width window at the bottom of the screen. The selector is created in the constructor
 * rather than in onCreate, so openDialog and the setters can reach it right after construction.
 * Each setter just forwards its argument to a selector method. openDialog builds, wires and shows
 * the dialog in one call.
 */
package com.braderex.yunapp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.IndustryIsSelectId;
import com.braderex.yunapp.bean.SmartRecognizeBean;
import com.braderex.yunapp.listener.IndustrySelectedListener;
import com.braderex.yunapp.ui.view.IndustrySelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 行业选择Dialog
 */

public class IndustrySelectorDialog extends Dialog {

    /**
     * Starts as an empty list; field initializers run before the constructor bodies, so the themed
     * and cancelable constructors pass this empty list to the selector.
     */
    private List<SmartRecognizeBean.AccountList> accountList=new ArrayList<SmartRecognizeBean.AccountList>();

    private IndustrySelector selector;

    /**
     * Only this constructor receives real account entries, and it fixes the theme to
     * bottom_dialog.
     */
    public IndustrySelectorDialog(Context context, List<SmartRecognizeBean.AccountList> accountList
            , int areaPosition,List<IndustryIsSelectId> isSelectIds) {
        super(context, R.style.bottom_dialog);
        this.accountList = accountList;
        initSelector(context, accountList, areaPosition,isSelectIds);
    }

    public IndustrySelectorDialog(Context context, int themeResId, int areaPosition,List<IndustryIsSelectId> isSelectIds) {
        super(context, themeResId);
        initSelector(context, accountList,areaPosition,isSelectIds);
    }

    public IndustrySelectorDialog(Context context, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener, int areaPosition,List<IndustryIsSelectId> isSelectIds) {
        super(context, cancelable, cancelListener);
        initSelector(context, accountList,areaPosition,isSelectIds);
    }

    /**
     * Every constructor calls this, so the content view and window size are set before the dialog
     * is ever shown.
     */
    private void initSelector(Context context, List<SmartRecognizeBean.AccountList> accountList
            , int areaPosition,List<IndustryIsSelectId> isSelectIds) {
        selector = new IndustrySelector(context,accountList, areaPosition,isSelectIds);
        // Window sizing follows setContentView. Width is full, height comes from Dev.dp2px with
        // 480.0F, and the window is anchored to the bottom.
        setContentView(selector.getRootView());
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = com.smarttop.library.utils.Dev.dp2px(context,480.0F);
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    public void setIndustrySelectedListener(IndustrySelectedListener onCityItemClickListener) {
        selector.setSelectedListener(onCityItemClickListener);
    }


    /**
     * Opens with no listener, position 0 and null earlier selections, so nothing is reported back
     * unless setIndustrySelectedListener is called afterwards.
     */
    public static IndustrySelectorDialog openDialog(Context context) {
       return openDialog(context, null,0,null);
    }

    /**
     * Uses the themed constructor, so the selector always gets the empty account list here; the
     * dialog is already showing when it is returned.
     */
    public static IndustrySelectorDialog openDialog(Context context,
                                                    IndustrySelectedListener onCitySelectedListener, int areaPosition,List<IndustryIsSelectId> isSelectIds) {
        IndustrySelectorDialog dialog = new IndustrySelectorDialog(context, R.style.bottom_dialog,areaPosition,isSelectIds);
        dialog.selector.setSelectedListener(onCitySelectedListener);
        dialog.show();
        return dialog;
    }



    /**
     * Passes the position to selector.setNormalTextColor; this and the setters below do nothing
     * beyond calling the selector method named in their body.
     */
    public void setAreaPosition(int areaPosition) {
        selector.setNormalTextColor(areaPosition);
    }

    public void setOnSelectorAreaPositionListener(IndustrySelector.onSelectorAreaPositionListener listener){
        selector.setAreaPositionListener(listener);
    }

    /**
     * Registers the selector's own close callback; the dialog itself adds no dismissal logic.
     */
    public void setOnDialogCloseListener(IndustrySelector.OnDialogCloseListener listener){
        selector.setDialogCloseListener(listener);
    }


    public void setLevel(int lv) {
        selector.setSelectedTextColor(lv);
    }


    public void setTextSize(float size) {
        selector.setTabTextSize(size);
    }


    public void setOffset(int offset) {
        selector.setTabBackground(offset);
    }


    public void setDisplayCount(int count) {
        selector.setIndicatorColor(count);
    }


    public void setHeading(String provinceID) {
        selector.setIndicatorColor(provinceID);
    }

    public void setPlaceholder(String province, int provinceId, String city, int cityId) {

    }
}
