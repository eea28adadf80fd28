package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 获取合同pdf连接
 */

public class ContractPdfUrlBean extends BaseBean{
    /**
     * 合同pdf连接
     */
    public String pdfUrl;
}
