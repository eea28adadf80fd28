/*
 * Issues five independent requests (policy filter conditions, push code check, push SMS code, city
 * list and policy detail), each reporting to its own callback set through a setter. Every request
 * sends the token from UserUtils, runs on RxJava's io scheduler, and delivers on the Android main
 * thread through a BaseObserver that registers its subscription with addDisposable. Two error
 * styles are used. The data requests report both a null response and any failure as onError(0,
 * ""). The two push-code requests decide by the server's result code and pass message text
 * through.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CityListBean;
import com.braderex.yunapp.bean.PolicyConditionBean;
import com.braderex.yunapp.bean.PolicyDetailListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class PolicyPresenter extends BasePresenter {

    /**
     * Each callback is optional; a request whose callback is unset still runs, and its outcome is
     * silently discarded.
     */
    private IDataCallBack policyDetailCallback, cityListCallback, pushPhoneCallback, pushAuthCallback;
    private IDataCallBack policyConditionCallback;

    public void setPushAuthCallback(IDataCallBack pushAuthCallback) {
        this.pushAuthCallback = pushAuthCallback;
    }

    public void setPushPhoneCallback(IDataCallBack pushPhoneCallback) {
        this.pushPhoneCallback = pushPhoneCallback;
    }

    private Disposable disposable;

    public void setPolicyDetailCallback(IDataCallBack policyDetailCallback) {
        this.policyDetailCallback = policyDetailCallback;
    }

    public void setCityListCallback(IDataCallBack cityListCallback) {
        this.cityListCallback = cityListCallback;
    }

    public void setPolicyConditionCallback(IDataCallBack policyConditionCallback) {
        this.policyConditionCallback = policyConditionCallback;
    }

    /**
     * Callbacks are cleared only after the inherited teardown; later requests reach a callback
     * only once the matching setter is called again.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        policyDetailCallback = null;
        cityListCallback = null;
        pushPhoneCallback = null;
        pushAuthCallback = null;
        policyConditionCallback = null;
    }

    /**
     * 查询政策筛选条件
     *
     * @param context
     */
    public void requestPolicyCondition(final Context context) {
        // On success the PolicyConditionBean data is passed to policyConditionCallback as is.
        ApiServiceHolder.getApiServiceApp().getPolicyCondition(UserUtils.getToken(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<PolicyConditionBean>>(context) {
                    @Override
                    public void onResult(ResponseData<PolicyConditionBean> responseData) {
                        // A null response and a failure both become onError(0, ""), so the
                        // callback cannot tell them apart and receives no message to show.
                        if (null != responseData) {
                            if (policyConditionCallback != null) {
                                policyConditionCallback.onSuccess(responseData.getData());
                            }
                        } else {
                            if (policyConditionCallback != null) {
                                policyConditionCallback.onError(0, "");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (policyConditionCallback != null) {
                            policyConditionCallback.onError(0, "");
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 检测推送验证码
     *
     * @param context
     */
    public void verifyPushAuthCode(final Context context, String authCode) {
        // Sends authCode for checking. Unlike the data requests, success here depends on the
        // response's code field, not only on the response being non-null.
        ApiServiceHolder.getApiServiceApp().checkPushAuthCode(UserUtils.getToken(context), authCode)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> responseData) {
                        if (null != responseData) {
                            if (pushAuthCallback != null) {
                                // Code 1 is the only value treated as success, and the callback
                                // then receives the server message rather than the data. For
                                // example, a response with code 3 and message "x" becomes
                                // onError(3, "x").
                                if (responseData.getCode() == 1) {
                                    pushAuthCallback.onSuccess(responseData.getMessage());
                                } else {
                                    pushAuthCallback.onError(responseData.getCode(), responseData.getMessage());
                                }
                            }
                        } else {
                            if (pushAuthCallback != null) {
                                pushAuthCallback.onError(0, "");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (pushAuthCallback != null) {
                            // Failures are reported with code 0 and the exception's error message,
                            // so code 0 can come either from this path or from a server answer
                            // whose code is 0.
                            pushAuthCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }


    /**
     * 推送短信验证码
     *
     * @param context
     */
    public void requestPushPhoneAuthCode(final Context context, String phoneNum) {
        // Result handling matches verifyPushAuthCode: code 1 gives onSuccess with the message, and
        // any other code gives onError with that code and message.
        ApiServiceHolder.getApiServiceApp().getPushPhoneAuthCode(UserUtils.getToken(context), phoneNum)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> responseData) {
                        if (null != responseData) {
                            if (pushPhoneCallback != null) {
                                if (responseData.getCode() == 1) {
                                    pushPhoneCallback.onSuccess(responseData.getMessage());
                                } else {
                                    pushPhoneCallback.onError(responseData.getCode(), responseData.getMessage());
                                }
                            }
                        } else {
                            if (pushPhoneCallback != null) {
                                pushPhoneCallback.onError(0, "");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // Here a null exception produces no callback at all; the other failure
                        // handlers in this class make no such test.
                        if (pushPhoneCallback != null && e != null) {
                            pushPhoneCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 技术填写 城市选择
     *
     * @param context
     */
    public void requestCityList(final Context context) {
        // Loads the cities offered for the technology filter; the CityListBean data is passed on
        // as is.
        ApiServiceHolder.getApiServiceApp().getTecFilterCityList(UserUtils.getToken(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<CityListBean>>(context) {
                    @Override
                    public void onResult(ResponseData<CityListBean> policyDetailListBeanResponseData) {
                        if (null != policyDetailListBeanResponseData) {
                            if (cityListCallback != null) {
                                cityListCallback.onSuccess(policyDetailListBeanResponseData.getData());
                            }
                        } else {
                            if (cityListCallback != null) {
                                cityListCallback.onError(0, "");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (cityListCallback != null) {
                            cityListCallback.onError(0, "");
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }

    /**
     * 政策详情
     *
     * @param context
     */
    public void requestPolicyDetail(final Context context, String id) {
        // Fetches one policy by id. The null test below checks the null case first, but the
        // outcomes are the same as in the other requests: null gives onError(0, ""), otherwise the
        // callback gets the PolicyDetailListBean data.
        ApiServiceHolder.getApiServiceApp().getPolicyDetailInfo(UserUtils.getToken(context), id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<PolicyDetailListBean>>(context) {
                    @Override
                    public void onResult(ResponseData<PolicyDetailListBean> policyDetailListBeanResponseData) {
                        if (null == policyDetailListBeanResponseData) {
                            if (policyDetailCallback != null) {
                                policyDetailCallback.onError(0, "");
                            }
                        } else {
                            if (policyDetailCallback != null) {
                                policyDetailCallback.onSuccess(policyDetailListBeanResponseData.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (policyDetailCallback != null) {
                            policyDetailCallback.onError(0, "");
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
