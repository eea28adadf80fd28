/*
 * Handles HuiXin plans and entitlements: loading a staff member's plan list and entitlement info,
 * confirming or cancelling a plan, and emailing a record's PDF. All four calls send the user token
 * read through UserUtils, run on the IO scheduler and report on the Android main thread to a
 * listener field set beforehand. The two actions (confirm, email) report the server's message text
 * rather than data, and treat a null response as success with an empty string. The two loads
 * report a null response as onError(0, ""). disposeAll clears all four listeners.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.HuiXinFangAnBean;
import com.braderex.yunapp.bean.HuiXinQuanYiBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 汇信
 */
public class HuiXinPresenter extends BasePresenter {


    /**
     * The fields are public as well as having setters, so either way of assigning works; the
     * observers read the field at delivery time.
     */
    public IDataCallBack planListCallBack;
    public IDataCallBack huixinCompetenceCallBack;
    public IDataCallBack confirmPlanCallBack;
    public IDataCallBack sendPdfEmailCallBack;

    public void setConfirmPlanCallBack(IDataCallBack confirmPlanCallBack) {
        this.confirmPlanCallBack = confirmPlanCallBack;
    }

    public void setPlanListCallBack(IDataCallBack planListCallBack) {
        this.planListCallBack = planListCallBack;
    }

    public void setHuixinCompetenceCallBack(IDataCallBack huixinCompetenceCallBack) {
        this.huixinCompetenceCallBack = huixinCompetenceCallBack;
    }

    public void setSendPdfEmailCallBack(IDataCallBack sendPdfEmailCallBack) {
        this.sendPdfEmailCallBack = sendPdfEmailCallBack;
    }



    @Override
    public void disposeAll() {
        // After the base cleanup the four listeners are cleared, so results arriving later are
        // ignored by the null guards.
        super.disposeAll();
        if(planListCallBack != null){
            planListCallBack = null;
        }
        if(huixinCompetenceCallBack != null){
            huixinCompetenceCallBack = null;
        }
        if(confirmPlanCallBack != null){
            confirmPlanCallBack = null;
        }
        if(sendPdfEmailCallBack != null){
            sendPdfEmailCallBack = null;
        }
    }

    /**
     * 发送汇信PDF邮件
     */
    public void sendHuiXinPdfEmail(final Context context, String recordId, String email) {
        // recordId and email are forwarded unchanged with the token; this method does not check
        // the email format.
        ApiServiceHolder.getApiServiceApp().sendHuiXinPdfEmailInfo(UserUtils.getToken(context), recordId, email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {

                    @Override
                    public void onResult(ResponseData<String> response) {
                        if (response != null) {
                            if (sendPdfEmailCallBack != null) {
                                // The listener gets getMessage(), the server's text, not
                                // getData(); the data part of the response is ignored.
                                sendPdfEmailCallBack.onSuccess(response.getMessage());
                            }
                        } else {
                            if (sendPdfEmailCallBack != null) {
                                // A null response still counts as success, with an empty string as
                                // the message.
                                sendPdfEmailCallBack.onSuccess("");
                            }
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (sendPdfEmailCallBack != null) {
                            sendPdfEmailCallBack.onError(throwable.code, throwable.getErrorMsg());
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
     * 确认/取消方案
     */
    public void confirmPlan(Context context, String staffId, String access, String recordId, String status) {
        // All five values are forwarded unchanged; this method does no checking of the ids or of
        // status.
        ApiServiceHolder.getApiServiceApp().confirmPlan(UserUtils.getToken(context), staffId, access, recordId,status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {

                    @Override
                    public void onResult(ResponseData<String> response) {
                        if (response != null) {
                            if (confirmPlanCallBack != null) {
                                // As with the email action, success delivers the response message
                                // rather than its data.
                                confirmPlanCallBack.onSuccess(response.getMessage());
                            }
                        } else {
                            // A null response is reported as success with an empty string, the
                            // same as in sendHuiXinPdfEmail.
                            confirmPlanCallBack.onSuccess("");
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (confirmPlanCallBack != null) {
                            confirmPlanCallBack.onError(throwable.code, throwable.getErrorMsg());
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
     * 获取汇信权益信息
     */
    public void loadHuixinCompetence(Context context, String staffId) {
        // Requests entitlement info for the given staffId; the listener receives a
        // HuiXinQuanYiBean and must cast it because the field is raw.
        ApiServiceHolder.getApiServiceApp().getHuixinCompetence(UserUtils.getToken(context), staffId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<HuiXinQuanYiBean>>(context) {
                    @Override
                    public void onResult(ResponseData<HuiXinQuanYiBean> response) {
                        if (response != null) {
                            if (huixinCompetenceCallBack != null) {
                                huixinCompetenceCallBack.onSuccess(response.getData());
                            }
                        } else {
                            // For this load, a null response becomes an error with code 0 and an
                            // empty message, not a success.
                            if (huixinCompetenceCallBack != null) {
                                huixinCompetenceCallBack.onError(0, "");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (huixinCompetenceCallBack != null) {
                            // Unlike HuiFenQiPresenter, the throwable's own code is passed through
                            // with its message.
                            huixinCompetenceCallBack.onError(throwable.code, throwable.getErrorMsg());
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
     * 获取汇信方案列表
     */
    public void loadPlanList(Context context, String staffId, String type) {
        // staffId and type are forwarded as given; the listener receives a List<HuiXinFangAnBean>
        // through a raw-typed field.
        ApiServiceHolder.getApiServiceApp().getPlanListInfo(UserUtils.getToken(context), staffId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<HuiXinFangAnBean>>>(context) {

                    @Override
                    public void onResult(ResponseData<List<HuiXinFangAnBean>> response) {
                        if (response != null) {
                            if (planListCallBack != null) {
                                planListCallBack.onSuccess(response.getData());
                            }
                        } else {
                            // A null response yields onError(0, ""), so an empty plan list and a
                            // missing response look different to the listener.
                            if (planListCallBack != null) {
                                planListCallBack.onError(0, "");
                            }
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (planListCallBack != null) {
                            // Network and server errors keep their original code and message.
                            planListCallBack.onError(throwable.code, throwable.getErrorMsg());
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
