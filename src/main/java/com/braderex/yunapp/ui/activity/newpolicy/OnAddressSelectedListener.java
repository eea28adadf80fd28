/*
 * Callback receiving a province, a city and a county, chosen together as SubscribeCityBean values.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import com.braderex.yunapp.bean.SubscribeCityBean;

public interface OnAddressSelectedListener {

    void onAddressSelected(SubscribeCityBean province, SubscribeCityBean city, SubscribeCityBean county);

}
