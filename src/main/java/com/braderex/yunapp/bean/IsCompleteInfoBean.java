/*
 * Holds a CRM user record and an isCertified flag that defaults to false.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

public class IsCompleteInfoBean extends BaseBean {

    public UserCrmInfo userCrmInfo;
    public boolean isCertified;

    /**
     * Non-static inner class; instances need an outer IsCompleteInfoBean.
     */
    public class UserCrmInfo extends BaseBean {
        public String accountOwner;
        public String custSocialCreditNo;
        /**
         * createTime and updateTime are typed Object, so their runtime type depends on what fills
         * them; check with instanceof before casting.
         */
        public Object createTime;
        public String approvalStatus;
        public String custIntentionLevel;
        public Object updateTime;
        public String contactName;
        public String contactId;
        public String contactTelephone;
        public String id;
        public String accountId;
        public String accountName;
        public String newAccount;
        public String newAontact;
        public String userLoginName;
        public String accountOwnerTelephone;
    }
}
