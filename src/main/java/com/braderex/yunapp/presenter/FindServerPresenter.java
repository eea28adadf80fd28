/*
 * Backs a service-provider search screen with three independent requests: a filtered and paged
 * provider list, the filter options for a type, and first-level categories. Each request reports
 * to its own IDataCallBack, which is set through its own setter, so a screen can listen to any
 * subset of them. A load whose callback is unset has its results and errors dropped. All three
 * requests run on the IO scheduler and deliver their results on the main thread. Each one
 * registers its disposable with the base presenter, and disposeAll cancels them before clearing
 * the three callbacks.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CategoryOne;
import com.braderex.yunapp.bean.FindServerFliterEntity;
import com.braderex.yunapp.bean.FindServerResultEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FindServerPresenter extends BasePresenter {

    /**
     * Receives the results of findServerList only.
     */
    private IDataCallBack<FindServerResultEntity> findServerCallBack;
    /**
     * Receives the results of loadFilter only.
     */
    private IDataCallBack<FindServerFliterEntity> filterCallBack;
    /**
     * Receives the results of loadCategory only.
     */
    private IDataCallBack<CategoryOne> categoryCallBack;

    /**
     * 设置查询服务商的结果回调
     */
    public void setFindServerCallBack(IDataCallBack<FindServerResultEntity> findServerCallBack) {
        this.findServerCallBack = findServerCallBack;
    }

    /**
     * 设置筛选条件的结果回调
     */
    public void setFilterCallBack(IDataCallBack<FindServerFliterEntity> filterCallBack) {
        this.filterCallBack = filterCallBack;
    }

    /**
     * Passing null here makes later loadCategory results and errors be ignored.
     */
    public void setCategoryCallBack(IDataCallBack<CategoryOne> categoryCallBack) {
        this.categoryCallBack = categoryCallBack;
    }

    @Override
    public void disposeAll() {
        // Requests are cancelled before the callbacks are cleared, so anything still arriving
        // finds null callbacks and is dropped.
        super.disposeAll();

        findServerCallBack = null;
        filterCallBack = null;
        categoryCallBack = null;
    }


    /**
     * Every filter value is sent as a string, with pageNum choosing the page and the token added
     * as the last argument of the service call.
     */
    public void findServerList(Context context, String cityName, String provinceName, String aimIndustry, String compantType, String sale, String type, String tagType, String pageNum) {
        ApiServiceHolder.getApiServiceApp()
                .findServerList(cityName, provinceName, aimIndustry, compantType, sale, type, tagType, pageNum, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<FindServerResultEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<FindServerResultEntity> findServerResultEntityResponseData) {
                        // A null response is dropped without notifying the callback.
                        if (findServerResultEntityResponseData != null) {
                            if (findServerCallBack != null) {
                                findServerCallBack.onSuccess(findServerResultEntityResponseData.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (findServerCallBack != null) {
                            // Errors are reported with code 0, so callers can tell failures apart
                            // only by their message.
                            findServerCallBack.onError(0, e.message);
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
     * The type decides which filter set is loaded, and the result goes only to filterCallBack.
     */
    public void loadFilter(Context context, String type) {
        ApiServiceHolder.getApiServiceApp()
                .getFindServerFliter(type, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<FindServerFliterEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<FindServerFliterEntity> findServerFliterEntityResponseData) {
                        if (findServerFliterEntityResponseData != null) {
                            if (filterCallBack != null) {
                                filterCallBack.onSuccess(findServerFliterEntityResponseData.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (filterCallBack != null) {
                            // The same code-0 convention is used as for the provider list.
                            filterCallBack.onError(0, e.message);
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
     * 获取一级类型
     */
    public void loadCategory(Context context) {
        ApiServiceHolder.getApiServiceApp()
                .getTypeFliter("0", UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CategoryOne>>(context) {
                    @Override
                    public void onResult(ResponseData<CategoryOne> categoryOneResponseData) {

                        if (categoryCallBack != null) {
                            categoryCallBack.onSuccess(categoryOneResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (categoryCallBack != null) {
                            // Code 0 again, matching the other two loads.
                            categoryCallBack.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Each of the three loads registers its own disposable, so disposeAll
                        // cancels whichever ones are still pending.
                        addDisposable(d);
                    }
                });
    }
}
