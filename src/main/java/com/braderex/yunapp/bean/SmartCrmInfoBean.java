/*
 * Holds one customer record in crmInfo and a list of contact entries in listContact, all as public
 * String fields set directly by callers. Both nested types are non-static inner classes, so each
 * instance is tied to an enclosing SmartCrmInfoBean and plain Java code must create it with
 * outer.new CrmInfoBeanList().
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class SmartCrmInfoBean extends BaseBean {
    public CrmInfoBeanList crmInfo;

    /**
     * Stays null until assigned, since nothing here creates an empty list, so readers should check
     * before iterating.
     */
    public List<ListContactBean> listContact;


    public class CrmInfoBeanList extends BaseBean
    {

        public String custAddr;
        public String custEmail;
        public String custFax;
        public String custId;
        public String custName;
        public String custTypeName;
    }
    public class ListContactBean extends BaseBean {
        public String beizhu;
        public String bumen;
        public String chengwei;
        public String contactrole;
        public String createbyid;
        public String createbyidccname;
        public String createdate;
        public String dianhua;
        public String drpc;
        public String email;
        public String id;
        public String isValid;
        public String khmc;
        public String lastmodifybyid;
        public String lastmodifybyidccname;
        public String lastmodifydate;
        public String name;
        public String ownerAccount;
        public String ownerDepart;
        public String ownerName;
        public String ownerid;
        public String phone;
        public String qq;
        public String qtdz;
        public String sex;
        public String sf;
        public String shouji;
        public String spzf;
        public String spzlxr;
        public String swtid;
        public String wx;
        public String zhiwu;
    }
}
