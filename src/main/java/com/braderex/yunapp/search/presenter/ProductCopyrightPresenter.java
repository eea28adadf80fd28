package com.braderex.yunapp.search.presenter;

import android.content.Context;

import com.braderex.common.bean.ProductCopyrightEntity;
import com.braderex.common.bean.ResponseData;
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

public class ProductCopyrightPresenter extends BasePresenter {

	/**
	 * Receives both outcomes. It is null until set and again after disposeAll, so every handler
	 * checks it first.
	 */
	private IDataCallBack<ProductCopyrightEntity> callBack;

	public void setCallBack(IDataCallBack<ProductCopyrightEntity> callBack) {
		this.callBack = callBack;
	}

	/**
	 * The context serves twice: it supplies the user token sent with the request, and it is given
	 * to the observer.
	 */
	public void queryProductCopyright(String productLevel, String keyword, String pageSize, Context context) {
		SearchApiHolder.getSearchApi().findProductCopyrightPage(UserUtils.getToken(context), productLevel, keyword, pageSize)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<ProductCopyrightEntity>>(context) {
					@Override
					public void onResult(ResponseData<ProductCopyrightEntity> data) {
						// Only a non-null wrapper with a non-null payload reaches onSuccess. An
						// empty response is dropped silently, so the caller gets neither success
						// nor error.
						if (data != null && data.getData() != null) {
							if (callBack != null) {
								callBack.onSuccess(data.getData());
							}
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable code) {
						if (callBack != null) {
							// The throwable's own code and message are forwarded, and the
							// throwable is then logged under this class's tag.
							callBack.onError(code.code, code.getErrorMsg());
						}
						LogUtil2.logError("ProductCopyrightPresenter", code);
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
		// Base cleanup runs before the callback is dropped. A response still in flight then finds
		// a null callback and is ignored.
		super.disposeAll();
		callBack = null;
	}
}
