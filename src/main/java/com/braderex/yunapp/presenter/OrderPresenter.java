/*
 * Serves the user's order screens: order list and detail, case list and detail, payment status,
 * deleting orders and addresses, refund checks and requests, a remittance check and a
 * contract-application check. Each request method sends the token from UserUtils, runs on the
 * RxJava IO scheduler and reports on the Android main thread to one callback field set beforehand
 * through its setter. disposeAll clears all eleven callbacks after the base teardown. Most
 * handlers forward the response's data field; checkApplyContact branches on the response's numeric
 * code, and applyRefund forwards the message text. Every failure is reported with code 0.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.bean.ResponseObject;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CheckBankHuiKuanBean;
import com.braderex.yunapp.bean.CheckScheduleBean;
import com.braderex.yunapp.bean.MyCaseBean;
import com.braderex.yunapp.bean.MyOrderBean;
import com.braderex.yunapp.bean.MyOrderDetailBean;
import com.braderex.yunapp.bean.MyOrderMoneyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class OrderPresenter extends BasePresenter {
    /**
     * Receives one page of orders from loadOrderList.
     */
    private IDataCallBack<MyOrderBean> myOrderCallBack;
    private IDataCallBack<MyOrderDetailBean> myOrderDetailCallBack;
    /**
     * Receives the case list from loadCaseList.
     */
    private IDataCallBack<List<MyCaseBean>> myCaseListCallBack;
    /**
     * Receives the CheckScheduleBean returned by loadCaseDetail for a case and contract pair.
     */
    private IDataCallBack<CheckScheduleBean> checkScheduleCallBack;
    /**
     * Receives the result of deleteMyAddress, which sends the same delete request as the address
     * presenter.
     */
    private IDataCallBack<String> deleteMyAddressCallBack;
    /**
     * Declared as a String callback, but its setter takes a raw IDataCallBack, so whatever
     * callback is passed is stored through an unchecked conversion.
     */
    private IDataCallBack<String> deleteOrderCallBack;
    /**
     * This callback and the ones for refund status, remittance check and contract-application
     * check are raw types. Each receives what its handler passes: a String message for applyRefund
     * and checkApplyContact, and the untyped data object for the other two.
     */
    private IDataCallBack applyRefundCallBack;
    private IDataCallBack refundStatusCallBack;
    private IDataCallBack checkHuiKuanCallBack;
    private IDataCallBack<MyOrderMoneyBean> orderMoneyCallBack;
    private IDataCallBack applyContactCheckCallBack;

    /**
     * Each setter only stores the reference. The handler reads the field when the answer arrives,
     * so the callback set at that moment is the one notified.
     */
    public void setApplyContactCheckCallBack(IDataCallBack applyContactCheckCallBack) {
        this.applyContactCheckCallBack = applyContactCheckCallBack;
    }

    public void setRefundStatusCallBack(IDataCallBack refundStatusCallBack) {
        this.refundStatusCallBack = refundStatusCallBack;
    }

    public void setApplyRefundCallBack(IDataCallBack applyRefundCallBack) {
        this.applyRefundCallBack = applyRefundCallBack;
    }

    public void setMyOrderCallBack(IDataCallBack<MyOrderBean> myOrderCallBack) {
        this.myOrderCallBack = myOrderCallBack;
    }

    public void setMyOrderDetailCallBack(IDataCallBack<MyOrderDetailBean> myOrderDetailCallBack) {
        this.myOrderDetailCallBack = myOrderDetailCallBack;
    }

    public void setMyCaseListCallBack(IDataCallBack<List<MyCaseBean>> myCaseListCallBack) {
        this.myCaseListCallBack = myCaseListCallBack;
    }

    public void setCheckScheduleCallBack(IDataCallBack<CheckScheduleBean> checkScheduleCallBack) {
        this.checkScheduleCallBack = checkScheduleCallBack;
    }

    public void setDeleteMyAddressCallBack(IDataCallBack<String> deleteMyAddressCallBack) {
        this.deleteMyAddressCallBack = deleteMyAddressCallBack;
    }

    public void setCheckHuiKuanCallBack(IDataCallBack checkHuiKuanCallBack) {
        this.checkHuiKuanCallBack = checkHuiKuanCallBack;
    }

    public void setDeleteOrderCallBack(IDataCallBack deleteOrderCallBack) {
        this.deleteOrderCallBack = deleteOrderCallBack;
    }

    public void setOrderMoneyCallBack(IDataCallBack<MyOrderMoneyBean> orderMoneyCallBack) {
        this.orderMoneyCallBack = orderMoneyCallBack;
    }

    @Override
    public void disposeAll() {
        // The base teardown runs first, then all eleven callbacks are nulled. Where a handler
        // checks its callback for null, any later answer is then ignored.
        super.disposeAll();
        myOrderCallBack = null;
        myOrderDetailCallBack = null;
        myCaseListCallBack = null;
        checkScheduleCallBack = null;
        refundStatusCallBack = null;
        deleteMyAddressCallBack = null;
        // The null checks around these two assignments give the same outcome as the plain
        // assignments beside them.
        if (applyRefundCallBack != null) {
            applyRefundCallBack = null;
        }
        if (checkHuiKuanCallBack != null) {
            checkHuiKuanCallBack = null;
        }
        deleteOrderCallBack = null;
        orderMoneyCallBack = null;
        applyContactCheckCallBack = null;
    }

    /**
     * Sends the id with the token and decides the outcome from the response's numeric code rather
     * than from a data payload. For that reason the body type here is ResponseObject, not
     * ResponseData.
     */
    public void checkApplyContact(Context context, String id) {
        ApiServiceHolder.getApiServiceApp().checkIsApplyContact(UserUtils.getUserToken(context), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseObject<String>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseObject<String> responseObject) {
                        if (responseObject != null) {
                            if (applyContactCheckCallBack != null) {
                                // Code 1 forwards the message as success. Code 2 becomes
                                // onError(2, message), which the caller can tell apart from
                                // failures, since those arrive as 0. For example, code 2 with
                                // message m gives onError(2, m); any code other than 1 or 2
                                // triggers no callback at all.
                                if (responseObject.getCode() == 1) {
                                    applyContactCheckCallBack.onSuccess(responseObject.getMessage());
                                } else if (responseObject.getCode() == 2) {
                                    applyContactCheckCallBack.onError(2, responseObject.getMessage());
                                }
                            } else {
                                applyContactCheckCallBack.onError(0, "出错了，请稍后再试~");
                            }
                        } else {
                            // A null response object reports error 0 with the fixed message above
                            // rather than an empty one.
                            applyContactCheckCallBack.onError(0, "出错了，请稍后再试~");
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (applyContactCheckCallBack != null) {
                            // Transport and parsing failures report code 0 with getErrorMsg(),
                            // which keeps them apart from the code-2 answer.
                            applyContactCheckCallBack.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Takes no parameter besides the token. The answer is a CheckBankHuiKuanBean handed on as the
     * data object.
     */
    public void checkHuiKuan(Context context) {
        ApiServiceHolder.getApiServiceApp().checkHuiKuanInfo(UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CheckBankHuiKuanBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<CheckBankHuiKuanBean> responseObject) {
                        // A null response reports error 0 with an empty message; otherwise the
                        // bean is forwarded when a callback is set.
                        if (responseObject == null) {
                            if (checkHuiKuanCallBack != null) {
                                checkHuiKuanCallBack.onError(0, "");
                            }
                        } else {
                            if (checkHuiKuanCallBack != null) {
                                checkHuiKuanCallBack.onSuccess(responseObject.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (checkHuiKuanCallBack != null) {
                            checkHuiKuanCallBack.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Uses the raw ResponseData type, so getData() is an untyped Object handed straight to
     * refundStatusCallBack, and its consumer needs a cast to use it.
     */
    public void checkRefund(Context context, String id) {
        ApiServiceHolder.getApiServiceApp().getIsRefund(UserUtils.getUserToken(context), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData responseData) {
                        if (responseData == null) {
                            if (refundStatusCallBack != null) {
                                refundStatusCallBack.onError(0, "");
                            }
                        } else {
                            if (refundStatusCallBack != null) {
                                refundStatusCallBack.onSuccess(responseData.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (refundStatusCallBack != null) {
                            // The failure's message is not passed on: the callback gets code 0 and
                            // an empty message, the same as for a null response, so the two cases
                            // look identical to the caller.
                            refundStatusCallBack.onError(0, "");

                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Submits a refund request for the order id with a reason and a description. On success it
     * forwards getMessage(), not getData().
     */
    public void applyRefund(Context context, String id, String reason, String desc) {
        ApiServiceHolder.getApiServiceApp().applyRefundInfo(UserUtils.getUserToken(context), id, reason, desc)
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
                        // set.
                        if (responseObject == null) {
                            if (applyRefundCallBack != null) {
                                applyRefundCallBack.onError(0, "");
                            }
                        } else {
                            applyRefundCallBack.onSuccess(responseObject.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (applyRefundCallBack != null) {
                            // Failure text comes from getErrorMsg(), as in the other refund and
                            // check handlers.
                            applyRefundCallBack.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 获取我的订单列表
     */
    public void loadOrderList(Context context, String orderStatus, String pageNo, String orderProcess, String businessType) {
        // Filters by order status, process and business type and pages by pageNo, with no
        // page-size parameter. All values go as strings in that order, with the token last.
        ApiServiceHolder.getApiServiceApp().getOrderList(orderStatus, pageNo, orderProcess, businessType, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<MyOrderBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<MyOrderBean> responseObject) {
                        // Only the callback is null-checked; the page of orders is forwarded as
                        // received.
                        if (myOrderCallBack != null) {
                            myOrderCallBack.onSuccess(responseObject.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (myOrderCallBack != null) {
                            // This handler and the list, detail and delete handlers below it read
                            // the exception's message field, whereas the check and refund handlers
                            // above call getErrorMsg().
                            myOrderCallBack.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 获取我的订单详情
     */
    public void loadOrderDetail(Context context, String orderNo) {
        // Fetches one order by its order number, with the token last.
        ApiServiceHolder.getApiServiceApp().getOrderDetail(orderNo, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<MyOrderDetailBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<MyOrderDetailBean> responseObject) {
                        // Forwards the detail bean from getData() to the detail callback when one
                        // is set.
                        if (myOrderDetailCallBack != null) {
                            myOrderDetailCallBack.onSuccess(responseObject.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (myOrderDetailCallBack != null) {
                            myOrderDetailCallBack.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 获取案件列表
     */
    public void loadCaseList(Context context, String pageNo, String pageSize) {
        // Pages the case list by pageNo and pageSize, sent unchanged as strings, for example "1"
        // and "10".
        ApiServiceHolder.getApiServiceApp().getCaseList(pageNo, pageSize, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<MyCaseBean>>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<List<MyCaseBean>> responseObject) {
                        if (myCaseListCallBack != null) {
                            // The list from getData() is forwarded whether it is empty or full.
                            myCaseListCallBack.onSuccess(responseObject.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (myCaseListCallBack != null) {
                            myCaseListCallBack.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 获取案件详情
     */
    public void loadCaseDetail(Context context, String caseNo, String contractNo) {
        // Needs both the case number and the contract number. The answer is a CheckScheduleBean
        // delivered to checkScheduleCallBack.
        ApiServiceHolder.getApiServiceApp().getCaseDetail(caseNo, contractNo, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CheckScheduleBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<CheckScheduleBean> responseObject) {
                        if (checkScheduleCallBack != null) {
                            // Forwards the detail bean as received; the error path below reports
                            // code 0.
                            checkScheduleCallBack.onSuccess(responseObject.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (checkScheduleCallBack != null) {
                            checkScheduleCallBack.onError(0, e.message);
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
    public void deleteMyAddress(Context context, String id) {
        // Sends the same delMyAddress request as MyAddressPresenter.deleteAddress but reports to
        // deleteMyAddressCallBack, so address deletion is available from this presenter too.
        ApiServiceHolder.getApiServiceApp().delMyAddress(id, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<String> responseObject) {
                        if (deleteMyAddressCallBack != null) {
                            // Forwards the String data field on success.
                            deleteMyAddressCallBack.onSuccess(responseObject.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (deleteMyAddressCallBack != null) {
                            deleteMyAddressCallBack.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 删除订单
     */
    public void deleteOrder(Context context, String id) {
        // Deletes the order with this id and forwards the response's String data on success.
        ApiServiceHolder.getApiServiceApp().delOrder(id, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<String> responseObject) {
                        if (deleteOrderCallBack != null) {
                            deleteOrderCallBack.onSuccess(responseObject.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (deleteOrderCallBack != null) {
                            // Failures report code 0 with the exception's message field.
                            deleteOrderCallBack.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 查询款项支付状态
     */
    public void loadOrderMoneyStatus(Context context, String orderNo) {
        // Looks up the payment status for orderNo; the MyOrderMoneyBean from getData() goes to
        // orderMoneyCallBack.
        ApiServiceHolder.getApiServiceApp().getOrderMoneyStatus(orderNo, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<MyOrderMoneyBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onResult(ResponseData<MyOrderMoneyBean> responseObject) {
                        if (orderMoneyCallBack != null) {
                            orderMoneyCallBack.onSuccess(responseObject.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (orderMoneyCallBack != null) {
                            orderMoneyCallBack.onError(0, e.message);
                        }
                    }

                    // No work on completion, as in every handler of these presenters; callers are
                    // notified only from onResult and onFailed.
                    @Override
                    public void onFinished() {
                    }
                });
    }
}
