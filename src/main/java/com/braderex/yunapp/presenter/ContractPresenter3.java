/*
 * Sends three contract requests (change detail, contract change and contract generation) and sends
 * each outcome to its own optional callback, set through a setter. Each request reads a token with
 * UserUtils, runs the network call on RxJava's io scheduler, and delivers the result on the
 * Android main thread through a BaseObserver that registers its subscription with the inherited
 * addDisposable. disposeAll runs the inherited teardown and then clears all three callbacks; since
 * every delivery checks its callback for null first, results that arrive after that are dropped.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.ContractPdfUrlBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class ContractPresenter3 extends BasePresenter {

    /**
     * Receives generateContract results: a ContractPdfUrlBean taken from the response data when
     * the response is non-null, but the empty string "" when it is null, so its onSuccess must
     * accept either type.
     */
    private IDataCallBack pdfCallback;
    /**
     * Receives submitContractChange results: the response's String data on success, or "" when the
     * response itself is null.
     */
    private IDataCallBack contractChangeCallback;
    /**
     * Receives submitChangeDetail results, in the same shape as contractChangeCallback.
     */
    private IDataCallBack changeDetailCallback;

    public void setPdfCallback(IDataCallBack pdfCallback) {
        this.pdfCallback = pdfCallback;
    }

    public void setContractChangeCallback(IDataCallBack contractChangeCallback) {
        this.contractChangeCallback = contractChangeCallback;
    }

    public void setChangeDetailCallback(IDataCallBack changeDetailCallback) {
        this.changeDetailCallback = changeDetailCallback;
    }


    /**
     * After this runs, the request methods still send their requests, but the results reach no
     * callback until a setter is called again.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        if (pdfCallback != null) {
            pdfCallback = null;
        }
        if (contractChangeCallback != null) {
            contractChangeCallback = null;
        }
        if (changeDetailCallback != null) {
            changeDetailCallback = null;
        }

    }

    /**
     * 特殊疑问 自动审批
     * @param context
     * @param applyCode
     * @param applyCategoryCodes
     * @param expectTime
     */
    public void submitChangeDetail(final Context context, String applyCode, String applyCategoryCodes, String expectTime) {
        // Sends applyCode, applyCategoryCodes and expectTime with the token to
        // qitaChangeDetailInfo. The subscribe call starts the request at once, so this method
        // returns before any callback fires.
        ApiServiceHolder.getApiServiceApp().qitaChangeDetailInfo(UserUtils.getToken(context), applyCode,
                applyCategoryCodes, expectTime)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> stringResponseData) {
                        // A null response is still treated as success and reported as "", so the
                        // caller cannot tell it apart from a server answer whose data is the empty
                        // string.
                        if (null != stringResponseData) {
                            if (changeDetailCallback != null) {
                                changeDetailCallback.onSuccess(stringResponseData.getData());
                            }
                        } else{
                            if (changeDetailCallback != null) {
                                changeDetailCallback.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // The exception's own code and its error message are passed through
                        // unchanged.
                        if (changeDetailCallback != null) {
                            changeDetailCallback.onError(e.code, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // The subscription is kept only through the inherited addDisposable; this
                        // class holds no reference to it.
                        addDisposable(d);
                    }
                });
    }

    /**
     * 合同变更
     *
     * @param context
     * @param applyCode
     * @param updateType
     * @param applicantCode
     * @param typeList
     */
    public void submitContractChange(final Context context, String applyCode, String updateType, String applicantCode, String typeList) {
        // Follows the same flow as submitChangeDetail, but posts updateType, applicantCode and
        // typeList to qitaContractChangeInfo and reports to contractChangeCallback.
        ApiServiceHolder.getApiServiceApp().qitaContractChangeInfo(UserUtils.getToken(context), applyCode,
                updateType, applicantCode, typeList)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> stringResponseData) {
                        if (null != stringResponseData) {
                            if (contractChangeCallback != null) {
                                contractChangeCallback.onSuccess(stringResponseData.getData());
                            }
                        } else{
                            if (contractChangeCallback != null) {
                                contractChangeCallback.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (contractChangeCallback != null) {
                            contractChangeCallback.onError(e.code, e.getErrorMsg());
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
     * 合同生成
     *
     * @param context
     * @param contractCode
     * @param name
     * @param idCard
     * @param contactPhone
     */
    public void generateContract(final Context context, String contractCode, String name,
                                 String idCard, String contactPhone, String takeAddress,
                                 String takeName, String takePhone, String takePurpose) {
        // All arguments are Strings passed by position to generateContractNew, so their order must
        // match that method's parameters; a swapped pair would still compile.
        ApiServiceHolder.getApiServiceApp().generateContractNew(UserUtils.getToken(context), contractCode,
                name, idCard, contactPhone, takeAddress, takeName, takePhone, takePurpose)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<ContractPdfUrlBean>>(context) {
                    @Override
                    public void onResult(ResponseData<ContractPdfUrlBean> contractPdfUrlBeanResponseData) {
                        if (null != contractPdfUrlBeanResponseData) {
                            if (pdfCallback != null) {
                                pdfCallback.onSuccess(contractPdfUrlBeanResponseData.getData());
                            }
                        } else{
                            if (pdfCallback != null) {
                                pdfCallback.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (pdfCallback != null) {
                            pdfCallback.onError(e.code, e.getErrorMsg());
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
