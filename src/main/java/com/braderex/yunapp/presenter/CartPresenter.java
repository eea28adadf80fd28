/*
 * Sends cart requests for the user whose token UserUtils returns, and reports each answer to a
 * callback that the caller has set. The requests add a product, count, list and delete cart
 * entries, send login data and fetch a ZiXun record. Each request method runs its service call on
 * Schedulers.io() and delivers the answer on the Android main thread through a BaseObserver. Six
 * fields hold one callback per request, and each observer reads its field only when the answer
 * lands. If that field is null at that moment, the answer is dropped without notice. disposeAll
 * clears all six fields and then runs the base cleanup.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.ZiXunBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CartPresenter  extends BasePresenter {
	/**
	 * Receives the untyped ResponseData from addCart. Every callback in this class gets the whole
	 * response object as it arrived, not an unwrapped payload.
	 */
	private IDataCallBack<ResponseData> addCartCallBack;
	private IDataCallBack<ResponseData<String>> cartNumCallBack;
	/**
	 * This callback is typed Object because getCartList subscribes with BaseObserver<Object>. The
	 * listener has to cast or parse the payload itself.
	 */
	private IDataCallBack<Object> cartListCallBack;
	private IDataCallBack<ResponseData<String>> logInCallBack;
	private IDataCallBack<ResponseData<ZiXunBean>> ziXunCallBack;
	private IDataCallBack<ResponseData<String>> deleteCartNumCallBack;

	/**
	 * Setters only store the reference. The observers read the field when the answer arrives, not
	 * when the request starts. A callback swapped during a request therefore receives that
	 * request's answer.
	 */
	public void setZiXunCallBack(IDataCallBack<ResponseData<ZiXunBean>> ziXunCallBack) {
		this.ziXunCallBack = ziXunCallBack;
	}

	public void setAddCartCallBack(IDataCallBack<ResponseData> addCartCallBack) {
		this.addCartCallBack = addCartCallBack;
	}

	public void setCartNumCallBack(IDataCallBack<ResponseData<String>> cartNumCallBack) {
		this.cartNumCallBack = cartNumCallBack;
	}

	public void setLogInCallBack(IDataCallBack<ResponseData<String>> logInCallBack) {
		this.logInCallBack = logInCallBack;
	}

	public void setDeleteCartNumCallBack(IDataCallBack<ResponseData<String>> deleteCartNumCallBack) {
		this.deleteCartNumCallBack = deleteCartNumCallBack;
	}

	public void setCartListCallBack(IDataCallBack<Object> cartListCallBack) {
		this.cartListCallBack = cartListCallBack;
	}

	public void addCart(Context context, String payMethod,String count,
						String productCode,String cityCode,String cityName,String productName,
						String businessCode,String businessCategory,String cartType,String productCategory) {
		// The token goes first, then the ten product, city and business fields in the service's
		// order. All of them are Strings, so two swapped arguments still compile but send the
		// wrong values.
		ApiServiceHolder.getApiServiceApp().addCart(
				UserUtils.getToken(context),payMethod, count, productCode,
				cityCode, cityName, productName, businessCode, businessCategory, cartType, productCategory)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData>(context) {
					@Override
					public void onResult(ResponseData data) {
						// The null check drops the answer when no callback was set or when
						// disposeAll has already cleared the field.
						if (addCartCallBack != null){
							addCartCallBack.onSuccess(data);
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (addCartCallBack != null){
							// Every failure in this class is reported with the constant code 0.
							// Only the text from getErrorMsg() tells failures apart.
							addCartCallBack.onError(0,responeThrowable.getErrorMsg());
						}
					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSubscribed(Disposable d) {

					}
				});
	}

	/**
	 * Asks for the count of the given cartType. The String count stays inside ResponseData for the
	 * listener to read.
	 */
	public void getCartNum(Context context, String cartType) {
		ApiServiceHolder.getApiServiceApp().getCartNum
				(UserUtils.getToken(context),cartType)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<String>>(context) {
					@Override
					public void onResult(ResponseData<String> data) {
						if (cartNumCallBack != null){
							cartNumCallBack.onSuccess(data);
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (cartNumCallBack != null){
							cartNumCallBack.onError(0,responeThrowable.getErrorMsg());
						}
					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSubscribed(Disposable d) {

					}
				});
	}

	/**
	 * Sends client_id after the token and reports to logInCallBack, not to any of the cart
	 * callbacks.
	 */
	public void logInData(Context context, String client_id) {
		ApiServiceHolder.getApiServiceApp().logInData
				(UserUtils.getToken(context),client_id)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<String>>(context) {
					@Override
					public void onResult(ResponseData<String> data) {
						if (logInCallBack != null){
							logInCallBack.onSuccess(data);
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (logInCallBack != null){
							logInCallBack.onError(0,responeThrowable.getErrorMsg());
						}
					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSubscribed(Disposable d) {

					}
				});
	}

	/**
	 * Removes the cart entry named by cartId and passes the server's String response to
	 * deleteCartNumCallBack.
	 */
	public void deleteCartNum(Context context, String cartId) {
		ApiServiceHolder.getApiServiceApp().deleteCartNum
				(UserUtils.getToken(context),cartId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<String>>(context) {
					@Override
					public void onResult(ResponseData<String> data) {
						if (deleteCartNumCallBack != null){
							deleteCartNumCallBack.onSuccess(data);
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (deleteCartNumCallBack != null){
							deleteCartNumCallBack.onError(0,responeThrowable.getErrorMsg());
						}
					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSubscribed(Disposable d) {

					}
				});
	}

	/**
	 * Uses the same token-plus-cartType request as getCartNum, but the observer is typed Object,
	 * so no ResponseData type is assumed for the list.
	 */
	public void getCartList(Context context, String cartType) {
		ApiServiceHolder.getApiServiceApp().getCartList
				(UserUtils.getToken(context),cartType)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<Object>(context) {
					@Override
					public void onResult(Object data) {
						if (cartListCallBack != null){
							cartListCallBack.onSuccess(data);
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (cartListCallBack != null){
							cartListCallBack.onError(0,responeThrowable.getErrorMsg());
						}
					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSubscribed(Disposable d) {

					}
				});
	}

	/**
	 * Passes num_code and channel after the token. The ZiXunBean stays wrapped in ResponseData for
	 * the listener.
	 */
	public void getZiXun(Context context, String num_code, String channel) {
		ApiServiceHolder.getApiServiceApp().getZiXun
				(UserUtils.getToken(context),num_code,channel)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<ZiXunBean>>(context) {
					@Override
					public void onResult(ResponseData<ZiXunBean> data) {
						if (ziXunCallBack != null){
							ziXunCallBack.onSuccess(data);
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (ziXunCallBack != null){
							ziXunCallBack.onError(0,responeThrowable.getErrorMsg());
						}
					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSubscribed(Disposable d) {

					}
				});
	}

	@Override
	public void disposeAll() {
		// Each callback is set to null before super.disposeAll runs. Any answer still queued for
		// the main thread then meets a null field and is ignored.
		if (addCartCallBack != null) addCartCallBack = null;
		if (cartNumCallBack != null) cartNumCallBack = null;
		if (cartListCallBack != null) cartListCallBack = null;
		if (logInCallBack != null) logInCallBack = null;
		if (ziXunCallBack != null) ziXunCallBack = null;
		if (deleteCartNumCallBack != null) deleteCartNumCallBack = null;
		super.disposeAll();
	}
}
