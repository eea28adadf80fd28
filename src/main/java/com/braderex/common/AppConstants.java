package com.braderex.common;

/**
 * Flags that screens set for each other: 1 = the event happened and waits to be handled, 0 = none.
 */
public class AppConstants {
    public static int orderListRefreshFlag = 0;
    public static int payCallbackState = 0;
    public static int payResult = 0;
    public static int payResultFlag = 0;
    public static int payState = 0;
    public static int wxPayFlag = 0;
    public static int wxPayResult = 0;
    public static int wxPayState = 0;
}
