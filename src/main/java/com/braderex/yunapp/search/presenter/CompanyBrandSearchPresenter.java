/*
 * Runs the brand-side searches of a company search screen: paged brand search, recommended brands,
 * adding a trademark, filter groups, risk-brand lists and details, and intellectual-property
 * transaction lists. Each load method builds its request from its arguments plus the user token
 * from UserUtils. The request runs on the IO scheduler, its result is observed on the Android main
 * thread, and the Disposable is handed to the base presenter's addDisposable. Each request kind
 * has its own callback, set by its own setter and null-checked before use, so a request with no
 * callback still runs but its result is discarded. disposeAll clears all seven callbacks after the
 * base cleanup.
 */
package com.braderex.yunapp.search.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.AddTrademarkCallBack;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.IntellectualTransactionBean;
import com.braderex.yunapp.bean.RiskBrandBean;
import com.braderex.yunapp.bean.RiskBrandDetailBean;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.SearchApiHolder;
import com.braderex.yunapp.search.bean.IntellBrandEntity;
import com.braderex.yunapp.search.bean.SearchDrawer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class CompanyBrandSearchPresenter extends BasePresenter {

    private static final String TAG = "CompanyBrandSearchPresenter";
    /**
     * There is one callback per request kind, and none of them is required. disposeAll resets each
     * to null, so a screen must set them again before it reuses this presenter.
     */
    private IDataCallBack<BrandInfoEntity> brandCallBack;
    private IDataCallBack<IntellBrandEntity> intellBrandCallBack;
    private FilterDataListener<ArrayList<SearchDrawer>> filterListener;
    private AddTrademarkCallBack<String> trademarkCallBack;
    private IDataCallBack<RiskBrandBean> riskBrandCallBack;
    private IDataCallBack<RiskBrandDetailBean> riskBrandDetailCallBack;
    private IDataCallBack<IntellectualTransactionBean> transactionCallBack;

    public CompanyBrandSearchPresenter() {

    }

    public void setBrandCallBack(IDataCallBack<BrandInfoEntity> brandCallBack) {
        this.brandCallBack = brandCallBack;
    }

    public void setIntellBrandCallBack(IDataCallBack<IntellBrandEntity> intellBrandCallBack) {
        this.intellBrandCallBack = intellBrandCallBack;
    }

    /**
     * This takes a raw FilterDataListener, so the listener's element type is not checked against
     * ArrayList<SearchDrawer> when it is assigned. loadBrandGroups later hands it the group list
     * as is.
     */
    public void setFilterListener(FilterDataListener listener) {
        filterListener = listener;
    }

    public void setTrademarkCallBack(AddTrademarkCallBack<String> trademarkCallBack) {
        this.trademarkCallBack = trademarkCallBack;
    }

    public void setRiskBrandCallBack(IDataCallBack<RiskBrandBean> riskBrandCallBack) {
        this.riskBrandCallBack = riskBrandCallBack;
    }

    public void setRiskBrandDetailCallBack(IDataCallBack<RiskBrandDetailBean> riskBrandDetailCallBack) {
        this.riskBrandDetailCallBack = riskBrandDetailCallBack;
    }

    public void setTransactionCallBack(IDataCallBack<IntellectualTransactionBean> transactionCallBack) {
        this.transactionCallBack = transactionCallBack;
    }

    public void searchBrandPage(String keyword, String change, String pageIndex, String pageSize, Context context) {
        // The literals "2" and "true" are passed in fixed positions, and the API's argument order
        // differs from this method's own parameter order. Here pageSize comes after the "2", not
        // straight after pageIndex.
        SearchApiHolder.getSearchApi().findBrandPage(UserUtils.getToken(context), keyword, change, pageIndex, "2", pageSize, "true")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<BrandInfoEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<BrandInfoEntity> data) {
                        BrandInfoEntity brandInfoEntity = data.getData();
                        // The data may be null and is still passed to onSuccess; only the callback
                        // itself is null-checked.
                        if (brandCallBack != null) {
                            brandCallBack.onSuccess(brandInfoEntity);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (brandCallBack != null) {
                            brandCallBack.onError(throwable.code, throwable.getErrorMsg());
                        }
                        // The failure is logged even when no callback is registered.
                        LogUtil2.log(TAG, throwable);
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

    public void searchIntellBrand(String keyword, String pageIndex, String pageSize, Context context) {
        // In this call the fixed "2" is the first argument and the token is the third, unlike
        // searchBrandPage. The response is typed as a raw ResponseData because only one nested
        // object of its data is used.
        SearchApiHolder.getSearchApi().getIntellBrandSearch("2", keyword, UserUtils.getToken(context), pageIndex, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData o) {
                        try {
                            Gson gson = new Gson();
                            // The raw response is written back to JSON and reparsed, so that the
                            // nested data.recommendBrandpage object can be reached by name without
                            // a typed model of the whole payload.
                            String json = gson.toJson(o);
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(json).getAsJsonObject();
                            JsonObject dataObject = jsonObject.getAsJsonObject("data");
                            // If the JSON has no data object, getAsJsonObject returns null and
                            // this call throws, which the catch below turns into an error
                            // callback.
                            JsonObject recommendPage = dataObject.getAsJsonObject("recommendBrandpage");

                            Gson gson1 = new Gson();
                            // The subtree is written out and read again to bind it to
                            // IntellBrandEntity. A missing recommendBrandpage gives a null tree,
                            // which Gson turns into a null entity rather than an exception, so
                            // onSuccess may receive null.
                            IntellBrandEntity entity = gson1.fromJson(gson1.toJson(recommendPage), IntellBrandEntity.class);

                            if (intellBrandCallBack != null) {
                                intellBrandCallBack.onSuccess(entity);
                            }
                        } catch (Throwable e) {
                            if (intellBrandCallBack != null) {
                                intellBrandCallBack.onError(0, "解析数据失败");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (intellBrandCallBack != null) {
                            intellBrandCallBack.onError(throwable.code, throwable.getErrorMsg());
                        }
                        LogUtil2.log(TAG, throwable.toString());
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
     * trademarkName and classIndex are final so that the observer can send them back with the
     * result. This lets the caller match a reply to the item that asked for it.
     */
    public void addTrademark(final String trademarkName, String classify, final int classIndex, Context context) {
        SearchApiHolder.getSearchApi().addTrademarkPatent(UserUtils.getToken(context), trademarkName, classify)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TrademarkCallback(trademarkName, classIndex, context) {
                    @Override
                    public void onResult(ResponseData responseData) {
                        // A null response produces no callback at all. Otherwise onSuccess
                        // receives the server message, not the data.
                        if (responseData != null) {
                            if (trademarkCallBack != null) {
                                // 同时传递 trademarkName 和位置
                                trademarkCallBack.onSuccess(responseData.getMessage(), trademarkName, classIndex);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (trademarkCallBack != null) {
                            // Failures here report code 0 rather than throwable.code, so only the
                            // message tells one failure from another.
                            trademarkCallBack.onError(0, throwable.getErrorMsg());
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

    public void loadBrandGroups(String keyWord, Context context) {
        // The fixed "2" and "true" follow the keyword, as in searchBrandPage, and no paging
        // arguments are sent.
        SearchApiHolder.getSearchApi().brandGroupsBy(UserUtils.getToken(context), keyWord, "2", "true")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ArrayList<SearchDrawer>>>(context) {
                    @Override
                    public void onResult(ResponseData<ArrayList<SearchDrawer>> responseData) {
                        if (filterListener != null) {
                            // The group list is passed on even when it is null.
                            filterListener.getFilterData(responseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // Failures are only logged and filterListener is not told, so a screen
                        // waiting for filter data gets no signal.
                        LogUtil2.log(TAG, throwable);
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

    public void loadRiskBrands(Context context, String keyword, String year, String class_num, String status, String type, String classify, String pageIndex){
        // The arguments go to getRiskBrandList after the token, in the same order they arrive, and
        // no page size is sent.
        SearchApiHolder.getSearchApi().getRiskBrandList(UserUtils.getToken(context), keyword, year, class_num, status, type, classify, pageIndex)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<RiskBrandBean>>(context){
                    @Override
                    public void onResult(ResponseData<RiskBrandBean> riskBrandBeanResponseData) {
                        if(riskBrandCallBack != null){
                            riskBrandCallBack.onSuccess(riskBrandBeanResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (riskBrandCallBack != null) {
                            riskBrandCallBack.onError(throwable.code, throwable.getErrorMsg());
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

    public void loadRiskBrandDetails(Context context, String keyword, String year, String class_num, String status, String type, String classify,
                                     String pageIndex, String pageSize, String condition){
        // The arguments are the same as in loadRiskBrands plus pageSize and condition, all
        // forwarded in order to getRiskDetailList.
        SearchApiHolder.getSearchApi().getRiskDetailList(UserUtils.getToken(context), keyword, year, class_num, status, type, classify, pageIndex, pageSize, condition)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<RiskBrandDetailBean>>(context){
                    @Override
                    public void onResult(ResponseData<RiskBrandDetailBean> riskBrandDetailBeanResponseData) {
                        if(riskBrandDetailCallBack != null){
                            riskBrandDetailCallBack.onSuccess(riskBrandDetailBeanResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if(riskBrandDetailCallBack != null){
                            riskBrandDetailCallBack.onError(throwable.code, throwable.getErrorMsg());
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

    public void loadIntellectualTransactions(Context context, String type, String searchStr, String pageIndex, String pageSize){

        // Unlike the other requests in this class, this one passes the token last.
        SearchApiHolder.getSearchApi().getIntellectualTransaction(type, searchStr, pageIndex, pageSize, UserUtils.getToken(context))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<IntellectualTransactionBean>>(context){
                    @Override
                    public void onResult(ResponseData<IntellectualTransactionBean> intellectualTransactionBeanResponseData) {
                        if(transactionCallBack != null){
                            transactionCallBack.onSuccess(intellectualTransactionBeanResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if(transactionCallBack != null){
                            transactionCallBack.onError(throwable.code, throwable.getErrorMsg());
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

    @Override
    public void disposeAll() {
        // The base cleanup runs first. Clearing the callbacks afterwards means any result
        // delivered later is dropped by the null checks instead of reaching the old listener.
        super.disposeAll();
        brandCallBack = null;
        intellBrandCallBack = null;
        filterListener = null;
        trademarkCallBack = null;
        riskBrandCallBack = null;
        riskBrandDetailCallBack = null;
        transactionCallBack = null;
    }

    // Observer that carries the trademark name and class index through to the result
    private static abstract class TrademarkCallback extends BaseObserver<ResponseData> {

        /**
         * These hold the values given to the three-argument constructor. The anonymous observer in
         * addTrademark reads the captured method parameters instead, so these fields are not what
         * reaches the callback.
         */
        public String trademarkName;
        public int classIndex;

        /**
         * This constructor leaves trademarkName null and classIndex at 0.
         */
        public TrademarkCallback(Context context) {
            super(context);
        }

        public TrademarkCallback(String trademarkName, int classIndex, Context context) {
            super(context);
            this.trademarkName = trademarkName;
            this.classIndex = classIndex;
        }
    }
}
