/*
 * Carries a customer record read from a reply: the company data in CrmInfo, one flag per editable
 * field, and the contact list. Every field is private and has only a getter, so whatever fills
 * them must write the fields directly. The single setter, on LinkMans.aBoolean, exists so the
 * device can mark a picked contact.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

/**
 * A company's customer record (crmInfo), its contacts (linkMans) and which parts the user may
 * still change (edit* "0" when locked).
 */
public class CompanyInfoBean extends BaseBean {
    private CrmInfo crmInfo;
    /**
     * The edit* flags are Strings, so a check for the locked value must use equals("0") and not
     * ==. A missing flag reads as null, which matches neither.
     */
    private String editAddress;
    private String editEmail;
    private String editCity;
    private String editProvince;
    private String editAccountOwner;
    private String editCreditCode;
    private List<LinkMans> linkMans;

    public CrmInfo getCrmInfo() {
        return crmInfo;
    }

    public String getEditAddress() {
        return editAddress;
    }

    public String getEditEmail() {
        return editEmail;
    }

    public String getEditCity() {
        return editCity;
    }

    public String getEditProvince() {
        return editProvince;
    }

    public String getEditAccountOwner() {
        return editAccountOwner;
    }

    public String getEditCreditCode() {
        return editCreditCode;
    }

    public List<LinkMans> getLinkMans() {
        return linkMans;
    }

    /**
     * CrmInfo has getters only; nothing in this class changes it after parsing, so an edited value
     * has to be sent back some other way.
     */
    public static class CrmInfo extends BaseBean {
        private String licenseNumber;
        private String contactName;
        private String contactTelephone;
        private String accountOwner;
        private String email;
        private String province;
        private String city;
        private String address;

        public String getLicenseNumber() {
            return licenseNumber;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactTelephone() {
            return contactTelephone;
        }

        public String getAccountOwner() {
            return accountOwner;
        }

        public String getEmail() {
            return email;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * One contact; aBoolean marks the one picked on the device.
     */
    public static class LinkMans extends BaseBean {
        private String name;
        private String phone;
        /**
         * A new LinkMans has aBoolean false, so no contact counts as picked until
         * setaBoolean(true) is called on it.
         */
        private boolean aBoolean;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public boolean getaBoolean() {
            return aBoolean;
        }

        public void setaBoolean(boolean aBoolean) {
            this.aBoolean = aBoolean;
        }
    }
}
