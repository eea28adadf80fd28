/*
 * Holds bank and account fields with a name, code, address and search text, all as public Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class ZhuTiDetailBean extends BaseBean{
    public String bankName;
    public String byOwner;
    public String accountNum;
    public String accountCode;
    public String accountName;
    public String name;
    public String subjectCode;
    public String address;
    public String search;
}
