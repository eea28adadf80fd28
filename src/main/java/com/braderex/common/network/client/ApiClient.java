/*
 * Keeps one lazily built Retrofit for the app, with timeouts, a signing interceptor, a Gson
 * converter and RxJava 2 call adapters; create returns a service interface bound to it. baseUrl is
 * read only when the instance is built, so changing it takes effect only after reset.
 */
package com.braderex.common.network.client;

import com.braderex.common.network.ApiConfig;
import com.braderex.common.network.interceptor.RequestSignInterceptor;
import com.braderex.yunapp.util.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 创建接口服务的 Retrofit：请求经 RequestSignInterceptor 加公共头和 enc_data，
 * 返回经 GsonConverterFactory（ResponseBodyConverter）解密解析
 */
public class ApiClient {

    public static String baseUrl = ApiConfig.BASE_URL;

    /**
     * volatile makes the double-checked creation below publish a fully built instance to other
     * threads.
     */
    private static volatile ApiClient instance;

    private final Retrofit retrofit;

    private ApiClient(String url) {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new RequestSignInterceptor())
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(baseUrl);
                }
            }
        }
        return instance;
    }

    /**
     * 丢弃当前实例，下次 getInstance 时按 baseUrl 重新创建
     */
    public static void reset() {
        synchronized (ApiClient.class) {
            // Services already made by create keep the old Retrofit and its base url; only create
            // calls on the next getInstance use the new one.
            instance = null;
        }
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
