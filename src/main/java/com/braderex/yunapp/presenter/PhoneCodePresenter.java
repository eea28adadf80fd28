/*
 * Requests a phone verification code for a mobile number and submits a change to the merchant
 * interface service password, reporting each to its own callback: phoneCodeCallBack for
 * loadPayPhoneCode and passWardCallBack for updatePassWard. Callbacks are set through setters
 * before calling; if one is left unset, that outcome is discarded. Both requests carry the user's
 * token, run on an RxJava IO thread, report on the Android main thread and register their handles
 * with the base presenter. disposeAll clears both callbacks after the inherited cleanup so that
 * late results go nowhere.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.PhoneCodeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 *  *手机验证码
 */
public class PhoneCodePresenter extends BasePresenter{

    private Disposable disposable;
    /**
     * Receives only the outcomes of loadPayPhoneCode.
     */
    private IDataCallBack phoneCodeCallBack;
    /**
     * Receives only the outcomes of updatePassWard.
     */
    private IDataCallBack passWardCallBack;

    public void setPhoneCodeCallBack(IDataCallBack callBack) {
        this.phoneCodeCallBack = callBack;
    }

    public void setPassWardCallBack(IDataCallBack callBack) {
        this.passWardCallBack = callBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (phoneCodeCallBack != null)
            phoneCodeCallBack = null;
        if (passWardCallBack != null)
            passWardCallBack = null;
    }

    /**
     * 商户接口服务密码修改
     * @param context
     */
    public void updatePassWard(final Context context, String mailingAddress,String payPassword,String contactMobile){
        // Arguments go out after the token in the order mailingAddress, payPassword,
        // contactMobile; all are Strings, so a swapped argument still compiles, and nothing here
        // validates them.
        ApiServiceHolder.getApiServiceApp().updatePassWard(UserUtils.getToken(context),mailingAddress,payPassword,contactMobile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<PhoneCodeBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<PhoneCodeBean> response) {
                        // A null response is reported as code 0 with an empty message, while
                        // onFailed uses the throwable's message, so empty text marks the
                        // null-response case.
                        if (response == null){
                            if (passWardCallBack != null)
                                passWardCallBack.onError(0, "");
                        }else {
                            if (passWardCallBack != null)
                                passWardCallBack.onSuccess(response.getData());
                        }
                    }
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (passWardCallBack != null){
                            passWardCallBack.onError(0, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    //获取手机验证码
    public void loadPayPhoneCode(final Context context, String mobilePhone){
        // The result is a PhoneCodeBean, as in updatePassWard, but it goes to phoneCodeCallBack,
        // so a screen running both requests can tell the results apart by which callback fires.
        ApiServiceHolder.getApiServiceApp().getPayPhoneCode(UserUtils.getToken(context), mobilePhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<PhoneCodeBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                       addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<PhoneCodeBean> response) {
                        if (response == null){
                            if (phoneCodeCallBack != null)
                                phoneCodeCallBack.onError(0, "");
                        }else {
                            if (phoneCodeCallBack != null)
                                phoneCodeCallBack.onSuccess(response.getData());
                        }
                    }
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (phoneCodeCallBack != null){
                            // Failures use code 0 here as well, so the view has no numeric code to
                            // branch on, only the message text.
                            phoneCodeCallBack.onError(0, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
