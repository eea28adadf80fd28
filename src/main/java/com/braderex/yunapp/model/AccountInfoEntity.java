/*
 * Gson-mapped account payload in two nested parts: phone details and the user's profile. Every
 * field is public, and most also have getters and setters, so both callers and Gson can read or
 * fill them either way. Keys missing from the JSON leave int fields at 0 and object fields null,
 * including phone and userInfo themselves, so callers check those two before reaching inside.
 */
package com.braderex.yunapp.model;

import com.google.gson.annotations.SerializedName;

public class AccountInfoEntity {

    public PhoneBean phone;
    public UserInfoBean userInfo;

    /**
     * Returns the held object itself, so changes made through it show up in this entity.
     */
    public PhoneBean getPhone() {
        return phone;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setPhone(PhoneBean phone) {
        this.phone = phone;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Static, so it can be instantiated on its own without an enclosing AccountInfoEntity.
     */
    public static class PhoneBean {

        /**
         * An absent id reads as 0, which cannot be told apart from a real 0.
         */
        public int id;
        public String userName;
        public String name;
        public String defValue;
        public int type;
        public int isBinding;
        public int isSend;
        public String createBy;
        public String createDate;
        /**
         * Java forbids a field named class, so the JSON key "class" is mapped onto classX.
         */
        @SerializedName("class")
        public String classX;

        public String getClassX() {
            return classX;
        }

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDefValue() {
            return defValue;
        }

        public int getId() {
            return id;
        }

        public int getIsBinding() {
            return isBinding;
        }

        public int getIsSend() {
            return isSend;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public String getUserName() {
            return userName;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDefValue(String defValue) {
            this.defValue = defValue;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIsBinding(int isBinding) {
            this.isBinding = isBinding;
        }

        public void setIsSend(int isSend) {
            this.isSend = isSend;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Static like PhoneBean. Date fields such as beginDate and endDate stay raw strings, with no
     * parsing here.
     */
    public static class UserInfoBean {

        public int gender;
        public String avatar;
        public String industry;
        public String beginDate;
        public String endDate;
        public String job;
        /**
         * Boxed, unlike gender, so it stays null when absent and getLevelCode can return null;
         * unboxing it unchecked throws NullPointerException.
         */
        public Integer levelCode;
        public String userInfoCompany;
        public String nickName;
        public String email;
        public String loginName;
        public String levelName;
        /**
         * Here phone is a plain string, separate from the PhoneBean held by the outer class.
         */
        public String phone;
        public String showDetail;
        /**
         * phone, showDetail and availableMoney have getters but no setters, so they are filled
         * only by direct field access or Gson. availableMoney is text, so arithmetic on it needs
         * parsing first.
         */
        public String availableMoney;

        public String getPhone() {
            return phone;
        }

        public String getShowDetail() {
            return showDetail;
        }

        public String getAvailableMoney() {
            return availableMoney;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getBeginDate() {
            return beginDate;
        }

        public String getEmail() {
            return email;
        }

        public String getEndDate() {
            return endDate;
        }

        public int getGender() {
            return gender;
        }

        public String getIndustry() {
            return industry;
        }

        public String getJob() {
            return job;
        }

        public Integer getLevelCode() {
            return levelCode;
        }

        public String getLevelName() {
            return levelName;
        }

        public String getLoginName() {
            return loginName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserInfoCompany() {
            return userInfoCompany;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setBeginDate(String beginDate) {
            this.beginDate = beginDate;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEndDate(String endDate) {
            this.endDate = endDate;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public void setJob(String job) {
            this.job = job;
        }

        /**
         * Takes an int, so levelCode cannot be set back to null through this setter.
         */
        public void setLevelCode(int levelCode) {
            this.levelCode = levelCode;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }

        public void setLoginName(String loginName) {
            this.loginName = loginName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserInfoCompany(String userInfoCompany) {
            this.userInfoCompany = userInfoCompany;
        }
    }
}
