/*
 * Runs the patent-side searches of a company search screen: paged patent search, two kinds of
 * filter-group loading, and recommended patents. Each request carries the user token from
 * UserUtils and runs on the IO scheduler. Its result is observed on the Android main thread, and
 * the Disposable is registered with the base presenter. Results go to one of four listeners, each
 * null-checked. groupCallBack can only be supplied through a constructor, while the other three
 * have setters. disposeAll clears all four, so after that, group results are lost for the rest of
 * this instance's life.
 */
package com.braderex.yunapp.search.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.braderex.yunapp.model.PatentEntity;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.SearchApiHolder;
import com.braderex.yunapp.search.bean.IntellBrandEntityPatent;
import com.braderex.yunapp.search.bean.PatentGroupEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class CompanyPatentSearchPresenter extends BasePresenter {

    private static final String TAG = "CompanyPatentSearchPresenter";
    private IDataCallBack<PatentEntity> patentCallBack;
    private IDataCallBack<IntellBrandEntityPatent> intellPatentCallBack;
    private FilterDataListener<List<PatentGroupEntity>> filterListener;
    /**
     * There is no setter for this field. Only the one-argument constructor sets it, so an instance
     * built with the no-argument constructor never delivers loadCityPatentGroups results.
     */
    private IListCallBack<PatentGroupEntity> groupCallBack;

    public CompanyPatentSearchPresenter() {
    }

    public void setPatentCallBack(IDataCallBack<PatentEntity> patentCallBack) {
        this.patentCallBack = patentCallBack;
    }

    public void setIntellPatentCallBack(IDataCallBack<IntellBrandEntityPatent> intellPatentCallBack) {
        this.intellPatentCallBack = intellPatentCallBack;
    }

    public CompanyPatentSearchPresenter(IListCallBack<PatentGroupEntity> groupCallBack) {
        this.groupCallBack = groupCallBack;
    }

    /**
     * This takes a raw FilterDataListener, so its element type is not checked against
     * List<PatentGroupEntity> when it is assigned.
     */
    public void setFilterListener(FilterDataListener listener) {
        filterListener = listener;
    }

    public void searchPatents(String searchKey, String pageIndex, String pageSize,String queryAll, Context context) {
        // An empty string and "true" are fixed arguments placed between searchKey and pageIndex,
        // and queryAll goes last.
        SearchApiHolder.getSearchApi().findPatentPage(UserUtils.getToken(context),
                searchKey,
                "",
                "true",
                pageIndex,
                pageSize,
                queryAll)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<PatentEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<PatentEntity> responseData) {
                        // Null data is forwarded to onSuccess as is.
                        PatentEntity patentEntity = responseData.getData();
                        if (patentCallBack != null) {
                            patentCallBack.onSuccess(patentEntity);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (patentCallBack != null) {
                            patentCallBack.onError(throwable.code,throwable.getErrorMsg());
                        }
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

    public void loadCityPatentGroups(String searchKey, String queryAll, Context context) {
        // This sends the same fixed arguments as searchPatents but without paging. Results go to
        // groupCallBack, not filterListener.
        SearchApiHolder.getSearchApi().findCityConditionGroup(UserUtils.getToken(context),
                searchKey,
                "",
                "true",queryAll)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<PatentGroupEntity>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<PatentGroupEntity>> listResponseData) {
                        if (groupCallBack != null) {
                            groupCallBack.onSuccess(listResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (groupCallBack != null) {
                            groupCallBack.onError(throwable.code,throwable.getErrorMsg());
                        }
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

    public void loadPatentGroups(String searchKey, String queryAll, Context context) {
        // This differs from loadCityPatentGroups only in its endpoint and in sending results to
        // filterListener.
        SearchApiHolder.getSearchApi().findConditionGroup(UserUtils.getToken(context),
                searchKey,
                "",
                "true",queryAll)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<PatentGroupEntity>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<PatentGroupEntity>> listResponseData) {
                        if (filterListener != null) {
                            filterListener.getFilterData(listResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // Unlike the group load in CompanyBrandSearchPresenter, a failure here is
                        // both logged and passed on through filterListener.onError().
                        LogUtil2.log(TAG, throwable);
                        if(filterListener != null)
                            filterListener.onError();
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

    public void loadRecommendedPatents(String keyword, String pageIndex, String pageSize, Context context) {
        // The fixed "3" sits between the keyword and pageIndex. The response is typed as a raw
        // ResponseData because only data.recommendPatentpage is read.
        SearchApiHolder.getSearchApi().getPageBrandByKeyWork(UserUtils.getToken(context), keyword, "3", pageIndex, pageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData o) {
                        try {
                            Gson gson = new Gson();
                            // This does the same round trip as searchIntellBrand: serialize the
                            // response, reparse it, and pull data.recommendPatentpage by name. A
                            // missing data object throws and lands in the catch, while a missing
                            // recommendPatentpage yields a null entity that still reaches
                            // onSuccess.
                            String json = gson.toJson(o);
                            JsonParser parser = new JsonParser();
                            JsonObject jsonObject = parser.parse(json).getAsJsonObject();
                            JsonObject dataObject = jsonObject.getAsJsonObject("data");
                            JsonObject recommendPage = dataObject.getAsJsonObject("recommendPatentpage");

                            Gson gson1 = new Gson();
                            IntellBrandEntityPatent entity = gson1.fromJson(gson1.toJson(recommendPage), IntellBrandEntityPatent.class);

                            if (intellPatentCallBack != null) {
                                intellPatentCallBack.onSuccess(entity);
                            }
                        } catch (Throwable e) {
                            if (intellPatentCallBack != null) {
                                intellPatentCallBack.onError(0, "解析数据失败");
                            }
                            LogUtil2.log(TAG, e.toString());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (intellPatentCallBack != null) {
                            intellPatentCallBack.onError(throwable.code, throwable.getErrorMsg());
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

    @Override
    public void disposeAll() {
        // Clearing groupCallBack here is permanent for this instance, since nothing can set it
        // again.
        super.disposeAll();
        patentCallBack = null;
        intellPatentCallBack = null;
        filterListener = null;
        groupCallBack = null;
    }
}
