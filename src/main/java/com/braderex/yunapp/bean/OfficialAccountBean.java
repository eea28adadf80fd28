/*
 * Wraps a list of AccountListBean records. Every field is a String except miniProgram, which is an
 * Object.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class OfficialAccountBean extends BaseBean{


    public List<AccountListBean> list;


    public class AccountListBean extends BaseBean{
        public String id;
        public String enterpriseId;
        public String enterpriseName;
        public String name;
        public String tags;
        /**
         * 功能介绍
         */
        public String functionInformation;
        public String subType;
        public String wechatId;
        /**
         * 微信二维码
         */
        public String qrCode;
        /**
         * 公众号的 logo
         */
        public String icon;
        public String vipcnTotal;
        /**
         * vip 状态
         */
        public String vipcnType;
        public String vipcnCertifiedText;
        /**
         * Typed as Object, so its shape is left open; check its runtime type before casting.
         */
        public Object miniProgram;
    }

}
