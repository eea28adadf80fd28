/*
 * Sets up the process-wide services once in onCreate, in this order: crash reporting, page
 * statistics, WeChat config, speech, push, the X5 web engine, then the chat client.
 * attachBaseContext installs MultiDex before onCreate runs. A static field exposes the Application
 * once onCreate has assigned it, and getVersionName reads the package version with an empty-string
 * fallback.
 */
package com.braderex.yunapp;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.socialize.PlatformConfig;
import com.braderex.common.util.PageStatistics;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AppApplication extends Application {
    /**
     * Assigned in onCreate only after crash reporting starts, so it is null until then. Anything
     * that runs earlier, such as a content provider, gets null from getInstance.
     */
    private static AppApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        disableHiddenApiWarning();
        // The final false turns off the crash reporter's debug mode.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        instance = this;
        //初始化页面统计
        PageStatistics.init(this);
        // 微信
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID",
                "YOUR_WECHAT_APP_SECRET");
        //讯飞语音
        SpeechUtility.createUtility(this, "appid=" + getString(R.string.app_id));
        // 极光推送
        JPushInterface.setDebugMode(false);     //关闭调试模式
        JPushInterface.init(getApplicationContext());   //初始化极光推送
        QbSdk.initX5Environment(getApplicationContext(), null);

        // 初始化聊天插件
        initChat();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Must run here, before onCreate, because on older devices classes in secondary dex files
        // cannot be loaded until MultiDex installs them.
        MultiDex.install(this);
    }

    public static AppApplication getInstance() {
        return instance;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName(Context context) {
        // Starting as an empty string means a package-manager exception returns "" rather than
        // null.
        String versionName = "";
        try {
            PackageInfo pInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            0);
            versionName = pInfo.versionName;
            // This explicit return turns a null versionName into ""; without it, the null would
            // reach the final return.
            if (null == versionName || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {

        }
        return versionName;
    }

    // 初始化日志
    private void initLog() {
        // Sends log output both to logcat and to date-named files under /sdcard/xlog/, with two
        // stack-trace frames and thread info on each entry.
        XLog.init(
                new LogConfiguration.Builder()
                        .tag("MY_TAG")
                        .enableThreadInfo()
                        .enableStackTrace(2)
                        .enableBorder()
                        .build(),
                new Printer[]{
                        new AndroidPrinter(),
                        new FilePrinter.Builder("/sdcard/xlog/")
                                .fileNameGenerator(new DateFileNameGenerator())
                                .build()
                }
        );
    }

    //初始化聊天插件
    private void initChat() {
        ChatClient.Options options = new ChatClient.Options();
        options.setAppkey("YOUR_EASEMOB_APP_KEY"); // 必填项
        options.setTenantId("YOUR_EASEMOB_TENANT_ID"); // 必填项
        // UIProvider is set up only when the chat client's init returns true.
        if (ChatClient.getInstance().init(this, options)) {
            UIProvider.getInstance().init(this);
        }
    }


    /**
     * 解决调用隐藏api报警告的问题
     */
    private void disableHiddenApiWarning() {
        try {
            // ActivityThread is not public API, so it is looked up by name, and its static
            // currentActivityThread() is invoked with a null receiver.
            Class<?> clazz = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = clazz.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = clazz.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            // If the class or field is missing on this Android version, the failure is only
            // printed and startup continues.
            e.printStackTrace();
        }
    }

}
