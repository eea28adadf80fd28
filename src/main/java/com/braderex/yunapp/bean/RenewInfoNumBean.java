/*
 * Holds three renewal counts as Strings, plus a toString that prints them.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 国别 续费类－待续费信息的条目数
 * 已续费数，已付款数
 */
public class RenewInfoNumBean extends BaseBean {
    public String alreadyCompletedCount;
    public String alreadyPaidCount;
    public String renewalListCount;

    /**
     * Counts "3", "1" and "2" print as RenewInfoNumBean{alreadyCompletedCount='3',
     * alreadyPaidCount='1', renewalListCount='2'}; an unset count prints as 'null'.
     */
    @Override
    public String toString() {
        return "RenewInfoNumBean{" +
                "alreadyCompletedCount='" + alreadyCompletedCount + '\'' +
                ", alreadyPaidCount='" + alreadyPaidCount + '\'' +
                ", renewalListCount='" + renewalListCount + '\'' +
                '}';
    }
}
