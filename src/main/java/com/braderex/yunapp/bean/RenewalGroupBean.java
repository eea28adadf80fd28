package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 国别 续费列表 页面中的listview的条目
 */
public class RenewalGroupBean extends BaseBean {

    public String title;//按照时间排的
    public String applyNum;//申请号
    /**
     * Starts false; each new instance begins unselected.
     */
    public boolean isSelect = false;
}
