/*
 * Checks for an app update by two separate routes. checkAppVersion goes through the shared API
 * service with RxJava and reports to versionCallback on the main thread. checkAppVersionHttp
 * builds its own OkHttp request to the unencrypted version endpoint and parses the JSON with Gson.
 * It reports to legacyVersionCallback on an OkHttp worker thread. Each route has its own callback,
 * which must be set for that method, and disposeAll clears both.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.bean.ResponseObject;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.ApiUrls;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtil2;
import com.braderex.yunapp.bean.ApplyVersionBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class VersionPresenter extends BasePresenter{

    /**
     * Two callbacks of the same type keep the two routes apart, so a view can listen to one
     * without hearing the other.
     */
    private IDataCallBack<ApplyVersionBean> versionCallback;
    private IDataCallBack<ApplyVersionBean> legacyVersionCallback;

    public void setVersionCallback(IDataCallBack<ApplyVersionBean> versionCallback) {
        this.versionCallback = versionCallback;
    }

    public void setLegacyVersionCallback(IDataCallBack<ApplyVersionBean> legacyCallback){
        this.legacyVersionCallback = legacyCallback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        if (versionCallback != null)
            versionCallback = null;
        if (legacyVersionCallback != null)
            legacyVersionCallback = null;
    }

    /**
     * 直接通过 OkHttp 请求版本信息
     * @param context
     */
    public void checkAppVersionHttp(Context context){
        String url = ApiUrls.BASE_URL + "/openapi/V2/open/activity/android/versionUnencrypt";
        // A new client is built on each call and the Call is not kept. Only clearing
        // legacyVersionCallback stops its result from reaching the caller.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        // Connection: close tells the server not to keep the socket open after this single
        // response.
        Request request = new Request.Builder()
                .addHeader("Content-Encoding","application/json")
                .addHeader("user-source","portal.example/app")
                .addHeader("Accept-Encoding","*")
                .addHeader("User-Agent","Mozilla/4.0")
                .addHeader("Connection","close")
                .url(url)
                .build();
        Call versionCall = mOkHttpClient.newCall(request);
        // enqueue returns at once. Both callbacks below run on an OkHttp worker thread, not the
        // main thread, so the receiver must switch threads before touching views.
        versionCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil2.logError("onFailure: "+e.getMessage());
                // The field is read once into a local, so a disposeAll on another thread cannot
                // clear it between the null check and the call. Code 102 marks a transport
                // failure.
                IDataCallBack<ApplyVersionBean> callback = legacyVersionCallback;
                if (callback != null)
                    callback.onError(102,e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // This read sits inside the try, so an IOException from it is reported as code 101.
                try {
                    String jstr = response.body().string();
                    Type type = new TypeToken<ResponseData<ApplyVersionBean>>() {
                    }.getType();
                    // If the body is empty, Gson returns null here. The getData call on the next
                    // line then throws, and the catch below reports that as code 101.
                    ResponseData<ApplyVersionBean> versionBeanResponseData = new Gson().fromJson(jstr,type);
                    ApplyVersionBean versionBean = versionBeanResponseData.getData();
                    int code = versionBeanResponseData.getCode();
                    IDataCallBack<ApplyVersionBean> callback = legacyVersionCallback;
                    // Success needs both code 1 and non-null data. For example, code 1 with a null
                    // data object reports onError(1, message), and code 0 with data still reports
                    // onError(0, message).
                    if (code != 1 || versionBean == null){
                        if (callback != null)
                            callback.onError(code,versionBeanResponseData.getMessage());
                    } else {
                        if (callback != null)
                            callback.onSuccess(versionBean);
                    }
                } catch (Exception e){
                    // Any exception while reading or parsing ends here as code 101 with the
                    // exception's message.
                    IDataCallBack<ApplyVersionBean> callback = legacyVersionCallback;
                    if (callback != null)
                        callback.onError(101,e.getMessage());
                }
            }
        });
    }

    /**
     * 检查版本
     */
    public void checkAppVersion(Context context){
        ApiServiceHolder.getApiServiceApp()
                .getApplyVersion2()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResponseObject<ApplyVersionBean>>(context) {
            @Override
            public void onResult(ResponseObject<ApplyVersionBean> response) {
                // The payload comes from response.getObject() of a ResponseObject wrapper, not
                // getData(). A null response delivers nothing.
                if (response != null && versionCallback != null){
                    versionCallback.onSuccess(response.getObject());
                }
            }

            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable error) {
                if (versionCallback != null){
                    Log.e("TAG","");
                    // error.code and the unformatted error.message go straight to the callback.
                    versionCallback.onError(error.code, error.message);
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
