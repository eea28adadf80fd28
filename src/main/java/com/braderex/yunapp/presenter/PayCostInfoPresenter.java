/*
 * Fetches payment information for an application and passes the resulting PayMentBean to a typed
 * callback. The applyCode is wrapped in a JSON object, encoded by KeyTool, and sent with the user
 * token, and the response is delivered on the Android main thread. disposeAll runs the inherited
 * teardown and then clears the callback, so the null checks drop any later result.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.PayMentBean;
import com.braderex.yunapp.util.KeyTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class PayCostInfoPresenter extends BasePresenter {

    private IDataCallBack<PayMentBean> callback;
    private String tag = PayCostInfoPresenter.class.getSimpleName();

    public PayCostInfoPresenter(IDataCallBack<PayMentBean> callBack) {
        this.callback = callBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        callback = null;
    }

    /**
     * 获取支付信息
     * @param applyCode
     * @param context
     */
    public void requestPaymentInfo(String applyCode, final Context context){
        // Starts empty and stays empty if building or encoding the JSON throws; the exception is
        // only printed, and the request is sent anyway.
        String params = "";
        try {
            JSONObject json = new JSONObject();
            // For applyCode "A1", the text handed to encodeParams is {"applyCode":"A1"}.
            json.put("applyCode", applyCode);
            KeyTool tool = new KeyTool();
            String binaryEncode = tool.encodeParams(json.toString());
            params = binaryEncode;
        } catch (Exception e){
            e.printStackTrace();
        }
        // This request uses the service from getApiServiceNew, not the one from
        // getApiServiceApp.
        ApiServiceHolder.getApiServiceNew().getPaymentInfo(UserUtils.getToken(context), params)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())//观察在主线程
                .subscribe(new BaseObserver<ResponseData<PayMentBean>>(context) {
                    @Override
                    public void onResult(ResponseData<PayMentBean> value) {
                        if (callback != null){
                            callback.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (callback != null){
                            // Failures always report code 0 with the exception's error message,
                            // and e.code is not passed on.
                            callback.onError(0, e.getErrorMsg());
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
