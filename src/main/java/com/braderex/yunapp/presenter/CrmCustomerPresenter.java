/*
 * Reads Crm info for a user and saves edits to a contact's details, with one callback per
 * operation: crmCallBack for loadCrmInfoList and custCallBack for updateContCustInfo. The callback
 * fields and the handle are public, so callers may assign callbacks directly instead of through
 * the setters. Each request sends the user's token first, runs on an RxJava IO thread and reports
 * on the Android main thread; subscription handles go to the base presenter. disposeAll clears
 * both callbacks after the inherited cleanup, so any response that arrives later is dropped.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.AccountListBeans;
import com.braderex.yunapp.bean.SmartCrmInfoBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 客服信息获取接口
 */
public class CrmCustomerPresenter extends BasePresenter{
    public Disposable disposable;
    public IDataCallBack custCallBack;
    public IDataCallBack crmCallBack;

    public void setCrmCallBack(IDataCallBack callBack) {
        this.crmCallBack = callBack;
    }

    public void setCustCallBack(IDataCallBack callBack) {
        this.custCallBack = callBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (crmCallBack != null)
            crmCallBack = null;
        if (custCallBack != null)
            custCallBack = null;
    }

    //获取Crm客服信息
    public void loadCrmInfoList(Context context, String mobilePhone, String userId){
        // mobilePhone and userId are sent unchanged after the token; nothing here checks them.
        ApiServiceHolder.getApiServiceApp().getCrmInfoList(UserUtils.getToken(context), mobilePhone, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<SmartCrmInfoBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<SmartCrmInfoBean> response) {
                        // Only the wrapper's nullness is checked. A null response becomes
                        // onError(0, ""), and a non-null one forwards getData() without
                        // inspection.
                        if (response != null){
                            if (crmCallBack != null)
                                crmCallBack.onSuccess(response.getData());
                        }else {
                            if (crmCallBack != null)
                                crmCallBack.onError(0, "");
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (crmCallBack != null){
                            // Unlike the null-response branch, a failed request carries the
                            // throwable's message, so an empty message tells the view that the
                            // response itself was null.
                            crmCallBack.onError(0, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    //修改联系人信息
    public void updateContCustInfo(final Context context,String userId,String businessId,String mobilePhone,String email,
                                   String sex,String acmId,String name,String voiceServices,String strTypeAdmin,String businessAdmin){
        // Ten values follow the token in this exact order and must match the parameter order of
        // updateContCustInfo on the API service; all are Strings, so a swapped pair would still
        // compile and send wrong fields.
        ApiServiceHolder.getApiServiceApp().updateContCustInfo(UserUtils.getToken(context),userId,businessId,mobilePhone,email,sex,acmId,name,voiceServices,strTypeAdmin,businessAdmin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<AccountListBeans>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<AccountListBeans> response) {
                        // The updated record comes back as AccountListBeans and is forwarded as it
                        // is; a null response is reported as code 0 with empty text.
                        if (response == null){
                            if (custCallBack != null)
                                custCallBack.onError(0, "");
                        }else {
                            if (custCallBack != null)
                                custCallBack.onSuccess(response.getData());
                        }
                    }
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (custCallBack != null){
                            custCallBack.onError(0, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
