/*
 * Holds a list of addresses, each with owner, phone, region, detail, a flag and audit fields, plus
 * a selection state.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class MyAddressBean extends BaseBean {

    public List<Bean> list;



    public static class Bean extends BaseBean {

        public String id;
        public String loginName;
        public String userName;
        public String phone;
        public String region;
        public String detailAddress;
        public String flag;
        public String userId;
        public String createDate;
        public String updateDate;
        public String createBy;
        /**
         * Starts false on each new entry; selecting one entry does not clear the others.
         */
        public boolean isSelected = false;
        //是否选中
    }
}
