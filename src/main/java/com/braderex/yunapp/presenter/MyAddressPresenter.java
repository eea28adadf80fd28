/*
 * Manages the signed-in user's addresses (list, detail, add, update, delete) and submits contract
 * delivery information that refers to an address. Each of the seven request methods sends the
 * token from UserUtils, runs on the RxJava IO scheduler and reports on the Android main thread to
 * its matching callback field. The two contract methods share contractInfoCallBack. Callbacks must
 * be set through the setters before answers arrive. Subscriptions are registered with
 * addDisposable as each request starts.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.MyAddressBean;
import com.braderex.yunapp.bean.MyAddressDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MyAddressPresenter extends BasePresenter {
    /**
     * Receives the paged address list from loadMyAddress as one MyAddressBean.
     */
    private IDataCallBack<MyAddressBean> myAddressCallBack;
    /**
     * Receives a single address from loadMyAddressDetail.
     */
    private IDataCallBack<MyAddressDetailBean> myAddressDetailCallBack;
    /**
     * This callback and the next two receive the String data field returned by add, update and
     * delete. Their errors carry code 0 and the exception's public message field.
     */
    private IDataCallBack<String> addAddressCallBack;
    private IDataCallBack<String> updateAddressCallBack;
    private IDataCallBack<String> deleteAddressCallBack;
    /**
     * Shared by loadContractOrderDetail and loadContractSendInfo, so a caller that issues both
     * cannot tell which request an answer belongs to. On success it receives the response's
     * message text, not its data field.
     */
    private IDataCallBack<String> contractInfoCallBack;

    /**
     * Each setter only stores the reference. Replacing a callback while a request is in flight
     * sends that request's answer to the new callback, because the handler reads the field when
     * the answer arrives.
     */
    public void setContractInfoCallBack(IDataCallBack<String> contractInfoCallBack) {
        this.contractInfoCallBack = contractInfoCallBack;
    }

    public void setMyAddressCallBack(IDataCallBack<MyAddressBean> myAddressCallBack) {
        this.myAddressCallBack = myAddressCallBack;
    }

    public void setMyAddressDetailCallBack(IDataCallBack<MyAddressDetailBean> myAddressDetailCallBack) {
        this.myAddressDetailCallBack = myAddressDetailCallBack;
    }

    public void setAddAddressCallBack(IDataCallBack<String> addAddressCallBack) {
        this.addAddressCallBack = addAddressCallBack;
    }

    public void setUpdateAddressCallBack(IDataCallBack<String> updateAddressCallBack) {
        this.updateAddressCallBack = updateAddressCallBack;
    }

    public void setDeleteAddressCallBack(IDataCallBack<String> deleteAddressCallBack) {
        this.deleteAddressCallBack = deleteAddressCallBack;
    }

    @Override
    public void disposeAll() {
        // The base teardown runs first. Clearing the six callbacks below afterwards means any
        // result that still arrives for them finds a null callback, and the handlers' null checks
        // ignore it.
        super.disposeAll();
        myAddressCallBack = null;
        myAddressDetailCallBack = null;
        addAddressCallBack = null;
        updateAddressCallBack = null;
        deleteAddressCallBack = null;
        contractInfoCallBack = null;
    }

    /**
     * Sends contract id, order id, payment type, address id and buyer remark in one request. The
     * token is the first argument here but the last in the address requests below; each call's
     * argument order has to match its API method.
     */
    public void loadContractOrderDetail(Context context, String contractId, String orderId, String payType, String addressId, String buyerRemark) {
        ApiServiceHolder.getApiServiceApp().getContractSendInfoOrderDetail(UserUtils.getUserToken(context), contractId, orderId, payType, addressId, buyerRemark)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<String> responseObject) {
                        // A null response reports error 0 with an empty message when a callback is
                        // set; a non-null one forwards getMessage().
                        if (responseObject == null) {
                            if (contractInfoCallBack != null) {
                                contractInfoCallBack.onError(0, "");
                            }
                        } else {
                            contractInfoCallBack.onSuccess(responseObject.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (contractInfoCallBack != null) {
                            // The failure text comes from getErrorMsg(), while the address methods
                            // below read the exception's message field instead.
                            contractInfoCallBack.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Follows the same flow as loadContractOrderDetail without the order id and payment type, and
     * reports to the same contractInfoCallBack with the message text.
     */
    public void loadContractSendInfo(Context context, String contractId, String addressId, String buyerRemark) {
        ApiServiceHolder.getApiServiceApp().getContractSendInfo(UserUtils.getUserToken(context), contractId, addressId, buyerRemark)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<String> responseObject) {
                        // Same handling as above: null response gives onError(0, ""), otherwise
                        // the message text is forwarded.
                        if (responseObject == null) {
                            if (contractInfoCallBack != null) {
                                contractInfoCallBack.onError(0, "");
                            }
                        } else {
                            contractInfoCallBack.onSuccess(responseObject.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (contractInfoCallBack != null) {
                            // Failures always report code 0, discarding the exception's own code.
                            contractInfoCallBack.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 获取我的地址列表
     */
    public void loadMyAddress(Context context, String pageNo, String pageSize) {
        // Page number and size go through unchanged as strings, for example pageNo "1" and
        // pageSize "10", with the token last. No range check is made here, so paging rules are
        // left to the server.
        ApiServiceHolder.getApiServiceApp().getMyAddress(pageNo, pageSize, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<MyAddressBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<MyAddressBean> responseObject) {
                        // Only the callback is null-checked; the response's data is forwarded
                        // exactly as received.
                        if (myAddressCallBack != null) {
                            myAddressCallBack.onSuccess(responseObject.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (myAddressCallBack != null) {
                            // Errors carry code 0 and the exception's message field.
                            myAddressCallBack.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 获取我的地址详情
     */
    public void loadMyAddressDetail(Context context, String id) {
        // Fetches one address by its id string, which is sent unchanged and followed by the token.
        ApiServiceHolder.getApiServiceApp().getMyAddressDetail(id, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<MyAddressDetailBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<MyAddressDetailBean> responseObject) {
                        // Forwards the detail bean from getData() to the detail callback when one
                        // is set.
                        if (myAddressDetailCallBack != null) {
                            myAddressDetailCallBack.onSuccess(responseObject.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (myAddressDetailCallBack != null) {
                            myAddressDetailCallBack.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    /**
     * 新增我的地址
     */
    public void addAddress(Context context, String recipients, String phoneNo, String province,
                           String city, String addrDetail) {
        // Sends recipient, phone number, province, city and detail line in that order, followed by
        // the token. No field is checked here, so empty strings reach the server as they are.
        ApiServiceHolder.getApiServiceApp().addMyAddress(recipients, phoneNo, province, city, addrDetail, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<String> responseObject) {
                        // Success passes on the String data field, whatever the server puts there.
                        if (addAddressCallBack != null) {
                            addAddressCallBack.onSuccess(responseObject.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (addAddressCallBack != null) {
                            addAddressCallBack.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    /**
     * 修改我的地址
     */
    public void updateAddress(Context context, String id, String recipients, String phoneNo, String province,
                              String city, String addrDetail) {
        // Takes the same fields as addAddress, with the address id placed first to name the record
        // being changed.
        ApiServiceHolder.getApiServiceApp().updateMyAddress(id, recipients, phoneNo, province, city, addrDetail,
                UserUtils.getUserToken(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<String> responseObject) {
                        if (updateAddressCallBack != null) {
                            // Forwards the String data field on success, as addAddress does.
                            updateAddressCallBack.onSuccess(responseObject.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (updateAddressCallBack != null) {
                            updateAddressCallBack.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
    }

    /**
     * 删除我的地址
     */
    public void deleteAddress(Context context, String id) {
        // Removes the address with this id. OrderPresenter.deleteMyAddress issues the same
        // delMyAddress request but reports to its own callback.
        ApiServiceHolder.getApiServiceApp().delMyAddress(id, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<String> responseObject) {
                        if (deleteAddressCallBack != null) {
                            deleteAddressCallBack.onSuccess(responseObject.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (deleteAddressCallBack != null) {
                            deleteAddressCallBack.onError(0, e.message);
                        }
                    }

                    // No work on completion; as in every handler here, callers hear only through
                    // onResult and onFailed.
                    @Override
                    public void onFinished() {
                    }
                });
    }
}
