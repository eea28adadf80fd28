/*
 * Wraps a list of BankListBeans records whose thirteen fields are all Strings.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class NewBankListInfoBean extends BaseBean {

    public List<BankListBeans> list;

    /**
     * A non-static inner class, so building one by hand needs an enclosing NewBankListInfoBean
     * instance.
     */
    public class BankListBeans extends BaseBean{
        public String id;
        public String loginName;
        public String userName;
        public String cardType;
        public String identityNo;
        public String bankNo;
        public String phone;
        public String belongBank;
        public String delStatus;
        public String createUser;
        public String createTime;
        public String updateUser;
        public String updateTime;

    }

}
