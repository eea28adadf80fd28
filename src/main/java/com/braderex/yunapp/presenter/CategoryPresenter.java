/*
 * Loads trademark category data and generates a file from confirmation details. Each request reads
 * the user's token, goes through ApiServiceHolder on the IO scheduler and answers on the main
 * thread. Results go to one of three public callback fields, which can be assigned directly or
 * through setters, and disposeAll clears them after base disposal. Every failure path here reports
 * code 0 with an empty message, so callers learn only that a request failed, not why.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.CateGrayLevelBean;
import com.braderex.yunapp.bean.CategroyItemBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

/**
 * 商标申请类别
 * (获取商标申请类别
 * 获取第一类或者第几类的产品列表)
 */
public class CategoryPresenter extends BasePresenter {

	public Disposable disposable;

	public IDataCallBack<List<CategroyItemBean>> categoryListCallBack;//商标类别集合

	public IDataCallBack<List<CateGrayLevelBean>> grayLevelCallBack ;

	/**
	 * Raw-typed: on success it receives the InputStream from ResponseBody.byteStream(), not a
	 * parsed bean.
	 */
	public IDataCallBack fileCallBack; //返回生成文件的数据流


	public void setFileCallBack(IDataCallBack fileCallBack) {
		this.fileCallBack = fileCallBack;
	}

	public void setCategoryListCallBack(IDataCallBack<List<CategroyItemBean>> categoryListCallBack) {
		this.categoryListCallBack = categoryListCallBack;
	}

	public void setGrayLevelCallBack(IDataCallBack<List<CateGrayLevelBean>> grayLevelCallBack) {
		this.grayLevelCallBack = grayLevelCallBack;
	}



	//获取灰色等级
	public void loadGrayLevels(Context context,String code){
		// Queries getCategory with code. A null response becomes an error and returns early, so
		// onSuccess is never handed a missing wrapper.
		ApiServiceHolder.getApiServiceApp()
				.getCategory(UserUtils.getToken(context),code)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<List<CateGrayLevelBean>>>(context) {
					@Override
					public void onResult(ResponseData<List<CateGrayLevelBean>> response) {
						if(null==response){
							if(grayLevelCallBack!=null){
								grayLevelCallBack.onError(0, "");
							}
							return;
						}
						if(grayLevelCallBack!=null){
							grayLevelCallBack.onSuccess(response.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable exception) {
						if(grayLevelCallBack!=null){
							grayLevelCallBack.onError(0, "");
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
	 * 获取默认的产品分类列表
	 */
	public void loadDefaultCategory(final Context context, String number){
		// Fetches the default item list for number; as in loadGrayLevels, a null response becomes
		// onError(0, "") and handling stops there.
		ApiServiceHolder.getApiServiceApp()
				.getDefaultByCode(UserUtils.getToken(context),number)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<List<CategroyItemBean>>>(context) {
					@Override
					public void onResult(ResponseData<List<CategroyItemBean>> responseData) {
						if(responseData==null){
							if(null != categoryListCallBack){
								categoryListCallBack.onError(0,"");
							}
							return;
						}

						categoryListCallBack.onSuccess(responseData.getData());
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable exception) {
						if(categoryListCallBack!=null){
							categoryListCallBack.onError(0,"");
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

	//根据确认信息生成文件并返回数据流
	public void makeFileByConfirmInfo(Context context,String name, String personIds, String personPhones, String userId){
		// The response is a raw OkHttp ResponseBody rather than ResponseData, so the generated
		// file is streamed to the caller instead of being parsed.
		ApiServiceHolder.getApiServiceApp()
				.makeFileByConfirmInfo(UserUtils.getToken(context),name,personIds,personPhones,userId)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseBody>(context) {
					@Override
					public void onResult(ResponseBody response) {
						if(response==null){
							if(null != fileCallBack){
								fileCallBack.onError(0,"");
							}
							return;
						}
						if(fileCallBack!=null){
							// byteStream() reads the body lazily; the callback owns the stream and
							// must read and close it, because OkHttp holds the connection until
							// the body is closed.
							fileCallBack.onSuccess(response.byteStream());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable exception) {
						if(null !=fileCallBack){
							fileCallBack.onError(0,"");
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
	public void disposeAll(){
		super.disposeAll();
		// Each guard only skips assigning null to a field that is already null; either way all
		// three fields end up null.
		if(categoryListCallBack!=null)categoryListCallBack=null;
		if(grayLevelCallBack!=null)grayLevelCallBack=null;
		if(fileCallBack!=null)fileCallBack=null;
	}
}
