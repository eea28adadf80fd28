/*
 * Lazily creates one shared APIServiceLogin through the ApiClient singleton and returns that
 * instance to every caller.
 */
package com.braderex.yunapp.login;

import com.braderex.common.network.client.ApiClient;
import com.braderex.yunapp.APIServiceLogin;

public class LoginServiceProvider {

    public static final String AUTH_CODE_URL = "https://login.service.example/register/getAuthCode";

    private static volatile APIServiceLogin apiService;

    public static APIServiceLogin getApiService() {
        if (apiService == null) {
            synchronized (LoginServiceProvider.class) {
                // Rechecked under the class lock so two threads that both saw null create only
                // one; volatile publishes the finished reference.
                if (apiService == null) {
                    apiService = ApiClient.getInstance().create(APIServiceLogin.class);
                }
            }
        }
        return apiService;
    }
}
