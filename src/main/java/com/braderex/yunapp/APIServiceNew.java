/*
 * Retrofit contract for two V3 patent queries, each sending the token and an enc_data string as
 * query parameters and returning a typed ResponseData.
 */
package com.braderex.yunapp;

import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.bean.PatentInfo;
import com.braderex.yunapp.bean.PayMentBean;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Both paths sit under /openapi/V3/patent/limit, and encData is passed through unchanged.
 */
public interface APIServiceNew {

    //获取专利详情
    @GET("/openapi/V3/patent/limit/getPatent")
    Observable<ResponseData<PatentInfo>> getPatentById(@Query("token") String token,
                                                @Query("enc_data") String encData);

    //获取专利费用信息
    @GET("/openapi/V3/patent/limit/getPatentFeeInfo")
    Observable<ResponseData<PayMentBean>> getPaymentInfo(@Query("token") String token,
                                           @Query("enc_data") String encData);

}
