/*
 * Issues the search screen's network requests and routes each answer to the listener set for that
 * kind of request. The requests cover company search, filter groups, city/district/area lists,
 * projects, evaluation, monitoring, downloads and radar deletion. Every request method follows the
 * same path: it takes the user token from the Context, calls the search API on the IO scheduler,
 * delivers results on the Android main thread and passes its Disposable to addDisposable. Callers
 * set the matching callback before issuing a request. disposeAll runs the base cleanup and then
 * clears every listener field except monitorCallback.
 */
package com.braderex.yunapp.search.presenter;

import android.content.Context;

import com.braderex.common.bean.EvalutingEntity;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.callback.IListCallBack;
import com.braderex.common.network.exception.ErrorMessage;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.search.FilterDataListener;
import com.braderex.yunapp.search.SearchApiHolder;
import com.braderex.yunapp.search.bean.ProjectEntity;
import com.braderex.yunapp.search.bean.SBCompany;
import com.braderex.yunapp.search.bean.SearchDrawer;
import com.braderex.yunapp.search.bean.TechCityEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
* 公司搜索
*/

public class CompanySearchPresenter<T> extends BasePresenter{

    /**
     * Public, so these can be assigned without the setters; companyCallback receives the data of
     * searchCompany's response.
     */
    public IDataCallBack<SBCompany> companyCallback;
    public IDataCallBack<ProjectEntity> projectCallback;
    public IDataCallBack<EvalutingEntity> evaluatingCallback;
    /**
     * Raw-typed; submitMonitor passes it the response message string on success and the
     * throwable's code and message on failure.
     */
    public IDataCallBack monitorCallback;
    /**
     * Receives deleteRadar outcomes: the response message on success, or the fixed code 2 with
     * ErrorMessage text on failure.
     */
    private IDataCallBack radarCallback;

    /**
     * Fed by loadCityGroups, loadDistrictGroups and loadAreaGroups respectively. All three call
     * the same endpoint, so the separate fields keep each level's answer from reaching another
     * level's list.
     */
    private IListCallBack<TechCityEntity> cityListCallback;
    private IListCallBack<TechCityEntity> districtListCallback;
    private IListCallBack<TechCityEntity> areaListCallback;

    /**
     * Receives the response message, not the response data, from downloadCompanyData.
     */
    public IDataCallBack<String> downloadCallback;

    /**
     * Receives the drawer filter groups from loadEnterpriseFilter; a failure of that request never
     * reaches it.
     */
    private FilterDataListener<ArrayList<SearchDrawer>> filterDataListener;

    public void setDownloadCallback(IDataCallBack downloadCallback) {
        this.downloadCallback = downloadCallback;
    }

    /**
     * Accepts a raw FilterDataListener, so the ArrayList<SearchDrawer> element type is not checked
     * at compile time.
     */
    public void setFilterDataListener(FilterDataListener filterDataListener) {
        this.filterDataListener = filterDataListener;
    }

    public void setCompanyCallback(IDataCallBack<SBCompany> companyCallback) {
        this.companyCallback = companyCallback;
    }

    public void setCityListCallback(IListCallBack<TechCityEntity> cityListCallback) {
        this.cityListCallback = cityListCallback;
    }

    public void setDistrictListCallback(IListCallBack<TechCityEntity> districtListCallback) {
        this.districtListCallback = districtListCallback;
    }

    public void setAreaListCallback(IListCallBack<TechCityEntity> areaListCallback) {
        this.areaListCallback = areaListCallback;
    }

    public void setMonitorCallback(IDataCallBack monitorCallback) {
        this.monitorCallback = monitorCallback;
    }


    public void setRadarCallback(IDataCallBack radarCallback) {
        this.radarCallback = radarCallback;
    }

    //释放回调引用
    @Override
    public void disposeAll() {
        // Base cleanup runs first. The fields are then nulled, so any result still delivered is
        // dropped by the null checks in the observers below.
        super.disposeAll();
        companyCallback = null;
        projectCallback = null;
        evaluatingCallback = null;

        cityListCallback = null;
        districtListCallback = null;
        areaListCallback = null;

        filterDataListener = null;

        downloadCallback = null;

        radarCallback = null;
    }

    public void setProjectCallback(IDataCallBack<ProjectEntity> projectCallback) {
        this.projectCallback = projectCallback;
    }

    public void setEvaluatingCallback(IDataCallBack<EvalutingEntity> evaluatingCallback) {
        this.evaluatingCallback = evaluatingCallback;
    }

    /**
     * Searches companies by keyword and the main, sec and cyzq filters; an empty string is always
     * sent as the API argument between sec and cyzq.
     */
    public void searchCompany(String keyword,String main,String sec,String cyzq,Context context) {
        SearchApiHolder.getSearchApi()
                .findMyEnterprisePage1(UserUtils.getUserToken(context),keyword,main,sec,"",cyzq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<SBCompany>>(context) {
                    @Override
                    public void onResult(ResponseData<SBCompany> response) {
                        if (companyCallback != null){
                            companyCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if(companyCallback!=null){
                            companyCallback.onError(throwable.code,throwable.getErrorMsg());
                        }
                        // A failure is both reported to the callback and logged under the class
                        // name tag.
                        LogUtil2.log("CompanySearchPresenter",throwable);
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Hands the subscription to the base presenter's addDisposable, the step
                        // every request in this class performs when it subscribes.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Loads the drawer filter groups for the given groupby key. onFailed and onFinished are empty,
     * so the listener hears nothing when this request fails.
     */
    public void loadEnterpriseFilter(String groupby,Context context){
        SearchApiHolder.getSearchApi()
                .getEnterpriseGroupBy(UserUtils.getUserToken(context),groupby)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ArrayList<SearchDrawer>>>(context) {
                    @Override
                    public void onResult(ResponseData<ArrayList<SearchDrawer>> response) {
                        if (response!=null && filterDataListener!=null){
                            filterDataListener.getFilterData(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {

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
     * 下载公司数据
     * @param context
     * @param enterpriseId
     * @param code
     * @param type
     * @param sourceCase
     * @param useWay
     */
    public void downloadCompanyData(Context context, String enterpriseId, String code, int type, String sourceCase,String useWay){
        // Passes the token, enterprise id, code, numeric type, sourceCase and useWay straight
        // through to the download endpoint.
        SearchApiHolder.getSearchApi()
                .downloadCompanyDate(UserUtils.getUserToken(context),enterpriseId,code,type,sourceCase,useWay)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> response) {
                        // A null response is reported as error code 0 with an empty message;
                        // otherwise success carries getMessage(), not getData().
                        if (response == null){
                            if (downloadCallback!=null){
                                downloadCallback.onError(0,"");
                            }
                        }else if (downloadCallback!=null){
                            downloadCallback.onSuccess(response.getMessage());
                        }


                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (downloadCallback!=null){
                            // Network or server failures keep the throwable's own code and error
                            // message.
                            downloadCallback.onError(throwable.code,throwable.getErrorMsg());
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
     * Fetches location groups for params and code and hands the list to cityListCallback; a null
     * response is ignored.
     */
    public void loadCityGroups(String params,String code, Context context){
        SearchApiHolder.getSearchApi()
                .getEnterpriseCityGroupBy(UserUtils.getUserToken(context),params,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<TechCityEntity>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<TechCityEntity>> response) {
                        if (response!=null && cityListCallback!=null){
                            cityListCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (cityListCallback!=null){
                            cityListCallback.onError(throwable.code,throwable.getErrorMsg());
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
     * Uses the same endpoint and arguments as loadCityGroups; the only difference is that the
     * answer goes to districtListCallback.
     */
    public void loadDistrictGroups(String params,String code, Context context){
        SearchApiHolder.getSearchApi()
                .getEnterpriseCityGroupBy(UserUtils.getUserToken(context),params,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<TechCityEntity>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<TechCityEntity>> response) {
                        if (response!=null && districtListCallback!=null){
                            districtListCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (districtListCallback!=null){
                            districtListCallback.onError(throwable.code,throwable.getErrorMsg());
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
     * Uses the same endpoint and arguments as loadCityGroups; the only difference is that the
     * answer goes to areaListCallback.
     */
    public void loadAreaGroups(String params,String code, Context context){
        SearchApiHolder.getSearchApi()
                .getEnterpriseCityGroupBy(UserUtils.getUserToken(context),params,code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<TechCityEntity>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<TechCityEntity>> response) {
                        if (response!=null && areaListCallback!=null){
                            areaListCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (areaListCallback!=null){
                            areaListCallback.onError(throwable.code,throwable.getErrorMsg());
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
     * Overload that sends an empty year by delegating to the four-argument version.
     */
    public void loadDeepcheckProject(Context context,String keyword,String enterId){
        loadDeepcheckProject(context,keyword,enterId,"");
    }

    /**
     * Loads the project page for the keyword, enterprise id and year, passing the response data to
     * projectCallback or the failure code and message on error.
     */
    public void loadDeepcheckProject(Context context,String keyword,String enterId,String year){
        SearchApiHolder.getSearchApi()
                .getMyDeepcheckPage(UserUtils.getUserToken(context),keyword,enterId,year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ProjectEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<ProjectEntity> response) {
                        if (response!=null && projectCallback!=null){
                            projectCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (projectCallback!=null){
                            projectCallback.onError(throwable.code,throwable.getErrorMsg());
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
     * Loads evaluation data for one company and passes the response data to evaluatingCallback; a
     * null response is ignored.
     */
    public void loadEvaluating(Context context, String companyId){
        SearchApiHolder.getSearchApi()
                .getEvaluatingData(UserUtils.getUserToken(context),companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<EvalutingEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<EvalutingEntity> response) {
                        if (response!=null && evaluatingCallback!=null){
                            evaluatingCallback.onSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (evaluatingCallback!=null){
                            evaluatingCallback.onError(throwable.code,throwable.getErrorMsg());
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
     * Both outcomes call monitorCallback directly, so it must be set before this call. Success
     * delivers the response message.
     */
    public void submitMonitor(String companyId,Context context) {
        SearchApiHolder.getSearchApi()
                .saveMonitor(UserUtils.getUserToken(context),companyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> response) {
                        monitorCallback.onSuccess(response.getMessage());
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        monitorCallback.onError(throwable.code,throwable.getErrorMsg());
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
     * Deletes a radar entry; this API takes radarId before the token, the reverse of the other
     * calls here.
     */
    public void deleteRadar(String radarId,Context context) {
        SearchApiHolder.getSearchApi()
                .delRadar(radarId,UserUtils.getUserToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData response) {
                        // A null response becomes error code 0 with an empty message, and the
                        // early return keeps onSuccess from reading the null response.
                        if (response==null){
                            if (radarCallback != null){
                                radarCallback.onError(0,"");
                            }
                            return;
                        }
                        if (radarCallback != null){
                            radarCallback.onSuccess(response.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (radarCallback != null){
                            // Failures ignore throwable.code and always report code 2. The text
                            // comes from an ErrorMessage built from the raw throwable.message and
                            // that same value 2.
                            ErrorMessage handle = new ErrorMessage(throwable.message,2);
                            radarCallback.onError(2,handle.getText());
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
