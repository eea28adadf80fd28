/*
 * Stores the logged-in user's profile, membership, menu grants and single flags as key-value pairs
 * in one private SharedPreferences file. Text values are written by put, which stores
 * String.valueOf(value) and removes the key for null, and read by get, which returns "" for a
 * missing key. Flags are booleans that default to false, and the two day fields are ints that
 * default to -1. The token alone decides the login status, and saveToken also sets the refresh
 * flag. clearUserInfo wipes the file but keeps the device id, and many public methods are aliases
 * that read or write the same key.
 */
package com.braderex.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.braderex.yunapp.model.AccountInfoEntity;

import java.util.UUID;

/**
 * The logged-in user's data, kept in the app's SharedPreferences "user_info". The token marks the
 * login: without one the login status is -1 (logged out), with one it is 1.
 */
public class UserUtils {
    /**
     * Name of the one file that every method reads and writes; renaming it loses all data already
     * saved by existing installs.
     */
    private static final String PREFS = "user_info";
    /**
     * These key names are what is stored on disk, so renaming one leaves the values saved under
     * the old name behind. Each key must keep one type, because reading a boolean key with
     * getString, or a text key with getBoolean, throws ClassCastException.
     */
    private static final String TOKEN = "token";
    private static final String LOGIN_NAME = "loginName";
    private static final String ALIAS = "alias";
    private static final String PHONE = "phone";
    private static final String NICK_NAME = "nickName";
    private static final String EMAIL = "email";
    private static final String COMPANY = "company";
    private static final String INDUSTRY = "industry";
    private static final String JOB = "job";
    private static final String LEVEL_CODE = "levelCode";
    private static final String LEVEL_NAME = "levelName";
    private static final String END_DATE = "endDate";
    private static final String AVAILABLE_MONEY = "availableMoney";
    private static final String AVATAR = "avatar";
    private static final String SHOW_DETAIL = "showDetail";
    private static final String COMPLETE = "completeFlag";
    private static final String HAS_COUPON = "hasCoupon";
    private static final String AUTO_LOGIN = "autoLoginFlag";
    private static final String IS_ALERT = "isAlert";
    private static final String BIND_RESULT = "bindResult";
    private static final String REGISTER_TYPE = "registerType";
    private static final String AGENT_MENU = "agentMenu";
    private static final String HEALTH_MENU = "healthMenu";
    private static final String RADAR_MENU = "radarMenu";
    private static final String REPORT_DETAIL_MENU = "reportDetailMenu";
    private static final String REPORT_DOWNLOAD_MENU = "reportDownloadMenu";
    private static final String TRUSTEE_MENU = "trusteeMenu";
    /**
     * Stored as an int, unlike the text keys; -1 means it was never saved.
     */
    private static final String CHECKED_DAY = "checkedDay";
    private static final String TIP_DAY = "tipDay";
    private static final String HONGBAO_FLAG = "hongbaoFlag";
    private static final String PROMO_FLAG = "promoFlag";
    /**
     * saveToken sets this to true; only setNeedRefresh or clearUserInfo resets it.
     */
    private static final String NEED_REFRESH = "needRefresh";
    private static final String EXPIRE_FLAG = "expireFlag";
    private static final String TERMINATION_CERT = "terminationCert";
    /**
     * The only key that clearUserInfo keeps.
     */
    private static final String DEVICE_ID = "deviceId";

    /**
     * Goes through the application context, so an Activity, a Service or any other Context reaches
     * the same file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * A missing key gives "" and never null, which is why getLoginStatus and getDeviceId test the
     * result with StringUtils.isEmpty.
     */
    private static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * Any value is stored as its String.valueOf text, so Integer 3 becomes "3", and null removes
     * the key so that a later get returns "". apply writes to disk in the background, but a read
     * in the same process sees the change at once.
     */
    private static void put(Context context, String key, Object value) {
        if (value == null) {
            prefs(context).edit().remove(key).apply();
        } else {
            prefs(context).edit().putString(key, String.valueOf(value)).apply();
        }
    }

    /**
     * A flag that was never saved reads as false.
     */
    private static boolean getFlag(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    private static void putFlag(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    // ---- login ----

    /** Saves the token of a new login; the home page reloads once after it. */
    public static void saveToken(Context context, String token) {
        // A null token removes the key, which makes getLoginStatus report logged out; the refresh
        // flag is set either way.
        put(context, TOKEN, token);
        putFlag(context, NEED_REFRESH, true);
    }

    public static String getToken(Context context) {
        return get(context, TOKEN);
    }

    public static String getUserToken(Context context) {
        return getToken(context);
    }

    public static String getAuthToken(Context context) {
        return getToken(context);
    }

    public static String getAccountToken(Context context) {
        return getToken(context);
    }

    /** -1 when logged out (no token), 1 when logged in. */
    public static int getLoginStatus(Context context) {
        // Empty includes the "" of a missing key and the text "null", so a token saved as "null"
        // still gives -1.
        return StringUtils.isEmpty(getToken(context)) ? -1 : 1;
    }

    /**
     * Boxed form of getLoginStatus; it is never null.
     */
    public static Integer getLoginState(Context context) {
        return getLoginStatus(context);
    }

    /**
     * getLoginType and getUserType return the same -1 or 1 login status as getLoginStatus.
     */
    public static int getLoginType(Context context) {
        return getLoginStatus(context);
    }

    public static int getUserType(Context context) {
        return getLoginStatus(context);
    }

    /**
     * True exactly when a token is stored that is not "" and not "null".
     */
    public static boolean isLoggedIn(Context context) {
        return getLoginStatus(context) != -1;
    }

    /** Logs out: drops everything but the device id. */
    public static void clearUserInfo(Context context) {
        // The id is read first because clear wipes everything. When one editor holds both clear
        // and put, apply runs the clear first and the put after it, so the id survives.
        String deviceId = prefs(context).getString(DEVICE_ID, null);
        SharedPreferences.Editor editor = prefs(context).edit().clear();
        // With no saved id nothing is put back, and the next getDeviceId makes a new one.
        if (deviceId != null) {
            editor.putString(DEVICE_ID, deviceId);
        }
        editor.apply();
    }

    public static void saveAccountInfo(Context context, AccountInfoEntity entity) {
        // A missing entity or missing user info changes nothing. Otherwise all ten fields are
        // written, and a null field removes its stored key instead of keeping the old value.
        if (entity == null || entity.getUserInfo() == null) {
            return;
        }
        AccountInfoEntity.UserInfoBean info = entity.getUserInfo();
        put(context, AVATAR, info.getAvatar());
        put(context, EMAIL, info.getEmail());
        put(context, END_DATE, info.getEndDate());
        put(context, INDUSTRY, info.getIndustry());
        put(context, JOB, info.getJob());
        // Whatever type getLevelCode returns, put stores its String.valueOf text, which
        // getMemLevel reads back.
        put(context, LEVEL_CODE, info.getLevelCode());
        put(context, LEVEL_NAME, info.getLevelName());
        put(context, LOGIN_NAME, info.getLoginName());
        put(context, NICK_NAME, info.getNickName());
        put(context, COMPANY, info.getUserInfoCompany());
    }

    // ---- login name, alias, device ----

    public static void saveLoginName(Context context, String loginName) {
        put(context, LOGIN_NAME, loginName);
    }

    public static void setLoginName(Context context, String loginName) {
        saveLoginName(context, loginName);
    }

    /**
     * Returns "" when no login name is saved.
     */
    public static String getLoginName(Context context) {
        return get(context, LOGIN_NAME);
    }

    /**
     * getUserAccount, getAccountName, getAccount, getUserId and getUserName all return the stored
     * login name.
     */
    public static String getUserAccount(Context context) {
        return getLoginName(context);
    }

    public static String getAccountName(Context context) {
        return getLoginName(context);
    }

    public static String getAccount(Context context) {
        return getLoginName(context);
    }

    public static String getUserId(Context context) {
        return getLoginName(context);
    }

    public static String getUserName(Context context) {
        return getLoginName(context);
    }

    public static void saveAlias(Context context, String alias) {
        put(context, ALIAS, alias);
    }

    public static void setAlias(Context context, String alias) {
        saveAlias(context, alias);
    }

    /**
     * Writes the same alias key as saveAlias and setAlias.
     */
    public static void saveJPushAlias(Context context, String alias) {
        saveAlias(context, alias);
    }

    public static String getAlias(Context context) {
        return get(context, ALIAS);
    }

    /** An id made once for this install and kept across logins. */
    public static String getDeviceId(Context context) {
        // When none is stored, this builds a 32-character id: a random UUID of 36 characters minus
        // its 4 dashes. The first call writes it, and later calls return the same value, even
        // after clearUserInfo.
        String id = get(context, DEVICE_ID);
        if (StringUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            put(context, DEVICE_ID, id);
        }
        return id;
    }

    /**
     * Returns the same value as getDeviceId.
     */
    public static String getPhoneUuid(Context context) {
        return getDeviceId(context);
    }

    // ---- profile ----

    public static void savePhone(Context context, String phone) {
        put(context, PHONE, phone);
    }

    public static void setPhone(Context context, String phone) {
        savePhone(context, phone);
    }

    /**
     * The phone number as it was saved, with no formatting; "" when missing.
     */
    public static String getPhone(Context context) {
        return get(context, PHONE);
    }

    public static String getPhoneNum(Context context) {
        return getPhone(context);
    }

    public static String getLoginPhone(Context context) {
        return getPhone(context);
    }

    public static void saveNickName(Context context, String nickName) {
        put(context, NICK_NAME, nickName);
    }

    public static void setNickName(Context context, String nickName) {
        saveNickName(context, nickName);
    }

    public static String getNickName(Context context) {
        return get(context, NICK_NAME);
    }

    public static String getDisplayName(Context context) {
        // Falls back to the login name when the nickname is "" or "null"; when both are missing
        // the result is "".
        String nickName = getNickName(context);
        return StringUtils.isEmpty(nickName) ? getLoginName(context) : nickName;
    }

    /**
     * Returns the same text as getDisplayName.
     */
    public static String getIdNumber(Context context) {
        return getDisplayName(context);
    }

    public static void saveEmail(Context context, String email) {
        put(context, EMAIL, email);
    }

    public static void setEmail(Context context, String email) {
        saveEmail(context, email);
    }

    public static String getEmail(Context context) {
        return get(context, EMAIL);
    }

    public static String getUserEmail(Context context) {
        return getEmail(context);
    }

    public static void saveCompany(Context context, String company) {
        put(context, COMPANY, company);
    }

    public static void setCompany(Context context, String company) {
        saveCompany(context, company);
    }

    public static String getCompany(Context context) {
        return get(context, COMPANY);
    }

    public static String getUserCompany(Context context) {
        return getCompany(context);
    }

    public static void saveIndustry(Context context, String industry) {
        put(context, INDUSTRY, industry);
    }

    public static void setIndustry(Context context, String industry) {
        saveIndustry(context, industry);
    }

    public static String getIndustry(Context context) {
        return get(context, INDUSTRY);
    }

    public static void saveJob(Context context, String job) {
        put(context, JOB, job);
    }

    public static void setJob(Context context, String job) {
        saveJob(context, job);
    }

    public static String getJob(Context context) {
        return get(context, JOB);
    }

    public static void saveAvatar(Context context, String avatar) {
        put(context, AVATAR, avatar);
    }

    public static void setAvatar(Context context, String avatar) {
        saveAvatar(context, avatar);
    }

    /**
     * Reads the key that saveAvatar, setAvatar and saveAccountInfo write.
     */
    public static String getUserImg(Context context) {
        return get(context, AVATAR);
    }

    // ---- membership ----

    public static void saveLevelCode(Context context, Integer levelCode) {
        // A null level code removes the key; otherwise the number is saved as text, so 2 is stored
        // as "2".
        put(context, LEVEL_CODE, levelCode);
    }

    public static void setLevelCode(Context context, Integer levelCode) {
        saveLevelCode(context, levelCode);
    }

    /**
     * Returns the level code as saved text, or "" when none is saved.
     */
    public static String getMemLevel(Context context) {
        return get(context, LEVEL_CODE);
    }

    public static void saveLevelName(Context context, String levelName) {
        put(context, LEVEL_NAME, levelName);
    }

    public static void setLevelName(Context context, String levelName) {
        saveLevelName(context, levelName);
    }

    /**
     * Reads the level name written by saveLevelName, setLevelName or saveAccountInfo.
     */
    public static String getIdentity(Context context) {
        return get(context, LEVEL_NAME);
    }

    public static String getMemberLevel(Context context) {
        return getIdentity(context);
    }

    public static String getVipLevel(Context context) {
        return getIdentity(context);
    }

    public static void saveEndDate(Context context, String endDate) {
        put(context, END_DATE, endDate);
    }

    /**
     * The membership end date as saved text; it is not parsed or compared here.
     */
    public static String getExpireTime(Context context) {
        return get(context, END_DATE);
    }

    /**
     * Returns "" unless a value is stored under this key.
     */
    public static String getExpireFlag(Context context) {
        return get(context, EXPIRE_FLAG);
    }

    public static void saveShowDetail(Context context, String showDetail) {
        put(context, SHOW_DETAIL, showDetail);
    }

    public static void setShowDetail(Context context, String showDetail) {
        saveShowDetail(context, showDetail);
    }

    /**
     * Reads what saveShowDetail and setShowDetail store.
     */
    public static String getVipDetail(Context context) {
        return get(context, SHOW_DETAIL);
    }

    /**
     * Takes any value and stores its text, so a Double 12.5 becomes "12.5"; null removes the key.
     */
    public static void saveAvailableMoney(Context context, Object money) {
        put(context, AVAILABLE_MONEY, money);
    }

    public static String getUserBalance(Context context) {
        return get(context, AVAILABLE_MONEY);
    }

    // ---- completed subject info ----

    public static void saveCompleteFlag(Context context, boolean complete) {
        // Stored as a boolean, unlike the text keys; false until it is saved.
        putFlag(context, COMPLETE, complete);
    }

    public static void setCompleteInfo(Context context, boolean complete) {
        saveCompleteFlag(context, complete);
    }

    public static boolean isInfoComplete(Context context) {
        return getFlag(context, COMPLETE);
    }

    /**
     * hasSubjectInfo and the checks after it, down to isAuthenticated, all read this same
     * completion flag.
     */
    public static boolean hasSubjectInfo(Context context) {
        return isInfoComplete(context);
    }

    public static boolean isSubjectComplete(Context context) {
        return isInfoComplete(context);
    }

    public static boolean isSubjectCertified(Context context) {
        return isInfoComplete(context);
    }

    public static boolean isCertified(Context context) {
        return isInfoComplete(context);
    }

    public static boolean isAuthenticated(Context context) {
        return isInfoComplete(context);
    }

    /**
     * Read as a boolean that defaults to false and then boxed, so it is never null.
     */
    public static Boolean getTerminationCert(Context context) {
        return getFlag(context, TERMINATION_CERT);
    }

    // ---- coupons and flags ----

    public static void saveHasCoupon(Context context, boolean hasCoupon) {
        // A boolean flag, false until set; isCouponEnabled and isCouponVisible read the same
        // value.
        putFlag(context, HAS_COUPON, hasCoupon);
    }

    public static boolean hasCoupon(Context context) {
        return getFlag(context, HAS_COUPON);
    }

    public static boolean isCouponEnabled(Context context) {
        return hasCoupon(context);
    }

    public static boolean isCouponVisible(Context context) {
        return hasCoupon(context);
    }

    public static void saveAutoLoginFlag(Context context, boolean flag) {
        putFlag(context, AUTO_LOGIN, flag);
    }

    /**
     * Saved as text rather than as a boolean flag; null removes it.
     */
    public static void saveIsAlert(Context context, String isAlert) {
        put(context, IS_ALERT, isAlert);
    }

    public static void saveBindResult(Context context, String result) {
        put(context, BIND_RESULT, result);
    }

    public static void saveRegisterType(Context context, String registerType) {
        put(context, REGISTER_TYPE, registerType);
    }

    public static void setHongbaoFlag(Context context, String flag) {
        put(context, HONGBAO_FLAG, flag);
    }

    /**
     * Returns "" until setHongbaoFlag saves a value.
     */
    public static String getHongbaoFlag(Context context) {
        return get(context, HONGBAO_FLAG);
    }

    public static void setPromoFlag(Context context, String flag) {
        put(context, PROMO_FLAG, flag);
    }

    /**
     * Returns "" until setPromoFlag saves a value.
     */
    public static String getPromoFlag(Context context) {
        return get(context, PROMO_FLAG);
    }

    /**
     * Sets or clears the flag that saveToken turns on.
     */
    public static void setNeedRefresh(Context context, boolean needRefresh) {
        putFlag(context, NEED_REFRESH, needRefresh);
    }

    public static boolean needRefresh(Context context) {
        return getFlag(context, NEED_REFRESH);
    }

    public static void saveCheckedDay(Context context, int day) {
        // Stored with putInt, so only getInt can read it back.
        prefs(context).edit().putInt(CHECKED_DAY, day).apply();
    }

    public static int getCheckedDay(Context context) {
        // -1 means no day was ever saved.
        return prefs(context).getInt(CHECKED_DAY, -1);
    }

    public static void saveTipDay(Context context, int day) {
        prefs(context).edit().putInt(TIP_DAY, day).apply();
    }

    /**
     * -1 means no day was ever saved, as with getCheckedDay.
     */
    public static int getTipDay(Context context) {
        return prefs(context).getInt(TIP_DAY, -1);
    }

    // ---- menus the account may use (a saved name means the menu is granted) ----

    public static void saveAgentMenu(Context context, String menu) {
        // A null menu name removes the entry; any name that is not null is saved as text.
        put(context, AGENT_MENU, menu);
    }

    public static void saveHealthMenu(Context context, String menu) {
        put(context, HEALTH_MENU, menu);
    }

    /**
     * Reads the key saveHealthMenu writes; "" when it was never saved.
     */
    public static String getDepthCheckAccess(Context context) {
        return get(context, HEALTH_MENU);
    }

    public static void saveRadarMenu(Context context, String menu) {
        put(context, RADAR_MENU, menu);
    }

    /**
     * Reads the key saveRadarMenu writes; "" when it was never saved.
     */
    public static String getMonitorAuthority(Context context) {
        return get(context, RADAR_MENU);
    }

    public static void saveReportDetailMenu(Context context, String menu) {
        put(context, REPORT_DETAIL_MENU, menu);
    }

    /**
     * Reads the key saveReportDetailMenu writes; "" when it was never saved.
     */
    public static String getCheckAuthority(Context context) {
        return get(context, REPORT_DETAIL_MENU);
    }

    public static void saveReportDownloadMenu(Context context, String menu) {
        put(context, REPORT_DOWNLOAD_MENU, menu);
    }

    /**
     * Reads the key saveReportDownloadMenu writes; "" when it was never saved.
     */
    public static String getReportPermission(Context context) {
        return get(context, REPORT_DOWNLOAD_MENU);
    }

    public static void saveTrusteeMenu(Context context, String menu) {
        // A null name removes the trustee menu entry.
        put(context, TRUSTEE_MENU, menu);
    }
}
