package com.braderex.yunapp.ui.activity.person;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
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

    public void setTextColor(int textColorRes) {
        setTextSelectedColor(textColorRes);
    }

    public void setCornerRadius(float cornerRadius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xFFFFFFFF);
        background.setCornerRadii(new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, 0, 0, 0, 0});
        setBackground(background);
    }

    public void setLineColor(int lineColorRes) {
        setIndicatorBackgroundColor(lineColorRes);
    }

    /** Like the colour setters it takes a resource id: a dimension resource sets the line's height. */
    public void setLineHeight(int lineHeightRes) {
        Float height = dimension(lineHeightRes);
        if (height == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getClass() == View.class) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                lp.height = Math.round(height);
                child.setLayoutParams(lp);
            }
        }
    }

    /** A resource id too: a dimension resource sets the tabs' text size. */
    public void setTextSize(int textSizeRes) {
        Float size = dimension(textSizeRes);
        if (size != null) {
            setTextSize(size / getResources().getDisplayMetrics().density);
        }
    }

    /** The pixel size of a dimension resource, or null when the id names another kind of value. */
    private Float dimension(int res) {
        TypedValue value = new TypedValue();
        getResources().getValue(res, value, true);
        return value.type == TypedValue.TYPE_DIMENSION ? value.getDimension(getResources().getDisplayMetrics()) : null;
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
