/*
 * Holds one address with the same fields as MyAddressBean.Bean, minus its isSelected flag, as a
 * separate top-level class.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class MyAddressDetailBean extends BaseBean {

    public String id;
    public String loginName;
    public String userName;
    public String phone;
    public String region;
    public String detailAddress;
    public String flag;
    public String userId;
    public String createDate;
    public String updateDate;
    public String createBy;
}
