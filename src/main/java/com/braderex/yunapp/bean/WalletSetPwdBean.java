/*
 * Holds a response code and message, with code typed as a String here.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class WalletSetPwdBean extends BaseBean {
    /**
     * code : 1000
     * message : 创建对象错误
     */

    public String code;
    public String message;
}
