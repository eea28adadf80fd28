package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * 国别 发起续费 页面中的listview的条目内容
 */
public class RenewalChildBean extends BaseBean {
    public String applyDate;//申请日期
    public double serviceCharge;//服务费
    public double moneySum;//总价

    public String title;//四种状态 失败、待续费、已续费，已付款
    public String applyCode;
    public int currentPos = 0;//首次为0 点击减号至无限小 点击加号至无限大 但是程序控制不能为负数
    /**
     * Every new item starts unselected.
     */
    public boolean isSelect = false;
    public List<PatentRenewalCompanyBean.PayBean> feeShouldPayInforList;
    /**
     * 客户选中后有2个变量需要记录的 一个是 当前的续费数 一个是客户原来选中的数量
     */
    public int countRenew = 1;
    public int oldCountRenew = 1;

}
