/*
 * Retrofit declarations for two downloads returned as raw response bodies. A streamed patent PDF
 * is fetched by GET and a patent value report by POST, and both pass the token and a data string
 * as query parameters.
 */
package com.braderex.common.network.service;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

public interface APIServiceDownload {


    /**
     * Streaming keeps Retrofit from reading the whole PDF into memory before emitting it.
     */
    @Streaming
    @GET("/openapi/V3/patent/limit/getPatentPDF")
    Observable<ResponseBody> getPatentPDFByPatentId(@Query("token") String token, @Query("enc_data") String enc_data);

    @POST("/openapi/V3/patent/limit/getPatentValueReport")
    Observable<ResponseBody> getPatentReport(@Query("token") String token, @Query("en_data") String en_data);
}
