/*
 * Fetches judgment data for the view layer: one page of a brand's judgments, and the detail of a
 * single referee record by id. Each load method sends a request that carries the user's token from
 * UserUtils, runs it on the RxJava io scheduler and delivers the outcome on the Android main
 * thread through a BaseObserver. Results reach the view only through the callback set beforehand
 * with the matching setter, so a load whose callback is unset completes without telling anyone.
 * Both requests store their Disposable in the shared disposable field and also register it with
 * the base presenter, which lets disposeAll cancel them.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.BrandJudgmentBean;
import com.braderex.yunapp.bean.RefereeDetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class JudgmentPresenter extends BasePresenter {
    /**
     * Receives the BrandJudgmentBean payload from loadBrandJudgment on success, or code 0 and the
     * error text on failure.
     */
    private IDataCallBack brandCallback;
    private IDataCallBack refereeCallback;
    /**
     * Shared by both load methods and holds only the most recent subscription; an earlier one is
     * overwritten here but stays registered through addDisposable.
     */
    private Disposable disposable;
    public void setBrandCallback(IDataCallBack brandCallback) {
        this.brandCallback = brandCallback;
    }

    public void setRefereeCallback(IDataCallBack refereeCallback) {
        this.refereeCallback = refereeCallback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        // Clearing the brand callback means a brand response arriving after teardown skips
        // delivery, because onResult and onFailed test it for null first.
        if (brandCallback!=null) {
            brandCallback = null;
        }
        // Disposing the last recorded subscription cancels its request if it is still running; in
        // RxJava, calling dispose on an already disposed subscription has no effect.
        if (disposable!=null) {
            disposable.dispose();
        }

    }

    /**
     * Loads one referee record by id; on success refereeCallback receives the RefereeDetailBean
     * taken out of the envelope with getData().
     */
    public void loadRefereeDetail(String id, Context context){
        ApiServiceHolder.getApiServiceApp()
                .getJudgmentById(UserUtils.getToken(context), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<RefereeDetailBean>>(context) {
                    @Override
                    public void onResult(ResponseData<RefereeDetailBean> data) {
                        // A null envelope is dropped without calling either callback, so the view
                        // hears neither success nor error.
                        if (data==null) {
                            return;
                        }
                        if (refereeCallback!=null) {
                            refereeCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (refereeCallback!=null) {
                            // Failures here report code 0 with the throwable's error text, unlike
                            // the presenters that use code 2.
                            refereeCallback.onError(0,throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposable = d;
                        addDisposable(disposable);
                    }
                });
    }
    /**
     * Requests one page of judgments; trademark, type and pageNum follow the token in the request,
     * in the order they are received.
     */
    public void loadBrandJudgment(String trademark, String type, String pageNum, Context context) {
        ApiServiceHolder.getApiServiceApp()
                .getBrandJudgment(UserUtils.getToken(context), trademark, type, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<BrandJudgmentBean>>(context) {
                    @Override
                    public void onResult(ResponseData<BrandJudgmentBean> data) {
                        if (data==null) {
                            return;
                        }
                        if (brandCallback!=null) {
                            brandCallback.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (brandCallback!=null) {
                            brandCallback.onError(0,throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        disposable = d;
                        addDisposable(disposable);
                    }
                });
    }
}
