/*
 * Fetches an open-session announcement using the token from UserUtils plus the given challenge and
 * query codes. The unwrapped OpenSessionAnnounceBean goes to a single callback on the Android main
 * thread. Each subscription is kept in a field and also passed to addDisposable. disposeAll runs
 * the base cleanup, clears the callback and disposes the kept subscription.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.OpenSessionAnnounceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OpenSessionAnnouncePresenter extends BasePresenter{
	private IDataCallBack openSessionAnnounceCallBack;
	/**
	 * Holds only the Disposable of the latest request. A second call overwrites it, leaving the
	 * earlier one reachable only through addDisposable.
	 */
	private Disposable disposable;

	public void setOpenSessionAnnounceCallBack(IDataCallBack openSessionAnnounceCallBack) {
		this.openSessionAnnounceCallBack = openSessionAnnounceCallBack;
	}

	@Override
	public void disposeAll() {
		super.disposeAll();
		if(openSessionAnnounceCallBack!=null){
			openSessionAnnounceCallBack = null;
		}
		if(disposable!=null){
			disposable.dispose();
		}

	}

	/**
	 * The Context is the second parameter, but the token read from it is sent first, ahead of
	 * authorization_challenge and the two query codes.
	 */
	public void findOpenSessionAnnouncement(String authorization_challenge, Context context, String query_card_cate_code, String query_track_codes ){

		ApiServiceHolder.getApiServiceApp()
				.findOpenSessionAnnouncement(UserUtils.getToken(context),authorization_challenge,query_card_cate_code,query_track_codes)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<OpenSessionAnnounceBean>>(context) {
					@Override
					public void onResult(ResponseData<OpenSessionAnnounceBean> data) {
						// A null response or a missing callback drops the answer. Failures report
						// code 0 with the getErrorMsg() text.
						if (data!=null && openSessionAnnounceCallBack!=null){
							openSessionAnnounceCallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (openSessionAnnounceCallBack!=null){
							openSessionAnnounceCallBack.onError(0,responeThrowable.getErrorMsg());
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
