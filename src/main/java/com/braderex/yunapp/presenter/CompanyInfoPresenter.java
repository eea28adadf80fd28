/*
 * Loads status, count, detail and list data for a company screen, and sends two changes: saving a
 * monitor and editing the contact person. Every method follows one path: build the service call
 * with the token from UserUtils, run it on the IO scheduler, observe it on the Android main
 * thread, register the Disposable through addDisposable, and forward the outcome to one callback
 * field. Each callback must be installed by its setter, or through the public monitorCallback
 * field, before the result arrives. Most callbacks are raw IDataCallBack, so the kind of value the
 * view receives is set only by what each method passes to onSuccess: a data payload, a message or
 * a response code. disposeAll nulls the callbacks it lists, after which guarded calls do nothing.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CompanyDetailInfoBean;
import com.braderex.yunapp.bean.CompanyPersonInfoBean;
import com.braderex.yunapp.bean.FindServerResultEntity;
import com.braderex.yunapp.search.SearchApiHolder;
import com.braderex.yunapp.search.bean.TechnologyProject;
import com.braderex.yunapp.ui.mine.CompanyCountEntity;
import com.braderex.yunapp.ui.mine.TrustAndNotrustEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class CompanyInfoPresenter extends BasePresenter{
    /**
     * Raw-typed listeners: each method decides what object reaches onSuccess, so the view must
     * cast to match that method, such as a TrustAndNotrustEntity for loadTrustAndNotrust or a
     * message for loadTrustDirectly.
     */
    private IDataCallBack enterpriseDetailCallback;
    private IDataCallBack updateCallback;
    private IDataCallBack downloadCallback;
    private IDataCallBack personInfoCallback;
    private IDataCallBack enterpriseCountCallback;
    /**
     * Unlike every other callback here, this one is public, so code outside the presenter can
     * assign it directly as well as through setMonitorCallback.
     */
    public IDataCallBack monitorCallback;
    private IDataCallBack pageviewsCallback;
    private IDataCallBack trustDirectlyCallback;
    private IDataCallBack trustAndNotrustCallback;
    private IDataCallBack waitRenewCallback;


    /**
     * Only these two listeners are parameterised, tying serverListCallback to
     * FindServerResultEntity and technologyProjectCallback to TechnologyProject payloads.
     */
    private IDataCallBack<FindServerResultEntity> serverListCallback;
    private IDataCallBack<TechnologyProject> technologyProjectCallback;

    public CompanyInfoPresenter() {
    }


    /**
     * Setters only store the reference. Each observer reads its field when the outcome arrives, so
     * installing a callback after a request has started still catches that request's result.
     */
    public void setWaitRenewCallback(IDataCallBack waitRenewCallback) {
        this.waitRenewCallback = waitRenewCallback;
    }

    public void setTrustDirectlyCallback(IDataCallBack trustDirectlyCallback) {
        this.trustDirectlyCallback = trustDirectlyCallback;
    }

    public void setTrustAndNotrustCallback(IDataCallBack trustAndNotrustCallback) {
        this.trustAndNotrustCallback = trustAndNotrustCallback;
    }

    public void setDownloadCallback(IDataCallBack downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    public void setMonitorCallback(IDataCallBack monitorCallback) {
        this.monitorCallback = monitorCallback;
    }

    public void setPageviewsCallback(IDataCallBack pageviewsCallback) {
        this.pageviewsCallback = pageviewsCallback;
    }

    public void setEnterpriseCountCallback(IDataCallBack enterpriseCountCallback) {
        this.enterpriseCountCallback = enterpriseCountCallback;
    }

    public void setPersonInfoCallback(IDataCallBack personInfoCallback) {
        this.personInfoCallback = personInfoCallback;
    }

    public void setUpdateCallback(IDataCallBack updateCallback) {
        this.updateCallback = updateCallback;
    }

    public void setEnterpriseDetailCallback(IDataCallBack enterpriseDetailCallback) {
        this.enterpriseDetailCallback = enterpriseDetailCallback;
    }

    public void setTechnologyProjectCallback(IDataCallBack<TechnologyProject> technologyProjectCallback) {
        this.technologyProjectCallback = technologyProjectCallback;
    }

    public void setServerListCallback(IDataCallBack<FindServerResultEntity> serverListCallback) {
        this.serverListCallback = serverListCallback;
    }

    @Override
    public void disposeAll() {
        // The base class's disposeAll runs first. Each if below only guards an assignment to null,
        // so the outcome is the same as nulling the field outright, and once a callback is null
        // its guarded calls are skipped.
        super.disposeAll();
        if (waitRenewCallback!= null){
            waitRenewCallback = null;
        }
        if (trustAndNotrustCallback!= null){
            trustAndNotrustCallback = null;
        }
        if (trustDirectlyCallback!= null){
            trustDirectlyCallback = null;
        }
        if (monitorCallback!= null){
            monitorCallback = null;
        }
        if (pageviewsCallback!= null){
            pageviewsCallback = null;
        }
        if (technologyProjectCallback!= null){
            technologyProjectCallback = null;
        }
        if (serverListCallback != null){
            serverListCallback = null;
        }
        if (enterpriseDetailCallback != null){
            enterpriseDetailCallback = null;
        }
        if (updateCallback != null){
            updateCallback = null;
        }
        if (personInfoCallback != null){
            personInfoCallback = null;
        }
        if (enterpriseCountCallback != null){
            enterpriseCountCallback = null;
        }
    }


    /**
     * 查找待续费数量
     * @param context
     * @param id
     */
    public void loadWaitRenewNum(Context context,String id){

        // This subscription is passed to addDisposable, so super.disposeAll cancels it. Once the
        // callback is cleared, a late result does nothing because every call below is guarded.
        ApiServiceHolder.getApiServiceApp().getWaitRenewNumInfo(UserUtils.getToken(context),id).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).//新开线程在子线程中执行
                observeOn(AndroidSchedulers.mainThread()).//回收信息在主线程
                subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData data) {
                        // A null response is reported as onError with code 0 and an empty message.
                        // Otherwise the data payload goes to onSuccess; for example a response
                        // whose data is a count reaches the view as that object unchanged.
                        if (data == null){
                            if (waitRenewCallback != null){
                                waitRenewCallback.onError(0,"");
                            }
                        }else{
                            if (waitRenewCallback != null){
                                waitRenewCallback.onSuccess(data.getData());
                            }
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (waitRenewCallback != null){
                            // Failures use code 0, the same code as the null-response case, so the
                            // view can only tell them apart by the message: the throwable's
                            // getErrorMsg text instead of an empty string.
                            waitRenewCallback.onError(0,e.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }


    /**
     * 判断某个企业是否已关注或已认领需要
     * @param id
     * @param context
     */
    public void loadTrustAndNotrust(String id, Context context){

        // Asks the service whether the user already follows or has claimed the company with this
        // id, sending the token first and the id second.
        ApiServiceHolder.getApiServiceApp().getTrustAndNotrust(UserUtils.getToken(context),id).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).//新开线程在子线程中执行
                observeOn(AndroidSchedulers.mainThread()).//回收信息在主线程
                subscribe(new BaseObserver<ResponseData<TrustAndNotrustEntity>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<TrustAndNotrustEntity> data) {
                        if (data == null){
                            trustAndNotrustCallback.onError(0,"");
                        }
                        if (trustAndNotrustCallback != null) {
                            // On success the view receives the TrustAndNotrustEntity payload from
                            // getData, not the response wrapper.
                            trustAndNotrustCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (trustAndNotrustCallback != null) {
                            // Failure reports code 0 with the throwable's getErrorMsg text, the
                            // same convention as loadWaitRenewNum.
                            trustAndNotrustCallback.onError(0,e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }


    /**
     * 判断本人是否已认领
     * @param id
     * @param context
     */
    public void loadTrustDirectly(String id,Context context){

        // Same request shape as loadTrustAndNotrust, token then id, but the response is untyped
        // ResponseData.
        ApiServiceHolder.getApiServiceApp().getTrustDirectly(UserUtils.getToken(context),id).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).//新开线程在子线程中执行
                observeOn(AndroidSchedulers.mainThread()).//回收信息在主线程
                subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData data) {
                        if (data == null){
                            trustDirectlyCallback.onError(0,"");
                        }
                        if (trustDirectlyCallback != null) {
                            // The success value is the response's getMessage rather than its data,
                            // so the view receives the message carried by the response.
                            trustDirectlyCallback.onSuccess(data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                            if (trustDirectlyCallback != null) {
                                trustDirectlyCallback.onError(0,e.getErrorMsg());
                            }

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }





    /**
     * 保存企业监控
     * */

    public void saveMonitor(String enterpriseid, Context context){

        // Sends the enterpriseid with the token to save a monitor on that company.
        ApiServiceHolder.getApiServiceApp().saveMonitor(UserUtils.getToken(context), enterpriseid).
        subscribeOn(io.reactivex.schedulers.Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<String> data) {
                            if (monitorCallback != null) {
                                // As in loadTrustDirectly, the view receives the response's
                                // message rather than its data.
                                monitorCallback.onSuccess(data.getMessage());
                            }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                            if (monitorCallback != null) {
                                // Unlike most methods here, the failure forwards e.code from the
                                // throwable instead of 0, so the view sees whatever code the error
                                // handling produced for this request.
                                monitorCallback.onError(e.code,e.getErrorMsg());
                            }
                    }

                    @Override
                    public void onFinished() {

                    }
                });

    }


    /**
     * 企业报告的下载
     * */
    public void loadDownload(String id, Context context){
        // Requests the company report download for the given id, token first.
        ApiServiceHolder.getApiServiceApp().getDownload(UserUtils.getToken(context),id).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData data) {
                        if (data == null){
                            downloadCallback.onError(0,"");
                        }
                        if (downloadCallback != null) {
                            // onSuccess receives the response code from getCode, not a payload, so
                            // the view has to decide from that code what the download response
                            // means.
                            downloadCallback.onSuccess(data.getCode());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (downloadCallback != null) {
                            downloadCallback.onError(0,e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }


    /**
     * 获取企业浏览量
     * */
    public void loadEnterprisePageviews(String id,Context context){
        // Requests the page-view figure for the given company id, token first.
        ApiServiceHolder.getApiServiceApp()
                .getEnterprisePageviews(UserUtils.getToken(context), id).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<String> data) {
                        if (data == null){
                            pageviewsCallback.onError(0,"");
                        }
                        if (pageviewsCallback != null) {
                            // The payload is declared as a String in ResponseData<String>, so the
                            // view receives the figure as text, not as a number.
                            pageviewsCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (pageviewsCallback != null) {
                            pageviewsCallback.onError(0,e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }


    /**
     * 查找企业的各种数量
     * */
    public void loadEnterpriseCount(String id,Context context){
        // Requests the company's counts for the given id through findEnterpriseCount.
        ApiServiceHolder.getApiServiceApp()
                .findEnterpriseCount(UserUtils.getToken(context), id).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData<CompanyCountEntity>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<CompanyCountEntity> data) {
                        if (data == null){
                            enterpriseCountCallback.onError(0,"");
                        }
                        if (enterpriseCountCallback != null) {
                            // The view receives the CompanyCountEntity payload from getData.
                            enterpriseCountCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (enterpriseCountCallback != null) {
                            // Code 0 again on failure, with the throwable's getErrorMsg text.
                            enterpriseCountCallback.onError(0,e.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 获取联系人的信息
     * @param companyId
     */
    public void loadPersonInfo(String companyId,Context context) {
        // Requests the company's contact person through getcomPersonInfo, sending the token and
        // the company id.
        ApiServiceHolder.getApiServiceApp().getcomPersonInfo(UserUtils.getToken(context), companyId).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData<CompanyPersonInfoBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<CompanyPersonInfoBean> data) {
                        if (data == null){
                            personInfoCallback.onError(0,"");
                        }
                        if (personInfoCallback != null) {
                            // The view receives the CompanyPersonInfoBean payload from getData.
                            personInfoCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (personInfoCallback != null) {
                            personInfoCallback.onError(0,e.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }


    /**
     * 修改联系人的信息
     * @param id
     * @param personName
     * @param youxiang
     */
    public void updateCompanyInfo(String id,String personName,String youxiang,Context context){

        // Sends id, personName and youxiang after the token, in that order, to updateCompanyInfo.
        ApiServiceHolder.getApiServiceApp()
                .updateCompanyInfo(UserUtils.getToken(context), id, personName, youxiang).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<String> data) {
                        // Success is reported only when the youxiang argument is non-null; the
                        // anonymous observer captures that method parameter. With youxiang null, a
                        // successful update reaches neither onSuccess nor onError, while failures
                        // are still reported through onError.
                        if (youxiang != null){
                            if (updateCallback != null) {
                                // The view receives the response's message, not a payload, as
                                // confirmation of the update.
                                updateCallback.onSuccess(data.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (updateCallback != null) {
                            updateCallback.onError(0,e.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }


    /**
     *根据企业ID找到对应的企业详情(新)
     */
    public void loadEnterpriseDetail(String companyId,Context context){
        // Requests the company detail for companyId through findMyEnterpriseByIdNew, token first.
        ApiServiceHolder.getApiServiceApp().findMyEnterpriseByIdNew(
                UserUtils.getToken(context), companyId).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData<CompanyDetailInfoBean>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<CompanyDetailInfoBean> data) {
                        if (data == null){
                            if (enterpriseDetailCallback != null){
                                enterpriseDetailCallback.onError(0,"");
                            }

                        }
                        if (enterpriseDetailCallback != null) {
                            // The view receives the CompanyDetailInfoBean payload from getData.
                            enterpriseDetailCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (enterpriseDetailCallback != null) {
                            // Failure reports code 0 with getErrorMsg, the same as the other
                            // detail and status requests.
                            enterpriseDetailCallback.onError(0,e.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }



    /**
     * 获取最新数据列表
     * */
    public void loadNewDataPage(String id, String num, String sort_type,String pw,Context context){
        // This request goes through SearchApiHolder.getSearchApi instead of ApiServiceHolder. id,
        // num, sort_type and pw are forwarded as given, after the token.
        SearchApiHolder.getSearchApi().
                getNewDataPage(UserUtils.getToken(context) ,id,num,sort_type,pw)
        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData<TechnologyProject>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseData<TechnologyProject> data) {

                        // Only a non-null TechnologyProject payload is forwarded. A null payload
                        // produces no callback at all, neither success nor error.
                        TechnologyProject technologyProject = data.getData();
                        if (technologyProject != null){
                            if (technologyProjectCallback!= null){
                                technologyProjectCallback.onSuccess(technologyProject);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {

                        if (technologyProjectCallback != null) {
                            // Failures forward the code carried by the ResponeThrowable, as in
                            // saveMonitor.
                            technologyProjectCallback.onError(e.code,e.getErrorMsg());
                        }
                    }

                    // No completion work, so the view must end any pending state from onSuccess or
                    // onError.
                    @Override
                    public void onFinished() {

                    }
                });
    }





    /**
     * 服务超市-查询服务列表
     * */
    public void loadServerList(Context context, String couponId, String keyword, String typeOne, String typeTwo, String pageSize, String pageNo, String orderBy, String isRecommend) {
        // findServerList takes the token last, after the eight filter and paging arguments, while
        // the other services in this class take it first. The argument order has to match that
        // service method.
        ApiServiceHolder.getApiServiceApp().
                findServerList(couponId, keyword, typeOne, typeTwo, pageSize, pageNo, orderBy, isRecommend, UserUtils.getToken(context)).
                subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResponseData<FindServerResultEntity>>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onResult(ResponseData<FindServerResultEntity> data) {
                        // A null response is meant to be reported with code 0 and an empty
                        // message, the same shape as the other null-response paths in this class.
                        if (data == null) {
                            serverListCallback.onError(0, "");
                            }
                            if (serverListCallback!= null) {
                                // The view receives the FindServerResultEntity payload from
                                // getData.
                                serverListCallback.onSuccess(data.getData());
                            }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (serverListCallback != null) {
                            // The failure text comes from the throwable's message field rather
                            // than getErrorMsg, with code 0.
                            serverListCallback.onError(0, e.message);
                        }
                    }

                    // Nothing runs at completion here either.
                    @Override
                    public void onFinished() {

                    }
                });
    }


}
