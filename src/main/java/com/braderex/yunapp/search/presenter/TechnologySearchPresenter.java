/*
 * Serves the technology search screen: project pages, policy pages, filter drawer data and the
 * city list, each delivered through its own listener field. queryTechProjects and
 * queryTechProjectPage call the same getNewDataPage endpoint but handle results differently. The
 * first forwards the payload unchecked and keeps the error code, while the second drops a null
 * payload and reports code 0. All requests run on the IO scheduler with results on the main thread
 * and pass their subscription to the base presenter. disposeAll clears every listener.
 */
package com.braderex.yunapp.search.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.PolicyListBean;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.SearchApiHolder;
import com.braderex.yunapp.search.bean.SearchDrawer;
import com.braderex.yunapp.search.bean.TechCityEntity;
import com.braderex.yunapp.search.bean.TechnologyProject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TechnologySearchPresenter extends BasePresenter {

	private IDataCallBack<TechnologyProject> projectCallBack;
	private IListCallBack<TechCityEntity> cityListCallBack;
	/**
	 * Receives the drawer entries from queryFilters through getFilterData, and a no-argument
	 * onError on failure.
	 */
	private FilterDataListener<ArrayList<SearchDrawer>> filterListener;
	private IDataCallBack<PolicyListBean> policyCallBack;

	public void setPolicyCallBack(IDataCallBack<PolicyListBean> policyCallBack) {
		this.policyCallBack = policyCallBack;
	}

	/**
	 * The parameter is a raw FilterDataListener, so any listener is accepted without a generic
	 * check and stored in the typed field.
	 */
	public void setFilterListener(FilterDataListener filterListener) {
		this.filterListener = filterListener;
	}

	public void setCityListCallBack(IListCallBack<TechCityEntity> cityListCallBack) {
		this.cityListCallBack = cityListCallBack;
	}

	public void setProjectCallBack(IDataCallBack<TechnologyProject> callBack) {
		this.projectCallBack = callBack;
	}

	/**
	 * The four strings fill the same positional slots of getNewDataPage that queryTechProjectPage
	 * fills with region, technology, pid and count per page.
	 */
	public void queryTechProjects(String cityCode, String typeCode, String ipcCLasses, String pageSize, Context context) {
		SearchApiHolder.getSearchApi().getNewDataPage(UserUtils.getToken(context), cityCode, typeCode, ipcCLasses, pageSize)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<TechnologyProject>>(context) {
					@Override
					public void onResult(ResponseData<TechnologyProject> data) {
						// The payload is forwarded without a null check. The failure path below
						// keeps the throwable's code.
						TechnologyProject project = data.getData();
						if (projectCallBack != null) {
							projectCallBack.onSuccess(project);
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable code) {
						if (projectCallBack != null) {
							projectCallBack.onError(code.code, code.getErrorMsg());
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
	 * The twenty string parameters after the context are passed on positionally to
	 * getTechProjectNewPage2. Because every one is a String, swapping two of them still compiles,
	 * so their order must follow the API declaration.
	 */
	public void queryPolicyPage(Context context, String publishProvince, String policyType, String typeOfEnterprise, String industry, String grantUnit, String publishTimeStart, String publishTimeEnd,
								String forApply, String specialPolicy, String pageSize, String currentPage, String traceId, String isFirstPage, String dataType, String cityId, String policyKey, String isSkip, String keyId, String recommendType, String recommendData) {
		SearchApiHolder.getSearchApi().getTechProjectNewPage2(UserUtils.getToken(context), publishProvince, policyType, typeOfEnterprise, industry, grantUnit, publishTimeStart, publishTimeEnd,
				forApply, specialPolicy, pageSize, currentPage, traceId, isFirstPage, dataType, cityId,
				policyKey, isSkip, keyId, recommendType, recommendData)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<PolicyListBean>>(context) {
					@Override
					public void onResult(ResponseData<PolicyListBean> data) {
						// A null wrapper is reported as onError(0, ""). The return stops it from
						// also reaching onSuccess.
						if (data == null) {
							if (policyCallBack != null) {
								policyCallBack.onError(0, "");
							}
							return;
						}
						if (policyCallBack != null) {
							policyCallBack.onSuccess(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable code) {
						if (policyCallBack != null) {
							// Failure details are discarded: the listener gets code 0 and an empty
							// message, the same as a null response, so the two cases look alike to
							// the caller.
							policyCallBack.onError(0, "");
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

	public void queryTechProjectPage(String regionId, String technologyId, String pid, String countPerPage, Context context) {
		SearchApiHolder.getSearchApi().getNewDataPage(UserUtils.getToken(context), regionId, technologyId, pid, countPerPage)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<TechnologyProject>>(context) {
					@Override
					public void onResult(ResponseData<TechnologyProject> data) {
						TechnologyProject project = data.getData();
						// A null payload is dropped, so the listener gets neither success nor
						// error for it.
						if (project != null) {
							if (projectCallBack != null) {
								projectCallBack.onSuccess(project);
							}
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable code) {
						if (projectCallBack != null) {
							projectCallBack.onError(0, code.getErrorMsg());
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

	public void queryFilters(String cityCode, Context context) {
		// The second condition is always an empty string, so only the city code narrows this
		// filter query.
		SearchApiHolder.getSearchApi().techqueryByConditions(UserUtils.getToken(context), cityCode, "")
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<ArrayList<SearchDrawer>>>(context) {
					@Override
					public void onResult(ResponseData<ArrayList<SearchDrawer>> data) {
						// A null wrapper or a missing listener skips delivery. Otherwise the list
						// is passed as it is, which may be null.
						if (data != null && filterListener != null) {
							filterListener.getFilterData(data.getData());
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable code) {
						if (filterListener != null) {
							filterListener.onError();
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

	public void queryCities(String typeCode, String techCode, Context context) {
		SearchApiHolder.getSearchApi().queryCityByConditions(UserUtils.getToken(context), typeCode, techCode)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new BaseObserver<ResponseData<List<TechCityEntity>>>(context) {
					@Override
					public void onResult(ResponseData<List<TechCityEntity>> data) {
						if (data != null && cityListCallBack != null) {
							List<TechCityEntity> cities = data.getData();
							// A null or empty city list becomes an error with code 0 and a fixed
							// message. onSuccess therefore only sees a list with at least one
							// entry.
							if (cities != null && cities.size() > 0) {
								cityListCallBack.onSuccess(cities);
							} else {
								cityListCallBack.onError(0, "没有数据");
							}
						}
					}

					@Override
					public void onFailed(ExceptionHandle.ResponeThrowable code) {
						if (cityListCallBack != null) {
							// Failures also use code 0, with the throwable's message.
							cityListCallBack.onError(0, code.getErrorMsg());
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
		// Base cleanup runs first, then all four listeners are released. The null checks in every
		// handler make results that arrive afterwards no-ops.
		super.disposeAll();
		projectCallBack = null;
		cityListCallBack = null;
		filterListener = null;
		policyCallBack = null;
	}
}
