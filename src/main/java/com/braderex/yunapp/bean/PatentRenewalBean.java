package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

@SuppressWarnings("unused")
public class PatentRenewalBean extends BaseBean{


    /**
     * title : 自动获取费用单号
     * type : 1
     * number : ""
     * money : 65
     *  year : 1
     * time : 2017-12-16  到期时间
     * end_time : 2017-12-16  到期时间

     */

    public String title;
    public String type;     //费用 订单 类型
    public String money;
    public String year;
    /**
     * time and end_time are separate fields with the same described meaning, and nothing here
     * keeps them equal.
     */
    public String time;                                 //到期时间
    public String end_time;                                 //到期时间
    public String number;  // 订单号
}
