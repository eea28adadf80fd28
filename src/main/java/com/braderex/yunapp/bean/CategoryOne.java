package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * The first-level commodity categories a coupon can be filtered by.
 */
public class CategoryOne extends BaseBean {
    public List<Bean> categoryOne;

    /**
     * One category; isSelected marks the one picked on the device.
     */
    public static class Bean extends BaseBean {
        public String id;
        public String categoryName;
        public boolean isSelected;

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
