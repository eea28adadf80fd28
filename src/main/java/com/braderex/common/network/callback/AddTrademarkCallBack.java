/*
 * T is the payload type; failures bring a numeric code and text.
 */
package com.braderex.common.network.callback;

/**
 * 添加/取消托管的回调，成功时带回请求的编号和列表位置
 */
public interface AddTrademarkCallBack<T> {

    void onSuccess(T data, String reqCode, int index);

    void onError(int code, String errorMsg);
}
