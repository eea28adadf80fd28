/*
 * Loads one patent's public information by id. The id is wrapped in a JSON object, encoded with
 * KeyTool and sent with the user's token to the service from getApiServiceNew. The PatentInfo
 * payload then goes to the callback on the main thread. disposeAll clears the callback so a
 * response that lands afterwards is dropped.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.PatentInfo;
import com.braderex.yunapp.util.KeyTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.json.JSONObject;

public class PatentOpenInfoPresenter extends BasePresenter {

    private IDataCallBack<PatentInfo> callback;
    private String tag = "PatentOpenInfoPresenter";

    public PatentOpenInfoPresenter(IDataCallBack<PatentInfo> callback) {
        super();
        this.callback = callback;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        callback = null;
    }


    public void loadPatentInfo(String patentId, final Context context) {
        // Keeps its initial value if building or encoding the JSON throws. The request below is
        // sent either way, since the catch only prints the stack trace.
        String patentIdDES = "";
        try {
            JSONObject object = new JSONObject();
            // The id goes under the key "id", so "123" becomes {"id":"123"} before encoding.
            object.put("id", patentId);
            KeyTool keyTool = new KeyTool();
            patentIdDES = keyTool.encodeParams(object.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Goes through getApiServiceNew, not getApiServiceApp, and the encoded string is the only
        // patent identifier sent.
        ApiServiceHolder.getApiServiceNew().getPatentById(UserUtils.getToken(context), patentIdDES)
               .subscribeOn(io.reactivex.schedulers.Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(new BaseObserver<ResponseData<PatentInfo>>(context) {
                   @Override
                   public void onResult(ResponseData<PatentInfo> data) {
                       // A null response is reported as onError(0, ""), and the early return skips
                       // the success path.
                       if (data == null) {
                           if (callback != null) {
                               callback.onError(0, "");
                           }
                           return;
                       }
                       if (callback != null) {
                           callback.onSuccess(data.getData());
                       }
                   }

                   @Override
                   public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                       if (callback != null) {
                           callback.onError(0, throwable.getErrorMsg());
                       }
                   }

                   @Override
                   public void onFinished() {
                   }

                   @Override
                   public void onSubscribed(Disposable disposable) {
                       addDisposable(disposable);
                   }
               });
    }

}
