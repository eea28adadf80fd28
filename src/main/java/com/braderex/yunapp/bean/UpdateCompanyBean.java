/*
 * Holds an int code, message and String object, without extending BaseBean.
 */
package com.braderex.yunapp.bean;

public class UpdateCompanyBean {
    public int code;
    public String message;
    public String object;
}
