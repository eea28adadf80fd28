/*
 * Holds a status code, a message and a data string.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class YuEZhiFuBean extends BaseBean {
    // code:0 表示成功， 其他都是失败
    public int code;
    // message 是提示信息
    public String message;
    public String data;


    /**
     * An unset code stays 0, which reads the same as the success value.
     */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
