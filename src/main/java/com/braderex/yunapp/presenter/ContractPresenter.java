/*
 * Sends contract requests and hands each answer's payload to that request's own callback. The
 * requests cover lists, detail, edits, agreement, cart contracts, agreement types, adding
 * contracts, account and installment changes, H5 data and the huiFenQiWeiKuan call. Every request
 * method takes the token from UserUtils, subscribes on Schedulers.io(), observes on the Android
 * main thread and passes its Disposable to the inherited addDisposable. On success a callback
 * receives data.getData() rather than the ResponseData envelope, and list callbacks receive the
 * List itself. The callbacks are fields read when the answer arrives, so a setter must run before
 * the request completes. disposeAll runs the base cleanup first and then clears every callback
 * field.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.HeTongDetailBean;
import com.braderex.yunapp.bean.HeTongH5Bean;
import com.braderex.yunapp.bean.HeTongListBean;
import com.braderex.yunapp.bean.HeTongListBean1;
import com.braderex.yunapp.bean.HeTongXiuGaiBean;
import com.braderex.yunapp.bean.HeTongXiuGaiNewBean;
import com.braderex.yunapp.bean.OrderBrandBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.FormBody;

public class ContractPresenter extends BasePresenter {


	/**
	 * Each callback field is read only inside its own request method's observer. A field may stay
	 * null when a screen does not need that answer; the answer is then skipped.
	 */
	private IDataCallBack<HeTongDetailBean> contractDetailCallBack;
	/**
	 * This is an IListCallBack rather than an IDataCallBack. getContractList passes it the
	 * List<HeTongListBean> taken out of the response, and getContractList1 does the same for
	 * HeTongListBean1 with the next field.
	 */
	private IListCallBack<HeTongListBean> contractListCallBack;
	private IListCallBack<HeTongListBean1> contractList1CallBack;
	private IDataCallBack<String> modifyContractCallBack;
	private IDataCallBack<String> modifyContract2CallBack;
	private IDataCallBack<OrderBrandBean> orderBrandCallBack;
	private IDataCallBack<String> agreeContractCallBack;
	private IDataCallBack<String> cartContractCallBack;
	private IDataCallBack<List<HeTongXiuGaiBean>> agreementTypeCallBack;
	private IDataCallBack<HeTongXiuGaiNewBean> agreementTypeNewCallBack;
	private IDataCallBack<String> addContractCallBack;
	private IDataCallBack<String> addContractNewCallBack;
	private IDataCallBack<HeTongH5Bean> contractH5CallBack;
	/**
	 * This is a raw type, so onSuccess accepts any payload. changeContractAccount passes it the
	 * String from data.getData().
	 */
	private IDataCallBack changeAccountCallBack;
	/**
	 * Callback for changes to the installment information. changeModifyInstallmentInfo reports
	 * here.
	 */
	private IDataCallBack changeInstallmentCallBack;//修改分期信息的接口

	public void setChangeInstallmentCallBack(IDataCallBack changeInstallmentCallBack) {
		this.changeInstallmentCallBack = changeInstallmentCallBack;
	}

	public void setChangeAccountCallBack(IDataCallBack changeAccountCallBack) {
		this.changeAccountCallBack = changeAccountCallBack;
	}

	/**
	 * The setter takes a raw IDataCallBack, while the field is IDataCallBack<String>, so the
	 * compiler accepts any callback here. The callback will receive the String that addContractNew
	 * delivers.
	 */
	public void setAddContractNewCallBack(IDataCallBack addContractNewCallBack) {
		this.addContractNewCallBack = addContractNewCallBack;
	}

	public void setContractListCallBack(IListCallBack<HeTongListBean> contractListCallBack) {
		this.contractListCallBack = contractListCallBack;
	}

	public void setContractList1CallBack(IListCallBack<HeTongListBean1> contractList1CallBack) {
		this.contractList1CallBack = contractList1CallBack;
	}

	public void setContractDetailCallBack(IDataCallBack<HeTongDetailBean> contractDetailCallBack) {
		this.contractDetailCallBack = contractDetailCallBack;
	}

	public void setModifyContractCallBack(IDataCallBack<String> modifyContractCallBack) {
		this.modifyContractCallBack = modifyContractCallBack;
	}

	public void setModifyContract2CallBack(IDataCallBack<String> modifyContract2CallBack) {
		this.modifyContract2CallBack = modifyContract2CallBack;
	}

	public void setOrderBrandCallBack(IDataCallBack<OrderBrandBean> orderBrandCallBack) {
		this.orderBrandCallBack = orderBrandCallBack;
	}

	public void setAgreeContractCallBack(IDataCallBack<String> agreeContractCallBack) {
		this.agreeContractCallBack = agreeContractCallBack;
	}

	public void setCartContractCallBack(IDataCallBack<String> cartContractCallBack) {
		this.cartContractCallBack = cartContractCallBack;
	}

	public void setAgreementTypeNewCallBack(IDataCallBack<HeTongXiuGaiNewBean> agreementTypeNewCallBack) {
		this.agreementTypeNewCallBack = agreementTypeNewCallBack;
	}

	public void setAgreementTypeCallBack(IDataCallBack<List<HeTongXiuGaiBean>> agreementTypeCallBack) {
		this.agreementTypeCallBack = agreementTypeCallBack;
	}

	public void setAddContractCallBack(IDataCallBack<String> addContractCallBack) {
		this.addContractCallBack = addContractCallBack;
	}

	public void setContractH5CallBack(IDataCallBack<HeTongH5Bean> contractH5CallBack) {
		this.contractH5CallBack = contractH5CallBack;
	}

	@Override
	public void disposeAll() {
		// The base cleanup runs before the fields are cleared. Each of the fifteen assignments
		// below is unconditional, so a second call just leaves them null again.
		super.disposeAll();
		contractListCallBack = null;
		contractDetailCallBack = null;
		modifyContractCallBack = null;
		modifyContract2CallBack = null;
		orderBrandCallBack = null;
		contractList1CallBack = null;
		agreeContractCallBack = null;
		cartContractCallBack = null;
		agreementTypeCallBack = null;
		addContractCallBack = null;
		contractH5CallBack = null;
		agreementTypeNewCallBack = null;
		addContractNewCallBack = null;
		changeAccountCallBack = null;
		changeInstallmentCallBack = null;//修改分期信息
	}

	/**
	 * Sends pageSize first and the token last. The list, detail, edit and add calls take the token
	 * as their final argument, while the account, installment and agreement-type-new calls put it
	 * first.
	 */
	public void getContractList(final Context context,String pageSize){
		ApiServiceHolder.getApiServiceApp()
				.getHeTongList(pageSize, UserUtils.getToken(context))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<List<HeTongListBean>>>(context) {
					@Override
					public void onResult(ResponseData<List<HeTongListBean>> data) {
						if (contractListCallBack != null){
							// Only the payload list is forwarded, so the listener never sees the
							// other ResponseData fields.
							contractListCallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (contractListCallBack != null){
							// Reports code 0 together with the public message field, so this
							// listener cannot tell failures apart by code.
							contractListCallBack.onError(0,responeThrowable.message);
						}
					}

					@Override
					public void onFinished() {

					}

					@Override
					public void onSubscribed(Disposable d) {
						// Hands the Disposable to the base presenter, which links this request to
						// the base cleanup that disposeAll calls through super.
						addDisposable(d);
					}
				});
	}

	/**
	 * Follows the same flow as getContractList, but calls getHeTongList1 and sends the
	 * List<HeTongListBean1> to contractList1CallBack.
	 */
	public void getContractList1(final Context context,String pageSize){
		ApiServiceHolder.getApiServiceApp()
				.getHeTongList1(pageSize, UserUtils.getToken(context))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<List<HeTongListBean1>>>(context) {
					@Override
					public void onResult(ResponseData<List<HeTongListBean1>> data) {
						if (contractList1CallBack != null){
							contractList1CallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (contractList1CallBack != null){
							contractList1CallBack.onError(0,responeThrowable.message);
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

	public void modifyContract(final Context context,String enc_data){
		// The enc_data argument is sent unchanged as the single form field named enc_data. Nothing
		// in this class builds or transforms that value.
		FormBody body = new FormBody.Builder()
				.add("enc_data", enc_data)
				.build();
		// The form body comes first, an empty String second and the token last. modifyContract2,
		// cartContract and getOrderBrand call their endpoints with the same three arguments.
		ApiServiceHolder.getApiServiceApp()
				.modifyHeTong(body,"", UserUtils.getToken(context))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<String>>(context) {
					@Override
					public void onResult(ResponseData<String> data) {
						if (modifyContractCallBack != null){
							modifyContractCallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (modifyContractCallBack != null){
							modifyContractCallBack.onError(0,responeThrowable.message);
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
	 * Differs from modifyContract in its endpoint, modifyHeTong2, and in its error path. That path
	 * forwards responeThrowable.code instead of 0.
	 */
	public void modifyContract2(final Context context,String enc_data){
		FormBody body = new FormBody.Builder()
				.add("enc_data", enc_data)
				.build();
		ApiServiceHolder.getApiServiceApp()
				.modifyHeTong2(body,"", UserUtils.getToken(context))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<String>>(context) {
					@Override
					public void onResult(ResponseData<String> data) {
						if (modifyContract2CallBack != null){
							modifyContract2CallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (modifyContract2CallBack != null){
							modifyContract2CallBack.onError(responeThrowable.code,
									responeThrowable.message);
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
	 * Posts enc_data through cartHeTong and reports the returned String to cartContractCallBack.
	 * Failures carry code 0.
	 */
	public void cartContract(final Context context,String enc_data){
		FormBody body = new FormBody.Builder()
				.add("enc_data", enc_data)
				.build();
		ApiServiceHolder.getApiServiceApp()
				.cartHeTong(body,"", UserUtils.getToken(context))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<String>>(context) {
					@Override
					public void onResult(ResponseData<String> data) {
						if (cartContractCallBack != null){
							cartContractCallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (cartContractCallBack != null){
							cartContractCallBack.onError(0,responeThrowable.message);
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
	 * The method's name does not match its endpoint. It posts enc_data to huiFenQiWeiKuan and
	 * expects an OrderBrandBean back. Failures forward the server's code along with the message.
	 */
	public void getOrderBrand(final Context context,String enc_data){
		FormBody body = new FormBody.Builder()
				.add("enc_data", enc_data)
				.build();
		ApiServiceHolder.getApiServiceApp()
				.huiFenQiWeiKuan(body,"", UserUtils.getToken(context))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<OrderBrandBean>>(context) {
					@Override
					public void onResult(ResponseData<OrderBrandBean> data) {
						if (orderBrandCallBack != null){
							orderBrandCallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (orderBrandCallBack != null){
							orderBrandCallBack.onError(responeThrowable.code,responeThrowable.message);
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
	 * Sends seven identifiers to getHeTongDetail in parameter order, then the token. All of them
	 * are Strings, so the compiler cannot catch two swapped arguments.
	 */
	public void getContractDetail(final Context context, String agree_no,
								  String companyId, String customId, String enterpris_id, String process_instance_id,
								  String task_id,String type){
		ApiServiceHolder.getApiServiceApp()
				.getHeTongDetail(agree_no, companyId, customId, enterpris_id,
						 process_instance_id, task_id, type, UserUtils.getToken(context))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<HeTongDetailBean>>(context) {
					@Override
					public void onResult(ResponseData<HeTongDetailBean> data) {
						if (contractDetailCallBack != null){
							contractDetailCallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (contractDetailCallBack != null){
							contractDetailCallBack.onError(0,responeThrowable.message);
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
	 * Sends package_id followed by the token and returns the server's String to
	 * agreeContractCallBack. Errors carry code 0.
	 */
	public void agreeContract(final Context context,String package_id){
		ApiServiceHolder.getApiServiceApp()
				.tongYiHeTong(package_id,UserUtils.getToken(context) )
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<String>>(context) {
					@Override
					public void onResult(ResponseData<String> data) {
						if (agreeContractCallBack != null){
							agreeContractCallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (agreeContractCallBack != null){
							agreeContractCallBack.onError(0,responeThrowable.message);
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
	 * Puts the token first, followed by agree_no, mobile, name and idcard. The list and detail
	 * calls above use the opposite, token-last order.
	 */
	public void changeContractAccount(final Context context, String agree_no, String mobile, String name, String idcard){
		ApiServiceHolder.getApiServiceApp().changeContractAccount(UserUtils.getToken(context),agree_no,mobile,name,idcard)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<String>>(context) {
					@Override
					public void onResult(ResponseData<String> data) {

						// Because of the null guard on data, a null response reaches neither
						// onSuccess nor onError. The listener then hears nothing for that request.
						if (data!= null && changeAccountCallBack != null) {
							changeAccountCallBack.onSuccess(data.getData());
						}

					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (changeAccountCallBack != null) {
							// Forwards both the failure code and getErrorMsg(), instead of the
							// message field that getContractList and several other methods read.
							changeAccountCallBack.onError(responeThrowable.code, responeThrowable.getErrorMsg());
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
	 * Sends agreeNo, companyId and preAmount after the token. preAmount travels as a String, so
	 * any formatting of the amount is up to the caller.
	 */
	public void changeModifyInstallmentInfo(final Context context, String agreeNo, String companyId, String preAmount) {
		ApiServiceHolder.getApiServiceApp().changeModifyInstallmentInfo(UserUtils.getToken(context),agreeNo,companyId,preAmount)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<String>>(context) {
					@Override
					public void onResult(ResponseData<String> data) {

						// As in changeContractAccount, a null response produces no callback at
						// all. Otherwise the String payload goes to changeInstallmentCallBack.
						if (data!= null && changeInstallmentCallBack != null) {
							changeInstallmentCallBack.onSuccess(data.getData());
						}

					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (changeInstallmentCallBack != null) {
							changeInstallmentCallBack.onError(responeThrowable.code, responeThrowable.getErrorMsg());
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

	public void getAgreementTypeNew(final Context context, String agreemenNo, String enterpriseId, String user_asset_amount, String
			cart_type, String selfEmployed){
		// Sends the token first, then agreemenNo, enterpriseId, user_asset_amount, cart_type and
		// selfEmployed, all as Strings in the service's order. The answer is a single
		// HeTongXiuGaiNewBean.
		ApiServiceHolder.getApiServiceApp().getAgreementTypeNew(UserUtils.getToken(context),agreemenNo,enterpriseId,user_asset_amount,cart_type,selfEmployed)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<HeTongXiuGaiNewBean>>(context) {
					@Override
					public void onResult(ResponseData<HeTongXiuGaiNewBean> data) {

						if (data!= null && agreementTypeNewCallBack != null) {
							agreementTypeNewCallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (agreementTypeNewCallBack != null) {
							agreementTypeNewCallBack.onError(responeThrowable.code, responeThrowable.getErrorMsg());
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
	 * Takes only enterprise_id and cart_type, with the token last. It yields a List of
	 * HeTongXiuGaiBean, which reaches its listener through an IDataCallBack.
	 */
	public void getAgreementType(final Context context,String enterprise_id,String cart_type){
		ApiServiceHolder.getApiServiceApp()
				.getAgreementType(enterprise_id,cart_type,UserUtils.getToken(context))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<List<HeTongXiuGaiBean>>>(context) {
					@Override
					public void onResult(ResponseData<List<HeTongXiuGaiBean>> data) {
						if (agreementTypeCallBack != null){
							agreementTypeCallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (agreementTypeCallBack != null){
							agreementTypeCallBack.onError(0,responeThrowable.message);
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

	public void addContractNew(final Context context,String act_biz_operate_type,String attr1,
							   String agreement_type,String enterprise_id,String bussinessCategory,String productCode){
		// The six business fields come before the token. The String answer goes to
		// addContractNewCallBack only when the response object is non-null.
		ApiServiceHolder.getApiServiceApp()
				.addContractNew(act_biz_operate_type,attr1,agreement_type,enterprise_id,bussinessCategory,productCode,UserUtils.getToken(context))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<String>>(context) {
					@Override
					public void onResult(ResponseData<String> data) {

						if (data!= null && addContractNewCallBack != null) {
							addContractNewCallBack.onSuccess(data.getData());
						}

					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (addContractNewCallBack != null) {
							addContractNewCallBack.onError(responeThrowable.code, responeThrowable.getErrorMsg());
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
	 * Sends categoryCode, productCode and sheet_id before the token. The String payload goes to
	 * addContractCallBack, and failures carry code 0.
	 */
	public void addContract(final Context context,String categoryCode,String productCode,String sheet_id){
		ApiServiceHolder.getApiServiceApp()
				.addContract(categoryCode,productCode,sheet_id,UserUtils.getToken(context))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<String>>(context) {
					@Override
					public void onResult(ResponseData<String> data) {
						if (addContractCallBack != null){
							addContractCallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (addContractCallBack != null){
							addContractCallBack.onError(0,responeThrowable.message);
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
	 * Passes the json string to postH5HeTongData as it is, followed by the token. The HeTongH5Bean
	 * payload is unwrapped before it reaches contractH5CallBack.
	 */
	public void postContractH5Data(final Context context, String json){
		ApiServiceHolder.getApiServiceApp()
				.postH5HeTongData(json,UserUtils.getToken(context))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<HeTongH5Bean>>(context) {
					@Override
					public void onResult(ResponseData<HeTongH5Bean> data) {
						if (contractH5CallBack != null){
							contractH5CallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable responeThrowable) {
						if (contractH5CallBack != null){
							contractH5CallBack.onError(0,responeThrowable.message);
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



}
