/*
 * The outer class has no fields; its static Bean holds one selectable entry whose isSelect starts
 * false.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

@SuppressWarnings("unused")
public class PaperContractBean extends BaseBean {


    public static class Bean extends BaseBean{
        public boolean isSelect;
        public String address;         //内容
        public String name;
        public String tel;
    }

}
