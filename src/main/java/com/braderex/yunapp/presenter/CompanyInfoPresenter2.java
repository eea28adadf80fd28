/*
 * Fetches a company's detail, counts, shareholder pages, trust data, monitoring and download
 * results from the app API, and each request carries the token that UserUtils reads from the given
 * Context. Every method builds the same RxJava chain: the call runs on the IO scheduler, results
 * come back on the Android main thread, and the subscription goes to addDisposable. Most results
 * go to the shared view field; saveMonitor reports through monitorCallBack and
 * loadCompanyDetailWithCallback through detailCallBack. disposeAll clears all three targets after
 * the base cleanup, and every delivering handler checks its target for null, so anything arriving
 * afterwards is dropped.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.presenter.view.CompanyInfoView;
import com.braderex.yunapp.ui.mine.CompanyCountEntity;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;
import com.braderex.yunapp.ui.mine.ParterBean;
import com.braderex.yunapp.ui.mine.TrustAndNotrustEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps no per-request state beyond the three delivery targets, so overlapping calls of the same
 * method all report to the same target and the receiver cannot tell which request a result belongs
 * to.
 */
public class CompanyInfoPresenter2 extends BasePresenter {

    /**
     * Public and mutable, so callers may assign or swap it at any time. Each handler reads it when
     * the response arrives, not when the request was made, so swapping it mid-request redirects
     * that request's result to the new view.
     */
    public CompanyInfoView<CompanyInfoDetailEntity> view;
    /**
     * Used only by saveMonitor and left raw; onSuccess receives the response message String and
     * onError receives the exception code and getErrorMsg().
     */
    public IDataCallBack monitorCallBack;
    /**
     * Used only by loadCompanyDetailWithCallback. It receives the same detail as
     * loadCompanyDetail, but through IDataCallBack instead of the view, so the failure side also
     * gets the exception code.
     */
    public IDataCallBack<CompanyInfoDetailEntity> detailCallBack;

    /**
     * Leaves view null, so only saveMonitor and loadCompanyDetailWithCallback deliver anything
     * until view is assigned.
     */
    public CompanyInfoPresenter2() {
    }

    /**
     * The view is set here, so every view-based load method can deliver from its first call.
     */
    public CompanyInfoPresenter2(CompanyInfoView<CompanyInfoDetailEntity> view) {
        this.view = view;
    }

    public void setMonitorCallBack(IDataCallBack callBack) {
        this.monitorCallBack = callBack;
    }

    public void setDetailCallBack(IDataCallBack<CompanyInfoDetailEntity> detailCallBack) {
        this.detailCallBack = detailCallBack;
    }

    /**
     * The base cleanup runs first, then the targets are cleared. A response that still arrives
     * later finds a null target and is skipped by the handler's null check.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        view = null;
        monitorCallBack = null;
        detailCallBack = null;
    }

    /**
     * 公司详情
     */
    public void loadCompanyDetail(String id, Context context) {
        // The token and id go to findMyEnterpriseById. The work runs on the IO scheduler and is
        // observed on the main thread, so onSucess and detailFailure can update UI directly.
        ApiServiceHolder.getApiServiceApp().findMyEnterpriseById(UserUtils.getUserToken(context), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<ResponseData<CompanyInfoDetailEntity>>(context) {
                            @Override
                            public void onResult(ResponseData<CompanyInfoDetailEntity> value) {
                                // A null response is ignored silently, and the view gets neither
                                // onSucess nor detailFailure. For a non-null response, getData()
                                // is passed on without its own null check.
                                if (value != null && view != null) {
                                    view.onSucess(value.getData());
                                }
                            }

                            @Override
                            public void onFailed(ExceptionHandle.ResponeThrowable e) {
                                if (view != null) {
                                    // The failure text is the exception's message field, whereas
                                    // loadEnterpriseCount uses getErrorMsg().
                                    view.detailFailure(e.message);
                                }
                            }

                            @Override
                            public void onFinished() {

                            }

                            @Override
                            public void onSubscribed(Disposable d) {
                                // Registers the subscription with BasePresenter; without this call
                                // the presenter holds no reference to the running request.
                                addDisposable(d);
                            }
                        });
    }

    /**
     * 公司数量统计
     */
    public void loadEnterpriseCount(String id, Context context) {
        // Same chain as loadCompanyDetail, sent to findEnterpriseCount with the id passed through
        // unchanged.
        ApiServiceHolder.getApiServiceApp().findEnterpriseCount(UserUtils.getUserToken(context), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CompanyCountEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<CompanyCountEntity> value) {
                        if (value != null && view != null) {
                            // Only the unwrapped CompanyCountEntity reaches the view; the response
                            // code and message are not forwarded.
                            view.onEnterpriseCountSucess(value.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (view != null) {
                            view.onEnterpriseCountFailure(e.getErrorMsg());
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
     * 获取股东信息
     */
    public void loadPartner(String entityId, String startPage, String pageSize,Context context) {
        // startPage and pageSize are Strings passed to getPartnerInfo as given, so any paging
        // arithmetic is the caller's job.
        ApiServiceHolder.getApiServiceApp().getPartnerInfo(UserUtils.getUserToken(context), entityId, startPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ParterBean>>(context) {
                    @Override
                    public void onResult(ResponseData<ParterBean> parterBeanResponseData) {
                        if (parterBeanResponseData != null && view != null) {
                            // Unlike the other view paths, this passes the whole ResponseData, so
                            // getPartnerOk sees the code and message as well as the ParterBean.
                            view.getPartnerOk(parterBeanResponseData);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            view.getPartnerFailure(responeThrowable.message);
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
     * 获取详情信任中的数据
     */
    public void loadTrustStatus(String entityId, Context context) {
        // The response is a raw ResponseData, and only its message is used.
        ApiServiceHolder.getApiServiceApp().getTrustDirectly(UserUtils.getUserToken(context), entityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData data) {
                        if (data != null && view != null) {
                            // getOkData receives three different things across this class: the
                            // response message here, the TrustAndNotrustEntity in loadTrustInfo,
                            // and the response code in download. The view must tell them apart by
                            // what it is given.
                            view.getOkData(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (view != null) {
                            // Uses e.toString() rather than message or getErrorMsg(), so the view
                            // gets the exception's string form.
                            view.getNoData(e.toString());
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
     * 获取详情信任数据
     */
    public void loadTrustInfo(String trustId, Context context) {
        // Keyed by trustId, not by the entity id that loadTrustStatus uses.
        ApiServiceHolder.getApiServiceApp().getTrustAndNotrust(UserUtils.getUserToken(context), trustId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<TrustAndNotrustEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<TrustAndNotrustEntity> trustAndNotrustEntity) {
                        if (trustAndNotrustEntity != null && view != null) {
                            view.getOkData(trustAndNotrustEntity.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
                        if (view != null) {
                            // Failure goes to getNoNumData, not to getNoData as in
                            // loadTrustStatus.
                            view.getNoNumData(responeThrowable.getErrorMsg());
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
     * 加入监控
     */
    public void saveMonitor(String trustId, Context context) {
        // On success, only the response message goes to monitorCallBack. On failure, the callback
        // gets the exception's numeric code together with getErrorMsg().
        ApiServiceHolder.getApiServiceApp().saveMonitor(UserUtils.getUserToken(context), trustId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> data) {
                        if (null != monitorCallBack) {
                            monitorCallBack.onSuccess(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (null != monitorCallBack) {
                            monitorCallBack.onError(e.code, e.getErrorMsg());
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
     * 下载
     */
    public void download(String entityId, Context context) {
        // Only the response code from getDownload reaches the view; no body is read in this
        // method.
        ApiServiceHolder.getApiServiceApp().getDownload(UserUtils.getUserToken(context), entityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData data) {
                        if (data != null && view != null) {
                            view.getOkData(data.getCode());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {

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
     * 公司详情，使用回调方式
     */
    public void loadCompanyDetailWithCallback(String id, Context context) {
        // Sends the same findMyEnterpriseById request as loadCompanyDetail. The two methods differ
        // only in where the outcome goes, so both can run at once for different receivers.
        ApiServiceHolder.getApiServiceApp().findMyEnterpriseById(UserUtils.getUserToken(context), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<ResponseData<CompanyInfoDetailEntity>>(context) {
                            @Override
                            public void onResult(ResponseData<CompanyInfoDetailEntity> value) {
                                if (value != null && detailCallBack != null) {
                                    detailCallBack.onSuccess(value.getData());
                                }
                            }

                            @Override
                            public void onFailed(ExceptionHandle.ResponeThrowable e) {
                                if (detailCallBack != null) {
                                    // The callback gets e.code as well as the message, which the
                                    // view path in loadCompanyDetail does not receive.
                                    detailCallBack.onError(e.code, e.getErrorMsg());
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
