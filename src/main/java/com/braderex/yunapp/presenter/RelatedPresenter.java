/*
 * Loads three lists tied to an order: related orders by order id, related contracts by certificate
 * code and number, and combo prices by order and product id. Each request runs on an I/O thread,
 * delivers on the main thread and feeds its own typed callback, which receives the response data
 * list directly. The session token is the last argument to every service call here. The first two
 * requests report failures as code 1001 with the message passed through StringUtils.formatMessage.
 * Combo prices report code 0 with getErrorMsg, and disposeAll clears all three callbacks.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.GuanLianHTBean;
import com.braderex.yunapp.bean.GuanLianOrderBean;
import com.braderex.yunapp.bean.ZuHePriceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RelatedPresenter extends BasePresenter{

    /**
     * The generic types let views take the lists without casting. Each callback is read when its
     * response arrives, not when the request starts.
     */
    private IDataCallBack<List<GuanLianOrderBean>> orderCallback;
    private IDataCallBack<List<GuanLianHTBean>> contractCallback;
    private IDataCallBack<List<ZuHePriceBean>> comboPriceCallback;

    public void setOrderCallback(IDataCallBack<List<GuanLianOrderBean>> orderCallback) {
        this.orderCallback = orderCallback;
    }

    public void setContractCallback(IDataCallBack<List<GuanLianHTBean>> contractCallback) {
        this.contractCallback = contractCallback;
    }

    public void setComboPriceCallback(IDataCallBack<List<ZuHePriceBean>> comboPriceCallback) {
        this.comboPriceCallback = comboPriceCallback;
    }

    @Override
    public void disposeAll() {
        // Base cleanup runs first; then the three callbacks are nulled so late responses are
        // dropped.
        super.disposeAll();
        if (orderCallback != null)
            orderCallback = null;
        if (contractCallback != null)
            contractCallback = null;
        if (comboPriceCallback != null)
            comboPriceCallback = null;
    }

    /**
     * 获取相关订单
     * @param mContext
     * @param orderId
     */
    public void loadRelatedOrders(Context mContext, String orderId){
        // The request is subscribed on Schedulers.io() but observed on the main thread, so the
        // callbacks may update views directly.
        ApiServiceHolder.getApiServiceApp()
                .getGuanLianOrder(orderId, UserUtils.getToken(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<GuanLianOrderBean>>>(mContext) {
                    @Override
                    public void onResult(ResponseData<List<GuanLianOrderBean>> response) {
                        if (orderCallback!=null){
                            // The list from the response data is handed over as is; any empty-list
                            // handling belongs to the callback.
                            orderCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        if (orderCallback!=null){
                            // Every failure here becomes code 1001, whatever error.code holds, and
                            // the raw error.message is reformatted before it reaches the callback.
                            orderCallback.onError(1001, StringUtils.formatMessage(error.message));
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registers the subscription with addDisposable in the base presenter when
                        // it starts.
                        addDisposable(d);
                    }
                });
    }

    /**
     * 获取相关合同
     * @param mContext
     * @param certificateCode
     * @param certificateNumber
     */
    public void loadRelatedContracts(Context mContext, String certificateCode, String certificateNumber){
        // certificateCode and certificateNumber pick the contracts, and the token follows them as
        // the third argument.
        ApiServiceHolder.getApiServiceApp()
                .getGuanLianHTByNum(certificateCode,certificateNumber, UserUtils.getToken(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<GuanLianHTBean>>>(mContext) {
                    @Override
                    public void onResult(ResponseData<List<GuanLianHTBean>> response) {
                        if (contractCallback != null)
                            contractCallback.onSuccess(response.getData());
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        // Uses the same fixed code 1001 and formatted message as
                        // loadRelatedOrders.
                        if (contractCallback != null)
                            contractCallback.onError(1001,StringUtils.formatMessage(error.message));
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
     * 获取组合价格
     * @param mContext
     * @param orderId
     * @param productId
     */
    public void loadComboPrices(Context mContext, String orderId, String productId){
        // Sends orderId and productId, then the token. The price list from the response data goes
        // to comboPriceCallback.
        ApiServiceHolder.getApiServiceApp()
                .getZuHePrice(orderId,productId, UserUtils.getToken(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<ZuHePriceBean>>>(mContext) {
                    @Override
                    public void onResult(ResponseData<List<ZuHePriceBean>> response) {
                        // Only this request turns a null response into an error, with code 0 and
                        // an empty message.
                        if (response == null){
                            if (comboPriceCallback != null)
                                comboPriceCallback.onError(0,"");
                        } else {
                            if (comboPriceCallback != null)
                                comboPriceCallback.onSuccess(response.getData());
                        }
                    }
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        // Failures use code 0 and getErrorMsg here, not the 1001 and formatted
                        // message of the other two requests.
                        if (comboPriceCallback != null)
                            comboPriceCallback.onError(0,error.getErrorMsg());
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
