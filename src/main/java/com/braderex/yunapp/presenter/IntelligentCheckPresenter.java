/*
 * Runs an intelligent due-diligence check in two steps. startCheck posts a credit code and
 * receives a serial, and the serial is then polled until the backend reports completion. The
 * serial and context are kept in fields so the main-thread handler can start each poll. Each
 * unfinished poll reports its interim score and queues the next poll. Results, scores and errors
 * go to the callback given in the constructor. disposeAll clears pending polls, the callback and
 * both subscriptions. markAllMessagesRead is a separate OkHttp request that uses only the stored
 * context and log tag.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IIntelligentCheck;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.ApiUrls;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.model.response.CheckPollResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 智能尽调
 */

public class IntelligentCheckPresenter extends BasePresenter {
    private IIntelligentCheck<CheckPollResponse> checkCallback;
    /**
     * Serial returned by startCheck. The handler reads it when it starts each poll, so it must be
     * set before message 10 is sent.
     */
    private String checkSerial;
    private String tag = "IntelligentCheckPresenter";
    /**
     * Context from the constructor. It supplies the token for every poll and for
     * markAllMessagesRead. startCheck uses its own context parameter for the first request.
     */
    private Context context;

    /**
     * Only the most recent poll's subscription is kept, because each new poll overwrites it.
     */
    private Disposable pollDisposable;
    private Disposable startDisposable;

    public IntelligentCheckPresenter(IIntelligentCheck<CheckPollResponse> callback, Context context) {
        this.checkCallback = callback;
        this.context = context;
    }

    /**
     * Main-looper handler that turns message code 10 into a poll, so each poll starts on the main
     * thread after the previous response has been delivered.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    pollCheck(checkSerial, context);
                    break;
            }
        }
    };

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void disposeAll() {
        // Pending poll messages are removed first, so no new request starts after cleanup. The
        // callback is then dropped and the current start and poll subscriptions are disposed.
        handler.removeCallbacksAndMessages(null);
        if (checkCallback != null) {
            checkCallback = null;
        }
        if (pollDisposable != null) {
            pollDisposable.dispose();
        }
        if (startDisposable != null) {
            startDisposable.dispose();
        }
    }

    /**
     * 开始智能尽调
     */
    public void startCheck(String creditCode, final Context context) {
        ApiServiceHolder.getApiServiceApp().getCheckStartData(UserUtils.getToken(context), creditCode)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(final ResponseData<String> responseData) {
                        if (responseData.getData() != null) {
                            String serial = responseData.getData();
                            if (serial != null) {
                                // The serial is stored before the message is sent because the
                                // handler reads this field, not a message argument.
                                checkSerial = serial;
                                handler.sendEmptyMessage(10);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil2.log(tag + "--Fail--", StringUtils.safeString(e.message));
                        if (checkCallback != null) {
                            checkCallback.onError(StringUtils.safeString(e.getErrorMsg()));
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        startDisposable = d;
                    }
                });
    }

    /**
     * 轮询拿数据
     */
    private void pollCheck(String serial, final Context context) {
        ApiServiceHolder.getApiServiceApp().getCheckPollData(UserUtils.getToken(context), serial)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CheckPollResponse>>(context) {
                    @Override
                    public void onResult(final ResponseData<CheckPollResponse> responseData) {
                        CheckPollResponse data = responseData.getData();
                        if (checkCallback != null) {
                            if (data != null) {
                                // Example: an unfinished reply with checkScore 40 calls
                                // checkScore(40) and queues another poll at once. A reply with
                                // completed true ends the loop with checkResult(data), and a null
                                // payload also ends it, as checkResult(null).
                                if (data.completed) {
                                    checkCallback.checkResult(data);
                                } else {
                                    checkCallback.checkScore(data.checkScore);
                                    handler.sendEmptyMessage(10);
                                }
                            } else {
                                checkCallback.checkResult(null);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        LogUtil2.log(tag + "--Fail--", e.message);
                        if (checkCallback != null) {
                            // A failed poll stops the loop, since no further message is sent.
                            checkCallback.onError(e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        pollDisposable = d;
                    }
                });
    }

    public void markAllMessagesRead() {
        // A new OkHttpClient is built on every call. The token is sent both as a form field and in
        // the query string of the PUT.
        OkHttpClient client = new OkHttpClient();
        FormBody body = new FormBody.Builder()
                .add("token", UserUtils.getToken(context))
                .build();
        final String url = ApiUrls.BASE_URL + "/openapi/V2/user/message/status/updateAllIsread?token=" + UserUtils.getToken(context);
        Request request = new Request.Builder()
                .url(url)
                .put(body)
                .build();
        Call call = client.newCall(request);
        // enqueue runs these callbacks on OkHttp's worker threads rather than the main thread, and
        // they only log.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String str = response.body().string();
                {
                    LogUtil2.log(tag, "body:" + str);
                }
            }
        });

    }
}
