/*
 * Results arrive in three forms: data, a float score, or error text.
 */
package com.braderex.common.network.callback;

/**
 * 智能体检结果回调
 */
public interface IIntelligentCheck<T> {

    void checkResult(T data);

    void checkScore(Float score);

    void onError(String errorMsg);
}
