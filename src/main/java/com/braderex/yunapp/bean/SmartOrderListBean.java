/*
 * Holds one page of order summaries: a count kept as a String and a list of flat SmartOrderList
 * rows.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class SmartOrderListBean extends BaseBean {
    public String count;
    public List<SmartOrderList> list;


    /**
     * Unlike SmartOrderDetailBean, whose goodsOrder is a nested GoodOrder object, this row carries
     * goodsOrder as a single String, so code reading that field cannot be shared between the two
     * types.
     */
    public class SmartOrderList extends BaseBean {
        public String id;
        public String conNo; // 合同编号
        public String goodsOrder; // 商品服务包信息
        public String payClause; // 付款条件
        public String conName;
        public String partyName; // 服务提供商名称/签约主体/客户名称
        public String conCount; // 合同金额
        public String createTime; // 创建时间
        public String status; // 订单状态
        public String loginName; // 手机号,关联账户信息
        public String orderNum; // 订单号/星款号
        public String goodsType; // 商品类型,隐藏
        public String batchGenerate; // 是否批量生成 隐藏
        public String paymentMethod; // 付款方式 隐藏
        public String createBy; // 建档人  隐藏

    }
}
