/*
 * Drives the HuiJu wallet screens: it checks whether a pay password is set, sets or changes it,
 * requests a verification code, and loads the bound phone, the balance and the transaction
 * records. Each method sends the user token from UserUtils plus its own arguments, runs on the IO
 * scheduler, and hands the result on the Android main thread to one of seven listener fields set
 * in advance. Every failure passes the throwable's code and message. Most null responses are
 * reported as onSuccess("") rather than as an error, so listeners must accept either a bean or an
 * empty string. disposeAll clears every listener, after which late responses are ignored.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.HuiJuWalletBean;
import com.braderex.yunapp.bean.HuiJuWalletPhoneBean;
import com.braderex.yunapp.bean.HuiJuWalletRecordBean;
import com.braderex.yunapp.bean.IsSetPayPwdBean;
import com.braderex.yunapp.bean.WalletSetPwdBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 汇聚钱包
 */
public class WalletPresenter extends BasePresenter {

    /**
     * Raw types, because the same listener may receive a response bean or an empty string.
     */
    private IDataCallBack walletBalanceCallBack;
    private IDataCallBack walletRecordsCallBack;
    private IDataCallBack walletPhoneCallBack;
    private IDataCallBack walletAuthCodeCallBack;
    private IDataCallBack setWalletPwdCallBack;
    private IDataCallBack isSetPayPwdCallBack;
    private IDataCallBack changeWalletPwdCallBack;


    public void setWalletBalanceCallBack(IDataCallBack walletBalanceCallBack) {
        this.walletBalanceCallBack = walletBalanceCallBack;
    }

    public void setWalletRecordsCallBack(IDataCallBack walletRecordsCallBack) {
        this.walletRecordsCallBack = walletRecordsCallBack;
    }

    public void setWalletPhoneCallBack(IDataCallBack walletPhoneCallBack) {
        this.walletPhoneCallBack = walletPhoneCallBack;
    }

    public void setWalletAuthCodeCallBack(IDataCallBack walletAuthCodeCallBack) {
        this.walletAuthCodeCallBack = walletAuthCodeCallBack;
    }

    public void setSetWalletPwdCallBack(IDataCallBack setWalletPwdCallBack) {
        this.setWalletPwdCallBack = setWalletPwdCallBack;
    }

    public void setIsSetPayPwdCallBack(IDataCallBack isSetPayPwdCallBack) {
        this.isSetPayPwdCallBack = isSetPayPwdCallBack;
    }

    public void setChangeWalletPwdCallBack(IDataCallBack changeWalletPwdCallBack) {
        this.changeWalletPwdCallBack = changeWalletPwdCallBack;
    }



    /**
     * Clears all seven listeners after the base cleanup, so each observer's null guard drops
     * responses that come in later.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        if(walletBalanceCallBack != null){
            walletBalanceCallBack = null;
        }
        if(walletRecordsCallBack != null){
            walletRecordsCallBack = null;
        }
        if(walletPhoneCallBack != null){
            walletPhoneCallBack = null;
        }
        if(walletAuthCodeCallBack != null){
            walletAuthCodeCallBack = null;
        }
        if(setWalletPwdCallBack != null){
            setWalletPwdCallBack = null;
        }
        if(isSetPayPwdCallBack != null){
            isSetPayPwdCallBack = null;
        }
        if(changeWalletPwdCallBack != null){
            changeWalletPwdCallBack = null;
        }
    }

    /**
     * 检测否设置钱包密码
     */
    public void checkWalletPwdSet(final Context context, String userId) {
        // Sends userId together with the token; the listener gets an IsSetPayPwdBean on success.
        ApiServiceHolder.getApiServiceApp().isSetWalletPwdInfo(UserUtils.getToken(context), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<IsSetPayPwdBean>>(context) {

                    @Override
                    public void onResult(ResponseData<IsSetPayPwdBean> response) {
                        if (response != null) {
                            if (isSetPayPwdCallBack != null) {
                                isSetPayPwdCallBack.onSuccess(response.getData());
                            }
                        } else {
                            if (isSetPayPwdCallBack != null) {
                                // A null response is turned into success with "", so the listener
                                // must check the payload type before casting to IsSetPayPwdBean.
                                isSetPayPwdCallBack.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (isSetPayPwdCallBack != null) {
                            isSetPayPwdCallBack.onError(throwable.code, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }


    /**
     * 设置钱包密码
     */
    public void setWalletPwd(final Context context, String userId, String phone, String authCode) {
        // Only userId, phone and authCode travel with the token; the verification code must
        // already have been obtained through getWalletAuthCode.
        ApiServiceHolder.getApiServiceApp().setWalletPwdInfo(UserUtils.getToken(context), userId, phone, authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<WalletSetPwdBean>>(context) {

                    @Override
                    public void onResult(ResponseData<WalletSetPwdBean> response) {
                        if (response != null) {
                            if (setWalletPwdCallBack != null) {
                                setWalletPwdCallBack.onSuccess(response.getData());
                            }
                        } else {
                            // A null response is delivered as success with an empty string instead
                            // of a WalletSetPwdBean.
                            setWalletPwdCallBack.onSuccess("");
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (setWalletPwdCallBack != null) {
                            setWalletPwdCallBack.onError(throwable.code, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }


    /**
     * 获取汇聚钱包验证码
     */
    public void getWalletAuthCode(final Context context, final String phone) {
        // phone is final because the anonymous observer reads it again when the response arrives.
        ApiServiceHolder.getApiServiceApp().getWalletAuthCodeInfo(UserUtils.getToken(context), phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<WalletSetPwdBean>>(context) {

                    @Override
                    public void onResult(ResponseData<WalletSetPwdBean> response) {
                        // the branch depends on the phone argument, not on the response
                        if (phone != null) {
                            // With a non-null phone the listener gets the WalletSetPwdBean from
                            // the response; with a null phone it gets the fixed text "发送成功"
                            // instead, whatever the server returned.
                            if (walletAuthCodeCallBack != null) {
                                walletAuthCodeCallBack.onSuccess(response.getData());
                            }
                        } else {
                            if (walletAuthCodeCallBack != null) {
                                walletAuthCodeCallBack.onSuccess("发送成功");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (walletAuthCodeCallBack != null) {
                            // Error code and message are forwarded unchanged.
                            walletAuthCodeCallBack.onError(throwable.code, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * 获取汇聚钱包手机
     */
    public void loadWalletPhone(Context context) {
        // Loads the phone bound to the wallet for the current token; the listener receives a
        // HuiJuWalletPhoneBean.
        ApiServiceHolder.getApiServiceApp().getWalletPhoneInfo(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<HuiJuWalletPhoneBean>>(context) {

                    @Override
                    public void onResult(ResponseData<HuiJuWalletPhoneBean> response) {
                        if (response != null) {
                            if (walletPhoneCallBack != null) {
                                walletPhoneCallBack.onSuccess(response.getData());
                            }
                        } else {
                            if (walletPhoneCallBack != null) {
                                // A null response arrives as onSuccess(""), not as an error.
                                walletPhoneCallBack.onSuccess("");
                            }
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (walletPhoneCallBack != null) {
                            walletPhoneCallBack.onError(throwable.code, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                });
    }


    /**
     * 获取汇聚钱包记录
     */
    public void loadWalletRecords(final Context context, String page, String pageSize) {
        // page and pageSize are strings forwarded unchanged; paging arithmetic, if any, belongs to
        // the caller.
        ApiServiceHolder.getApiServiceApp().getWalletRecordsInfo(UserUtils.getToken(context), page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<HuiJuWalletRecordBean>>(context) {
                    @Override
                    public void onResult(ResponseData<HuiJuWalletRecordBean> response) {
                        if (response != null) {
                            if (walletRecordsCallBack != null) {
                                walletRecordsCallBack.onSuccess(response.getData());
                            }
                        } else {
                            if (walletRecordsCallBack != null) {
                                // A null response is reported as success with "", so the listener
                                // must handle both that and a HuiJuWalletRecordBean.
                                walletRecordsCallBack.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (walletRecordsCallBack != null) {
                            walletRecordsCallBack.onError(throwable.code, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }


    /**
     * 汇聚钱包修改密码
     */
    public void changeWalletPwd(Context context, String oldPwd, String newPwd) {
        // oldPwd and newPwd are sent with the token exactly as given; no length or equality check
        // is done here.
        ApiServiceHolder.getApiServiceApp().changeWalletPwd(UserUtils.getToken(context), oldPwd, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {

                    @Override
                    public void onResult(ResponseData<String> response) {
                        if (response != null) {
                            if (changeWalletPwdCallBack != null) {
                                // Success delivers the response message text rather than its data,
                                // as the HuiXin actions do.
                                changeWalletPwdCallBack.onSuccess(response.getMessage());
                            }
                        } else {
                            if (changeWalletPwdCallBack != null) {
                                // A null response is still treated as a successful change, with an
                                // empty message.
                                changeWalletPwdCallBack.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (changeWalletPwdCallBack != null) {
                            changeWalletPwdCallBack.onError(throwable.code, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                });
    }


    /**
     * 获取汇聚钱包余额
     */
    public void loadWalletBalance(Context context) {
        // Loads the wallet balance for the current token; the listener receives a HuiJuWalletBean.
        ApiServiceHolder.getApiServiceApp().getHuiJuWalletBalanceInfo(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<HuiJuWalletBean>>(context) {

                    @Override
                    public void onResult(ResponseData<HuiJuWalletBean> response) {
                        if (response != null) {
                            if (walletBalanceCallBack != null) {
                                walletBalanceCallBack.onSuccess(response.getData());
                            }
                        } else {
                            if (walletBalanceCallBack != null) {
                                // A null response becomes onSuccess(""), so a balance listener
                                // must not assume a bean.
                                walletBalanceCallBack.onSuccess("");
                            }
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (walletBalanceCallBack != null) {
                            // Network and server errors pass their own code and message through.
                            walletBalanceCallBack.onError(throwable.code, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                });
    }

}
