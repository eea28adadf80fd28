/*
 * Pairs a phone code string with a UserBean of four strings and extends BaseEntity. All members
 * are plain accessors with no checks.
 */
package com.braderex.yunapp.model;

import java.io.Serializable;

public class ConfirmPhoneEntity extends BaseEntity{

    private String phonecode;
    private UserBean user;

    public String getPhonecode() {
        return phonecode;
    }

    public UserBean getUser() {
        return user;
    }

    public void setPhonecode(String phonecode) {
        this.phonecode = phonecode;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * Static nested, so it can be created without a ConfirmPhoneEntity. It implements Serializable
     * and holds only String fields, so it can go through Java serialization on its own.
     */
    public static class UserBean implements Serializable{

        private String displayName;
        private String id;
        private String loginName;
        private String phone;

        public String getDisplayName() {
            return displayName;
        }

        public String getId() {
            return id;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getPhone() {
            return phone;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
