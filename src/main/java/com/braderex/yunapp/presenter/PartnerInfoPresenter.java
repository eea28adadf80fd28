/*
 * Loads partner lists and one enterprise's detail for a view implementing StockholderInfoView,
 * which is supplied at construction. Both requests attach the user token, run on the IO scheduler
 * and report back on the Android main thread. Partner results go to getPartnerOk as the whole
 * ResponseData wrapper. The enterprise detail goes to onSucess as the unwrapped
 * CompanyInfoDetailEntity. Failures from either request land in getPartnerFailure. Subscriptions
 * go only to the base presenter's addDisposable; the class keeps no disposable of its own.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.exception.ExceptionHandle.ResponeThrowable;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.presenter.view.StockholderInfoView;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;
import com.braderex.yunapp.ui.mine.ParterBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PartnerInfoPresenter extends BasePresenter {
    /**
     * This field is public and non-final, so callers can swap the view; its type argument fixes
     * the payload of onSucess to CompanyInfoDetailEntity.
     */
    public StockholderInfoView<CompanyInfoDetailEntity> stockholderView;

    public PartnerInfoPresenter(StockholderInfoView<CompanyInfoDetailEntity> stockholderView) {
        this.stockholderView = stockholderView;
    }

    @Override
    public void disposeAll() {
        // Adds nothing to the base cleanup: the view reference stays in place after this call.
        super.disposeAll();
    }

    /**
     * 请求合伙人信息
     */
    public void loadPartnerInfo(String type, String page, String count, Context mContext){
        // type, page and count are sent to getPartnerInfo as strings, unchanged; this method keeps
        // no paging state between calls.
        ApiServiceHolder.getApiServiceApp().getPartnerInfo(UserUtils.getToken(mContext),type,page,count).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ParterBean>>(mContext) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<ParterBean> responseData) {
                        // With a null response the view gets neither a success call nor a failure
                        // call.
                        if (null == responseData) {
                            return;
                        }
                        if (null != stockholderView){
                            // The wrapper is passed rather than getData(), so the view also sees
                            // the response's other fields, such as its code.
                            stockholderView.getPartnerOk(responseData);
                        }
                    }

                    @Override
                    public void onFailed(ResponeThrowable responeThrowable) {
                        // Reads the throwable's public message field rather than calling
                        // getErrorMsg.
                        stockholderView.getPartnerFailure(responeThrowable.message);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Fetches one enterprise by enterprise_id, with the same token handling and threading as
     * loadPartnerInfo.
     */
    public void loadEnterpriseInfo(String enterprise_id,Context mContext){
        ApiServiceHolder.getApiServiceApp().findMyEnterpriseById(UserUtils.getToken(mContext),enterprise_id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CompanyInfoDetailEntity>>(mContext) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<CompanyInfoDetailEntity> responseData) {
                        if (null == responseData) {
                            return;
                        }
                        // Only the unwrapped entity is forwarded, and it may be null.
                        stockholderView.onSucess(responseData.getData());
                    }

                    @Override
                    public void onFailed(ResponeThrowable responeThrowable) {
                        // Enterprise failures share getPartnerFailure with partner failures, so
                        // the call alone does not tell the view which request failed.
                        stockholderView.getPartnerFailure(responeThrowable.message);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }
}
