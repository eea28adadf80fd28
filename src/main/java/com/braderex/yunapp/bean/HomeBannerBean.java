/*
 * Holds one banner's order, image link, name and target link, all as text.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class HomeBannerBean extends BaseBean{
    public String order;
    public String imageUrl;
    public String name;
    public String linkUrl;
}
