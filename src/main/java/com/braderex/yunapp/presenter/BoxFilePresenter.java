/*
 * Wraps the box folder listing, file listing, file upload and file delete requests as RxJava
 * calls. Each call adds the user's token from UserUtils, runs the network work on the io scheduler
 * and delivers the observer callbacks on the Android main thread. Each observer passes its outcome
 * to a callback field that the screen sets beforehand through the matching setter. Every
 * subscription is registered with addDisposable. disposeAll cancels those subscriptions and then
 * clears every callback field, so results that still arrive find null callbacks and the null
 * checks drop them.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ErrorMessage;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.BoxFileBean;
import com.braderex.yunapp.bean.BoxFloderBean;
import com.braderex.yunapp.bean.RadarChartBean;
import com.braderex.yunapp.bean.RadarDynamicBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import okhttp3.MultipartBody;

public class BoxFilePresenter extends BasePresenter {

    /**
     * Each callback field gets the results of one request kind and may be null. Every observer
     * checks its field before calling it, so a screen can set only the callbacks it needs.
     */
    private IDataCallBack<BoxFloderBean> folderCallBack;
    private IDataCallBack<BoxFileBean> fileCallBack;
    private IDataCallBack<String> uploadCallBack;
    private IDataCallBack<RadarDynamicBean> radarDynamicCallBack;
    private IDataCallBack<RadarChartBean> radarChartCallBack;
    /**
     * Raw-typed, so on success it receives the response message string from a delete rather than a
     * typed payload.
     */
    private IDataCallBack deleteCallBack;

    public void setDeleteCallBack(IDataCallBack deleteCallBack) {
        this.deleteCallBack = deleteCallBack;
    }

    public void setFolderCallBack(IDataCallBack<BoxFloderBean> folderCallBack) {
        this.folderCallBack = folderCallBack;
    }

    public void setFileCallBack(IDataCallBack<BoxFileBean> fileCallBack) {
        this.fileCallBack = fileCallBack;
    }

    public void setUploadCallBack(IDataCallBack<String> uploadCallBack) {
        this.uploadCallBack = uploadCallBack;
    }

    public void setRadarDynamicCallBack(IDataCallBack<RadarDynamicBean> radarDynamicCallBack) {
        this.radarDynamicCallBack = radarDynamicCallBack;
    }

    public void setRadarChartCallBack(IDataCallBack<RadarChartBean> radarChartCallBack) {
        this.radarChartCallBack = radarChartCallBack;
    }

    /**
     * Runs the base disposal first so in-flight requests are cancelled, then drops every callback
     * reference. Results can only reach a screen again after the setters are called again.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        folderCallBack = null;
        fileCallBack = null;
        uploadCallBack = null;
        radarDynamicCallBack = null;
        radarChartCallBack = null;
        deleteCallBack = null;
    }

    /**
     * Deletes the file identified by fileId. On success the delete callback gets the response
     * message rather than its data. A null response and a failed request are both reported as
     * onError with code 0 and empty text, so the caller cannot tell those two cases apart.
     */
    public void deleteSafeFileList(Context mContext, String fileId) {
        // The observer methods run on the main thread because of observeOn, so the callbacks may
        // update views directly.
        ApiServiceHolder.getApiServiceApp().deleteSafeFileListInfo(UserUtils.getToken(mContext), fileId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResponseData<String>>(mContext) {
            @Override
            public void onResult(ResponseData<String> data) {
                if (data == null) {
                    if (deleteCallBack != null)
                        deleteCallBack.onError(0, "");
                } else
                if (deleteCallBack != null) {
                    deleteCallBack.onSuccess(data.getMessage());
                }
            }

            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                if (deleteCallBack != null) {
                    deleteCallBack.onError(0, "");
                }
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSubscribed(Disposable disposable) {
                // Registering the disposable lets disposeAll cancel this request if the screen
                // goes away before it completes.
                addDisposable(disposable);
            }
        });

    }
    /**
     * Requests the folders under fileId, filtered by keyWord and ordered by sortFiled and
     * sortType, and passes the response's data object to the folder callback.
     */
    public void loadBoxFolders(Context mContext, String fileId, String keyWord, String sortFiled, String sortType) {
        ApiServiceHolder.getApiServiceApp()
                .getBoxFolderList(fileId, keyWord, sortFiled, sortType, UserUtils.getToken(mContext))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<BoxFloderBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<BoxFloderBean> data) {
                        // A null response is reported with code 0 and empty text.
                        if (data == null && folderCallBack != null) {
                            folderCallBack.onError(0, "");
                        }
                        if ( folderCallBack != null) {
                            folderCallBack.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (folderCallBack != null) {
                            // Failures are turned into readable text by ErrorMessage with type 2
                            // and sent with code 2. That sets them apart from the code 0 used for
                            // a null response.
                            ErrorMessage errorMessage = new ErrorMessage(throwable.message, 2);
                            folderCallBack.onError(2, errorMessage.toText());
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

    /**
     * Same request shape as loadBoxFolders but against the file-list endpoint. The two empty
     * strings fill two further list parameters that this method leaves blank.
     */
    public void loadBoxFiles(Context mContext, String fileId, String keyWord, String sortFiled, String sortType) {
        ApiServiceHolder.getApiServiceApp()
                .getBoxFileList(fileId, keyWord, sortFiled, sortType, "","",UserUtils.getToken(mContext))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<BoxFileBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<BoxFileBean> data) {
                        if (data == null && fileCallBack != null) {
                            fileCallBack.onError(0, "");
                        }
                        if (fileCallBack != null) {
                            fileCallBack.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (fileCallBack != null) {
                            ErrorMessage errorMessage = new ErrorMessage(throwable.message, 2);
                            fileCallBack.onError(2, errorMessage.toText());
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


    /**
     * Sends exactly the same request and arguments as loadBoxFiles and reports to the same
     * fileCallBack. Results from the two methods therefore reach one listener and cannot be told
     * apart.
     */
    public void loadBoxFilesSecondary(Context mContext, String fileId, String keyWord, String sortFiled, String sortType) {
        ApiServiceHolder.getApiServiceApp()
                .getBoxFileList(fileId, keyWord, sortFiled, sortType, "","",UserUtils.getToken(mContext))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<BoxFileBean>>(mContext) {
                    @Override
                    public void onResult(ResponseData<BoxFileBean> data) {
                        if (data == null && fileCallBack != null) {
                            fileCallBack.onError(0, "");
                        }
                        if (fileCallBack != null) {
                            fileCallBack.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (fileCallBack != null) {
                            ErrorMessage errorMessage = new ErrorMessage(throwable.message, 2);
                            fileCallBack.onError(2, errorMessage.toText());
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

    /**
     * Uploads one multipart part into the folder fileId. The caller builds the MultipartBody.Part,
     * including its form name, and on success the upload callback receives the response's string
     * data.
     */
    public void uploadFile(Context mContext, String fileId, MultipartBody.Part file) {
        ApiServiceHolder.getApiServiceApp()
                .uploadFile(fileId,
                        file,
                        UserUtils.getToken(mContext))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(mContext) {
                    @Override
                    public void onResult(ResponseData<String> data) {
                        if (data == null && uploadCallBack != null) {
                            uploadCallBack.onError(0, "");
                        }
                        if (uploadCallBack != null) {
                            uploadCallBack.onSuccess(data.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (uploadCallBack != null) {
                            ErrorMessage errorMessage = new ErrorMessage(throwable.message, 2);
                            uploadCallBack.onError(2, errorMessage.toText());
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
