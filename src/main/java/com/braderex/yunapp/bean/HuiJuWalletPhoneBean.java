/*
 * Holds a wallet account with user, company, pay, level and balance fields, all public text with
 * no logic.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class HuiJuWalletPhoneBean extends BaseBean{

    public String id;

    public String availableMoney;

    public String createUser;
    public String createTime;
    public String updateTime;
    public String versionOptimizedLock;
    public String userLoginname;
    public String userPhone;
    public String companyName;
    public String payType;
    public String payPassword;
    public String userStatus;
    public String waitMoney;
    public String referrer;
    public String beginDate;
    public String endDate;
    public String levelName;
    public String nickName;
    public String transChannel;
    /**
     * Cash available and unavailable amounts are separate text fields next to availableMoney and
     * waitMoney; nothing here checks that they agree.
     */
    public String cashAvailableMoney;

    public String cashUnavailableMoney;
}
