/*
 * Runs the earnings and withdrawal flow for the signed-in user. It lists banks, adds a card, and
 * reads earnings, income sources, withdrawal history and combined income-and-card data. It also
 * sends and checks an SMS code and submits a cash withdrawal. Each request sends the session token
 * first, subscribes on an I/O thread, delivers on the main thread and reports to its own callback,
 * so all nine callbacks are independent and must be set before their calls. Failures forward the
 * error's own code. Requests that only confirm an action pass the response message, not its data.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.BankIncomeToatalBean;
import com.braderex.yunapp.bean.GetCashHistoryBean;
import com.braderex.yunapp.bean.IncomeSourceBean;
import com.braderex.yunapp.bean.MyEarningInfoBean;
import com.braderex.yunapp.bean.NewBankListInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.List;

public class EarningsPresenter extends BasePresenter{

    /**
     * These callbacks are public fields and also have setters, so callers may assign them either
     * way. disposeAll nulls all nine.
     */
    public IDataCallBack newBankListCallback;
    public IDataCallBack addBankCardCallback;
    public IDataCallBack myEarningCallback;
    public IDataCallBack carryHistoryCallback;
    public IDataCallBack bankIncomeTotalCallback;
    public IDataCallBack sendSmsCallback;
    public IDataCallBack checkSmsCallback;
    public IDataCallBack incomeSourcesCallback;
    public IDataCallBack cashInfoCallback;

    public void setCashInfoCallback(IDataCallBack cashInfoCallback) {
        this.cashInfoCallback = cashInfoCallback;
    }

    public void setIncomeSourcesCallback(IDataCallBack incomeSourcesCallback) {
        this.incomeSourcesCallback = incomeSourcesCallback;
    }

    public void setCheckSmsCallback(IDataCallBack checkSmsCallback) {
        this.checkSmsCallback = checkSmsCallback;
    }

    public void setSendSmsCallback(IDataCallBack sendSmsCallback) {
        this.sendSmsCallback = sendSmsCallback;
    }

    public void setBankIncomeTotalCallback(IDataCallBack bankIncomeTotalCallback) {
        this.bankIncomeTotalCallback = bankIncomeTotalCallback;
    }

    public void setCarryHistoryCallback(IDataCallBack carryHistoryCallback) {
        this.carryHistoryCallback = carryHistoryCallback;
    }

    public void setMyEarningCallback(IDataCallBack myEarningCallback) {
        this.myEarningCallback = myEarningCallback;
    }

    public void setAddBankCardCallback(IDataCallBack addBankCardCallback) {
        this.addBankCardCallback = addBankCardCallback;
    }

    public void setNewBankListCallback(IDataCallBack newBankListCallback) {
        this.newBankListCallback = newBankListCallback;
    }

    @Override
    public void disposeAll() {
        // Base cleanup runs first; each of the nine callbacks is then nulled, so a response
        // delivered later reaches no view.
        super.disposeAll();
        if (newBankListCallback != null)
            newBankListCallback = null;
        if (addBankCardCallback != null)
            addBankCardCallback = null;
        if (myEarningCallback != null)
            myEarningCallback = null;
        if (carryHistoryCallback != null)
            carryHistoryCallback = null;
        if (bankIncomeTotalCallback != null)
            bankIncomeTotalCallback = null;
        if (sendSmsCallback != null)
            sendSmsCallback = null;
        if (checkSmsCallback != null)
            checkSmsCallback = null;
        if (incomeSourcesCallback != null)
            incomeSourcesCallback = null;
        if (cashInfoCallback != null)
            cashInfoCallback = null;
    }

    /**
     * 提现申请
     * @param mContext
     * @param uniqueCode
     * @param proving
     * @param cashMount
     */
    public void loadCashInfo(Context mContext,String uniqueCode, String proving, BigDecimal cashMount){
        // Submits a withdrawal of cashMount together with uniqueCode and proving. cashMount is a
        // BigDecimal, so the amount keeps exact decimal digits instead of binary floating-point
        // rounding.
        ApiServiceHolder.getApiServiceApp()
                .getCashInfo(UserUtils.getToken(mContext),uniqueCode,proving,cashMount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(mContext) {
                    @Override
                    public void onResult(ResponseData<String> response) {
                        // A null response, or an unset callback, produces no call at all, so the
                        // caller gets neither success nor error in that case. Success carries the
                        // server message.
                        if (response != null && cashInfoCallback != null){
                            cashInfoCallback.onSuccess(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        if (cashInfoCallback != null){
                            // error.code is forwarded as is, unlike presenters that flatten every
                            // failure to one fixed code.
                            cashInfoCallback.onError(error.code,error.getErrorMsg());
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
     * 获取收益来源
     * @param mContext
     * @param provingId
     * @param month
     * @param type
     */
    public void loadIncomeSources(Context mContext, String provingId, String month, String type){
        // Sends provingId, month and type as filters after the token. The list in the response
        // data goes to incomeSourcesCallback.
        ApiServiceHolder.getApiServiceApp()
                .getIncomeSources(UserUtils.getToken(mContext),provingId,month,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<IncomeSourceBean>>>(mContext) {
                    @Override
                    public void onResult(ResponseData<List<IncomeSourceBean>> response) {
                        if (response != null && incomeSourcesCallback != null){
                            incomeSourcesCallback.onSuccess(response.getData());
                        }
                    }
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        if (incomeSourcesCallback != null){
                            incomeSourcesCallback.onError(error.code,error.getErrorMsg());
                        }
                    }
                    // Nothing runs in onFinished, so onSuccess or onError on the callback is the
                    // only sign that a request ended.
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
     * 校验短信验证码
     * @param mContext
     * @param phoneCode
     * @param smsCode
     */
    public void checkSmsCode(Context mContext, String phoneCode, String smsCode){
        // phoneCode and smsCode are sent for checking. A pass arrives in checkSmsCallback as the
        // response message, not as data.
        ApiServiceHolder.getApiServiceApp()
                .checkSmsCode(UserUtils.getToken(mContext),phoneCode,smsCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(mContext) {
                    @Override
                    public void onResult(ResponseData<String> response) {
                        if (response != null && checkSmsCallback != null){
                            checkSmsCallback.onSuccess(response.getMessage());
                        }
                    }
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        if (checkSmsCallback != null){
                            checkSmsCallback.onError(error.code,error.getErrorMsg());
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
     * 发送短信验证码
     * @param mContext
     * @param certificateNumberOrUniqueCode
     */
    public void sendSmsCode(Context mContext, String certificateNumberOrUniqueCode){
        // The one argument carries either a certificate number or a unique code, as its name
        // allows. The server's message is the success value.
        ApiServiceHolder.getApiServiceApp()
                .sendBankSmsCode(UserUtils.getToken(mContext),certificateNumberOrUniqueCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(mContext) {
                    @Override
                    public void onResult(ResponseData<String> response) {
                        // As with the other requests in this class, a null response is silent
                        // rather than an error.
                        if (response != null && sendSmsCallback != null){
                            sendSmsCallback.onSuccess(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        if (sendSmsCallback != null){
                            sendSmsCallback.onError(error.code,error.getErrorMsg());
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
     * 获取汇总收益和银行卡列表
     * @param mContext
     * @param certificateNumber
     */
    public void loadBankIncomeTotal(Context mContext, String certificateNumber){
        // One request returns the combined bean from getBankInfoAndCarryIncomeToatal for
        // certificateNumber. It is delivered whole as the response data.
        ApiServiceHolder.getApiServiceApp()
                .getBankInfoAndCarryIncomeToatal(UserUtils.getToken(mContext),certificateNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<BankIncomeToatalBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<BankIncomeToatalBean> response) {
                        if (response != null && bankIncomeTotalCallback != null){
                            bankIncomeTotalCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        if (bankIncomeTotalCallback != null){
                            bankIncomeTotalCallback.onError(error.code,error.getErrorMsg());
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
     * 获取提现记录
     * @param mContext
     */
    public void loadCarryHistory(Context mContext){
        // Sends only the token. The history bean from the response data goes to
        // carryHistoryCallback.
        ApiServiceHolder.getApiServiceApp()
                .findCarryIncomeRecordList(UserUtils.getToken(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<GetCashHistoryBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<GetCashHistoryBean> response) {
                        if (response != null && carryHistoryCallback != null){
                            carryHistoryCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        if (carryHistoryCallback != null){
                            carryHistoryCallback.onError(error.code,error.getErrorMsg());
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
     * 我的收益
     * @param mContext
     * @param uniqueCode
     */
    public void loadMyEarning(Context mContext, String uniqueCode){
        // Sends uniqueCode with the token. The earnings bean from the response data goes to
        // myEarningCallback.
        ApiServiceHolder.getApiServiceApp()
                .getMyEarningInfo(UserUtils.getToken(mContext),uniqueCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<MyEarningInfoBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<MyEarningInfoBean> response) {
                        if (response != null && myEarningCallback != null){
                            myEarningCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        if (myEarningCallback != null){
                            myEarningCallback.onError(error.code,error.getErrorMsg());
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
     * 添加银行卡
     * @param mContext
     * @param uniqueCode
     * @param certificateNumber
     * @param bankCode
     * @param bankAccount
     * @param bankName
     */
    public void addBankCard(Context mContext, String uniqueCode, String certificateNumber, String bankCode, String bankAccount, String bankName){
        // Adds a card by bank code, account and name for the given uniqueCode and
        // certificateNumber. Like the other action requests, success carries only the server
        // message.
        ApiServiceHolder.getApiServiceApp()
                .addBankCardInfo(UserUtils.getToken(mContext),uniqueCode,certificateNumber,bankCode,bankAccount,bankName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(mContext) {
                    @Override
                    public void onResult(ResponseData<String> response) {
                        if (response != null && addBankCardCallback != null){
                            addBankCardCallback.onSuccess(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        if (addBankCardCallback != null){
                            addBankCardCallback.onError(error.code,error.getErrorMsg());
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
     * 获取所有银行列表
     * @param mContext
     */
    public void loadNewBankList(Context mContext){
        // Sends only the token and fetches the full bank list used when choosing a bank for a new
        // card.
        ApiServiceHolder.getApiServiceApp()
                .getNewBankListInfo(UserUtils.getToken(mContext))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<NewBankListInfoBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<NewBankListInfoBean> response) {
                        // This is the one request here that answers a null response. It reports
                        // success with an empty string, not an error, so newBankListCallback must
                        // accept a String as well as a NewBankListInfoBean.
                        if (response != null){
                            if (newBankListCallback != null){
                                newBankListCallback.onSuccess(response.getData());
                            }
                        } else {
                            if (newBankListCallback != null){
                                newBankListCallback.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable error) {
                        if (newBankListCallback != null){
                            newBankListCallback.onError(error.code,error.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registers the subscription with addDisposable in the base presenter as
                        // soon as it starts.
                        addDisposable(d);
                    }
                });
    }

}
