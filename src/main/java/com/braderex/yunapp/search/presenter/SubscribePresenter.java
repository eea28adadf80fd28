/*
 * Provides three independent requests for subscriptions: submitting a subscription string, loading
 * the cities offered for a level and type, and loading the user's current subscription content.
 * Each request has its own callback field, runs on the IO scheduler and reports on the main
 * thread. Each subscription is passed to the base presenter, and disposeAll clears all three
 * callbacks so late results are dropped. The submit and content paths report errors with code 0,
 * while the city path passes the throwable's code through.
 */
package com.braderex.yunapp.search.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.SubscribeCityBean;
import com.braderex.yunapp.search.SearchApiHolder;
import com.braderex.yunapp.search.bean.SubscribeContentEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class SubscribePresenter extends BasePresenter {

	private IDataCallBack<SubscribeContentEntity> contentCallBack;
	/**
	 * This field is raw-typed. On success it receives the response message string, not a data
	 * payload.
	 */
	private IDataCallBack submitCallBack;
	/**
	 * Unlike the other two callbacks this one is public, so it can also be assigned directly
	 * instead of through setCityCallBack.
	 */
	public IDataCallBack<List<SubscribeCityBean>> cityCallBack;

	public void setCityCallBack(IDataCallBack<List<SubscribeCityBean>> cityCallBack) {
		this.cityCallBack = cityCallBack;
	}

	public void setContentCallBack(IDataCallBack<SubscribeContentEntity> callBack) {
		this.contentCallBack = callBack;
	}

	public void setSubmitCallBack(IDataCallBack callBack) {
		this.submitCallBack = callBack;
	}

	/**
	 * The subscription is sent as one string. Its format is set by the caller and the API, not
	 * checked here.
	 */
	public void submitSubscribe(Context context, String subscribe) {
		SearchApiHolder.getSearchApi().submitSubscribe(UserUtils.getToken(context), subscribe)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<String>>(context) {
					@Override
					public void onResult(ResponseData<String> data) {
						// A null wrapper is reported as an error with code 0 and an empty message.
						// A non-1 code produces the same report, so the caller cannot tell the two
						// apart.
						if (data == null) {
							if (submitCallBack != null) {
								submitCallBack.onError(0, "");
							}
						} else {
							if (submitCallBack != null) {
								// Only a response code of exactly 1 counts as success, and the
								// server message is what onSuccess receives. For example, a code
								// of 0 or 2 goes to onError with code 0 and an empty message.
								if (data.getCode().intValue() == 1) {
									submitCallBack.onSuccess(data.getMessage());
								} else {
									submitCallBack.onError(0, "");
								}
							}
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable code) {
						if (submitCallBack != null) {
							// The throwable's code is replaced by 0, and only its message is
							// passed on.
							submitCallBack.onError(0, code.getErrorMsg());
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

	public void loadSubscribeCities(Context context, String level, String type) {
		SearchApiHolder.getSearchApi().getSubscribeCityInfo(UserUtils.getToken(context), level, type)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<List<SubscribeCityBean>>>(context) {
					@Override
					public void onResult(ResponseData<List<SubscribeCityBean>> data) {
						// A null wrapper is ignored silently. A non-null wrapper passes its list
						// through unchecked, even when that list is null or empty.
						if (data != null) {
							if (cityCallBack != null) {
								cityCallBack.onSuccess(data.getData());
							}
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable code) {
						if (cityCallBack != null) {
							cityCallBack.onError(code.code, code.getErrorMsg());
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

	public void loadSubscribeContent(Context context) {
		SearchApiHolder.getSearchApi().getProjectSubscribe(UserUtils.getToken(context))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<SubscribeContentEntity>>(context) {
					@Override
					public void onResult(ResponseData<SubscribeContentEntity> data) {
						// As with submit, a null wrapper becomes onError(0, ""). Otherwise the
						// payload is forwarded without a null check.
						if (data == null) {
							if (contentCallBack != null) {
								contentCallBack.onError(0, "");
							}
						} else {
							if (contentCallBack != null) {
								contentCallBack.onSuccess(data.getData());
							}
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable code) {
						if (contentCallBack != null) {
							// Network or server failures reach the content listener with code 0
							// and the throwable's message.
							contentCallBack.onError(0, code.getErrorMsg());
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
		// The base cleanup runs before all three callbacks are nulled. Any result arriving
		// afterwards finds a null callback and is dropped.
		super.disposeAll();
		contentCallBack = null;
		submitCallBack = null;
		cityCallBack = null;
	}
}
