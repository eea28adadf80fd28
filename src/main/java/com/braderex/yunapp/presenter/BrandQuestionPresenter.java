/*
 * Runs product Q&A, membership benefits, certification info, company lookup and three kinds of
 * submission against the app API. Each request carries the token from UserUtils, runs on the io
 * scheduler and is delivered on the main thread to a DataObserver. That observer's callBack()
 * names which of the five callback fields gets the result. The submit methods share submit(),
 * which routes to submitCallback and passes on only the server's message. disposeAll runs the base
 * disposal and then clears every callback.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.BrandDetails2Bean;
import com.braderex.yunapp.bean.CompanyInfoBean;
import com.braderex.yunapp.bean.EquitiesBean;
import com.braderex.yunapp.bean.QiYeBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 商品问答、会员权益、企业认证信息（查询、提交）与咨询提交
 */
public class BrandQuestionPresenter extends BasePresenter {

    /**
     * There is one field per request kind, so results for different requests go to different
     * callbacks.
     */
    private IDataCallBack callback;
    private IDataCallBack equitiesCallBack;
    private IDataCallBack qiYeInfoCallback;
    private IDataCallBack companyInfoCallBack;
    private IDataCallBack submitCallback;

    /**
     * 商品问答列表的回调
     */
    public void setCallback(IDataCallBack callback) {
        this.callback = callback;
    }

    public void setEquitiesCallBack(IDataCallBack equitiesCallBack) {
        this.equitiesCallBack = equitiesCallBack;
    }

    public void setQiYeInfoCallback(IDataCallBack qiYeInfoCallback) {
        this.qiYeInfoCallback = qiYeInfoCallback;
    }

    public void setCompanyInfoCallBack(IDataCallBack companyInfoCallBack) {
        this.companyInfoCallBack = companyInfoCallBack;
    }

    /**
     * 提交（认证信息、咨询）的回调，成功时为服务端的提示文字
     */
    public void setSubmitCallback(IDataCallBack submitCallback) {
        this.submitCallback = submitCallback;
    }

    @Override
    public void disposeAll() {
        // The base disposal runs first. The fields are then nulled, so any later callBack() lookup
        // returns null.
        super.disposeAll();
        callback = null;
        equitiesCallBack = null;
        qiYeInfoCallback = null;
        companyInfoCallBack = null;
        submitCallback = null;
    }

    /**
     * 商品的问答，结果为 List&lt;BrandDetails2Bean&gt;
     */
    public void loadQuestions(Context context, String commodityId) {
        // The request runs on io and is observed on the main thread, which keeps network work off
        // the UI thread while the callback can still touch views.
        ApiServiceHolder.getApiServiceApp().getShangBiaoDetails(UserUtils.getToken(context), commodityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<List<BrandDetails2Bean>>(context, this) {
                    // Returns the field's value at the moment it is called, not a copy taken at
                    // subscribe time.
                    @Override
                    IDataCallBack callBack() {
                        return callback;
                    }
                });
    }

    /**
     * 我的会员权益，结果为 List&lt;EquitiesBean&gt;
     */
    public void loadEquities(Context context) {
        ApiServiceHolder.getApiServiceApp().getListData(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<List<EquitiesBean>>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return equitiesCallBack;
                    }
                });
    }

    /**
     * 账户的认证信息，结果为 QiYeBean
     */
    public void loadQiYeInfo(Context context) {
        ApiServiceHolder.getApiServiceApp().getQiYeInFo(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<QiYeBean>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return qiYeInfoCallback;
                    }
                });
    }

    /**
     * 按企业名称查询企业信息，结果为 CompanyInfoBean
     */
    public void queryCompanyInfo(Context context, String companyName) {
        ApiServiceHolder.getApiServiceApp().getCompanyInfo3(UserUtils.getToken(context), companyName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<CompanyInfoBean>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return companyInfoCallBack;
                    }
                });
    }

    /**
     * 提交企业认证信息
     */
    public void submitCompanyInfo(Context context, String certifType, String companyName, String licenseNumber,
                                  String linkman, String contactMobile, String referee, String email,
                                  String uploadFile1, String uploadFile2, String province, String city, String address) {
        // Arguments go to putUserData by position. Swapping two of the String parameters still
        // compiles but sends the wrong fields.
        submit(context, ApiServiceHolder.getApiServiceApp().putUserData(UserUtils.getToken(context), certifType, companyName,
                licenseNumber, linkman, contactMobile, referee, email, uploadFile1, uploadFile2, province, city, address));
    }

    /**
     * 提交个人认证信息
     */
    public void submitPersonalInfo(Context context, String certifType, String name, String referee, String identityNo,
                                   String mobile, String email, String uploadFile1, String uploadFile2,
                                   String province, String city, String address) {
        // Personal certification uses put2UserData with its own order, for example referee before
        // identity number, unlike the company form.
        submit(context, ApiServiceHolder.getApiServiceApp().put2UserData(UserUtils.getToken(context), certifType, name,
                referee, identityNo, mobile, email, uploadFile1, uploadFile2, province, city, address));
    }

    /**
     * 提交咨询：联系人、手机号和咨询内容
     */
    public void submitConsult(Context context, String name, String phone, String content) {
        // The last argument is always the literal "app" for consults sent from here.
        submit(context, ApiServiceHolder.getApiServiceApp().putOrderInfo(UserUtils.getToken(context), name, phone, content, "app"));
    }

    /**
     * Every submit method passes through here. The raw observer receives ResponseData, and
     * onResult is overridden to send only response.getMessage().
     */
    private void submit(Context context, Observable<ResponseData> request) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return submitCallback;
                    }

                    @Override
                    public void onResult(ResponseData response) {
                        // Because submitCallback is a single field, two submissions in flight both
                        // report to whichever callback is set when each reply arrives. Nothing is
                        // sent if the callback or the response is null.
                        if (submitCallback != null && response != null) {
                            submitCallback.onSuccess(response.getMessage());
                        }
                    }
                });
    }
}
