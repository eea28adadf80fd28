/*
 * Success delivers a whole list of T; failures bring code and text.
 */
package com.braderex.common.network.callback;

import java.util.List;

/**
 * 列表数据的请求回调
 */
public interface IListCallBack<T> {

    void onSuccess(List<T> list);

    void onError(int code, String errorMsg);
}
