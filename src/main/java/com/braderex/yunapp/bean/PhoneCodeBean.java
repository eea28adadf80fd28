/*
 * Holds a code and a message, both Strings; compare code with equals, not ==.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

@SuppressWarnings("unused")
public class PhoneCodeBean extends BaseBean {

    /**
     * code : 200
     * message : success
     */

    public String code;
    public String message;
}
