/*
 * Handles patent renewal pre-orders, verification checks and patent hosting (add or cancel), each
 * reported through its own callback. Renewal and verify-status requests go through the app API
 * service, while the check and hosting requests go through the search API. Every request takes the
 * user token from the Context, runs on the IO scheduler, delivers on the main thread and registers
 * its Disposable with the base presenter. The flag-carrying hosting calls use TrademarkCallback to
 * carry the patent code and flag from the call into the response handler. disposeAll runs the base
 * cleanup and then clears verifyCallback and trademarkCallback.
 */
package com.braderex.yunapp.search.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.AddTrademarkCallBack;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.presenter.ApiServiceHolder;
import com.braderex.yunapp.search.SearchApiHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 专利续费和专利托管交互
 */

public class PatentRenewVerifyPresenter extends BasePresenter {

    private static final String TAG = "PatentRenewVerifyPresenter";

    /**
     * submitRenewal invokes this on both outcomes without a null check, so it must be set before
     * that call.
     */
    private IDataCallBack<String> renewCallback;
    private IDataCallBack<String> verifyCallback;
    /**
     * Receives results of addTrademarkWithFlag, addTrademarkPatent and cancelTrademarkPatent; the
     * last two pass an empty id with flag 1 or 0 to mark which action ran.
     */
    private AddTrademarkCallBack<String> trademarkCallback;
    /**
     * Receives results of cancelTrademarkWithFlag only.
     */
    private AddTrademarkCallBack<String> cancelTrademarkCallback;

    /**
     * Accepts a raw IDataCallBack, so the String result type is not checked at compile time.
     */
    public void setRenewCallback(IDataCallBack renewCallback) {
        this.renewCallback = renewCallback;
    }

    public void setVerifyCallback(IDataCallBack<String> verifyCallback) {
        this.verifyCallback = verifyCallback;
    }

    public void setTrademarkCallback(AddTrademarkCallBack<String> trademarkCallback) {
        this.trademarkCallback = trademarkCallback;
    }

    public void setCancelTrademarkCallback(AddTrademarkCallBack<String> cancelTrademarkCallback) {
        this.cancelTrademarkCallback = cancelTrademarkCallback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        verifyCallback = null;
        trademarkCallback = null;
    }

    /**
     * 专利续费提交预订单
     * @param companyId
     * @param type
     * @param code
     * @param context
     */
    public void submitRenewal(String companyId, String type, String code, Context context) {
        // Submits a renewal pre-order to the app API service; success passes the response message
        // to renewCallback.
        ApiServiceHolder.getApiServiceApp()
                .addRenewalList(UserUtils.getUserToken(context), companyId, type, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData response) {
                        renewCallback.onSuccess(response.getMessage());
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // Error codes are remapped: a throwable code of 0 is reported as 2, and
                        // any other code as 0. For example, code 0 gives onError(2, msg) and code
                        // 500 gives onError(0, msg).
                        if (throwable.code == 0) {
                            renewCallback.onError(2,throwable.getErrorMsg());
                        } else {
                            renewCallback.onError(0,throwable.getErrorMsg());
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
     * Reads a company's verification status from the app API service.
     */
    public void loadVerifyStatus(String companyId, Context context) {
        ApiServiceHolder.getApiServiceApp()
                .getVerifyNew(UserUtils.getUserToken(context), companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> response) {
                        if (response != null) {
                            // Only response codes 1 and 0 are handled. Code 1 is success with the
                            // message, and code 0 becomes error code 2 with the message. Any other
                            // code, or a null response, calls nothing.
                            if (response.getCode() == 1&&verifyCallback!=null) {
                                verifyCallback.onSuccess(response.getMessage());
                            }else if(response.getCode() == 0&&verifyCallback!=null){
                                verifyCallback.onError(2,response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (verifyCallback != null) {
                            // Uses the same remapping as submitRenewal: throwable code 0 is
                            // reported as 2, and anything else as 0.
                            if (throwable.code == 0) {
                                verifyCallback.onError(2,throwable.getErrorMsg());
                            }else{
                                verifyCallback.onError(0, throwable.getErrorMsg());
                            }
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
     * 检查是否已经点击过
     *
     * @param context
     * @param type
     */
    public void checkVerify(String companyId, String patentCode, String type, final Context context) {
        // Unlike loadVerifyStatus, every response code other than 1 is reported here as error code
        // 0 with the response message.
        SearchApiHolder.getSearchApi()
                .getVerify(UserUtils.getUserToken(context), companyId, patentCode, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData response) {
                        if (null != response) {
                            if (response.getCode() == 1) {
                               if(verifyCallback!=null){
                                   verifyCallback.onSuccess(response.getMessage());
                               }
                            } else {
                                if(verifyCallback!=null){
                                    verifyCallback.onError(0,response.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if(verifyCallback!=null){
                            verifyCallback.onError(0,e.getErrorMsg());
                        }
                        // Logs only the raw message, under the class TAG with a fail suffix.
                        LogUtil2.log(TAG + "--fail--", e.message);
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
     * 专利托管
     *
     * @param patentCode
     * @param companyId
     * @param flag
     * @param context
     */
    public void addTrademarkWithFlag(final String patentCode, String companyId, final int flag, Context context) {
        // TrademarkCallback captures patentCode as trademarkId along with the caller's flag. Both
        // are echoed back to trademarkCallback on success, so the caller can tell which item and
        // state the answer belongs to.
        SearchApiHolder.getSearchApi()
                .addTrademarkPatent(UserUtils.getUserToken(context), patentCode, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrademarkCallback(patentCode, flag,context) {
                    @Override
                    public void onResult(ResponseData response) {
                        if (response != null && trademarkCallback != null) {
                            trademarkCallback.onSuccess(response.getMessage(), trademarkId, flag);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (trademarkCallback != null) {
                            trademarkCallback.onError(0, e.getErrorMsg());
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
     * Mirrors addTrademarkWithFlag against the cancel endpoint and reports to
     * cancelTrademarkCallback instead.
     */
    public void cancelTrademarkWithFlag(final String patentCode, String companyId, final int flag, Context context) {
        SearchApiHolder.getSearchApi()
                .cancelTrustCancel(UserUtils.getUserToken(context), patentCode, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrademarkCallback(patentCode, flag,context) {
                    @Override
                    public void onResult(ResponseData response) {
                        if (response != null && cancelTrademarkCallback != null) {
                            cancelTrademarkCallback.onSuccess(response.getMessage(), trademarkId, flag);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (cancelTrademarkCallback != null) {
                            cancelTrademarkCallback.onError(0, e.getErrorMsg());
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
     * 添加专利托管
     */
    public void addTrademarkPatent(String patentCode,String companyId,Context context){
        // Calls the same endpoint as addTrademarkWithFlag, but success reports an empty id and
        // flag 1 to trademarkCallback.
        SearchApiHolder.getSearchApi()
                .addTrademarkPatent(UserUtils.getUserToken(context), patentCode, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData response) {
                        if (response != null && trademarkCallback != null) {
                            trademarkCallback.onSuccess(response.getMessage(), "", 1);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (trademarkCallback != null) {
                            trademarkCallback.onError(0, throwable.getErrorMsg());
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
     * 取消托管
     */
    public void cancelTrademarkPatent(String patentCode,String companyId,Context context){
        // Success is reported to trademarkCallback, not cancelTrademarkCallback, with an empty id
        // and flag 0, so a single listener can tell add from cancel by the flag.
        SearchApiHolder.getSearchApi()
                .cancelTrustCancel(UserUtils.getUserToken(context), patentCode, companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData response) {
                        if (response != null && trademarkCallback != null) {
                            trademarkCallback.onSuccess(response.getMessage(), "", 0);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (trademarkCallback != null) {
                            trademarkCallback.onError(0, throwable.getErrorMsg());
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
     * Observer base that stores trademarkId and flag at construction so anonymous subclasses can
     * read them in onResult. The context-only constructor leaves trademarkId null and flag at 0.
     */
    private abstract static class TrademarkCallback extends BaseObserver<ResponseData>{
        public String trademarkId;
        public int flag;

        public TrademarkCallback(Context context) {
            super(context);
        }

        public TrademarkCallback(String trademarkId,int flag,Context context) {
            super(context);
            this.trademarkId = trademarkId;
            this.flag = flag;
        }
    }
}
