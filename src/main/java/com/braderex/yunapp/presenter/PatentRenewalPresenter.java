/*
 * Drives the patent renewal screens. Each public method sends one API call with the user's token,
 * subscribes on an IO thread, observes on the main thread, and passes the outcome to a
 * DataObserver bound to one of nine callback fields. A screen sets only the fields for the
 * requests it makes. Deletion and payment-result queries override onResult so that they deliver a
 * code or an int instead of the raw data. Both payment requests send their encrypted parameters as
 * a single form field.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.PatentRenewalCompanyBean;
import com.braderex.yunapp.bean.PatentRenewalCountBean;
import com.braderex.yunapp.bean.PatentRenewalListBean;
import com.braderex.yunapp.bean.ToBePaidBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.RequestBody;

/**
 * 专利续费：续费数量、续费订单列表、待续费专利、删除、支付宝/微信支付及支付结果
 */
public class PatentRenewalPresenter extends BasePresenter {

    /**
     * There is one callback per request kind, and a result reaches only the callback of its own
     * kind. When a field is null, both success and failure for that request are silent.
     */
    private IDataCallBack renewalCountCallback;
    private IDataCallBack dataCallback;
    private IDataCallBack<List<ToBePaidBean>> ordersCallback;
    private IDataCallBack patentListCallback;
    private IDataCallBack listCallback;
    private IDataCallBack deleteCallback;
    private IDataCallBack alipayCallback;
    private IDataCallBack weixinPayCallback;
    private IDataCallBack payResultCallback;

    public void setRenewalCountCallback(IDataCallBack renewalCountCallback) {
        this.renewalCountCallback = renewalCountCallback;
    }

    public void setDataCallback(IDataCallBack dataCallback) {
        this.dataCallback = dataCallback;
    }

    public void setOrdersCallback(IDataCallBack<List<ToBePaidBean>> ordersCallback) {
        this.ordersCallback = ordersCallback;
    }

    public void setPatentListCallback(IDataCallBack patentListCallback) {
        this.patentListCallback = patentListCallback;
    }

    public void setListCallback(IDataCallBack listCallback) {
        this.listCallback = listCallback;
    }

    public void setDeleteCallback(IDataCallBack deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    public void setAlipayCallback(IDataCallBack alipayCallback) {
        this.alipayCallback = alipayCallback;
    }

    public void setWeixinPayCallback(IDataCallBack weixinPayCallback) {
        this.weixinPayCallback = weixinPayCallback;
    }

    public void setPayResultCallback(IDataCallBack payResultCallback) {
        this.payResultCallback = payResultCallback;
    }

    /**
     * 取消请求并丢弃回调，之后到达的结果不再通知页面
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        // Every field must be cleared here. A field left out would keep its screen receiving
        // results after disposeAll.
        renewalCountCallback = null;
        dataCallback = null;
        ordersCallback = null;
        patentListCallback = null;
        listCallback = null;
        deleteCallback = null;
        alipayCallback = null;
        weixinPayCallback = null;
        payResultCallback = null;
    }

    /**
     * 待支付、已支付、已完成的续费数量，结果为 PatentRenewalCountBean
     */
    public void loadRenewalCount(Context context) {
        ApiServiceHolder.getApiServiceApp().getPatentRenewalCount(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<PatentRenewalCountBean>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return renewalCountCallback;
                    }
                });
    }

    /**
     * 续费订单列表，listType 1 已支付、2 已完成，结果为 PatentRenewalListBean
     */
    public void getRenewalList(Context context, String listType, String pageNo, String pageSize) {
        // The arguments go to the API as listType, pageNo, pageSize, then token, which differs
        // from this method's parameter order.
        ApiServiceHolder.getApiServiceApp().getPatentRenewalPayList(listType, pageNo, pageSize, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<PatentRenewalListBean>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        // This list result goes to dataCallback, not listCallback, which belongs
                        // to requestList.
                        return dataCallback;
                    }
                });
    }

    /**
     * 待支付的续费明细，结果为 List&lt;ToBePaidBean&gt;
     */
    public void loadOrders(Context context) {
        ApiServiceHolder.getApiServiceApp().getToBePaidList(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<List<ToBePaidBean>>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return ordersCallback;
                    }
                });
    }

    /**
     * 某企业托管的待续费专利，monthRange 0 全部，1/3/6 为几个月内到期，结果为 List&lt;PatentRenewalCompanyBean&gt;
     */
    public void loadPatents(Context context, String companyName, String monthRange) {
        // companyName and monthRange are passed through as given, so monthRange must already be
        // one of the documented strings.
        ApiServiceHolder.getApiServiceApp().getCompanyPatentRenewalList(companyName, monthRange, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<List<PatentRenewalCompanyBean>>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return patentListCallback;
                    }
                });
    }

    /**
     * 用户加入续费清单的专利，结果为 List&lt;PatentRenewalCompanyBean&gt;
     */
    public void requestList(Context context) {
        ApiServiceHolder.getApiServiceApp().getUserPatentRenewalList(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<List<PatentRenewalCompanyBean>>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return listCallback;
                    }
                });
    }

    /**
     * 从续费清单删除专利（多个 id 以逗号分隔），结果为返回码，1 表示成功
     */
    public void deletePatents(Context context, String patentIds) {
        ApiServiceHolder.getApiServiceApp().delPatentRenewal(patentIds, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return deleteCallback;
                    }

                    @Override
                    public void onResult(ResponseData response) {
                        // Reads deleteCallback directly rather than through callBack(). Both refer
                        // to the same field, so the null check matches DataObserver's. Failures
                        // still go through DataObserver's onFailed and arrive as onError.
                        if (deleteCallback != null && response != null) {
                            deleteCallback.onSuccess(response.getCode());
                        }
                    }
                });
    }

    /**
     * 支付宝支付签名，params 为加密后的订单参数，结果为支付串
     */
    public void requestAlipay(Context context, String params) {
        // params must already be encrypted, because encBody only wraps it. The empty string fills
        // the API's second argument.
        ApiServiceHolder.getApiServiceApp().getZhiFuBaoSign(encBody(params), "", UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<String>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return alipayCallback;
                    }
                });
    }

    /**
     * 微信支付参数，params 为加密后的订单参数，结果为参数表（LinkedTreeMap）
     */
    public void requestWeixinPay(Context context, String params) {
        ApiServiceHolder.getApiServiceApp().getWeiXinSign(encBody(params), "", UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return weixinPayCallback;
                    }
                });
    }

    /**
     * 查询订单支付结果，结果为支付状态，1 表示已支付
     */
    public void queryPayResult(Context context, String orderNo) {
        // Here the token comes first and orderNo second.
        ApiServiceHolder.getApiServiceApp().getConfirmPayResult(UserUtils.getToken(context), orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return payResultCallback;
                    }

                    @Override
                    public void onResult(ResponseData response) {
                        if (payResultCallback != null && response != null) {
                            // Always yields an int. A status parsed as 1.0 becomes 1 through
                            // intValue, 2.7 truncates to 2, and null, a string or any other
                            // non-number gives 0.
                            Object data = response.getData();
                            payResultCallback.onSuccess(data instanceof Number ? ((Number) data).intValue() : 0);
                        }
                    }
                });
    }

    /**
     * 加密后的参数以表单字段 enc_data 提交
     */
    private static RequestBody encBody(String encData) {
        // OkHttp form-encodes the value. The body has exactly one field, named enc_data.
        return new FormBody.Builder()
                .add("enc_data", encData)
                .build();
    }
}
