package com.braderex.yunapp.util;

import android.content.Context;

import com.braderex.common.util.StringUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.AppApplication;
import com.braderex.yunapp.model.AccountInfoEntity;

/**
 * The logged-in user's data for code without a Context at hand: UserUtils on the app's context.
 */
public class AppUtils {

    private static Context context() {
        return AppApplication.getInstance().getApplicationContext();
    }

    /** -1 when logged out, 1 when logged in. */
    public static int getUserId() {
        return UserUtils.getLoginStatus(context());
    }

    public static int getUserType() {
        return getUserId();
    }

    /** -1 when logged out, else the member level code (0 for an ordinary account). */
    public static int getUserLevel() {
        if (getUserId() == -1) {
            return -1;
        }
        return StringUtils.toInt(UserUtils.getMemLevel(context()));
    }

    public static String getVipLevel() {
        return UserUtils.getVipLevel(context());
    }

    public static String getToken() {
        return UserUtils.getToken(context());
    }

    public static void saveToken(String token) {
        UserUtils.saveToken(context(), token);
    }

    public static void saveAccountInfo(AccountInfoEntity entity) {
        UserUtils.saveAccountInfo(context(), entity);
    }

    public static void clearUserInfo() {
        UserUtils.clearUserInfo(context());
    }

    public static String getAccount() {
        return UserUtils.getAccount(context());
    }

    public static String getUserName() {
        return UserUtils.getUserName(context());
    }

    public static String getUserAccountName() {
        return UserUtils.getLoginName(context());
    }

    /** The login name and whether there is a login, for the log. */
    public static String getLogInfo() {
        return "loginName=" + getUserAccountName() + ", loggedIn=" + (getUserId() != -1);
    }

    public static String getNickName() {
        return UserUtils.getNickName(context());
    }

    public static void setNickName(String nickName) {
        UserUtils.setNickName(context(), nickName);
    }

    public static String getEmail() {
        return UserUtils.getEmail(context());
    }

    public static void saveEmail(String email) {
        UserUtils.saveEmail(context(), email);
    }

    public static String getCompany() {
        return UserUtils.getCompany(context());
    }

    public static void updateCompanyName(String company) {
        UserUtils.setCompany(context(), company);
    }

    public static String getIndustry() {
        return UserUtils.getIndustry(context());
    }

    public static void updateIndustryName(String industry) {
        UserUtils.setIndustry(context(), industry);
    }

    public static String getJob() {
        return UserUtils.getJob(context());
    }

    public static void updateWorkName(String job) {
        UserUtils.setJob(context(), job);
    }

    public static String getDeviceId(Context context) {
        return UserUtils.getDeviceId(context);
    }

    /** The key the captcha image and the registration are asked under: this install's id. */
    public static String getSessionKey(Context context) {
        return UserUtils.getDeviceId(context);
    }
}
