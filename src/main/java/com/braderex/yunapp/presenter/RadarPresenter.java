/*
 * Backs the radar screens: it loads a radar's company list or single company view, its dynamic
 * feed and its chart data, and it adds or deletes a radar entry. Each method sends one request
 * carrying the user's token, runs it on the io scheduler and reports on the main thread to its own
 * callback field, which the caller sets beforehand through the matching setter. Subscriptions are
 * registered only with the base presenter through addDisposable, and disposeAll clears all six
 * callbacks after the base teardown. Every failure comes back with code 2 and the throwable's
 * message wrapped in ErrorMessage. The add and delete methods pass the envelope's message text as
 * their success value.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ErrorMessage;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.RadarChartBean;
import com.braderex.yunapp.bean.RadarCompanyBean;
import com.braderex.yunapp.bean.RadarCompanyBeanNew;
import com.braderex.yunapp.bean.RadarDynamicBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RadarPresenter extends BasePresenter {

    /**
     * Declared raw because its success value is the envelope's message String, not a bean.
     */
    private IDataCallBack addRadarCallback;
    /**
     * Receives the delete outcome from deleteRadar, in the same form as the add callback.
     */
    private IDataCallBack delRadarCallback;
    /**
     * Typed receivers, one per load: the company list, the single company view, the dynamic feed
     * and the chart data.
     */
    private IDataCallBack<List<RadarCompanyBean>> companyListCallback;
    private IDataCallBack<RadarCompanyBeanNew> companyCallback;
    private IDataCallBack<RadarDynamicBean> dynamicCallback;
    private IDataCallBack<RadarChartBean> chartCallback;

    public void setCompanyCallback(IDataCallBack<RadarCompanyBeanNew> companyCallback) {
        this.companyCallback = companyCallback;
    }

    public void setAddRadarCallback(IDataCallBack addRadarCallback) {
        this.addRadarCallback = addRadarCallback;
    }

    public void setDelRadarCallback(IDataCallBack delRadarCallback) {
        this.delRadarCallback = delRadarCallback;
    }

    public void setCompanyListCallback(IDataCallBack<List<RadarCompanyBean>> companyListCallback) {
        this.companyListCallback = companyListCallback;
    }

    public void setDynamicCallback(IDataCallBack<RadarDynamicBean> dynamicCallback) {
        this.dynamicCallback = dynamicCallback;
    }

    public void setChartCallback(IDataCallBack<RadarChartBean> chartCallback) {
        this.chartCallback = chartCallback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        // Clearing every callback after the base teardown makes the null checks in any later
        // response skip delivery.
        addRadarCallback = null;
        delRadarCallback = null;
        companyCallback = null;
        companyListCallback = null;
        dynamicCallback = null;
        chartCallback = null;
    }

    /**
     * Sends the same request as RadarCompanyPresenter.loadRadarCompany, with o and t_id ahead of
     * the token.
     */
    public void loadRadarCompany(Context context, String o, String t_id){
        ApiServiceHolder.getApiServiceApp().getRadarCompany(o, t_id, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<RadarCompanyBean>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<RadarCompanyBean>> listResponseData) {
                        if (listResponseData == null&&companyListCallback!=null) {
                            companyListCallback.onError(0,"");
                        }
                        if (companyListCallback!=null) {
                            companyListCallback.onSuccess(listResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (companyListCallback!=null) {
                            ErrorMessage error = new ErrorMessage(throwable.message, 2);
                            companyListCallback.onError(2,error.getMessage());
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
     * Fetches the single-object company view, and companyCallback is its typed receiver.
     */
    public void loadRadarCompanyNew(Context context, String o, String t_id){
        ApiServiceHolder.getApiServiceApp().getRadarCompanyNew(o, t_id, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<RadarCompanyBeanNew>>(context) {
                    @Override
                    public void onResult(ResponseData<RadarCompanyBeanNew> listResponseData) {
                        if (listResponseData == null&&companyCallback!=null) {
                            companyCallback.onError(0,"");
                        }
                        if (companyCallback!=null) {
                            companyCallback.onSuccess(listResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (companyCallback!=null) {
                            ErrorMessage error = new ErrorMessage(throwable.message, 2);
                            companyCallback.onError(2,error.getMessage());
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

    // the service takes the arguments in the order (order, type_id, type, q_id, t_id)
    public void loadRadarDynamic(Context context, String type, String order, String type_id, String q_id, String t_id){
        ApiServiceHolder.getApiServiceApp().getRadarDynamic(order, type_id, type, q_id, t_id, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<RadarDynamicBean>>(context) {
                    @Override
                    public void onResult(ResponseData<RadarDynamicBean> listResponseData) {
                        // Unlike the two company loads above, this one returns on a null envelope
                        // or an unset callback without calling anything.
                        if (listResponseData == null||dynamicCallback == null) {
                            return;
                        }
                        // The RadarDynamicBean from getData() is passed on exactly as it arrives.
                        dynamicCallback.onSuccess(listResponseData.getData());
                }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (dynamicCallback!=null) {
                            ErrorMessage error = new ErrorMessage(throwable.message, 2);
                            dynamicCallback.onError(2,error.getMessage());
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
     * Unlike addRadar, this takes the id before the context. On success the callback receives the
     * server's message text.
     */
    public void deleteRadar(String id, Context context){
        // Only the id and the token are sent, and the envelope is read untyped because the data
        // field is not used.
        ApiServiceHolder.getApiServiceApp().delRadar(id,UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData listResponseData) {
                        if (listResponseData == null) {
                            delRadarCallback.onError(0, "");
                        }
                        if (delRadarCallback!=null) {
                            delRadarCallback.onSuccess(listResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // Failure follows the same path as the loads: code 2 with the raw message
                        // wrapped.
                        if (delRadarCallback!=null) {
                            ErrorMessage error = new ErrorMessage(throwable.message, 2);
                            delRadarCallback.onError(2,error.getMessage());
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
     * Adds a radar entry for id: a null envelope is ignored, and on success addRadarCallback
     * receives the envelope's message String.
     */
    public void addRadar(Context context, String id){
        ApiServiceHolder.getApiServiceApp().addRadar(id, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData listResponseData) {
                        if (listResponseData == null) {
                            return;
                        }
                        if (addRadarCallback!=null) {
                            addRadarCallback.onSuccess(listResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (addRadarCallback!=null) {
                            // As with delete, the callback gets code 2 and the wrapped raw
                            // message; there is no retry.
                            ErrorMessage error = new ErrorMessage(throwable.message, 2);
                            addRadarCallback.onError(2,error.getMessage());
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
     * Loads chart data for radarId; the Context parameter, named act, supplies both the token and
     * the BaseObserver's context.
     */
    public void loadRadarChart(Context act,String radarId){
        ApiServiceHolder.getApiServiceApp().getRadarChartData(radarId, UserUtils.getToken(act))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<RadarChartBean>>(act) {
                    @Override
                    public void onResult(ResponseData<RadarChartBean> listResponseData) {
                        if (listResponseData == null&&chartCallback!=null) {
                            ErrorMessage error = new ErrorMessage("", 2);
                            chartCallback.onError(2,error.getMessage());
                        }
                        if (chartCallback!=null) {
                            chartCallback.onSuccess(listResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (chartCallback!=null) {
                            ErrorMessage error = new ErrorMessage(throwable.message, 2);
                            chartCallback.onError(2,error.getMessage());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                            // Registering with the base presenter is the only tracking this
                            // subscription gets.
                            addDisposable(d);
                    }
                });
    }

}
