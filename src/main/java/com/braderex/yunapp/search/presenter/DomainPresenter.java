/*
 * Loads domain search pages and the domain filter groups, forwarding results to the domainCallback
 * and filterDataListener set beforehand. Both requests take the user token from the Context, run
 * on the IO scheduler, deliver on the main thread and register their Disposable with the base
 * presenter. disposeAll runs the base cleanup and then clears both listeners, so later results are
 * dropped by the null checks.
 */
package com.braderex.yunapp.search.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.SearchApiHolder;
import com.braderex.yunapp.search.bean.DomainEntity;
import com.braderex.yunapp.search.bean.SearchDrawer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 域名搜索
 */

public class DomainPresenter extends BasePresenter {

    private IDataCallBack<DomainEntity> domainCallback;
    /**
     * Raw type; loadDomainGroups passes it an ArrayList<SearchDrawer>.
     */
    private FilterDataListener filterDataListener;

    public void setFilterDataListener(FilterDataListener filterDataListener) {
        this.filterDataListener = filterDataListener;
    }

    public void setDomainCallback(IDataCallBack<DomainEntity> domainCallback) {
        this.domainCallback = domainCallback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        domainCallback = null;
        filterDataListener = null;
    }

    /**
     * Searches domains with the main, sec and cyzq filters; an empty string always fills the API
     * argument between domain and main.
     */
    public void loadDomainPage(String domain,String main,String sec, String cyzq, Context context){
        SearchApiHolder.getSearchApi()
                .findDomainPage(UserUtils.getUserToken(context), domain,"",main,sec,cyzq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<DomainEntity>>(context) {
                    // Success carries the response data. A failure is reported to the callback and
                    // also logged under the class name tag.
                    @Override
                    public void onResult(ResponseData<DomainEntity> response) {
                        if (domainCallback!=null){
                            domainCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (domainCallback!=null){
                            domainCallback.onError(throwable.code,throwable.getErrorMsg());
                        }
                        LogUtil2.log("DomainPresenter",throwable);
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
     * 加载域名的过滤分组
     * @param groupby
     * @param context
     */
    public void loadDomainGroups(String groupby,Context context){
        // onFailed and onFinished are empty, so the listener receives nothing when the group
        // request fails; a null response is also ignored.
        SearchApiHolder.getSearchApi()
                .getDomainGroupBy(UserUtils.getUserToken(context),groupby)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ArrayList<SearchDrawer>>>(context) {
                    @Override
                    public void onResult(ResponseData<ArrayList<SearchDrawer>> response) {
                        if (response!=null && filterDataListener !=null){
                            filterDataListener.getFilterData(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {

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
