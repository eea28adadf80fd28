/*
 * Callbacks that a login screen implements to receive results. These are raw streams, strings or
 * wrapped responses, a phone confirmation entity, auth code outcomes and an error message on
 * failure. The three getOkData overloads differ only by argument type.
 */
package com.braderex.yunapp.login.presenter.view;

import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;

import java.io.InputStream;

public interface LoginView {
    void getOkDataS(InputStream inputStream);

    void getOkData(String Date);

    void getOkData(ResponseData<String> Date);

    void getLoginOk(ResponseData<String> responseData);

    void getVerifyOk(String responseData);

    void getNoData(String errMsg);

    void getOkData(ConfirmPhoneEntity responseData);

    void onAuthCodeSuccess();

    void onAuthCodeFailed(String msg);
}
