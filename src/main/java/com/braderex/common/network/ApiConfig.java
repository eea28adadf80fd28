/*
 * Builds every server address once at class load from one system property, with trailing slashes
 * stripped so each derived address has exactly one slash before its path.
 */
package com.braderex.common.network;

/**
 * 服务器地址配置。所有地址都来自一个设置：Java 系统属性 yunapp.server（如 http://127.0.0.1:8080），
 * 未设置时为本机 8080 端口。
 */
public class ApiConfig {

    public static final String SERVER_PROPERTY = "yunapp.server";

    /** 服务器根地址，不带结尾的 / */
    public static final String SERVER = server();

    /** 接口根地址（Retrofit baseUrl） */
    public static final String BASE_URL = SERVER + "/";

    /** H5 页面根地址 */
    public static final String H5_BASE_URL = SERVER + "/h5/";

    public static class Web {
        /** 网页端（单页应用）根地址 */
        public static final String BASE_URL = SERVER + "/web/";
    }

    public static class Host {
        public static String webUrl = Web.BASE_URL;
    }

    private static String server() {
        String url = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8080");
        // Loops so several trailing slashes all go, e.g. a value ending in two slashes loses both.
        while (url.endsWith("/")) {
            url = url.substring(0, url.length() - 1);
        }
        return url;
    }
}
