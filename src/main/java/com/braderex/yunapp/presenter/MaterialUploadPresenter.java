/*
 * Makes the network calls for a material workflow: loading an item, a brand description, a credit
 * code and keyword suggestions; uploading one or several images; attaching patent images; and
 * submitting material in steps. Each public method starts one request with the user's token and
 * runs it on an IO thread. The result is observed on the main thread and reported through that
 * method's own callback field, which must be set with the matching setter first, or the result is
 * not delivered. Subscriptions go to addDisposable as they start, and disposeAll runs the base
 * teardown and then nulls every callback field. Failures are reported with code 0 everywhere
 * except loadAssociations, which passes the throwable's own code.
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
import com.braderex.yunapp.bean.BrandDescBean;
import com.braderex.yunapp.bean.CheckSubmitMaterialBean;
import com.braderex.yunapp.bean.MaterialCreditCodeBean;
import com.braderex.yunapp.bean.PatentUploadPics;
import com.braderex.yunapp.search.SearchApiHolder;
import com.braderex.yunapp.search.bean.AssociationBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;

public class MaterialUploadPresenter extends BasePresenter {


    /**
     * These three list callbacks pair with uploadPics, uploadPicsSecond and uploadPicsThird. All
     * three call the same uploadPics endpoint and differ only in the listener, so batches sent at
     * the same time report to separate receivers.
     */
    public void setUploadPicsCallback(IListCallBack<String> uploadPicsCallback) {
        this.uploadPicsCallback = uploadPicsCallback;
    }

    public void setUploadPicsSecondCallback(IListCallBack<String> uploadPicsSecondCallback) {
        this.uploadPicsSecondCallback = uploadPicsSecondCallback;
    }

    public void setUploadPicsThirdCallback(IListCallBack<String> uploadPicsThirdCallback) {
        this.uploadPicsThirdCallback = uploadPicsThirdCallback;
    }

    /**
     * These three fields receive the string lists returned by uploadPics, uploadPicsSecond and
     * uploadPicsThird respectively. disposeAll sets each of them back to null.
     */
    private IListCallBack<String> uploadPicsCallback;
    private IListCallBack<String> uploadPicsSecondCallback;
    private IListCallBack<String> uploadPicsThirdCallback;

    public void setCheckSubmitMaterialCallback(IDataCallBack<CheckSubmitMaterialBean> checkSubmitMaterialCallback) {
        this.checkSubmitMaterialCallback = checkSubmitMaterialCallback;
    }

    /**
     * Receives the item loaded by loadItemByDetailNum, or onError(0, "") when no response or a
     * failure comes back.
     */
    private IDataCallBack<CheckSubmitMaterialBean> checkSubmitMaterialCallback;
    /**
     * Receives the brand description from loadBrandDesc. Unlike most fields, its failure path
     * carries the throwable's message.
     */
    private IDataCallBack<BrandDescBean> brandDescCallback;
    public void setBrandDescCallback(IDataCallBack<BrandDescBean>brandDescCallback){
        this.brandDescCallback=brandDescCallback;
    }
    /**
     * Receives the data string of the submitMaterialSecond response.
     */
    private IDataCallBack<String> submitMaterialSecondCallback;


    public void setSubmitMaterialSecondCallback(IDataCallBack<String> submitMaterialSecondCallback) {
        this.submitMaterialSecondCallback = submitMaterialSecondCallback;
    }

    /**
     * Receives the data string of the submitMaterialFirst response.
     */
    private IDataCallBack<String> submitMaterialFirstCallback;


    public void setSubmitMaterialFirstCallback(IDataCallBack<String> submitMaterialFirstCallback) {
        this.submitMaterialFirstCallback = submitMaterialFirstCallback;
    }

    /**
     * Public, unlike the other callback fields, so it can also be assigned directly;
     * loadCreditCode reports to it.
     */
    public IDataCallBack<MaterialCreditCodeBean> creditCodeCallback;


    public void setCreditCodeCallback(IDataCallBack<MaterialCreditCodeBean> creditCodeCallback) {
        this.creditCodeCallback = creditCodeCallback;
    }

    public void setUploadPicCallback(IDataCallBack<List> uploadPicCallback) {
        this.uploadPicCallback = uploadPicCallback;
    }

    /**
     * Raw List type: uploadPic forwards the response data without any element type, so the
     * listener must cast the entries itself.
     */
    private IDataCallBack<List> uploadPicCallback;

    /**
     * Listener for uploadPicsSkipSuccess. Its onSuccess can be called with null when the upload
     * fails with code 1, so it has to accept a null list.
     */
    private IListCallBack<String> uploadPicsSkipSuccessCallback;

    public void setUploadPicsSkipSuccessCallback(IListCallBack<String> uploadPicsSkipSuccessCallback) {
        this.uploadPicsSkipSuccessCallback = uploadPicsSkipSuccessCallback;
    }

    /**
     * Receives the response message from submitMaterial, not the data.
     */
    private IDataCallBack<String> submitMaterialCallback;

    public void setSubmitMaterialCallback(IDataCallBack<String> submitMaterialCallback) {
        this.submitMaterialCallback = submitMaterialCallback;
    }

    /**
     * Receives the data string returned by uploadPicsPatent.
     */
    private IDataCallBack<String> uploadPicsPatentCallback;

    public void setUploadPicsPatentCallback(IDataCallBack<String> uploadPicsPatentCallback) {
        this.uploadPicsPatentCallback = uploadPicsPatentCallback;
    }

    /**
     * Gets the keyword suggestions from loadAssociations. It is only called when the response
     * holds a non-null list, or on a failure that carries a message.
     */
    private IListCallBack<AssociationBean> associationCallback;

    public void setAssociationCallback(IListCallBack<AssociationBean> associationCallback) {
        this.associationCallback = associationCallback;
    }

    /**
     * Receives the patent image details loaded by loadUploadPic.
     */
    private IDataCallBack<PatentUploadPics> patentPicsCallback;

    public void setPatentPicsCallback(IDataCallBack<PatentUploadPics> patentPicsCallback) {
        this.patentPicsCallback = patentPicsCallback;
    }

    @Override
    public void disposeAll() {
        // The base teardown runs first. Then all fourteen callback fields are cleared, so guarded
        // handlers of requests still in flight find no listener and report nothing. Clearing a
        // field does not stop its request; it only stops the report.
        super.disposeAll();
        uploadPicCallback = null;
        uploadPicsSkipSuccessCallback = null;
        submitMaterialCallback = null;
        associationCallback = null;

        creditCodeCallback = null;
        uploadPicsPatentCallback = null;
        submitMaterialFirstCallback = null;
        submitMaterialSecondCallback = null;
        patentPicsCallback = null;
        brandDescCallback=null;
        checkSubmitMaterialCallback = null;
        uploadPicsCallback = null;
        uploadPicsThirdCallback = null;
        uploadPicsSecondCallback = null;
    }

    /**
     * Fetches one item by type and detailNum and reports it to checkSubmitMaterialCallback. The
     * token comes first, and the detail number is sent as an int.
     */
    public void loadItemByDetailNum(Context context, String type, int detailNum) {
        ApiServiceHolder.getApiServiceApp().getItemDataByDetailNum(UserUtils.getToken(context), type, detailNum)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<CheckSubmitMaterialBean>>(context) {
            // A null response and a transport failure both surface as onError(0, ""), so the
            // listener gets neither a code nor a message for either case. A non-null response
            // passes only its getData payload on.
            @Override
            public void onResult(ResponseData<CheckSubmitMaterialBean> checkSubmitMaterialBeanResponseData) {
                if (checkSubmitMaterialBeanResponseData == null) {
                    if (checkSubmitMaterialCallback != null) {
                        checkSubmitMaterialCallback.onError(0, "");
                    }
                } else {
                    if (checkSubmitMaterialCallback != null) {
                        checkSubmitMaterialCallback.onSuccess(checkSubmitMaterialBeanResponseData.getData());
                    }
                }
            }

            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                if (checkSubmitMaterialCallback != null) {
                    checkSubmitMaterialCallback.onError(0, "");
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
     * Loads the brand description for accountName and reports it to brandDescCallback. The token
     * is the first argument.
     */
    public void loadBrandDesc(Context context, String accountName) {
        ApiServiceHolder.getApiServiceApp().getBrandDescInfos(
                UserUtils.getToken(context), accountName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResponseData<BrandDescBean>>(context) {
                    @Override
                    public void onResult(ResponseData<BrandDescBean> bigDataResponseData) {
                        if (bigDataResponseData == null) {
                            if (brandDescCallback != null) {
                                brandDescCallback.onError(0, "");
                            }
                        } else {
                            brandDescCallback.onSuccess(bigDataResponseData.getData());
                        }
                    }

                    // Unlike loadItemByDetailNum, a failure here carries the throwable's error
                    // message, still with code 0.
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (brandDescCallback != null) {
                            brandDescCallback.onError(0, throwable.getErrorMsg());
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
     * Uses the search API rather than the app API, sending keyword as the lookup term. The result
     * goes to creditCodeCallback, with a null response mapped to onError(0, "").
     */
    public void loadCreditCode(Context context, String keyword) {
        SearchApiHolder.getSearchApi().getCreditCodeInfo(UserUtils.getToken(context), keyword)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<MaterialCreditCodeBean>>(context) {
                    @Override
                    public void onResult(ResponseData<MaterialCreditCodeBean> materialCreditCodeBeanResponseData) {
                        if (materialCreditCodeBeanResponseData == null) {
                            if (creditCodeCallback != null) {
                                creditCodeCallback.onError(0, "");
                            }
                        } else {
                            if (creditCodeCallback != null) {
                                creditCodeCallback.onSuccess(materialCreditCodeBeanResponseData.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (creditCodeCallback != null) {
                            creditCodeCallback.onError(0, "");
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
     * Requests keyword suggestions of the given type from the search API. Note that keyword and
     * type come first and context last, unlike loadCreditCode.
     */
    public void loadAssociations(String keyword, String type, Context context) {
        SearchApiHolder.getSearchApi().associationKeyWord(UserUtils.getToken(context),keyword, type).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResponseData<List<AssociationBean>>>(context) {
            // A response whose data is null produces no callback at all, so the listener hears
            // neither success nor error in that case.
            @Override
            public void onResult(ResponseData<List<AssociationBean>> listResponseData) {
                List<AssociationBean> beanList = listResponseData.getData();
                if (beanList != null && associationCallback != null) {
                    associationCallback.onSuccess(beanList);
                }
            }

            // The only handler in this presenter that forwards the throwable's own code. If the
            // error message is null, the failure is dropped without notifying the listener. For
            // example, code 401 with a message gives onError(401, message), while code 401 without
            // a message gives nothing.
            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                if (associationCallback != null && throwable.getErrorMsg() != null) {
                    associationCallback.onError(throwable.code,throwable.getErrorMsg());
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
     * Uploads a single multipart file. The response data, an untyped List, is handed unchanged to
     * uploadPicCallback.
     */
    public void uploadPic(MultipartBody.Part file, Context context) {
        ApiServiceHolder.getApiServiceApp().uploadPic("", UserUtils.getToken(context), file)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List>>(context) {
                    @Override
                    public void onResult(ResponseData<List> listResponseData) {
                        if (uploadPicCallback != null) {
                            uploadPicCallback.onSuccess(listResponseData.getData());
                        }
                    }

                    // On failure the error message is forwarded with code 0, so the original error
                    // code is lost.
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (uploadPicCallback != null) {
                            uploadPicCallback.onError(0,throwable.getErrorMsg());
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
     * Uploads several parts in one request and passes the returned string list to
     * uploadPicsCallback. uploadPicsSkipSuccess calls the same endpoint as well, but it handles
     * failures differently.
     */
    public void uploadPics(MultipartBody.Part[] file, Context context)
    {
        ApiServiceHolder.getApiServiceApp().uploadPics("", UserUtils.getToken(context), file)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<String>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<String>> listResponseData) {
                        if (uploadPicsCallback != null) {
                            uploadPicsCallback.onSuccess(listResponseData.getData());
                        }
                    }

                    // The error message is forwarded with code 0. The list is passed on success
                    // without a null check of its own, so the listener may receive null data.
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (uploadPicsCallback != null) {
                            uploadPicsCallback.onError(0,throwable.getErrorMsg());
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
     * Example: a screen uploading two image groups at once calls uploadPics for the first group
     * and this method for the second. Each listener then receives only its own group's list, even
     * if the responses return in the opposite order.
     */
    public void uploadPicsSecond(MultipartBody.Part[] file, Context context)
    {
        ApiServiceHolder.getApiServiceApp().uploadPics("", UserUtils.getToken(context), file)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<String>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<String>> listResponseData) {
                        if (uploadPicsSecondCallback != null) {
                            uploadPicsSecondCallback.onSuccess(listResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (uploadPicsSecondCallback != null) {
                            uploadPicsSecondCallback.onError(0,throwable.getErrorMsg());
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
     * Third variant, reporting to uploadPicsThirdCallback, so up to three batches can run side by
     * side, each with its own listener.
     */
    public void uploadPicsThird(MultipartBody.Part[] file, Context context) {
        ApiServiceHolder.getApiServiceApp().uploadPics("", UserUtils.getToken(context), file)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<String>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<String>> listResponseData) {
                        if (uploadPicsThirdCallback != null) {
                            uploadPicsThirdCallback.onSuccess(listResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (uploadPicsThirdCallback != null) {
                            uploadPicsThirdCallback.onError(0,throwable.getErrorMsg());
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
     * Same upload endpoint, but a failure with a particular code is turned into a success, so a
     * caller can carry on when the server reports that case.
     */
    public void uploadPicsSkipSuccess(MultipartBody.Part[] file, Context context) {
        ApiServiceHolder.getApiServiceApp().uploadPics("", UserUtils.getToken(context), file)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<String>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<String>> listResponseData) {
                        if (uploadPicsSkipSuccessCallback != null) {
                            uploadPicsSkipSuccessCallback.onSuccess(listResponseData.getData());
                        }
                    }

                    // Example: a failure with code 1 calls onSuccess(null), so the listener must
                    // handle a null list. A failure with any other code, say 500, calls onError(0,
                    // message) and discards that code.
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (uploadPicsSkipSuccessCallback != null) {
                            // error code 1 is reported as a success without data
                            if (throwable != null && throwable.code == 1) {
                                uploadPicsSkipSuccessCallback.onSuccess(null);
                            } else {
                                uploadPicsSkipSuccessCallback.onError(0,throwable.getErrorMsg());
                            }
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
     * Submits the second step for an item number given as a String. The item number comes before
     * the token in this call, which is the reverse of the lookup methods above.
     */
    public void submitMaterialSecond(String itemNumber, Context context) {
        ApiServiceHolder.getApiServiceApp().submitMaterialSecond(itemNumber, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    // A null response becomes onError(0, ""); otherwise only the getData string
                    // reaches the listener.
                    @Override
                    public void onResult(ResponseData<String> stringResponseData) {
                        if (stringResponseData == null) {
                            if (submitMaterialSecondCallback != null) {
                                submitMaterialSecondCallback.onError(0, "");
                            }
                        } else {
                            if (submitMaterialSecondCallback != null) {
                                submitMaterialSecondCallback.onSuccess(stringResponseData.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (submitMaterialSecondCallback != null) {
                            submitMaterialSecondCallback.onError(0,throwable.getErrorMsg());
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
     * The item number is an int here, but a String in submitMaterialSecond and submitMaterial. A
     * null response maps to onError(0, "").
     */
    public void submitMaterialFirst(String type, int itemNumber, Context context) {
        // type and itemNumber travel before the token, matching the argument order of the other
        // submit calls.
        ApiServiceHolder.getApiServiceApp().submitMaterialFirst(type, itemNumber, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> stringResponseData) {
                        if (stringResponseData == null) {
                            if (submitMaterialFirstCallback != null) {
                                submitMaterialFirstCallback.onError(0, "");
                            }
                        } else {
                            if (submitMaterialFirstCallback != null) {
                                submitMaterialFirstCallback.onSuccess(stringResponseData.getData());
                            }
                        }
                    }

                    // The failure path mirrors submitMaterialSecond: the error message is sent
                    // with code 0.
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (submitMaterialFirstCallback != null) {
                            submitMaterialFirstCallback.onError(0, throwable.getErrorMsg());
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
     * Unlike submitMaterialFirst and submitMaterialSecond, success hands over the response
     * message, not its data.
     */
    public void submitMaterial(String itemNumber, Context context) {
        // Only the item number and token are sent; unlike submitMaterialFirst, no type is passed.
        ApiServiceHolder.getApiServiceApp().submitMaterial(itemNumber, UserUtils.getToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> stringResponseData) {
                        if (submitMaterialCallback != null) {
                            submitMaterialCallback.onSuccess(stringResponseData.getMessage());
                        }
                    }

                    // As elsewhere, the error message is forwarded with code 0, so the listener
                    // cannot tell one server error code from another.
                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (submitMaterialCallback != null) {
                            submitMaterialCallback.onError(0,throwable.getErrorMsg());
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
     * Attaches one image to a patent record. mbTitleSn, imgType, patentId and imgPath are sent as
     * plain strings, and the token is last. No file content is sent here; only the path string
     * goes to the server.
     */
    public void uploadPicsPatent(String mbTitleSn, String imgType, String patentId
            , String imgPath, Context context) {
        ApiServiceHolder.getApiServiceApp().uploadPicsPatent(mbTitleSn, imgType, patentId, imgPath
                , UserUtils.getToken(context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new BaseObserver<ResponseData<String>>(context) {
                    // The data string of the response is passed to uploadPicsPatentCallback;
                    // failures give onError(0, message).
                    @Override
                    public void onResult(ResponseData<String> stringResponseData) {
                        if (uploadPicsPatentCallback != null) {
                            uploadPicsPatentCallback.onSuccess(stringResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (uploadPicsPatentCallback != null) {
                            uploadPicsPatentCallback.onError(0,throwable.getErrorMsg());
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
     * Loads the images recorded for mbTitleSn and pantentId, and reports them as one
     * PatentUploadPics object to patentPicsCallback.
     */
    public void loadUploadPic(String mbTitleSn, String pantentId, Context context) {
        ApiServiceHolder.getApiServiceApp().getUploadPic(mbTitleSn, pantentId, UserUtils.getToken(context)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ResponseData<PatentUploadPics>>(context) {
            @Override
            public void onResult(ResponseData<PatentUploadPics> patentUploadPicsResponseData) {
                if (patentPicsCallback != null) {
                    patentPicsCallback.onSuccess(patentUploadPicsResponseData.getData());
                }
            }

            // Failures carry the error message with code 0, like the other patent call.
            @Override
            public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                if (patentPicsCallback != null) {
                    patentPicsCallback.onError(0, throwable.getErrorMsg());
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
