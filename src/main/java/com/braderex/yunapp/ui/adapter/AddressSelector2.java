package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.widget.AddressSelector;

/**
 * The app's address selector (used by AddressSelectorDialog): the smarttop selector with the app's
 * setter names, a title row and its own listener types.
 */
public class AddressSelector2 extends AddressSelector {

    public interface OnDialogCloseListener extends AddressSelector.OnDialogCloseListener {
    }

    public interface onSelectorAreaPositionListener extends AddressSelector.onSelectorAreaPositionListener {
    }

    private TextView titleView;

    public AddressSelector2(Context context) {
        super(context);
    }

    public void setSelectedTextColor(int colorRes) {
        setTextSelectedColor(colorRes);
    }

    public void setUnselectedTextColor(int colorRes) {
        setTextUnSelectedColor(colorRes);
    }

    public void setIndicatorColor(int colorRes) {
        setIndicatorBackgroundColor(colorRes);
    }

    /** The list shows every entry of a level, so there is no count to cap. */
    public void setMaxItemCount(int count) {
    }

    public void setTitle(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 24, 0, 24);
            addView(titleView, 0);
        }
        titleView.setText(title);
    }

    /**
     * Opens the selector on a known address: each level's entry at the given index is picked in
     * turn, province first; a negative index stops there.
     */
    public void setDefaultAddress(String province, int provinceIndex, String city, int cityIndex,
                                  String county, int countyIndex, String street, int streetIndex) {
        ListView list = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                list = (ListView) getChildAt(i);
            }
        }
        if (list == null) {
            return;
        }
        for (int index : new int[]{provinceIndex, cityIndex, countyIndex, streetIndex}) {
            if (index < 0 || list.getAdapter() == null || index >= list.getAdapter().getCount()) {
                return;
            }
            list.performItemClick(null, index, index);
        }
    }
}
