/*
 * Loads paged goods or product lists for a cid and passes only the list inside each response to a
 * single IListCallBack. Both loads report to this same callback, so a caller running both cannot
 * tell which list arrived from the callback alone. Requests run on the IO scheduler, and their
 * results arrive on the main thread. Subscriptions are tracked so that disposeAll can cancel them
 * after it has cleared the callback.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.GoodsBean;
import com.braderex.yunapp.bean.ProductBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GoodsProductPresenter extends BasePresenter {

    private IListCallBack callback;

    /**
     * Must be set before loading; this one callback serves both loadGoods and loadProducts.
     */
    public void setCallBack(IListCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        // The callback is dropped first, and then the base presenter cancels the tracked requests.
        if (callback != null) {
            callback = null;
        }
        super.disposeAll();
    }

    /**
     * The token comes first, followed by cid, pageNum and pageSize, which are all passed through
     * unchanged as strings.
     */
    public void loadGoods(String cid, String pageNum, String pageSize, Context mContext) {
        ApiServiceHolder.getApiServiceApp()
                .getGoodsData(UserUtils.getToken(mContext), cid, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<GoodsBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<GoodsBean> goodsBeanResponseData) {
                        // A null response is dropped; otherwise only the list inside the GoodsBean
                        // data is forwarded.
                        if (goodsBeanResponseData != null) {
                            if (callback != null) {
                                callback.onSuccess(goodsBeanResponseData.getData().getList());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // The failure's code and message go to the callback unchanged.
                        callback.onError(e.code, e.message);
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
     * Works like loadGoods but calls the product endpoint and unpacks the list from a ProductBean.
     */
    public void loadProducts(String cid, String pageNum, String pageSize, Context mContext) {
        ApiServiceHolder.getApiServiceApp()
                .getProductData(UserUtils.getToken(mContext), cid, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ProductBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<ProductBean> productBeanResponseData) {
                        if (productBeanResponseData != null) {
                            if (callback != null) {
                                // Only the list inside the ProductBean data is forwarded.
                                callback.onSuccess(productBeanResponseData.getData().getList());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // The failure's code and message are forwarded unchanged, as in loadGoods.
                        callback.onError(e.code, e.message);
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Both loads register here, so disposeAll cancels whichever request is
                        // still pending.
                        addDisposable(d);
                    }
                });
    }
}
