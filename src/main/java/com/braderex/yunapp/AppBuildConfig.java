/*
 * Holds fixed build-time constants for the release build of the tencent flavor; the debug,
 * debug-tools and testing switches are all set to false.
 */
package com.braderex.yunapp;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.braderex.yunapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tencent";
  public static final int VERSION_CODE = 36;
  public static final String VERSION_NAME = "2.3.12";
  /**
   *  是否开启调试工具
   */
  public static final boolean ENABLE_DEBUG_TOOLS = false;
  /**
   *  是否是测试版
   */
  public static final boolean ENABLE_TESTING = false;
}
