/*
 * Holds three counts as Strings and prints them in toString.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 个人数据查询实体类
 */

public class PersonCountInfoBean extends BaseBean{


    /**
     {
     "monitorNum": "1",
     "trustCount": "2",
     "noReadCount": "0"
     }
     */

    public String monitorNum;
    public String trustCount;
    public String noReadCount;

    @Override
    public String toString() {
        // With the sample values this returns PersonCountInfoBean{monitorNum='1', trustCount='2',
        // noReadCount='0'}; a null field prints as 'null'.
        return "PersonCountInfoBean{" +
                "monitorNum='" + monitorNum + '\'' +
                ", trustCount='" + trustCount + '\'' +
                ", noReadCount='" + noReadCount + '\'' +
                '}';
    }
}
