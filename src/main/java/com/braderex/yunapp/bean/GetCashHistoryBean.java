package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.math.BigDecimal;
import java.util.List;

//提现记录接口返回
public class GetCashHistoryBean extends BaseBean {


    /**
     * carryIncomeAmountTotal	BigDecimal	总提现金额
     * carryIncomeRecordVoList	提现记录list
     * idNo	String	身份证号
     * phone	String	手机号
     * createTime	String	申请提现时间
     * verifyStatus	String	审核状态(0未审核，1审核同意，2审核拒绝)
     * carryStatus	Integer	打款状态(0未打款，1已打款)
     * verifyUser	String	审核人
     * verifyTime	String	审核时间
     * id	String	id
     * acctName	String	账户姓名
     * carryIncomeAmount	String	提现金额
     * updateTime	String	更新时间
     * loginName	String	账户名
     * acctBank	String	开立行所属银行
     * verifyUserId	String	审核人id
     * cardNo	String	账号
     * rmark	String	拒绝原因
     */

    public BigDecimal carryIncomeAmountTotal;
    /**
     * The total above is a BigDecimal, but each record's carryIncomeAmount is a string. Parse the
     * records before summing them against the total.
     */
    public List<IncomeRecordVoList> carryIncomeRecordVoList;

    /**
     * Non-static inner class, so each record needs an enclosing GetCashHistoryBean.
     */
    public class IncomeRecordVoList extends BaseBean{
        public String idNo;
        public String phone;
        public String createTime;
        /**
         * The string "0", "1" or "2" per the note above, while carryStatus is an Integer.
         */
        public String verifyStatus;
        /**
         * Boxed, so unboxing a null value throws NullPointerException.
         */
        public Integer carryStatus;
        public String verifyUser;
        public String verifyTime;
        public String id;
        public String acctName;
        public String carryIncomeAmount;
        public String carryIncomeId;
        public String updateTime;
        public String loginName;
        public String acctBank;
        public String verifyUserId;
        public String cardNo;
        /**
         * Holds the refusal reason, which applies when verifyStatus is "2".
         */
        public String rmark;
    }
}
