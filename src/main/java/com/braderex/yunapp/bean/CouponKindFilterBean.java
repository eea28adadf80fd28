package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * One choice of the coupon list's filter; isSelected marks the one picked.
 */
public class CouponKindFilterBean extends BaseBean {
    public String id;
    private String name;
    public boolean isSelected;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
