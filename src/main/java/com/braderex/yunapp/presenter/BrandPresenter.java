/*
 * Fetches trademark records and sends two trademark changes, each request tied to one id and the
 * user's token. The records are logo info, detail, a service list, an application-progress list, a
 * publication list and paged similar-logo results; the changes add crisis monitoring or cancel
 * trust hosting. Every request method follows one path: read the token with
 * UserUtils.getToken(context), call the ApiServiceHolder service, run it on the IO scheduler,
 * observe on the Android main thread, and route the BaseObserver outcome to its own callback
 * field. The callback fields are the only state, so a screen sets just the callbacks it listens to
 * before calling the matching method. disposeAll runs the base disposal and then clears every
 * callback.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.BrandDetailInfoEntity;
import com.braderex.yunapp.bean.BrandInfoDetailEntity;
import com.braderex.yunapp.bean.LogoInfoPublic;
import com.braderex.yunapp.bean.LogoInfoSame;
import com.braderex.yunapp.bean.LogoInfoService;
import com.braderex.yunapp.bean.LogoInfoState;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 商标业务
 */
public class BrandPresenter extends BasePresenter {

    /**
     * Receives the getBrandById result from loadBrandInfo; it stays null until
     * setBrandInfoCallBack is called, and while null both loadBrandInfo handlers skip delivery.
     */
    private IDataCallBack<BrandInfoDetailEntity> brandInfoCallBack;
    /**
     * Target of loadBrandDetail, whose failure handler calls it directly, so it must be set before
     * that request is started.
     */
    private IDataCallBack<BrandDetailInfoEntity> brandDetailCallBack;
    /**
     * List callback for loadServiceList; it receives the response's whole data list in one call.
     */
    private IListCallBack<LogoInfoService> serviceListCallBack;
    /**
     * List callback for loadFlowStatusList, fed the application-progress entries from
     * getBrandFlowStatusList.
     */
    private IListCallBack<LogoInfoState> flowStatusCallBack;
    /**
     * List callback for loadPublicationList, fed the publication entries from
     * getBrandPublicationList.
     */
    private IListCallBack<LogoInfoPublic> publicationCallBack;
    /**
     * Receives one LogoInfoSame per loadApproxLogos call, built by the server for the current and
     * size values that were passed in.
     */
    private IDataCallBack<LogoInfoSame> approxCallBack;
    /**
     * Gets the server's message string on success, not a data payload, because addTrademarkPatent
     * reads only getMessage().
     */
    private IDataCallBack<String> addPatentCallBack;
    /**
     * Like addPatentCallBack, it receives only the response message, here from cancelTrust.
     */
    private IDataCallBack<String> cancelTrustCallBack;


    /**
     * Setters only store the reference. Handlers read the field when the response arrives, so a
     * callback set after a request has started still receives that request's result.
     */
    public void setBrandInfoCallBack(IDataCallBack<BrandInfoDetailEntity> brandInfoCallBack) {
        this.brandInfoCallBack = brandInfoCallBack;
    }

    public void setBrandDetailCallBack(IDataCallBack<BrandDetailInfoEntity> brandDetailCallBack) {
        this.brandDetailCallBack = brandDetailCallBack;
    }

    public void setServiceListCallBack(IListCallBack<LogoInfoService> serviceListCallBack) {
        this.serviceListCallBack = serviceListCallBack;
    }

    public void setFlowStatusCallBack(IListCallBack<LogoInfoState> flowStatusCallBack) {
        this.flowStatusCallBack = flowStatusCallBack;
    }

    public void setPublicationCallBack(IListCallBack<LogoInfoPublic> publicationCallBack) {
        this.publicationCallBack = publicationCallBack;
    }

    public void setApproxCallBack(IDataCallBack<LogoInfoSame> approxCallBack) {
        this.approxCallBack = approxCallBack;
    }

    public void setAddPatentCallBack(IDataCallBack<String> addPatentCallBack) {
        this.addPatentCallBack = addPatentCallBack;
    }

    public void setCancelTrustCallBack(IDataCallBack<String> cancelTrustCallBack) {
        this.cancelTrustCallBack = cancelTrustCallBack;
    }

    @Override
    public void disposeAll() {
        // Base disposal runs first and then each callback is cleared. Null-guarded handlers that
        // fire later find null and drop their result, and the presenter no longer holds references
        // to the listeners.
        super.disposeAll();
        brandInfoCallBack = null;
        brandDetailCallBack = null;
        serviceListCallBack = null;
        flowStatusCallBack = null;
        publicationCallBack = null;
        approxCallBack = null;
        addPatentCallBack = null;
        cancelTrustCallBack = null;
    }



    //商标logo信息
    public void loadBrandInfo(String id, final Context context) {
        // The request is subscribed on Schedulers.io() and observed on
        // AndroidSchedulers.mainThread(), so the network work is off the UI thread and every
        // callback below runs on it; the third argument is sent as an empty string.
        ApiServiceHolder.getApiServiceApp()
                .getBrandById(UserUtils.getToken(context), id, "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<BrandInfoDetailEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<BrandInfoDetailEntity> response) {
                        // A null response is ignored: neither onSuccess nor onError fires, so the
                        // caller sees no outcome. A non-null response passes getData() through
                        // unchecked.
                        if (response != null && brandInfoCallBack != null) {
                            brandInfoCallBack.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        // Logs the exception under the tag "yxx", then forwards its code and
                        // getErrorMsg() text.
                        LogUtil2.log("yxx", exception);
                        if (brandInfoCallBack != null) {
                            brandInfoCallBack.onError(exception.code, exception.getErrorMsg());
                        }
                    }

                    // onFinished is empty here and in every other request of this class, so
                    // nothing runs after completion.
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Hands this request's Disposable to the inherited addDisposable; that
                        // call is this request's only link to the BasePresenter bookkeeping.
                        addDisposable(d);
                    }
                });
    }

    /**
     * 查询商标详情
     *
     * @param id         商标id
     * @param context 上下文
     */

    public void loadBrandDetail(String id, final Context context) {

        // Same threading as loadBrandInfo, but findNewBrandDetail takes only the token and the id.
        ApiServiceHolder.getApiServiceApp()
                .findNewBrandDetail(UserUtils.getToken(context), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<BrandDetailInfoEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<BrandDetailInfoEntity> response) {
                        // A null response is reported as code 0 with an empty message.
                        if (response == null) {
                            brandDetailCallBack.onError(0, "");
                        }
                        if (brandDetailCallBack != null) {
                            brandDetailCallBack.onSuccess(response.getData());
                        }
                        // Logs the response under the tag "TAG" after it has been delivered.
                        LogUtil2.log("TAG", "" + response);

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        // Failures here always carry code 0 rather than exception.code, together
                        // with the getErrorMsg() text, which is also logged.
                        brandDetailCallBack.onError(0, exception.getErrorMsg());
                        LogUtil2.log("TAG", "" + exception.getErrorMsg());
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


    //获取商务商标服务信息
    public void loadServiceList(String id, final Context context) {
        // Fetches the service list for the brand id, using the same pipeline and null handling as
        // loadBrandInfo.
        ApiServiceHolder.getApiServiceApp()
                .getBrandServiceList(UserUtils.getToken(context), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<LogoInfoService>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<LogoInfoService>> response) {
                        // The list is delivered as returned, an empty list included; a null
                        // response produces no callback.
                        if (response != null && serviceListCallBack != null) {
                            serviceListCallBack.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        LogUtil2.log("yxx", exception);
                        if (serviceListCallBack != null) {
                            serviceListCallBack.onError(exception.code, exception.getErrorMsg());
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


    //	查询商标的申请流程进度
    public void loadFlowStatusList(String id, final Context context) {
        // Fetches the application-progress entries for the id; the flow matches loadServiceList
        // except for the endpoint and the callback.
        ApiServiceHolder.getApiServiceApp()
                .getBrandFlowStatusList(UserUtils.getToken(context), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<LogoInfoState>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<LogoInfoState>> response) {
                        if (response != null && flowStatusCallBack != null) {
                            flowStatusCallBack.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        LogUtil2.log("yxx", exception);
                        if (flowStatusCallBack != null) {
                            flowStatusCallBack.onError(exception.code, exception.getErrorMsg());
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

    //查询商标的商标公告信息
    public void loadPublicationList(String id, final Context context) {
        // Fetches the publication entries for the id, with the same null guards and "yxx" failure
        // logging as the other list requests.
        ApiServiceHolder.getApiServiceApp()
                .getBrandPublicationList(UserUtils.getToken(context), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<LogoInfoPublic>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<LogoInfoPublic>> response) {
                        if (response != null && publicationCallBack != null) {
                            publicationCallBack.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        LogUtil2.log("yxx", exception);
                        if (publicationCallBack != null) {
                            publicationCallBack.onError(exception.code, exception.getErrorMsg());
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

    //商标相似信息
    public void loadApproxLogos(String id, String current, String size, final Context context) {
        // current and size are forwarded unchanged as strings after the token and id; for example,
        // loadApproxLogos(id, "1", "10", ctx) sends "1" and "10".
        ApiServiceHolder.getApiServiceApp()
                .getBrandApproxList(UserUtils.getToken(context), id, current, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<LogoInfoSame>>(context) {
                    @Override
                    public void onResult(ResponseData<LogoInfoSame> response) {
                        if (response != null && approxCallBack != null) {
                            approxCallBack.onSuccess(response.getData());
                        }
                    }


                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        LogUtil2.log("yxx", exception);
                        if (approxCallBack != null) {
                            approxCallBack.onError(exception.code, exception.getErrorMsg());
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

    //	商标危机监控添加
    public void addTrademarkPatent(String id, String trademarkContent, final Context context) {
        // Write request that sends the token, the id and trademarkContent. The observer is typed
        // on raw ResponseData because only its message is used.
        ApiServiceHolder.getApiServiceApp()
                .addTrademarkPatent(UserUtils.getToken(context), id, trademarkContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData response) {
                        if (response != null && addPatentCallBack != null) {
                            // Delivers getMessage() as the success value; no data field is read.
                            addPatentCallBack.onSuccess(response.getMessage());
                        }
                    }

                    // Forwards exception.message instead of the getErrorMsg() text used by the
                    // load methods, while keeping exception.code.
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        if (null != addPatentCallBack) {
                            addPatentCallBack.onError(exception.code, exception.message);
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

    //取消商标信任托管
    public void cancelTrust(String id, String applyId, final Context context) {
        // Sends the token, id and applyId to cancelTrustCancel; success and failure are reported
        // the same way as in addTrademarkPatent.
        ApiServiceHolder.getApiServiceApp()
                .cancelTrustCancel(UserUtils.getToken(context), id, applyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {

                    @Override
                    public void onResult(ResponseData response) {
                        if (response != null && cancelTrustCallBack != null) {
                            cancelTrustCallBack.onSuccess(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable exception) {
                        // Like addTrademarkPatent, this forwards exception.code together with the
                        // raw message field.
                        if (null != cancelTrustCallBack) {
                            cancelTrustCallBack.onError(exception.code, exception.message);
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
