package com.braderex.yunapp.search.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.model.SoftwareCopyrightEntity;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.search.SearchApiHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SoftwareCopyrightPresenter extends BasePresenter {

	/**
	 * Set through setCallBack before querying. It is null after disposeAll, which is why each
	 * handler tests it.
	 */
	private IDataCallBack<SoftwareCopyrightEntity> callBack;

	public void setCallBack(IDataCallBack<SoftwareCopyrightEntity> callBack) {
		this.callBack = callBack;
	}

	public void querySoftwareCopyright(String softwareLevel, String keyword, String pageSize, Context context) {
		SearchApiHolder.getSearchApi().findSoftwareCopyrightPage(UserUtils.getToken(context), softwareLevel, keyword, pageSize)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<SoftwareCopyrightEntity>>(context) {
					@Override
					public void onResult(ResponseData<SoftwareCopyrightEntity> data) {
						// The payload goes to onSuccess as it is, even when it is null. Only the
						// callback is checked here.
						SoftwareCopyrightEntity softwareCopyrightEntity = data.getData();
						if (callBack != null) {
							callBack.onSuccess(softwareCopyrightEntity);
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable code) {
						if (callBack != null) {
							// On failure the throwable's code and message reach the caller, and
							// the throwable is then written to the error log with this class's
							// tag.
							callBack.onError(code.code, code.getErrorMsg());
						}
						LogUtil2.logError("SoftwareCopyrightPresenter", code);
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
		// Base cleanup comes first, then the callback reference is released so the listener is no
		// longer reachable from pending observers.
		super.disposeAll();
		callBack = null;
	}
}
