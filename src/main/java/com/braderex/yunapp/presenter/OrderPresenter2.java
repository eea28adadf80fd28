/*
 * Places brand, combo and installment orders, pays from the balance and from the wallet, and
 * queries tax rates, balance and wallet state against the app API. The five order-style methods
 * wrap the caller's enc_data in a form body, while loadYueMoney and the two pay methods pass their
 * arguments directly. Each method subscribes on the IO scheduler, observes on the main thread,
 * registers with addDisposable and reports to one of nine callbacks, each set by its own setter
 * and all cleared by disposeAll. Each handler checks its callback for null, so a request answered
 * before its setter runs or after disposeAll delivers nothing.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.OrderBrandBean;
import com.braderex.yunapp.bean.OrderTaxesBean;
import com.braderex.yunapp.bean.QianBaoBean;
import com.braderex.yunapp.bean.YuEMoneyBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.FormBody;

/**
 * Callbacks are stored per kind of outcome, not per request, so two overlapping calls that report
 * to the same field cannot be told apart by the receiver.
 */
public class OrderPresenter2 extends BasePresenter {

    /**
     * Shared by loadBrandOrders and loadBrandOrdersSecond; both deliver an OrderBrandBean here.
     */
    private IDataCallBack<OrderBrandBean> brandOrderCallBack;
    /**
     * Receives the tax data from loadTaxes.
     */
    private IDataCallBack<OrderTaxesBean> taxesCallBack;
    /**
     * Receives the result of loadHuiFenQiOrders only.
     */
    private IDataCallBack<OrderBrandBean> huiFenQiOrderCallBack;
    /**
     * Fed by payYue, which passes the entire ResponseData rather than only its data.
     */
    private IDataCallBack<ResponseData> huiFenQiRepayCallBack;
    /**
     * Fed by loadHuiFenQiRepayments, not by payYue; it receives the OrderBrandBean from that
     * request.
     */
    private IDataCallBack<OrderBrandBean> yuePayCallBack;
    /**
     * Fed by loadComboOrders.
     */
    private IDataCallBack<OrderBrandBean> comboOrderCallBack;
    /**
     * Fed by loadYueMoney with the YuEMoneyBean.
     */
    private IDataCallBack<YuEMoneyBean> balanceCallBack;
    /**
     * Fed by loadWallet with the QianBaoBean.
     */
    private IDataCallBack<QianBaoBean> walletCallBack;
    /**
     * Fed by payWallet with the whole ResponseData.
     */
    private IDataCallBack<ResponseData> walletPayCallBack;

    /**
     * Each setter only stores the reference. Handlers read the field when the response arrives, so
     * a callback replaced while a request is in flight receives that request's result.
     */
    public void setBrandOrderCallBack(IDataCallBack<OrderBrandBean> brandOrderCallBack) {
        this.brandOrderCallBack = brandOrderCallBack;
    }

    public void setTaxesCallBack(IDataCallBack<OrderTaxesBean> taxesCallBack) {
        this.taxesCallBack = taxesCallBack;
    }

    public void setHuiFenQiOrderCallBack(IDataCallBack<OrderBrandBean> huiFenQiOrderCallBack) {
        this.huiFenQiOrderCallBack = huiFenQiOrderCallBack;
    }

    public void setHuiFenQiRepayCallBack(IDataCallBack<ResponseData> huiFenQiRepayCallBack) {
        this.huiFenQiRepayCallBack = huiFenQiRepayCallBack;
    }

    public void setYuePayCallBack(IDataCallBack<OrderBrandBean> yuePayCallBack) {
        this.yuePayCallBack = yuePayCallBack;
    }

    public void setComboOrderCallBack(IDataCallBack<OrderBrandBean> comboOrderCallBack) {
        this.comboOrderCallBack = comboOrderCallBack;
    }

    public void setBalanceCallBack(IDataCallBack<YuEMoneyBean> balanceCallBack) {
        this.balanceCallBack = balanceCallBack;
    }

    public void setWalletCallBack(IDataCallBack<QianBaoBean> walletCallBack) {
        this.walletCallBack = walletCallBack;
    }

    public void setWalletPayCallBack(IDataCallBack<ResponseData> walletPayCallBack) {
        this.walletPayCallBack = walletPayCallBack;
    }

    /**
     * The base cleanup runs first, then every one of the nine callback fields is cleared. A
     * response that still arrives finds a null field and is dropped.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        brandOrderCallBack = null;
        taxesCallBack = null;
        huiFenQiOrderCallBack = null;
        huiFenQiRepayCallBack = null;
        yuePayCallBack = null;
        comboOrderCallBack = null;
        balanceCallBack = null;
        walletCallBack = null;
        walletPayCallBack = null;
    }

    /**
     * 品牌订单
     */
    public void loadBrandOrders(Context context, String enc_data) {
        // enc_data is sent as the single form field named enc_data; the string is not transformed
        // in this class.
        FormBody body = new FormBody.Builder()
                .add("enc_data", enc_data)
                .build();
        String keyId = "";
        ApiServiceHolder.getApiServiceApp().getBrandOrder(body, keyId, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<OrderBrandBean>>(context) {
                    @Override
                    public void onResult(ResponseData<OrderBrandBean> value) {
                        if (brandOrderCallBack != null) {
                            // The unwrapped OrderBrandBean is forwarded, without a separate check
                            // on the response itself.
                            brandOrderCallBack.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // Failures report code 0 with getErrorMsg(), so the receiver cannot branch
                        // on the exception's code.
                        if (brandOrderCallBack != null) {
                            brandOrderCallBack.onError(0, e.getErrorMsg());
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
     * 品牌订单第二种
     */
    public void loadBrandOrdersSecond(Context context,String enc_data){
        FormBody body = new FormBody.Builder()
                .add("enc_data", enc_data)
                .build();
        String key_id = "";
        // Same form body as loadBrandOrders but sent to getBrandOrder1. Results go to the same
        // brandOrderCallBack, so a receiver serving both methods gets identical-looking successes.
        ApiServiceHolder.getApiServiceApp().getBrandOrder1(body,key_id, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<OrderBrandBean>>(context) {
                    @Override
                    public void onResult(ResponseData<OrderBrandBean> value) {
                        if (brandOrderCallBack != null) {
                            brandOrderCallBack.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (brandOrderCallBack != null) {
                            // Uses e.message instead of the getErrorMsg() that loadBrandOrders
                            // uses, still with code 0.
                            brandOrderCallBack.onError(0,e.message);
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
     * 会分期订单的网络请求
     */
    public void loadHuiFenQiOrders(Context context,String enc_data){
        FormBody body = new FormBody.Builder()
                .add("enc_data", enc_data)
                .build();
        String key_id = "";
        // Same enc_data form body, sent to getHuiFenQiOrder. It delivers to huiFenQiOrderCallBack,
        // with error code 0 on failure.
        ApiServiceHolder.getApiServiceApp().getHuiFenQiOrder(body,key_id, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<OrderBrandBean>>(context) {
                    @Override
                    public void onResult(ResponseData<OrderBrandBean> value) {
                        if (huiFenQiOrderCallBack != null) {
                            huiFenQiOrderCallBack.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (huiFenQiOrderCallBack != null) {
                            huiFenQiOrderCallBack.onError(0,e.message);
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
     * 余额支付接口
     *
     * @param paymentOrderId 支付订单
     * @param payPwd         支付密码
     * @param orderId        分期的订单
     */
    public void payYue(Context context, String paymentOrderId, String payPwd, String orderId) {
        // Arguments go to yuezhifu in the order paymentOrderId, payPwd, orderId, then the token;
        // the password is forwarded as given.
        ApiServiceHolder.getApiServiceApp().yuezhifu(paymentOrderId, payPwd, orderId, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData value) {
                        if (huiFenQiRepayCallBack != null) {
                            // The whole response is forwarded, so the receiver decides success
                            // from its code or message. Transport failures arrive instead through
                            // onError with the exception's code.
                            huiFenQiRepayCallBack.onSuccess(value);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (huiFenQiRepayCallBack != null) {
                            huiFenQiRepayCallBack.onError(e.code, e.message);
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
     * 会分期还款订单的网络请求
     */
    public void loadHuiFenQiRepayments(Context context,String enc_data){
        FormBody body = new FormBody.Builder()
                .add("enc_data", enc_data)
                .build();
        String key_id = "";
        // Sent to huiFenQiWeiKuan. The result goes to yuePayCallBack, not to
        // huiFenQiRepayCallBack, which payYue uses.
        ApiServiceHolder.getApiServiceApp().huiFenQiWeiKuan(body,key_id, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<OrderBrandBean>>(context) {
                    @Override
                    public void onResult(ResponseData<OrderBrandBean> value) {
                        if (yuePayCallBack != null) {
                            yuePayCallBack.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (yuePayCallBack != null) {
                            // Unlike the brand and installment order calls, this passes the
                            // exception's own code through.
                            yuePayCallBack.onError(e.code, e.message);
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
     * 获取税率
     */
    public void loadTaxes(Context context) {
        // Needs only the token; there is no id or form body.
        ApiServiceHolder.getApiServiceApp().getTaxes(UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<OrderTaxesBean>>(context) {
                    @Override
                    public void onResult(ResponseData<OrderTaxesBean> value) {
                        if (taxesCallBack != null) {
                            taxesCallBack.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (taxesCallBack != null) {
                            // Code 0 on failure, so only the message differs between errors.
                            taxesCallBack.onError(0, e.message);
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
     * 组合订单
     */
    public void loadComboOrders(Context context, String enc_data) {
        FormBody body = new FormBody.Builder()
                .add("enc_data", enc_data)
                .build();
        String keyId = "";
        // Same enc_data form body pattern, sent to getZuHeOrder. Errors carry e.code rather than
        // 0.
        ApiServiceHolder.getApiServiceApp().getZuHeOrder(body, keyId, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<OrderBrandBean>>(context) {
                    @Override
                    public void onResult(ResponseData<OrderBrandBean> value) {
                        if (comboOrderCallBack != null) {
                            comboOrderCallBack.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (comboOrderCallBack != null) {
                            comboOrderCallBack.onError(e.code, e.message);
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
     * 查询余额
     */
    public void loadYueMoney(Context context,String enc_data){
        // enc_data is passed straight to getYueMoney with the token, not wrapped in a form body
        // like the order calls.
        ApiServiceHolder.getApiServiceApp().getYueMoney(enc_data, UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<YuEMoneyBean>>(context) {
                    @Override
                    public void onResult(ResponseData<YuEMoneyBean> value) {
                        if (balanceCallBack != null) {
                            balanceCallBack.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (balanceCallBack != null) {
                            // Code 0 on failure, matching loadTaxes and loadWallet.
                            balanceCallBack.onError(0, e.message);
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
     * 查询汇钱包情况
     */
    public void loadWallet(Context context) {
        // Needs only the token; the wallet state comes back as the unwrapped QianBaoBean.
        ApiServiceHolder.getApiServiceApp().getHuiJuQianBao(UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<QianBaoBean>>(context) {
                    @Override
                    public void onResult(ResponseData<QianBaoBean> value) {
                        if (walletCallBack != null) {
                            walletCallBack.onSuccess(value.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (walletCallBack != null) {
                            walletCallBack.onError(0, e.message);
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
     * 钱包支付
     */
    public void payWallet(Context context,String paymentOrderId, String payPwd){
        // paymentOrderId and payPwd go to qianBaoZhifu, followed by the token. Unlike payYue,
        // there is no installment order id.
        ApiServiceHolder.getApiServiceApp().qianBaoZhifu(paymentOrderId,payPwd,UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData value) {
                        if (walletPayCallBack != null) {
                            // As with payYue, the whole ResponseData goes to the callback, so the
                            // receiver reads the code and message itself.
                            walletPayCallBack.onSuccess(value);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (walletPayCallBack != null) {
                            walletPayCallBack.onError(e.code, e.message);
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
