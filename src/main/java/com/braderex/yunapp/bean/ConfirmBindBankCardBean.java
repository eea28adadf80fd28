package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 确认绑卡接口返回
 */

public class ConfirmBindBankCardBean extends BaseBean{

    /**
     * 状态码，“SUCCESS”：成功，“FAIL”：失败，“WAITING”：处理中，“PLAN”：计划中或待支付中
     */
    public String trxstatus;
    /**
     * 错误信息
     */
    public String errmsg;
}
