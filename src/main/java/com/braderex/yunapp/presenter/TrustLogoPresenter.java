/*
 * Loads pages of trusted brands and cancels trust for an item, routing each outcome to one of two
 * sets of TrustLogoView methods. loadTrustLogos and requestList each install a new logoCallback
 * and then call loadTrustLogo. removeTrust and requestRemove likewise install a new cancelCallback
 * and call cancelTrust. The callbacks are fields read only when a response arrives, so the most
 * recently installed one receives it, even for a request started earlier. Requests carry the token
 * from UserUtils.getUserToken, run on the RxJava IO scheduler and are observed on the Android main
 * thread.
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
import com.braderex.yunapp.presenter.view.TrustLogoView;
import com.braderex.yunapp.ui.mine.TrustLogo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * des:判断是否 在信任域 获取我的信任品牌
 */

public class TrustLogoPresenter extends BasePresenter {

    private String tag = TrustLogoPresenter.class.getSimpleName();
    /**
     * Read in onResult and onFailed at delivery time, not captured when the request starts.
     */
    private IDataCallBack logoCallback;
    /**
     * Receives the server message after a cancel. Each removeTrust or requestRemove call replaces
     * it.
     */
    private IDataCallBack cancelCallback;


    /**
     * Set once in the constructor; every built-in callback reports to it.
     */
    private TrustLogoView view;

    /** A presenter that reports to a trusted-brand list screen. */
    public TrustLogoPresenter(TrustLogoView view) {
        this.view = view;
    }

    /** The normal list (statusType "2"): a page of the company's brands to onTrustLogoLoaded. */
    public void loadTrustLogos(String companyId, String statusType, String pageNo, String pageSize, Context context) {
        // Success data is cast to com.braderex.yunapp.model.TrustLogo for onTrustLogoLoaded.
        // Errors pass only their text to onError.
        logoCallback = new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                view.onTrustLogoLoaded((com.braderex.yunapp.model.TrustLogo) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                view.onError(errorMsg);
            }
        };
        // The four strings are forwarded unchanged and in the same order to loadTrustLogo, whose
        // parameters are category, keyword, currentPage and orgCode.
        loadTrustLogo(companyId, statusType, pageNo, pageSize, context);
    }

    /** The risk list (statusType "1"): a page of the company's brands to showTrustLogos. */
    public void requestList(String companyId, String statusType, String pageNo, String pageSize, Context context) {
        // Same as loadTrustLogos, but routed to showTrustLogos and showError.
        logoCallback = new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                view.showTrustLogos((com.braderex.yunapp.model.TrustLogo) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                view.showError(errorMsg);
            }
        };
        loadTrustLogo(companyId, statusType, pageNo, pageSize, context);
    }

    /**
     * Ends the trusteeship of one IP (ipType "1" brand, "2" patent) from the normal list. The
     * server's message goes to onNoLogoData, which shows it with the list as it now is, and a
     * failure to onError.
     */
    public void removeTrust(String ipId, String ipType, Context context) {
        // On success the data is the server's message, so it is cast to String.
        cancelCallback = new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                view.onNoLogoData((String) data);
            }

            @Override
            public void onError(int code, String errorMsg) {
                view.onError(errorMsg);
            }
        };
        // ipId and ipType are passed as cancelTrust's category and orgCode arguments.
        cancelTrust(ipId, ipType, context);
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
        cancelTrust(ipId, ipType, context);
    }


    /**
     * Replacing the callback also redirects the outcome of any list request still in flight.
     */
    public void setLogoCallback(IDataCallBack logoCallback) {
        this.logoCallback = logoCallback;
    }

    public void setCancelCallback(IDataCallBack cancelCallback) {
        this.cancelCallback = cancelCallback;
    }

    @Override
    public void disposeAll() {
        // The base cleanup runs first. logoCallback is then set to null, so later list outcomes
        // stop at the null checks in onResult and onFailed.
        super.disposeAll();

        if (logoCallback != null){
            logoCallback = null;
        }
    }

    /**
     *  获取我的-信任品牌
     * @param category-品牌分类
     *
     * @param keyword-企业名称或者税号/证件号码（查询当前用户的企业）
     * @param currentPage-当前页
     * @param orgCode-机构代码
     * @param context
     */
    public void loadTrustLogo(String category,String keyword,String currentPage,String orgCode,Context context){

        // category, keyword, currentPage and orgCode follow the token, in that order.
        ApiServiceHolder.getApiServiceApp().getTrustBrand(UserUtils.getUserToken(context),
                category,keyword,currentPage,orgCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<ResponseData<TrustLogo>>(context) {
                                @Override
                                public void onResult(ResponseData<TrustLogo> response) {
                                    // Data is passed through even when null. Delivery is skipped
                                    // only for a null response or a cleared callback.
                                    if (response != null && logoCallback != null){
                                        logoCallback.onSuccess(response.getData());
                                    }
                                }

                                @Override
                                public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                                    if (logoCallback != null){
                                        // Failures become code 2. The text comes from getMessage
                                        // of an ErrorMessage built from getErrorMsg with type 2.
                                        ErrorMessage errorMessage = new ErrorMessage(throwable.getErrorMsg(),2);
                                        logoCallback.onError(2,errorMessage.getMessage());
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
    public void cancelTrust(String category,String orgCode,Context context){
        // The endpoint takes the token, then category and orgCode.
        ApiServiceHolder.getApiServiceApp().cancelTrustCancel(UserUtils.getUserToken(context),category,orgCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<ResponseData>(context) {
                                @Override
                                public void onResult(ResponseData response) {
                                     if (response != null && cancelCallback != null){
                                         // Success carries the server's message rather than any
                                         // data, which is why the view callbacks read it as a
                                         // String.
                                         cancelCallback.onSuccess(response.getMessage());
                                     }
                                }

                                @Override
                                public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                                    // The failure's message field is logged under the class tag
                                    // before the callback is told.
                                    LogUtils.log(tag + "--Fail--",throwable.message);
                                      if (cancelCallback != null){
                                          ErrorMessage errorMessage = new ErrorMessage(throwable.getErrorMsg(),2);
                                          cancelCallback.onError(2,errorMessage.getMessage());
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
