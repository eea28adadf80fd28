/*
 * Lazily creates and caches one instance each of two service interfaces, both built by ApiClient's
 * shared instance through create. Each getter uses double-checked locking on the class monitor:
 * the unlocked first test keeps later calls lock-free, and the second test inside the lock stops
 * two threads that both saw null from each creating an instance.
 */
package com.braderex.yunapp.presenter;

import com.braderex.common.network.client.ApiClient;
import com.braderex.yunapp.APIServiceApp;
import com.braderex.yunapp.APIServiceNew;

public class ApiServiceHolder {

    /**
     * Declared volatile so that a reference written inside the lock is seen, fully built, by
     * threads that read it outside the lock.
     */
    private static volatile APIServiceApp apiServiceApp;
    private static volatile APIServiceNew apiServiceNew;

    public static APIServiceApp getApiServiceApp() {
        if (apiServiceApp == null) {
            synchronized (ApiServiceHolder.class) {
                if (apiServiceApp == null) {
                    apiServiceApp = ApiClient.getInstance().create(APIServiceApp.class);
                }
            }
        }
        return apiServiceApp;
    }

    /**
     * 获取retrofitNew
     *
     * @return
     */
    public static APIServiceNew getApiServiceNew() {
        if (apiServiceNew == null) {
            synchronized (ApiServiceHolder.class) {
                if (apiServiceNew == null) {
                    apiServiceNew = ApiClient.getInstance().create(APIServiceNew.class);
                }
            }
        }
        return apiServiceNew;
    }

}
