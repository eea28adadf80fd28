/*
 * Holds a list of judicial assistance entries, each with enterprise and entry ids and the text
 * fields noted beside them.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class JudicialAidBean  extends BaseBean{


    public List<JudicialListBean> list;

    /**
     * Non-static inner class; instances need an outer JudicialAidBean.
     */
    public class JudicialListBean extends BaseBean{

        public String enterpriseId;
        public String id;
        public String personToEnforcement;//被执行人
        public String equityData;//股权数
        public String judicialAssistance;//单位全称(被执行股权的企业)
        public String executiveCourt;//执行法院
        public String executiveDocumentNum;//执行通知文号
        public String detail;//详情--链接地址
        public String type;//类型
    }
}
