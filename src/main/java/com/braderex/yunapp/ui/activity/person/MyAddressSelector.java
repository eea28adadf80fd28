package com.braderex.yunapp.ui.activity.person;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.widget.AddressSelector;

/**
 * The address picker of AddressPickerDialog: the province / city / county / street selector with
 * the dialog's look (title, rounded top, text and line colours) and a preset address.
 */
public class MyAddressSelector extends AddressSelector {

    private TextView titleView;

    public MyAddressSelector(Context context) {
        super(context);
    }

    public void setTextColor(int textColor) {
        setTextSelectedColor(textColor);
    }

    public void setCornerRadius(float cornerRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        setBackground(background);
    }

    public void setLineColor(int lineColor) {
        setIndicatorBackgroundColor(lineColor);
    }

    /** The height in pixels of the line under the level tabs. */
    public void setLineHeight(int lineHeight) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getClass() == View.class) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.height = lineHeight;
                child.setLayoutParams(lp);
            }
        }
    }

    public void setAddressTitle(String addressTitle) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setGravity(Gravity.CENTER);
            titleView.setPadding(0, 24, 0, 24);
            addView(titleView, 0);
        }
        titleView.setText(addressTitle);
    }

    /**
     * Opens the selector on a known address: each level's entry at the given index is picked in
     * turn, province first; a negative index stops there. The names are what those entries show.
     */
    public void setDefaultAddress(String defaultProvince, int selectedProvince,
                                  String defaultCity, int selectedCity,
                                  String defaultCounty, int selectedCounty,
                                  String defaultStreet, int selectedStreet) {
        ListView list = null;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ListView) {
                list = (ListView) getChildAt(i);
            }
        }
        if (list == null) {
            return;
        }
        for (int index : new int[]{selectedProvince, selectedCity, selectedCounty, selectedStreet}) {
            if (index < 0 || list.getAdapter() == null || index >= list.getAdapter().getCount()) {
                return;
            }
            list.performItemClick(null, index, index);
        }
    }
}
