/*
 * Fetches the user's trademark risk reports and search records, and deletes a risk report, each
 * request carrying the token from UserUtils.getUserToken. Every request runs on the RxJava IO
 * scheduler and is observed on the Android main thread, so the callbacks run where views can be
 * updated. Each operation reports to its own callback field, which has to be set through its
 * setter before the call if its outcome is wanted. Each subscription is handed to addDisposable,
 * and disposeAll clears all three callbacks after the base cleanup, so late results reach no
 * listener wherever the code checks for null.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.RiskTrademarkBean;
import com.braderex.yunapp.bean.SmartCheckupBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RiskReportPresenter extends BasePresenter {

    /**
     * Receives the list from a page of risk reports loaded by loadRiskReportList; disposeAll sets
     * it to null.
     */
    private IListCallBack riskListCallback;
    /**
     * Receives the server message after a delete; disposeAll sets it to null.
     */
    private IDataCallBack deleteCallback;
    /**
     * Receives the list from a page of search records loaded by loadCheckRecords; disposeAll sets
     * it to null.
     */
    private IListCallBack checkRecordCallback;

    public void setCheckRecordCallback(IListCallBack checkRecordCallback) {
        this.checkRecordCallback = checkRecordCallback;
    }

    public void setRiskListCallback(IListCallBack riskListCallback) {
        this.riskListCallback = riskListCallback;
    }

    public void setDeleteCallback(IDataCallBack deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    /**
     * 获取商标风险报告列表
     *
     * @param context
     * @param page
     * @param size
     * @param type
     */
    public void loadRiskReportList(Context context, String page, String size, String type) {
        // page, size and type are passed through unchanged after the token. In onResult, success
        // needs both a non-null data object and a non-null list.
        ApiServiceHolder.getApiServiceApp()
                .reportList(UserUtils.getUserToken(context), page, size, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<RiskTrademarkBean>>(context) {
                    @Override
                    public void onResult(ResponseData<RiskTrademarkBean> response) {
                        RiskTrademarkBean data = response.getData();
                        // An empty but non-null list still goes to onSuccess. A missing data
                        // object or a null list becomes error code 1 with a parse-error message.
                        // For example, data present with getList() null leads to onError(1, ...),
                        // not an empty success.
                        if (data != null && data.getList() != null) {
                            if (riskListCallback != null) {
                                riskListCallback.onSuccess(data.getList());
                            }
                        } else {
                            if (riskListCallback != null) {
                                riskListCallback.onError(1, "数据解析异常");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // Server and network failures keep the code and message that the throwable
                        // carries.
                        if (riskListCallback != null) {
                            riskListCallback.onError(throwable.code, throwable.message);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Hands the subscription to addDisposable from BasePresenter.
                        addDisposable(d);
                    }
                });

    }


    /**
     * 根据报告id 删除商标风险报告
     *
     * @param context
     * @param riskId
     * @param userId
     */
    public void deleteRiskReport(Context context, String riskId, String userId) {
        // Here the token is the third argument, after the report id and the user id, while the
        // list calls in this class send it first.
        ApiServiceHolder.getApiServiceApp()
                .delRiskReportById(riskId, userId, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData response) {
                        // A null response triggers no callback. Otherwise the response code
                        // decides the outcome. Code 1 is success, and the server message goes to
                        // onSuccess. Any other code, say 0 or 2, becomes onError with code 0 and
                        // the same message.
                        if (response != null) {
                            if (response.getCode() == 1) {
                                if (deleteCallback != null) {
                                    deleteCallback.onSuccess(response.getMessage());
                                }
                            } else {
                                if (deleteCallback != null) {
                                    deleteCallback.onError(0, response.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (deleteCallback != null) {
                            // Transport failures are also reported as code 0, using the
                            // throwable's getErrorMsg text rather than its code.
                            deleteCallback.onError(0, throwable.getErrorMsg());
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
     * 获取我的 检索记录列表
     *
     * @param page
     * @param limit
     * @param source
     * @param context
     */
    public void loadCheckRecords(String page, String limit, String source, Context context) {
        // Built the same way as loadRiskReportList: the token comes first, followed by page, limit
        // and source. Results go to checkRecordCallback.
        ApiServiceHolder.getApiServiceApp()
                .findCheckRecordByPage(UserUtils.getUserToken(context), page, limit, source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<SmartCheckupBean>>(context) {
                    @Override
                    public void onResult(ResponseData<SmartCheckupBean> response) {

                        SmartCheckupBean data = response.getData();
                        // Only a non-null data object with a non-null list counts as success. An
                        // empty list is still delivered to onSuccess.
                        if (data != null && data.getList() != null) {
                            if (checkRecordCallback != null) {
                                checkRecordCallback.onSuccess(data.getList());
                            }
                        } else {
                            // 数据解析异常
                            checkRecordCallback.onError(1,"数据解析异常");
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                          // Passes on the throwable's own code and message.
                          checkRecordCallback.onError(throwable.code,throwable.message);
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


    @Override
    public void disposeAll() {
        // The base cleanup runs first, then the three callbacks are dropped, so this presenter
        // holds none of them afterwards.
        super.disposeAll();
        riskListCallback = null;
        deleteCallback = null;
        checkRecordCallback = null;
    }
}
