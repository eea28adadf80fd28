/*
 * Backs the scan-and-order screens: scan records, order details, commodity categories and lists,
 * SKUs, service providers, contracts, order creation and merchant account data. Each load method
 * sends one request with the user's token on the IO scheduler and observes it on the Android main
 * thread. Each kind of request reports to its own public IDataCallBack, so a caller only needs to
 * set the callbacks for the results it wants. A callback must be set before its request starts,
 * because results that arrive while it is null are dropped. A null response wrapper is reported as
 * onError(0, "") rather than ignored.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle.ResponeThrowable;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CommodityKindBean;
import com.braderex.yunapp.bean.FindServerResultEntity;
import com.braderex.yunapp.bean.SmartBillListBean;
import com.braderex.yunapp.bean.SmartCommodityListBean;
import com.braderex.yunapp.bean.SmartOrderDetailBean;
import com.braderex.yunapp.bean.SmartOrderListBean;
import com.braderex.yunapp.bean.SmartRecognizeBean;
import com.braderex.yunapp.bean.SmartSkuListBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/***
 *
 * 智能mvp类
 */
public class SmartPresenter extends BasePresenter {

    /**
     * Each callback field is read when the response arrives, not when the request starts, so
     * replacing one while a request is in flight redirects that request's result to the new
     * callback.
     */
    public IDataCallBack scanListCallback;//扫描记录列表/返回SmartOrderListBean
    public IDataCallBack smartDetailCallback;//智能详情/返回SmartOrderDetailBean
    public IDataCallBack categoryCallback;//商品分类/返回List<CommodityKindBean>
    public IDataCallBack serverListCallback;//服务商列表/返回FindServerResultEntity
    public IDataCallBack skuListCallback;//sku列表/返回List<SmartSkuListBean>
    public IDataCallBack contractCallback;//获取合同/返回SmartRecognizeBean
    public IDataCallBack scanOrderCallback;//生成订单/返回订单号string
    public IDataCallBack accountInfoCallback;//商家账户信息/返回List<SmartBillListBean>
    public IDataCallBack commodityListCallback;//扫码后商品列表/返回SmartCommodityListBean
    private Disposable disposable;//RxJava


    /**
     * Each setter only stores a reference and starts no request; passing null turns off delivery
     * for that kind of request.
     */
    public void setAccountInfoCallback(IDataCallBack accountInfoCallback){
        this.accountInfoCallback = accountInfoCallback;
    }

    public void setContractCallback(IDataCallBack contractCallback){
        this.contractCallback = contractCallback;
    }

    public void setSkuListCallback(IDataCallBack skuListCallback){
        this.skuListCallback = skuListCallback;
    }

    public void setServerListCallback(IDataCallBack serverListCallback){
        this.serverListCallback = serverListCallback;
    }

    public void setCategoryCallback(IDataCallBack categoryCallback){
        this.categoryCallback = categoryCallback;
    }

    public void setScanListCallback(IDataCallBack scanListCallback){
        this.scanListCallback = scanListCallback;
    }

    public void setSmartDetailCallback(IDataCallBack smartDetailCallback){
        this.smartDetailCallback = smartDetailCallback;
    }

    public void setScanOrderCallback(IDataCallBack scanOrderCallback){
        this.scanOrderCallback = scanOrderCallback;
    }

    public void setCommodityListCallback(IDataCallBack commodityListCallback){
        this.commodityListCallback = commodityListCallback;
    }


    @Override public void disposeAll() {
        // The base cleanup runs first; then every one of the nine callbacks is nulled, so
        // responses still in flight find null and are discarded.
        super.disposeAll();
        if (this.scanListCallback != null) {
            this.scanListCallback = null;
        }
        if (this.smartDetailCallback != null) {
            this.smartDetailCallback = null;
        }
        if (this.categoryCallback != null) {
            this.categoryCallback = null;
        }
        if (this.serverListCallback != null) {
            this.serverListCallback = null;
        }
        if (this.skuListCallback != null) {
            this.skuListCallback = null;
        }
        if (this.contractCallback != null) {
            this.contractCallback = null;
        }
        if (this.scanOrderCallback != null) {
            this.scanOrderCallback = null;
        }
        if (this.accountInfoCallback != null) {
            this.accountInfoCallback = null;
        }
        if (this.commodityListCallback != null) {
            this.commodityListCallback = null;
        }
    }

    //获取商家账户信息
    public void loadAccountInfo(Context context,String account_id,String record_id){
        // Sends account_id and record_id with the token; on success the callback gets the List of
        // SmartBillListBean entries.
        ApiServiceHolder.getApiServiceApp().getSmartAccountInfo(UserUtils.getToken(context),account_id,record_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<SmartBillListBean>>>(context) {
                               @Override public void onSubscribed(Disposable d) {
                                   // Each request in this class registers its subscription only
                                   // through addDisposable.
                                   addDisposable(d);
                               }

                               @Override public void onResult(ResponseData<List<SmartBillListBean>> listResponseData) {
                                   // A null wrapper counts as a failure with code 0 and an empty
                                   // message, so the caller still gets an outcome rather than
                                   // silence.
                                   if (null == listResponseData){
                                       if (null != accountInfoCallback){
                                           accountInfoCallback.onError(0,"");
                                       }
                                       return;
                                   }
                                   if (null != accountInfoCallback){
                                       // getData() may be null or an empty list; either is passed
                                       // through unchecked.
                                       accountInfoCallback.onSuccess(listResponseData.getData());
                                   }
                               }

                               @Override public void onFailed(ResponeThrowable responeThrowable) {
                                   if (null != accountInfoCallback){
                                       // The failure code is fixed at 0, and the text comes from
                                       // getErrorMsg.
                                       accountInfoCallback.onError(0,responeThrowable.getErrorMsg());
                                   }
                               }

                               @Override public void onFinished() {

                               }
                           });
    }
    //生成订单
    public void generateScanOrder(Context context,String account_id){
        // Creates an order for account_id; the success value is the order number as a String.
        ApiServiceHolder.getApiServiceApp().scanGenerateOrder(UserUtils.getToken(context),account_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {

                    @Override public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override public void onResult(ResponseData<String> responseData) {
                        // The null handling is the same as in loadAccountInfo: the callback gets
                        // onError(0, "") and the method returns.
                        if (null == responseData){
                            if (null != scanOrderCallback){
                                scanOrderCallback.onError(0,"");
                            }
                            return;
                        }
                        if (null != scanOrderCallback){
                            // The String payload is passed as it is, even when it is null or
                            // empty.
                            scanOrderCallback.onSuccess(responseData.getData());
                        }
                    }

                    @Override public void onFailed(ResponeThrowable responeThrowable) {
                        if (null != scanOrderCallback){
                            scanOrderCallback.onError(0,responeThrowable.getErrorMsg());
                        }
                    }

                    @Override public void onFinished() {

                    }
                });
    }
    //获取合同
    public void loadOrderContract(Context context,String order_id){
        // Requests the contract for order_id; the success payload is typed as SmartRecognizeBean.
        ApiServiceHolder.getApiServiceApp().scanOrderContract(UserUtils.getToken(context),order_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<SmartRecognizeBean>>(context) {
                               @Override public void onSubscribed(Disposable d) {
                                   addDisposable(d);
                               }

                               @Override public void onResult(ResponseData<SmartRecognizeBean> recognize) {
                                   // A missing response is turned into onError with code 0 and an
                                   // empty message.
                                   if (null == recognize){
                                       if (null != contractCallback){
                                           contractCallback.onError(0,"");
                                       }
                                       return;
                                   }
                                   if (null != contractCallback){
                                       contractCallback.onSuccess(recognize.getData());
                                   }
                               }

                               @Override public void onFailed(ResponeThrowable responeThrowable) {
                                   if (null != contractCallback){
                                       // A network or server failure passes getErrorMsg through
                                       // with code 0.
                                       contractCallback.onError(0,responeThrowable.getErrorMsg());
                                   }
                               }

                               @Override public void onFinished() {

                               }
                           });
    }
    //查询sku列表
    public void loadSkuList(Context context,String commodity_id){
        // Loads the SKUs of one commodity; on success the callback gets a List of
        // SmartSkuListBean.
        ApiServiceHolder.getApiServiceApp().getSkuListFromCommodity(UserUtils.getToken(context),commodity_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<SmartSkuListBean>>>(context) {
                               @Override public void onSubscribed(Disposable d) {
                                   addDisposable(d);
                               }

                               @Override public void onResult(ResponseData<List<SmartSkuListBean>> listResponseData) {
                                   if (null == listResponseData){
                                       if (null != skuListCallback){
                                           skuListCallback.onError(0,"");
                                       }
                                       return;
                                   }
                                   if (null != skuListCallback){
                                       // The list from getData() is forwarded as it is, whether
                                       // null or empty.
                                       skuListCallback.onSuccess(listResponseData.getData());
                                   }
                               }

                               @Override public void onFailed(ResponeThrowable responeThrowable) {
                                   // Failure is reported as code 0 with an empty message, the same
                                   // as a null response, so to the caller the two cases look
                                   // alike.
                                   if (null != skuListCallback){
                                       skuListCallback.onError(0,"");
                                   }
                               }

                               @Override public void onFinished() {

                               }
                           });
    }
    //扫码后获取商品列表
    public void loadCommodityList(Context context,String commodity_kind,String brand_id,String search_key,String pageno){
        // Five strings go to getCommodityListScan unchanged, with pageno choosing the page; on
        // success the callback gets one SmartCommodityListBean for that page.
        ApiServiceHolder.getApiServiceApp().getCommodityListScan(UserUtils.getToken(context),commodity_kind,brand_id,search_key,pageno)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<SmartCommodityListBean>>(context) {
                               @Override public void onSubscribed(Disposable d) {
                                   addDisposable(d);
                               }

                               @Override public void onResult(ResponseData<SmartCommodityListBean> listBeanResponseData) {
                                   if (null == listBeanResponseData){
                                       if (null != commodityListCallback){
                                           commodityListCallback.onError(0,"");
                                       }
                                       return;
                                   }
                                   if (null != commodityListCallback){
                                       // Each page arrives as a separate onSuccess; this class
                                       // does not merge pages, so the caller has to do it.
                                       commodityListCallback.onSuccess(listBeanResponseData.getData());
                                   }
                               }

                               @Override public void onFailed(ResponeThrowable responeThrowable) {
                                   if (null != commodityListCallback){
                                       // Unlike the SKU failure path, this one forwards the
                                       // getErrorMsg text.
                                       commodityListCallback.onError(0,responeThrowable.getErrorMsg());
                                   }
                               }

                               @Override public void onFinished() {

                               }
                           });
    }
    //服务商列表
    public void loadServerList(Context context,String province,String city,String district,String keyword,String longitude,String latitude,String type,String pageno){
        // The argument order differs from the other calls: the location and query strings come
        // first and the token comes last, matching findServerList's parameter order.
        ApiServiceHolder.getApiServiceApp().findServerList(province, city, district, keyword, longitude, latitude, type, pageno, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<FindServerResultEntity>>(context) {
                               @Override public void onSubscribed(Disposable d) {
                                   addDisposable(d);
                               }

                               @Override public void onResult(ResponseData<FindServerResultEntity> findServerResultEntityResponseData) {
                                   if (null == findServerResultEntityResponseData){
                                       if (null != serverListCallback){
                                           serverListCallback.onError(0,"");
                                       }
                                       return;
                                   }
                                   if (null != serverListCallback){
                                       // The FindServerResultEntity is unwrapped from the response
                                       // and passed on, whether it is null or not.
                                       serverListCallback.onSuccess(findServerResultEntityResponseData.getData());
                                   }
                               }

                               @Override public void onFailed(ResponeThrowable responeThrowable) {
                                   if (null != serverListCallback){
                                       // Failures carry code 0 and the throwable's message.
                                       serverListCallback.onError(0,responeThrowable.getErrorMsg());
                                   }
                               }

                               @Override public void onFinished() {

                               }
                           });
    }
    //商品分类
    public void loadCommodityCategory(Context context,String category){
        // category is sent as given; on success the callback gets a List of CommodityKindBean.
        ApiServiceHolder.getApiServiceApp().getCommodityCategory(UserUtils.getToken(context),category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<CommodityKindBean>>>(context) {
                               @Override public void onSubscribed(Disposable d) {
                                   addDisposable(d);
                               }

                               @Override public void onResult(ResponseData<List<CommodityKindBean>> listResponseData) {
                                   if (null == listResponseData){
                                       if (null != categoryCallback){
                                           categoryCallback.onError(0,"");
                                       }
                                       return;
                                   }
                                   if (null != categoryCallback){
                                       // A null or empty category list is passed on as it is.
                                       categoryCallback.onSuccess(listResponseData.getData());
                                   }
                               }

                               @Override public void onFailed(ResponeThrowable responeThrowable) {
                                   if (null != categoryCallback){
                                       categoryCallback.onError(0,responeThrowable.getErrorMsg());
                                   }
                               }

                               @Override public void onFinished() {

                               }
                           });
    }
    //扫码记录
    public void loadScanList(Context context,String pageNo,String pageSize){
        // pageNo and pageSize are strings and are not range-checked here; on success the callback
        // gets one SmartOrderListBean.
        ApiServiceHolder.getApiServiceApp().getScanList(UserUtils.getToken(context),pageNo,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<SmartOrderListBean>>(context) {
                               @Override public void onSubscribed(Disposable d) {
                                   addDisposable(d);
                               }

                               @Override public void onResult(ResponseData<SmartOrderListBean> responseData) {
                                   if (null == responseData){
                                       if (null != scanListCallback){
                                           scanListCallback.onError(0,"");
                                       }
                                       return;
                                   }
                                   if (null != scanListCallback){
                                       scanListCallback.onSuccess(responseData.getData());
                                   }
                               }

                               @Override public void onFailed(ResponeThrowable responeThrowable) {
                                    if (null != scanListCallback){
                                        // Errors become code 0 with an empty message, as for a
                                        // null response.
                                        scanListCallback.onError(0,"");
                                    }
                               }

                               @Override public void onFinished() {

                               }
                           });
    }
    //智能订单详情
    public void loadSmartDetail(Context context,String orderId){
        // orderId selects a single order; on success the callback gets a SmartOrderDetailBean.
        ApiServiceHolder.getApiServiceApp().getSmartDetail(UserUtils.getToken(context),orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<SmartOrderDetailBean>>(context) {
                               @Override public void onSubscribed(Disposable d) {
                                   addDisposable(d);
                               }

                               @Override public void onResult(ResponseData<SmartOrderDetailBean> responseData) {
                                   if (null == responseData){
                                       if (null != smartDetailCallback){
                                           smartDetailCallback.onError(0,"");
                                       }
                                       return;
                                   }
                                   if (null != smartDetailCallback){
                                       smartDetailCallback.onSuccess(responseData.getData());
                                   }
                               }

                               @Override public void onFailed(ResponeThrowable responeThrowable) {
                                   if (null != smartDetailCallback){
                                       // As in loadScanList and loadSkuList, the error text is not
                                       // forwarded: the callback gets code 0 and an empty message.
                                       smartDetailCallback.onError(0,"");
                                   }
                               }

                               @Override public void onFinished() {

                               }
                           });
    }



}
