/*
 * Same value as ApiConfig.BASE_URL, fixed when the class loads.
 */
package com.braderex.common.network.config;

import com.braderex.common.network.ApiConfig;

/**
 * 服务器根地址（带结尾的 /），见 ApiConfig
 */
public class ServerConfig {

    public static final String BASE_URL = ApiConfig.BASE_URL;
}
