/*
 * Holds two boolean permission flags, defaulting to false, plus enterprise name and type code and
 * name as text.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class HuiXinQuanYiBean extends BaseBean {
    public boolean viewPlan;
    public boolean confirmationPlan;
    public String enterpriseName;
    public String huiXinType;
    public String huiXinTypeName;
}
