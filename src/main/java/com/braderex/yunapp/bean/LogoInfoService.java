/*
 * Holds a name and a code, both text, with no logic.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class LogoInfoService extends BaseBean{
    public String name;
    public String code;
}
