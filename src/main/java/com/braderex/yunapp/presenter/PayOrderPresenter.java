/*
 * Makes three payment order requests: changing an order status, checking the pay orders for an
 * mbTitleSn, and uploading a payMsgId. Each reports to its own raw IDataCallBack, set through a
 * setter. Every request passes the user's token first, runs on an IO thread and delivers its
 * result on the main thread. Subscriptions are registered with addDisposable, and disposeAll runs
 * the base teardown before clearing the three callbacks. changePayOrder and uploadPayOrder pass
 * the response message on success, while checkPayOrder passes the list from the response data.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CheckPayOrderBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PayOrderPresenter extends BasePresenter {

    public void setUploadPayOrderCallback(IDataCallBack uploadPayOrderCallback) {
        this.uploadPayOrderCallback = uploadPayOrderCallback;
    }

    public void setCheckPayOrderCallback(IDataCallBack checkPayOrderCallback) {
        this.checkPayOrderCallback = checkPayOrderCallback;
    }

    public void setChangePayOrderCallback(IDataCallBack changePayOrderCallback) {
        this.changePayOrderCallback = changePayOrderCallback;
    }

   /**
    * Raw IDataCallBack types, so the payload type is not checked at compile time. The listener
    * receives a String message for change and upload, and a List of CheckPayOrderBean for check,
    * and must cast accordingly.
    */
   private IDataCallBack uploadPayOrderCallback;
    private IDataCallBack checkPayOrderCallback;

    private IDataCallBack changePayOrderCallback;
    private Disposable disposable;

    @Override
    public void disposeAll() {
        // After the base teardown, each of the three callbacks is cleared. Responses to requests
        // still running then find a null listener and are not reported.
        super.disposeAll();
        if (uploadPayOrderCallback != null) {
            uploadPayOrderCallback = null;
        }
        if (checkPayOrderCallback != null) {
            checkPayOrderCallback = null;
        }
        if (changePayOrderCallback != null) {
            changePayOrderCallback = null;
        }
    }

   /**
    * Sends the new orderStatus along with the token. On success the listener receives getMessage,
    * not getData, so it gets the server's message text. A null response gives onError(0, "").
    */
   public void changePayOrder(Context context, String orderStatus)
   {
       ApiServiceHolder.getApiServiceApp().changePayOrderInfo(UserUtils.getToken(context), orderStatus)
               .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseObserver<ResponseData<String>>(context) {
                   @Override
                   public void onResult(ResponseData<String> stringResponseData) {
                       if (stringResponseData == null) {
                           if (changePayOrderCallback != null) {
                               changePayOrderCallback.onError(0, "");
                           }
                       } else {
                           if (changePayOrderCallback != null) {
                               changePayOrderCallback.onSuccess(stringResponseData.getMessage());
                           }
                       }
                   }

                   // In all three requests of this class, failures carry the error message with
                   // code 0, so server error codes never reach the listener.
                   @Override
                   public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                       if (changePayOrderCallback != null) {
                           changePayOrderCallback.onError(0, throwable.getErrorMsg());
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
     * Fetches the pay orders for mbTitleSn. The listener receives the List of CheckPayOrderBean
     * from the response data, or onError(0, "") when the response itself is null. A response with
     * null data still goes to onSuccess, with null.
     */
    public void checkPayOrder(Context context, String mbTitleSn) {
        ApiServiceHolder.getApiServiceApp().checkPayOrderInfo(UserUtils.getToken(context)
                , mbTitleSn).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new BaseObserver<ResponseData<List<CheckPayOrderBean>>>
                (context) {

            @Override
            public void onResult(ResponseData<List<CheckPayOrderBean>> listResponseData) {
                if (listResponseData == null) {
                    if (checkPayOrderCallback != null) {
                        checkPayOrderCallback.onError(0, "");
                    }
                } else {
                    if (checkPayOrderCallback != null) {
                        checkPayOrderCallback.onSuccess(listResponseData.getData());
                    }
                }
            }

            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                if (checkPayOrderCallback != null) {
                    checkPayOrderCallback.onError(0, throwable.getErrorMsg());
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
     * Uploads the payMsgId with the token. Like changePayOrder, success forwards the response
     * message rather than its data, and a null response becomes onError(0, "").
     */
    public void uploadPayOrder(Context context, String payMsgId) {
        ApiServiceHolder.getApiServiceApp().uploadPayOrderInfo(UserUtils.getToken(context)
                , payMsgId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new BaseObserver<ResponseData<String>>(context) {

            @Override
            public void onResult(ResponseData<String> stringResponseData) {
                if (stringResponseData == null) {
                    if (uploadPayOrderCallback != null) {
                        uploadPayOrderCallback.onError(0, "");
                    }
                } else {
                    if (uploadPayOrderCallback != null) {
                        uploadPayOrderCallback.onSuccess(stringResponseData.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                if (uploadPayOrderCallback != null) {
                    uploadPayOrderCallback.onError(0, throwable.getErrorMsg());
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
