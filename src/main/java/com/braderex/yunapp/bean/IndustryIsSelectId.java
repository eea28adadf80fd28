/*
 * Holds amount, balance, book id, name and type, and resId as text, with no selection flag or
 * logic.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class IndustryIsSelectId extends BaseBean {

    public String amount;
    public String balance;
    public String bookId;
    public String bookName;
    public String bookType;
    public String resId;
}
