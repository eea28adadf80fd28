/*
 * Holds, in a nested class, the app's custom JPush message permission name.
 */
package com.braderex.yunapp;

/**
 * 自定义权限
 *
 */

public final class PermissionConstants {
    public static final class JPushPermission {
        public static final String JPUSH_MESSAGE_PERMISSION = "com.braderex.yunapp.permission.JPUSH_MESSAGE";
    }
}
