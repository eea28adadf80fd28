/*
 * Holds one wallet's ids, available and frozen amounts, status, times and a version lock value,
 * all as text, so any arithmetic needs parsing first.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

/**
 * 钱包bean
 */
public class HuiJuWalletBean extends BaseBean {
    public String id;
    public String loginName;
    public String availableMoney;
    public String freezeMoney;
    public String userStatus;
    public String createTime;
    public String updateTime;
    public String versionOptimizedLock;
}
