/*
 * Lazily creates the shared search API service from ApiClient and returns that same instance on
 * every call.
 */
package com.braderex.yunapp.search;

import com.braderex.common.network.client.ApiClient;

public class SearchApiHolder {
    private static volatile APIServiceSerach apiService;

    public static APIServiceSerach getSearchApi() {
        if(apiService==null) {
            synchronized (SearchApiHolder.class) {
                // Checked again inside the lock so that two racing first callers create only one
                // service.
                if(apiService==null) {
                    apiService = ApiClient.getInstance().create(APIServiceSerach.class);
                }
            }
        }
        return apiService;
    }
}
