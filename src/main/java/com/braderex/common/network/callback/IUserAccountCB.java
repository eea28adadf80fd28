/*
 * getOkData carries the account object; getNoData carries only a message.
 */
package com.braderex.common.network.callback;

/**
 * 用户账户信息回调
 */
public interface IUserAccountCB<T> {

    void getOkData(T obj);

    void getNoData(String msg);
}
