package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * One page of the wallet's bill records.
 */
public class BillListInfoBean extends BaseBean {
    public List<BillList> list;

    /**
     * One bill. transType "1" is money in, else out; createTime and notifyTime are milliseconds
     * as text; payMent says how it was paid; starts "0" while pending.
     */
    public static class BillList extends BaseBean {
        public String transResName;
        public String transType;
        public String updateMoney;
        public String createTime;
        public String notifyTime;
        public String orderSn;
        public String payMent;
        public String payNum;
        public String productName;
        public String merchantsName;
        public String starts;
    }
}
