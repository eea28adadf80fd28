/*
 * T is the single payload; failures bring a numeric code and text.
 */
package com.braderex.common.network.callback;

/**
 * 单个数据的请求回调
 */
public interface IDataCallBack<T> {

    void onSuccess(T data);

    void onError(int code, String errorMsg);
}
