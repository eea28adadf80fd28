/*
 * Forwards page and session events to Umeng's MobclickAgent and keeps no state of its own: init
 * sets the normal scenario type, onPageStart and onPageEnd pass a page name through, and onResume
 * and onPause pass the Context through unchanged.
 */
package com.braderex.common.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page and session statistics, handed on to Umeng's MobclickAgent.
 */
public class PageStatistics {

    public static void init(Context context) {
        MobclickAgent.setScenarioType(context, MobclickAgent.EScenarioType.E_UM_NORMAL);
    }

    public static void onPageStart(String page) {
        MobclickAgent.onPageStart(page);
    }

    public static void onPageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
