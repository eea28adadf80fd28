/*
 * Drives three bank-card steps for the signed-in user: looking up branch banks by city and bank
 * name, submitting a new card, and confirming the binding. Each request method sends the session
 * token first, runs on an I/O thread, delivers on the main thread and reports to its own callback,
 * so the three can be in flight together without mixing results. Every failure reaches its
 * callback with code 0 and the error text, and a null response becomes code 0 with an empty
 * message. Callbacks must be set before the matching call, and disposeAll clears all three.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.BankListInfoBean;
import com.braderex.yunapp.bean.BindBankCardBean;
import com.braderex.yunapp.bean.ConfirmBindBankCardBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BankCardPresenter extends BasePresenter{

    private Disposable disposable;
    /**
     * Each callback pairs with one request method. A request whose callback is unset still runs,
     * but its result is dropped by the null checks.
     */
    private IDataCallBack bankListCallback;
    private IDataCallBack bindCardCallback;
    private IDataCallBack confirmBindCallback;

    public void setBankListCallback(IDataCallBack bankListCallback) {
        this.bankListCallback = bankListCallback;
    }
    public void setConfirmBindCallback(IDataCallBack confirmBindCallback) {
        this.confirmBindCallback = confirmBindCallback;
    }
    public void setBindCardCallback(IDataCallBack bindCardCallback) {
        this.bindCardCallback = bindCardCallback;
    }

    @Override
    public void disposeAll() {
        // Base cleanup runs first; then the three callbacks are nulled, so any response delivered
        // afterwards reaches no view.
        super.disposeAll();
        if (bankListCallback != null)
            bankListCallback = null;
        if (bindCardCallback != null)
            bindCardCallback = null;
        if (confirmBindCallback != null)
            confirmBindCallback = null;
    }

    /**
     * 确认绑卡信息
     * @param mContext
     * @param bindcardNo
     * @param uniqueCode
     */
    public void confirmBindCard(Context mContext, String addNo, String bindcardNo, String uniqueCode){
        // addNo, bindcardNo and uniqueCode go to the server in that order after the token, and the
        // response data reaches confirmBindCallback unchanged.
        ApiServiceHolder.getApiServiceApp()
                .confirmBindCardInfo(UserUtils.getToken(mContext),addNo,bindcardNo,uniqueCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ConfirmBindBankCardBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<ConfirmBindBankCardBean> response) {
                        // A null response still ends the exchange, as an error with code 0 and an
                        // empty message.
                        if (response == null){
                            if (confirmBindCallback != null)
                                confirmBindCallback.onError(0,"");
                        } else {
                            if (confirmBindCallback != null)
                                confirmBindCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        // Code 0 is sent regardless of the error's own code, so only the message
                        // tells failures apart.
                        if (confirmBindCallback != null)
                            confirmBindCallback.onError(0,error.getErrorMsg());
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // The subscription goes to addDisposable in the base presenter as soon as
                        // it starts, before any result can arrive.
                        addDisposable(d);
                    }
                });

    }


    /**
     * 添加银行卡
     * @param mContext
     * @param bankType
     * @param bankAccount
     * @param bankName
     * @param bankAddress
     */
    public void bindBankCard(Context mContext, String bankType, String bankAccount, String bankName, String bankAddress
    ,String provinceCode,String cityCode,String bankCode){
        // The seven card fields are sent as given, after the token, with no checks in this method.
        // The response data goes to bindCardCallback.
        ApiServiceHolder.getApiServiceApp()
                .bindBankCard(UserUtils.getToken(mContext),bankType,bankAccount,bankName,bankAddress
                ,provinceCode,cityCode,bankCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<BindBankCardBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<BindBankCardBean> response) {
                        // Same rule as the other two requests: a null response becomes onError(0,
                        // "") rather than silence.
                        if (response == null){
                            if (bindCardCallback != null)
                                bindCardCallback.onError(0,"");
                        } else {
                            if (bindCardCallback != null)
                                bindCardCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        if (bindCardCallback != null)
                            bindCardCallback.onError(0,error.getErrorMsg());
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
     * 获取银行支行列表
     * @param mContext
     * @param city
     * @param bankName
     */
    public void loadBankList(Context mContext, String city, String bankName){
        // Looks up branches for a city and bank name; the response data is passed to
        // bankListCallback as received.
        ApiServiceHolder.getApiServiceApp()
                .getBankList(UserUtils.getToken(mContext),city,bankName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<BankListInfoBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<BankListInfoBean> response) {
                        if (response == null){
                            if (bankListCallback != null)
                                bankListCallback.onError(0,"");
                        } else {
                            if (bankListCallback != null)
                                bankListCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        // Network and server failures share code 0 here, with the error text as
                        // the only detail.
                        if (bankListCallback != null)
                            bankListCallback.onError(0,error.getErrorMsg());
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
