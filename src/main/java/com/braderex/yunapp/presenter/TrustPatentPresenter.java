/*
 * Loads pages of trusted patents and cancels trust for an item, routing each outcome to one of two
 * sets of TrustPatentView methods. loadTrustPatents and requestList install a new patentCallback
 * and call loadTrustPatent. removeTrust and requestRemove install a new cancelCallback and call
 * cancelTrustPatent. The callbacks are fields read when a response arrives, so the last one
 * installed receives it, even for an earlier request. Requests carry the token from
 * UserUtils.getUserToken, run on the RxJava IO scheduler and are observed on the Android main
 * thread. disposeAll runs the base cleanup and clears both callbacks.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ErrorMessage;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.presenter.view.TrustPatentView;
import com.braderex.yunapp.ui.mine.TrustPatent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * des:信任企业的专利
 */

public class TrustPatentPresenter extends BasePresenter{

    private String tag = TrustPatentPresenter.class.getSimpleName();
    /**
     * Read in onResult and onFailed at delivery time, not captured when the request starts.
     */
    private IDataCallBack patentCallback;
    /**
     * Receives the server message after a cancel. Each removeTrust or requestRemove call replaces
     * it.
     */
    private IDataCallBack cancelCallback;


    /**
     * Set once in the constructor; every built-in callback reports to it.
     */
    private TrustPatentView view;

    /** A presenter that reports to a trusted-patent list screen. */
    public TrustPatentPresenter(TrustPatentView view) {
        this.view = view;
    }

    /** The normal list (statusType "2"): a page of the company's patents to onTrustPatentLoaded. */
    public void loadTrustPatents(String companyId, String statusType, String pageNo, String pageSize, Context context) {
        // Success data is cast to com.braderex.yunapp.model.TrustPatent for onTrustPatentLoaded.
        // Errors pass only their text to onError.
        patentCallback = new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                view.onTrustPatentLoaded((com.braderex.yunapp.model.TrustPatent) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                view.onError(errorMsg);
            }
        };
        // The four strings are forwarded unchanged and in the same order to loadTrustPatent, whose
        // parameters are category, keyword, currentPage and orgCode.
        loadTrustPatent(companyId, statusType, pageNo, pageSize, context);
    }

    /** The risk list (statusType "1"): a page of the company's patents to showTrustPatents. */
    public void requestList(String companyId, String statusType, String pageNo, String pageSize, Context context) {
        // Same as loadTrustPatents, but routed to showTrustPatents and showError.
        patentCallback = new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                view.showTrustPatents((com.braderex.yunapp.model.TrustPatent) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                view.showError(errorMsg);
            }
        };
        loadTrustPatent(companyId, statusType, pageNo, pageSize, context);
    }

    /**
     * Ends the trusteeship of one IP (ipType "1" brand, "2" patent) from the normal list. The
     * server's message goes to onNoPatentData, which shows it with the list as it now is, and a
     * failure to onError.
     */
    public void removeTrust(String ipId, String ipType, Context context) {
        // On success the data is the server's message, so it is cast to String.
        cancelCallback = new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                view.onNoPatentData((String) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                view.onError(errorMsg);
            }
        };
        // ipId and ipType are passed as cancelTrustPatent's category and orgCode arguments.
        cancelTrustPatent(ipId, ipType, context);
    }

    /** The same from the risk list: the message to showLoadMoreError, a failure to showError. */
    public void requestRemove(String ipId, String ipType, Context context) {
        // Same as removeTrust, but routed to showLoadMoreError and showError.
        cancelCallback = new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                view.showLoadMoreError((String) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                view.showError(errorMsg);
            }
        };
        cancelTrustPatent(ipId, ipType, context);
    }

    /**
     * Replacing the callback also redirects the outcome of any list request still in flight.
     */
    public void setPatentCallback(IDataCallBack patentCallback) {
        this.patentCallback = patentCallback;
    }

    public void setCancelCallback(IDataCallBack cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void disposeAll() {
        // The base cleanup runs first, then both callbacks are set to null, so later outcomes stop
        // at the null checks.
        super.disposeAll();

        if (patentCallback != null){
            patentCallback = null;
        }

        if (cancelCallback != null){
            cancelCallback = null;
        }
    }

    /**
     *  获取我的-信任域的专利
     * @param category-品牌分类 (1-商标2-专利)
     * @param keyword-公司名称/税号（查询当前用户的企业）
     * @param currentPage-当前页
     * @param orgCode-机构代码
     * @param context
     */
    public void loadTrustPatent(String category,String keyword,String currentPage,String orgCode,Context context){

        // category, keyword, currentPage and orgCode follow the token, in that order.
        ApiServiceHolder.getApiServiceApp().getTrustPatent(UserUtils.getUserToken(context),
                category,keyword,currentPage,orgCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<TrustPatent>>(context) {
                    @Override
                    public void onResult(ResponseData<TrustPatent> response) {
                        // Data is passed through even when null. Delivery is skipped only for a
                        // null response or a cleared callback.
                        if (response != null && patentCallback != null){
                            patentCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (patentCallback != null){
                            // Failures become code 2. The text comes from getMessage of an
                            // ErrorMessage built from the throwable's message with type 2.
                            ErrorMessage errorMessage = new ErrorMessage(throwable.message,2);
                            patentCallback.onError(2,errorMessage.getMessage());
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


    // 取消商标分类信任
    public void cancelTrustPatent(String category,String orgCode,Context context){
        // Uses the same cancelTrustCancel endpoint as the brand presenter, with the token, then
        // category and orgCode.
        ApiServiceHolder.getApiServiceApp().cancelTrustCancel(UserUtils.getUserToken(context),category,orgCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData response) {
                        if (response != null && cancelCallback != null){
                            // Success carries the server's message rather than any data, which is
                            // why the view callbacks read it as a String.
                            cancelCallback.onSuccess(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // The failure is logged under the class tag before the callback is told.
                        LogUtils.log(tag + "--Fail--",throwable.message);
                        if (cancelCallback != null){
                            ErrorMessage errorMessage = new ErrorMessage(throwable.message,2);
                            cancelCallback.onError(2,errorMessage.getMessage());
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
}
