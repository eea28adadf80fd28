/*
 * Sends coupon-related network requests and hands each result to a listener chosen by request
 * kind. Every request method gets a token from UserUtils for the given context, runs the call on
 * the RxJava io scheduler and delivers the outcome on the Android main thread. Success passes the
 * unwrapped payload from ResponseData.getData() to that request's callback field, failure passes
 * the error code and message, and each subscription's Disposable goes to addDisposable. disposeAll
 * runs the base disposal and then nulls every callback, after which responses are silently
 * ignored.
 */
package com.braderex.yunapp.ui.activity.mycoupon.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CouponCategoryOne;
import com.braderex.yunapp.bean.CouponMoreListBean;
import com.braderex.yunapp.bean.CouponOrderListBean;
import com.braderex.yunapp.bean.MyCouponPageListBean;
import com.braderex.yunapp.presenter.ApiServiceHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class MyCouponApi extends BasePresenter {

    /**
     * One listener slot per request kind; a setter replaces any earlier listener, and a null slot
     * makes that request's results go nowhere.
     */
    public IDataCallBack myCouponCallback;
    public IDataCallBack moreCouponCallback;
    public IDataCallBack receiveCallback;
    public IDataCallBack availableCallback;
    public IDataCallBack category1Callback;
    public IDataCallBack category2Callback;

    public void setCategory2Callback(IDataCallBack category2Callback) {
        this.category2Callback = category2Callback;
    }

    public void setCategory1Callback(IDataCallBack category1Callback) {
        this.category1Callback = category1Callback;
    }

    public void setAvailableCallback(IDataCallBack availableCallback) {
        this.availableCallback = availableCallback;
    }

    public void setReceiveCallback(IDataCallBack receiveCallback) {
        this.receiveCallback = receiveCallback;
    }

    public void setMoreCouponCallback(IDataCallBack moreCouponCallback) {
        this.moreCouponCallback = moreCouponCallback;
    }

    public void setMyCouponCallback(IDataCallBack myCouponCallback) {
        this.myCouponCallback = myCouponCallback;
    }

    @Override
    public void disposeAll() {
        // Base disposal runs first, then the callbacks are cleared so an observer that still fires
        // has no listener to reach.
        super.disposeAll();
        if (myCouponCallback != null) myCouponCallback = null;
        if (moreCouponCallback != null) moreCouponCallback = null;
        if (receiveCallback != null) receiveCallback = null;
        if (availableCallback != null) availableCallback = null;
        if (category1Callback != null) category1Callback = null;
        // After this call the instance can still start requests, but their results reach no one
        // until a setter installs a new callback.
        if (category2Callback != null) category2Callback = null;
    }

    /**
     * Requests second-level categories for the pair categoryId1 and categoryId2 and passes the
     * list of CouponCategoryOne to category2Callback.
     */
    public void requestCategory2(Context context, String categoryId1, String categoryId2) {
        ApiServiceHolder.getApiServiceApp()
                .getCouponCategory2(UserUtils.getToken(context), categoryId1, categoryId2)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<CouponCategoryOne>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<CouponCategoryOne>> data) {
                        // A null response calls neither onSuccess nor onError, so a listener
                        // waiting on it hears nothing.
                        if (data != null) {
                            if (category2Callback != null) {
                                category2Callback.onSuccess(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (category2Callback != null) {
                            // ResponeThrowable supplies both the numeric code and the message the
                            // listener receives.
                            category2Callback.onError(e.code, e.getErrorMsg());
                        }
                    }

                    // Nothing happens on completion; listeners learn the outcome only through
                    // onSuccess or onError.
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registering the Disposable lets disposeAll reach this subscription
                        // later.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Same flow as requestCategory2 but with a single categoryId, reporting to category1Callback.
     */
    public void requestCategory1(Context context, String categoryId) {
        ApiServiceHolder.getApiServiceApp()
                .getCouponCategory1(UserUtils.getToken(context), categoryId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<CouponCategoryOne>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<CouponCategoryOne>> data) {
                        if (data != null) {
                            if (category1Callback != null) {
                                category1Callback.onSuccess(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // Without a listener the error is dropped here; it is neither logged nor
                        // rethrown in this method.
                        if (category1Callback != null) {
                            category1Callback.onError(e.code, e.getErrorMsg());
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
     * Fetches a list of CouponOrderListBean for the given id and reports it to availableCallback.
     */
    public void requestAvailableCoupons(Context context, String id) {
        ApiServiceHolder.getApiServiceApp()
                .getAvailableCouponInfo(UserUtils.getToken(context), id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<CouponOrderListBean>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<CouponOrderListBean>> data) {
                        if (data != null) {
                            if (availableCallback != null) {
                                availableCallback.onSuccess(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (availableCallback != null) {
                            availableCallback.onError(e.code, e.getErrorMsg());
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
     * Sends the receive call for the given id; the success payload is the String inside the
     * response, passed as is to receiveCallback.
     */
    public void receiveCoupon(Context context, String id) {
        ApiServiceHolder.getApiServiceApp()
                .receiveCouponInfo(UserUtils.getToken(context), id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> data) {
                        // As in the other methods, a null response skips receiveCallback entirely.
                        if (data != null) {
                            if (receiveCallback != null) {
                                receiveCallback.onSuccess(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (receiveCallback != null) {
                            receiveCallback.onError(e.code, e.getErrorMsg());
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
     * Passes the eleven query arguments unchanged and in the same order to getMoreCouponListInfo,
     * adding only the token; the CouponMoreListBean result goes to moreCouponCallback.
     */
    public void requestMoreCoupons(Context context,
                                   int pageNum,
                                   int pageSize,
                                   String keyword,
                                   String sortType,
                                   String categoryId,
                                   Double longitude,
                                   Double latitude,
                                   String province,
                                   String city,
                                   String district,
                                   String couponType) {
        ApiServiceHolder.getApiServiceApp()
                .getMoreCouponListInfo(UserUtils.getToken(context),
                        pageNum, pageSize, keyword, sortType, categoryId, longitude, latitude, province, city, district, couponType)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CouponMoreListBean>>(context) {
                    @Override
                    public void onResult(ResponseData<CouponMoreListBean> data) {
                        if (data != null) {
                            if (moreCouponCallback != null) {
                                moreCouponCallback.onSuccess(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (moreCouponCallback != null) {
                            moreCouponCallback.onError(e.code, e.getErrorMsg());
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
     * Fetches one page of MyCouponPageListBean; UsedCouponFragment, for instance, calls it with
     * page size 10 and type 2, starting at page 1 and counting up per load.
     */
    public void requestMyCoupons(Context context, int page, int pageSize, int type) {
        ApiServiceHolder.getApiServiceApp().getMyCouponListInfo(UserUtils.getToken(context), page, pageSize, type)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<MyCouponPageListBean>>(context) {
                    @Override
                    public void onResult(ResponseData<MyCouponPageListBean> data) {
                        if (data != null) {
                            if (myCouponCallback != null) {
                                // The listener gets only the payload, not the ResponseData
                                // wrapper, so it casts the Object back to MyCouponPageListBean.
                                myCouponCallback.onSuccess(data.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (myCouponCallback != null) {
                            myCouponCallback.onError(e.code, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Tracked the same way as the other requests in this class.
                        addDisposable(d);
                    }
                });
    }
}
