/*
 * Fixed at class load; later property changes are not seen.
 */
package com.braderex.common.network.observer;

import com.braderex.common.network.ApiConfig;

/**
 * 接口根地址（不带结尾的 /，拼接以 / 开头的路径），见 ApiConfig
 */
public class ApiUrls {

    public static final String BASE_URL = ApiConfig.SERVER;
}
