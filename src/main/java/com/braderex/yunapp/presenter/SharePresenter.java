/*
 * Uploads share records and fetches share QR code images over the app API. Both calls run on an IO
 * thread and their results are observed on the main thread. Each request reports to its own
 * callback field, which must be set beforehand through the matching setter. disposeAll clears the
 * base presenter's disposables and drops both callbacks. Both requests report errors with code 2,
 * building the text through ApiException.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ApiException;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

public class SharePresenter extends BasePresenter {

    private IDataCallBack<String> shareRecordCallBack;//分享记录
    /**
     * Receives the raw OkHttp ResponseBody of the QR code request; turning it into an image is
     * left to the callback.
     */
    private IDataCallBack<ResponseBody> shareQrCodeCallBack;//分享码

    //分享记录
    public void setShareRecordCallBack(IDataCallBack<String> shareRecordCallBack) {
        this.shareRecordCallBack = shareRecordCallBack;
    }

    //分享码
    public void setShareQrCodeCallBack(IDataCallBack<ResponseBody> callBack) {
        this.shareQrCodeCallBack = callBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        // Both fields are nulled unconditionally, so responses arriving later are dropped by the
        // null checks in the handlers.
        shareRecordCallBack = null;
        shareQrCodeCallBack = null;
    }

    /**
     * 分享记录上传
     */
    public void saveShareRecord(Context aty, String userId, String channel, String phone, String shareTitle, String shareContent) {

        // Sends the user id, share channel, phone, title and content, with the token read from the
        // context first.
        ApiServiceHolder.getApiServiceApp().saveShareRecord(UserUtils.getToken(aty), userId, channel, phone, shareTitle, shareContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(aty) {
                    @Override
                    public void onResult(ResponseData<String> responseData) {
                        if (responseData == null) {
                            if (shareRecordCallBack != null) {
                                // A null response becomes an error with code 2. Its text is
                                // produced by wrapping the literal "error" in an ApiException and
                                // reading back getErrorMessage.
                                ApiException error = new ApiException("error", 2);
                                shareRecordCallBack.onError(2, error.getErrorMessage());
                            }
                        } else {
                            if (shareRecordCallBack != null) {
                                // The server's string data is passed on as is and may be null.
                                shareRecordCallBack.onSuccess(responseData.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable t) {
                        if (shareRecordCallBack != null) {
                            // Transport failures use the same code 2 and pass the throwable's
                            // message through ApiException before it reaches the callback.
                            ApiException error = new ApiException(t.message, 2);
                            shareRecordCallBack.onError(2, error.getErrorMessage());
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
     * 分享二维码
     */
    public void loadShareQrCode(Context aty, String shareUrl, String width, String height) {
        // Requests a QR code for shareUrl at the given width and height, passed as strings. The
        // observer gets the body directly, not wrapped in ResponseData.
        ApiServiceHolder.getApiServiceApp().getShareQrCode(UserUtils.getToken(aty), shareUrl, width, height)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>(aty) {
                    @Override
                    public void onResult(ResponseBody responseBody) {
                        if (responseBody == null) {
                            if (shareQrCodeCallBack != null) {
                                ApiException error = new ApiException("error", 2);
                                // A null body is reported exactly like a null share-record
                                // response: code 2 with the message built from "error".
                                shareQrCodeCallBack.onError(2, error.getErrorMessage());
                            }
                        } else {
                            if (shareQrCodeCallBack != null) {
                                // The body is handed over unread.
                                shareQrCodeCallBack.onSuccess(responseBody);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable t) {
                        if (shareQrCodeCallBack != null) {
                            ApiException error = new ApiException(t.message, 2);
                            shareQrCodeCallBack.onError(2, error.getErrorMessage());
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


}
