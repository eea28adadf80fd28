/*
 * Holds one item: title, price and price status as text, plus two int image values that default to
 * 0.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class HomeIntellectualBean extends BaseBean{
    public String title;
    public String price;
    public String pricestatus;
    public int imgId;
    public int imgPath;
}
