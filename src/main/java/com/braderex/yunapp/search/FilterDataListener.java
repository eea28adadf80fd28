/*
 * Callback receiving typed filter data, or an error without details.
 */
package com.braderex.yunapp.search;

public interface FilterDataListener<T> {
    void getFilterData (T result);

    void onError();
}
