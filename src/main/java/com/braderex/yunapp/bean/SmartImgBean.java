/*
 * Pairs an image path with a business type string.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class SmartImgBean extends BaseBean {
    /**
     * 图片地址
     */
    public String imagePath;
    /**
     * 图片类型
     */
    public String businessType;

    /**
     * Null fields print as 'null' inside the quotes, because string concatenation turns null into
     * that text.
     */
    @Override
    public String toString() {
        return "SmartImgBean{" +
                "imagePath='" + imagePath + '\'' +
                ", businessType='" + businessType + '\'' +
                '}';
    }
}
