/*
 * Builds one Retrofit download service per progress listener. The constructor does all the wiring:
 * an OkHttp client whose network interceptor wraps each reply body in a ProgressResponseBody tied
 * to that listener, with a 15 s connect and 60 s read timeout. getService hands out that single
 * service, so bodies read through it report their progress to the listener.
 */
package com.braderex.yunapp.util;

import com.braderex.common.network.ApiConfig;
import com.braderex.common.network.download.DownloadProgressListener;
import com.braderex.common.network.download.ProgressResponseBody;
import com.braderex.common.network.service.APIServiceDownload;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The download service: its replies' bodies report how much was read to the listener.
 */
public class DownloadHelper {
    private final APIServiceDownload service;

    public DownloadHelper(final DownloadProgressListener listener) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new Interceptor() {
                    // As a network interceptor it runs on replies fetched over the network. The
                    // listener is fixed when the helper is built, so a different listener needs a
                    // new helper.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Response response = chain.proceed(chain.request());
                        return response.newBuilder()
                                .body(new ProgressResponseBody(response.body(), listener))
                                .build();
                    }
                })
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // Relative paths declared in APIServiceDownload resolve against ApiConfig.BASE_URL, and
        // the RxJava2 adapter lets those methods return Rx types.
        service = new Retrofit.Builder()
                .baseUrl(ApiConfig.BASE_URL)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIServiceDownload.class);
    }

    public APIServiceDownload getService() {
        return service;
    }
}
