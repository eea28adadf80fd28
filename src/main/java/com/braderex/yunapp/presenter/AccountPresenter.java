/*
 * Runs three authenticated requests for the account screens: account info, a recharge through
 * chongZhi, and a paged theme detail query through getZhuTiDetail. Each method reads the token
 * from UserUtils, subscribes on the io scheduler and delivers on the Android main thread. Each
 * result goes to that method's own callback field, which callers set through the matching setter
 * before the response arrives. Every subscription is handed to addDisposable, and disposeAll
 * clears all three callbacks so later results are dropped by the null checks.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.ChongZhiBean;
import com.braderex.yunapp.bean.MyAccountInfoBean;
import com.braderex.yunapp.bean.ZhuTiDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * 我的账户Presenter
 */
public class AccountPresenter extends BasePresenter {

    /**
     * Raw type, unlike the other two fields, so the MyAccountInfoBean payload reaches onSuccess
     * with no generic type check.
     */
    private IDataCallBack accountInfoCallback;
    private IDataCallBack<ChongZhiBean> rechargeCallback;
    private IDataCallBack<ZhuTiDetailBean> themeDetailCallback;

    public AccountPresenter() {
        super();
    }

    public void setAccountInfoCallback(IDataCallBack accountInfoCallback) {
        this.accountInfoCallback = accountInfoCallback;
    }

    public void setRechargeCallback(IDataCallBack<ChongZhiBean> rechargeCallback) {
        this.rechargeCallback = rechargeCallback;
    }

    public void setThemeDetailCallback(IDataCallBack<ZhuTiDetailBean> themeDetailCallback) {
        this.themeDetailCallback = themeDetailCallback;
    }

    /**
     * The base disposal runs first, then the callbacks are nulled, so a response still in flight
     * finds a null callback in onResult or onFailed and does nothing.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        accountInfoCallback = null;
        rechargeCallback = null;
        themeDetailCallback = null;
    }

    /**
     * The context supplies both the token and the BaseObserver argument. setAccountInfoCallback
     * must be called before the response arrives, because a null callback at that moment silently
     * drops the result.
     */
    public void loadAccountInfo(final Context context) {
        ApiServiceHolder.getApiServiceApp().queryAccountInfo(UserUtils.getToken(context)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResponseData<MyAccountInfoBean>>(context) {
            @Override
            public void onResult(ResponseData<MyAccountInfoBean> data) {
                // A null response and a failed request both end as onError(0, ""), so the callback
                // cannot tell the two cases apart.
                if (data == null) {
                    if (accountInfoCallback != null) {
                        accountInfoCallback.onError(0, "");
                    }
                } else {
                    if (accountInfoCallback != null) {
                        // Unwraps ResponseData and forwards only its payload.
                        accountInfoCallback.onSuccess(data.getData());
                    }
                }
            }

            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                if (accountInfoCallback != null) {
                    accountInfoCallback.onError(0, "");
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onSubscribed(Disposable disposable) {
                // Hands the subscription to the base presenter's addDisposable, the only place
                // this class keeps it.
                addDisposable(disposable);
            }
        });
    }

    /**
     * money and payType are passed unchanged, in that order, ahead of the token, with no checks
     * here.
     */
    public void recharge(final Context context, String money, String payType) {
        ApiServiceHolder.getApiServiceApp().chongZhi(money, payType, UserUtils.getToken(context)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResponseData<ChongZhiBean>>(context) {
            @Override
            public void onResult(ResponseData<ChongZhiBean> data) {
                // Handled the same way as the account request: a null response and a failed call
                // both give onError with code 0 and an empty message.
                if (data == null) {
                    if (rechargeCallback != null) {
                        rechargeCallback.onError(0, "");
                    }
                } else {
                    if (rechargeCallback != null) {
                        rechargeCallback.onSuccess(data.getData());
                    }
                }
            }

            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                if (rechargeCallback != null) {
                    rechargeCallback.onError(0, "");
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
     * All four query values, including page, travel as strings and are passed through unchanged,
     * followed by the token; the caller tracks which page comes next.
     */
    public void loadThemeDetail(final Context context, String type, String chargeType, String timeType, String page) {
        ApiServiceHolder.getApiServiceApp().getZhuTiDetail(type, chargeType, timeType, page, UserUtils.getToken(context)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResponseData<ZhuTiDetailBean>>(context) {
            @Override
            public void onResult(ResponseData<ZhuTiDetailBean> data) {
                if (data == null) {
                    if (themeDetailCallback != null) {
                        themeDetailCallback.onError(0, "");
                    }
                } else {
                    if (themeDetailCallback != null) {
                        themeDetailCallback.onSuccess(data.getData());
                    }
                }
            }

            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                if (themeDetailCallback != null) {
                    themeDetailCallback.onError(0, "");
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
