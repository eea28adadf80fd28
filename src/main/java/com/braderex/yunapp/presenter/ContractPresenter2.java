/*
 * Fetches three kinds of contract data for the signed-in user (a contract application's details,
 * an electronic contract and the contact list) and hands each result to a callback the caller
 * registers beforehand. Each load method sends the token from UserUtils with its request. The
 * request runs on the RxJava IO scheduler, and the observer's methods run on the Android main
 * thread. In this class every callback use is null-guarded, so an answer whose callback is unset
 * or was cleared by disposeAll is dropped without notice. Each subscription is registered through
 * addDisposable as it starts.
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
import com.braderex.yunapp.bean.ContactManagerBean;
import com.braderex.yunapp.bean.ContractApplyDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ContractPresenter2 extends BasePresenter {
    /**
     * Receives the contact list from loadContactList; every error passed to it carries code 0,
     * whatever the failure's own code was.
     */
    private IListCallBack contactListCallBack;
    /**
     * Receives the String payload from loadElectronicContract; its onError also always gets code
     * 0, with an empty message when the response object itself is null.
     */
    private IDataCallBack electronicContractCallBack;
    /**
     * Receives ContractApplyDetailBean data; of the three callbacks this is the only one given the
     * failure's own code e.code rather than 0.
     */
    private IDataCallBack contractApplyDetailCallBack;

    private Disposable disposable;

    /**
     * The setters only store the reference. A handler reads its field when the answer arrives, so
     * a callback set after the request starts but before the answer still receives it, and one set
     * later does not.
     */
    public void setContractApplyDetailCallBack(IDataCallBack contractApplyDetailCallBack) {
        this.contractApplyDetailCallBack = contractApplyDetailCallBack;
    }

    public void setContactListCallBack(IListCallBack contactListCallBack) {
        this.contactListCallBack = contactListCallBack;
    }

    public void setElectronicContractCallBack(IDataCallBack electronicContractCallBack) {
        this.electronicContractCallBack = electronicContractCallBack;
    }

    @Override
    public void disposeAll() {
        // The base teardown runs first; the three callbacks are then nulled so that late answers
        // hit the null checks and are ignored. The null checks around the assignments give the
        // same outcome as plain assignments.
        super.disposeAll();
        if (contactListCallBack != null) {
            contactListCallBack = null;
        }
        // Disposing is skipped while no disposable is held in this field.
        if (disposable != null) {
            disposable.dispose();
        }
        if (electronicContractCallBack != null) {
            electronicContractCallBack = null;
        }
        if (contractApplyDetailCallBack != null) {
            contractApplyDetailCallBack = null;
        }
    }

    /**
     * Requests the application details for contractId. A non-null response forwards getData(),
     * which may itself be null. A null response object triggers neither onSuccess nor onError, so
     * the caller hears nothing in that case.
     */
    public void loadContractApplyDetail(Context context, String contractId) {
        // subscribeOn moves the network call onto the IO scheduler, and observeOn switches back to
        // the main thread before onResult and onFailed run. That switch is what lets callbacks
        // update views directly.
        ApiServiceHolder.getApiServiceApp().getContractApplyDetailInfo(UserUtils.getUserToken(context), contractId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ContractApplyDetailBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<ContractApplyDetailBean> responseObject) {
                        if (responseObject != null) {
                            if (contractApplyDetailCallBack != null) {
                                contractApplyDetailCallBack.onSuccess(responseObject.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (contractApplyDetailCallBack != null) {
                            // Passes the failure's own code through, whereas
                            // loadElectronicContract and loadContactList replace it with 0.
                            contractApplyDetailCallBack.onError(e.code, e.getErrorMsg());
                        }
                    }

                    // No work on completion; callers are notified only from onResult and onFailed.
                    @Override
                    public void onFinished() {

                    }
                });

    }

    /**
     * 获取电子合同
     */
    public void loadElectronicContract(Context context, String contractNo) {
        // Fetches the contract identified by contractNo; the response's data field holds it as a
        // String.
        ApiServiceHolder.getApiServiceApp().getElectronicContract(UserUtils.getUserToken(context), contractNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<String> responseObject) {
                        // A null response is turned into onError(0, "") below, so the caller gets
                        // an error with an empty message instead of silence.
                        if (responseObject != null) {
                            if (electronicContractCallBack != null) {
                                electronicContractCallBack.onSuccess(responseObject.getData());
                            }
                        } else {
                            if (electronicContractCallBack != null) {
                                electronicContractCallBack.onError(0, "");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (electronicContractCallBack != null) {
                            // The failure's code is replaced by 0, and only its message reaches
                            // the caller.
                            electronicContractCallBack.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }


    /**
     * 获取联系人列表
     */
    public void loadContactList(Context context) {
        // The user token is the only request parameter, so the list returned depends on the token
        // alone.
        ApiServiceHolder.getApiServiceApp().getContactManList(UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<ContactManagerBean>>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<List<ContactManagerBean>> responseObject) {
                        // A null response reports error 0 with an empty message. Otherwise
                        // getData() is forwarded without inspection, whether it is null, empty or
                        // full.
                        if (responseObject == null) {
                            if (contactListCallBack != null) {
                                contactListCallBack.onError(0, "");
                            }
                        } else {
                            if (contactListCallBack != null) {
                                contactListCallBack.onSuccess(responseObject.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (contactListCallBack != null) {
                            contactListCallBack.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
