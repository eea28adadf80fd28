package com.umeng.socialize;

/** Stand-in for Umeng share's platform keys (com.umeng.socialize): keeps them, uses them nowhere. */
public class PlatformConfig {
    private static String weixinId;

    public static void setWeixin(String id, String secret) {
        weixinId = id;
    }
}
