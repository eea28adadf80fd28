/*
 * Handles JPush broadcasts by comparing the intent action with JPush action strings. Registration,
 * custom message, received notification, rich push and connection events are only logged, and so
 * is any unknown action. When the user opens a notification, its extra JSON is parsed with Gson
 * into a NotificationBean. The bean's url field is read as an integer code. If a user is logged
 * in, that code picks which activity to start. Codes 1–7 open search, 11–15 open the main screen
 * at a set position, and 21–24 and 31 open the examination, project, radar and renewal screens.
 */
package com.braderex.yunapp.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.Gson;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.bean.NotificationBean;
import com.braderex.yunapp.search.SearchActivity;
import com.braderex.yunapp.ui.activity.ExaminationActivity;
import com.braderex.yunapp.ui.activity.ProjectActivity;
import com.braderex.yunapp.ui.activity.patentrenewal.PatentRenewalActivity;
import com.braderex.yunapp.ui.activity.radar.RadarNewActivity;

public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";
    /**
     * Fixed keyword sent to the search screen for every code from 1 to 7.
     */
    private static final String SEARCH_KEY = "示例商城";
    /**
     * Target code parsed from the notification's url field; -1 means no code was parsed, which
     * skips all navigation. It is only written when parsing succeeds, so a failed parse leaves the
     * value this instance already held.
     */
    private int pushTarget = -1;
    /**
     * Raw extra JSON of the last opened notification, overwritten on each open.
     */
    private String extraJson = "";

    /**
     * Each branch calls equals on the string literal, so a null action matches none of them and
     * falls through to the final else.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch except the connection one reads its values from this bundle; the connection
        // branch reads from the intent directly.
        Bundle bundle = intent.getExtras();
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            LogUtil2.log(TAG, "JPush用户注册成功id: " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            LogUtil2.log(TAG, "接受到推送下来的自定义消息id: " + bundle.getString("cn.jpush.android.MESSAGE"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            LogUtil2.log(TAG, "接受到推送下来的通知id: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            // The opened notification's custom fields arrive as a single JSON string. If it is
            // absent, the whole navigation block is skipped.
            extraJson = bundle.getString("cn.jpush.android.EXTRA");

            if (extraJson != null) {
                LogUtil2.log("TAG000", "---:  " + extraJson);
                // Gson returns null for an empty string, hence the null check below; only the
                // bean's url value is used.
                NotificationBean notificationBean = new Gson().fromJson(extraJson, NotificationBean.class);
                if (null != notificationBean) {
                    try {
                        // The url field carries a numeric code, for example "23" gives 23. A
                        // non-numeric value is caught here and leaves pushTarget unchanged.
                        pushTarget = Integer.parseInt(notificationBean.getUrl());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
                // A login status of -1 means no one is logged in, so the tap only logs.
                if (UserUtils.getLoginStatus(context) == -1) {
                    LogUtil2.log("TAG", "未登录");
                } else {
                    // These intents are shared by several cases, and each case adds its own extras
                    // and flag before starting one.
                    Intent radarIntent = new Intent(context, RadarNewActivity.class);
                    Intent searchIntent = new Intent(context, SearchActivity.class);
                    Intent mainIntent = new Intent(context, MainActivity.class);
                    Intent projectIntent = new Intent(context, ProjectActivity.class);
                    // Skipping -1 keeps the unset value out of the switch.
                    if (pushTarget != -1) {
                        switch (pushTarget) {
                            // Code 0 is a deliberate "no jump": the tap just opens nothing.
                            case 0:
                                LogUtil2.logMessage("不做跳转");
                                break;
                            // Codes 1–7 all open search with SEARCH_KEY and show_default 1.
                            // select_postion is the code minus one, so code 3 opens index 2.
                            case 1:
                                searchIntent.putExtra("searchKey", SEARCH_KEY);
                                searchIntent.putExtra("select_postion", 0);
                                searchIntent.putExtra("show_default", 1);
                                // NEW_TASK is required because the context here belongs to a
                                // receiver, not an activity.
                                searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(searchIntent);
                                break;
                            case 2:
                                searchIntent.putExtra("searchKey", SEARCH_KEY);
                                searchIntent.putExtra("select_postion", 1);
                                searchIntent.putExtra("show_default", 1);
                                searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(searchIntent);
                                break;
                            case 3:
                                searchIntent.putExtra("searchKey", SEARCH_KEY);
                                searchIntent.putExtra("select_postion", 2);
                                searchIntent.putExtra("show_default", 1);
                                searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(searchIntent);
                                break;
                            case 4:
                                searchIntent.putExtra("searchKey", SEARCH_KEY);
                                searchIntent.putExtra("select_postion", 3);
                                searchIntent.putExtra("show_default", 1);
                                searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(searchIntent);
                                break;
                            case 5:
                                searchIntent.putExtra("searchKey", SEARCH_KEY);
                                searchIntent.putExtra("select_postion", 4);
                                searchIntent.putExtra("show_default", 1);
                                searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(searchIntent);
                                break;
                            case 6:
                                searchIntent.putExtra("searchKey", SEARCH_KEY);
                                searchIntent.putExtra("select_postion", 5);
                                searchIntent.putExtra("show_default", 1);
                                searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(searchIntent);
                                break;
                            case 7:
                                searchIntent.putExtra("searchKey", SEARCH_KEY);
                                searchIntent.putExtra("select_postion", 6);
                                searchIntent.putExtra("show_default", 1);
                                searchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(searchIntent);
                                break;
                            // Codes 11–15 map to main-screen positions that are not in order:
                            // 11→5, 12→6, 13→9, 14→7, 15→8.
                            case 11:
                                mainIntent.putExtra("postion", 5);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                                break;
                            case 12:
                                mainIntent.putExtra("postion", 6);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                                break;
                            case 13:
                                mainIntent.putExtra("postion", 9);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                                break;
                            case 14:
                                mainIntent.putExtra("postion", 7);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                                break;
                            case 15:
                                mainIntent.putExtra("postion", 8);
                                mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(mainIntent);
                                break;
                            case 21:
                                // Code 21 opens the examination screen with no extras.
                                Intent examinationIntent = new Intent(context, ExaminationActivity.class);
                                examinationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(examinationIntent);
                                break;
                            case 22:
                                // Code 22 opens the project screen with no extras.
                                projectIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(projectIntent);
                                break;
                            case 23:
                                // Codes 23 and 24 open the same radar screen and differ only in
                                // radarstatus, 0 or 1.
                                radarIntent.putExtra("radarstatus", 0);
                                radarIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(radarIntent);
                                break;
                            case 24:
                                radarIntent.putExtra("radarstatus", 1);
                                radarIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(radarIntent);
                                break;
                            case 31:
                                // Code 31 opens the renewal screen with no extras.
                                Intent renewalIntent = new Intent(context, PatentRenewalActivity.class);
                                renewalIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(renewalIntent);
                                break;
                            // Codes 8–10, 16–20, 25–30, anything above 31 and negatives other than
                            // -1 start nothing.
                            default:
                                break;
                        }
                    }

                }
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            // Rich push callbacks only log their extra payload.
            LogUtil2.log(TAG, "onReceive: " + bundle.getString("cn.jpush.android.EXTRA"));
        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // Defaults to false when the connection extra is missing.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            LogUtil2.log(TAG, "onReceive: " + intent.getAction() + " 连接状态变化 " + connected);
        } else {
            // Any other action, including a null one, is only logged.
            LogUtil2.log(TAG, "onReceive:  未处理的意图- " + intent.getAction());
        }
    }
}
