/*
 * Nine String fields describing one record with an imgPath; all are null until set.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class PatentUploadPics extends BaseBean {

    public String id;
    public String loginName;
    public String orderItem;
    public String orderNum;
    public String detailNum;
    public String itemType;
    public String imgPath;
    public String createTime;
    public String dbkey;
}
