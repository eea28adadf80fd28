/*
 * Receives one search-history database result, or an error message.
 */
package com.braderex.common.db;

/**
 * 数据库操作结果回调，在主线程调用
 */
public interface IQueryCallback<T> {

    void onSuccess(T result);

    void onError(String errorMsg);
}
