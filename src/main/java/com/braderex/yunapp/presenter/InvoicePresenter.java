/*
 * Runs each invoice request through the app API service and reports its outcome to a listener kept
 * in its own field, one field for each of the fourteen request methods. A caller sets the matching
 * listener before starting a request, because each observer reads its field only when the result
 * arrives. Requests run on an RxJava IO thread and results come back on the Android main thread.
 * The five upload methods send the same request and differ only in the listener they notify.
 * disposeAll clears every listener before the base cleanup, so a later result is dropped wherever
 * the observer checks its field.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.ContractSubjectBean;
import com.braderex.yunapp.bean.FaPiaoBean;
import com.braderex.yunapp.bean.FaPiaoDetilsBean;
import com.braderex.yunapp.bean.InvoicedetailBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MultipartBody;

public class InvoicePresenter extends BasePresenter {
    /**
     * Listener for getFaPiao2. It receives the FaPiaoBean from the response's data.
     */
    private IDataCallBack<FaPiaoBean> getFaPiaoCallback;
    /**
     * Listener for getFaPiaoDetail. It receives the FaPiaoDetilsBean from the response's data.
     */
    private IDataCallBack<FaPiaoDetilsBean> getFaPiaoDetailCallback;
    /**
     * uploadCallback1 to uploadCallback5 each belong only to the uploadFaPiao method with the same
     * number. Each receives the response's message rather than its data, so several files can be
     * uploaded at once and their results kept apart.
     */
    private IDataCallBack<String> uploadCallback1;
    private IDataCallBack<String> uploadCallback2;
    private IDataCallBack<String> uploadCallback3;
    private IDataCallBack<String> uploadCallback4;
    private IDataCallBack<String> uploadCallback5;
    /**
     * Listener for loadPreInvoiceData. It receives a FaPiaoBean on success, or onError(0, "") when
     * the response is null.
     */
    private IDataCallBack<FaPiaoBean> preInvoiceCallback;
    /**
     * Listener for putFaPiao. It receives the String from the response's data.
     */
    private IDataCallBack<String> putFaPiaoCallback;
    /**
     * From here on the listeners are raw IDataCallBack, so each onSuccess can receive different
     * types. changeInvoiceInfo, sendInvoiceEmail and updateInvoice pass a message String.
     * getSubjectInvoice passes a ContractSubjectBean. getInvoiceDetail passes an InvoicedetailBean
     * or a String.
     */
    private IDataCallBack changeInvoiceInfoCallback;
    private IDataCallBack getSubjectInvoiceCallback;
    private IDataCallBack getInvoiceDetailCallback;
    private IDataCallBack sendInvoiceEmailCallback;
    private IDataCallBack updateInvoiceCallback;

    /**
     * Each setter only stores its listener, and calling one again replaces the earlier listener. A
     * request already in flight reports to whichever listener is set when its result arrives, not
     * to the one set when it started.
     */
    public void setUpdateInvoiceCallback(IDataCallBack updateInvoiceCallback) {
        this.updateInvoiceCallback = updateInvoiceCallback;
    }

    public void setSendInvoiceEmailCallback(IDataCallBack sendInvoiceEmailCallback) {
        this.sendInvoiceEmailCallback = sendInvoiceEmailCallback;
    }

    public void setGetInvoiceDetailCallback(IDataCallBack getInvoiceDetailCallback) {
        this.getInvoiceDetailCallback = getInvoiceDetailCallback;
    }

    public void setGetSubjectInvoiceCallback(IDataCallBack getSubjectInvoiceCallback) {
        this.getSubjectInvoiceCallback = getSubjectInvoiceCallback;
    }

    public void setChangeInvoiceInfoCallback(IDataCallBack changeInvoiceInfoCallback) {
        this.changeInvoiceInfoCallback = changeInvoiceInfoCallback;
    }

    public void setPreInvoiceCallback(IDataCallBack<FaPiaoBean> preInvoiceCallback) {
        this.preInvoiceCallback = preInvoiceCallback;
    }

    public void setPutFaPiaoCallback(IDataCallBack<String> putFaPiaoCallback) {
        this.putFaPiaoCallback = putFaPiaoCallback;
    }

    public void setUploadCallback1(IDataCallBack<String> uploadCallback1) {
        this.uploadCallback1 = uploadCallback1;
    }

    public void setUploadCallback2(IDataCallBack<String> uploadCallback2) {
        this.uploadCallback2 = uploadCallback2;
    }

    public void setUploadCallback3(IDataCallBack<String> uploadCallback3) {
        this.uploadCallback3 = uploadCallback3;
    }

    public void setUploadCallback4(IDataCallBack<String> uploadCallback4) {
        this.uploadCallback4 = uploadCallback4;
    }

    public void setUploadCallback5(IDataCallBack<String> uploadCallback5) {
        this.uploadCallback5 = uploadCallback5;
    }

    public void setGetFaPiaoCallback(IDataCallBack<FaPiaoBean> getFaPiaoCallback) {
        this.getFaPiaoCallback = getFaPiaoCallback;
    }

    public void setGetFaPiaoDetailCallback(IDataCallBack<FaPiaoDetilsBean> getFaPiaoDetailCallback) {
        this.getFaPiaoDetailCallback = getFaPiaoDetailCallback;
    }

    /**
     * Clears all fourteen listener fields first and then runs the base cleanup. After this, a
     * request's result reaches a listener only if a setter is called again before that result
     * arrives.
     */
    @Override
    public void disposeAll() {
        if (putFaPiaoCallback != null){
            putFaPiaoCallback = null;
        }
        if (preInvoiceCallback != null){
            preInvoiceCallback = null;
        }
        if (getFaPiaoCallback != null){
            getFaPiaoCallback = null;
        }
        if (getFaPiaoDetailCallback != null){
            getFaPiaoDetailCallback = null;
        }
        if (uploadCallback1 != null){
            uploadCallback1 = null;
        }
        if (uploadCallback2 != null){
            uploadCallback2 = null;
        }
        if (uploadCallback3 != null){
            uploadCallback3 = null;
        }
        if (uploadCallback4 != null){
            uploadCallback4 = null;
        }
        if (uploadCallback5 != null){
            uploadCallback5 = null;
        }
        if (changeInvoiceInfoCallback != null){
            changeInvoiceInfoCallback = null;
        }
        if (getSubjectInvoiceCallback != null){
            getSubjectInvoiceCallback = null;
        }
        if (getInvoiceDetailCallback != null){
            getInvoiceDetailCallback = null;
        }
        if (sendInvoiceEmailCallback != null){
            sendInvoiceEmailCallback = null;
        }
        if (updateInvoiceCallback != null){
            updateInvoiceCallback = null;
        }
        // The base cleanup runs last here, whereas FileUploadHistoryPresenter runs it before
        // clearing its listener.
        super.disposeAll();
    }

    /**
     * Calls the API's getFaPiao with only the user token, so the result depends solely on who is
     * signed in. The response's data goes to getFaPiaoCallback, and failures report code 0 with
     * the exception's message.
     */
    public void getFaPiao2(Context context) {
        ApiServiceHolder.getApiServiceApp().getFaPiao(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<FaPiaoBean>>(context) {

                    @Override
                    public void onSubscribed(Disposable d) {
                    }

                    @Override
                    public void onResult(ResponseData<FaPiaoBean> faPiaoResponseData) {
                        // Success passes getData() straight through, so the listener may receive
                        // null if the response holds no data.
                        if (getFaPiaoCallback != null) {
                            getFaPiaoCallback.onSuccess(faPiaoResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (getFaPiaoCallback != null) {
                            getFaPiaoCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Sends the token and id through the API's getFaPiao2, whose name matches this class's other
     * fetch method and not this one. The detail bean from the response's data goes to
     * getFaPiaoDetailCallback, and failures report code 0.
     */
    public void getFaPiaoDetail(Context context, String id) {
        ApiServiceHolder.getApiServiceApp().getFaPiao2(UserUtils.getToken(context),id)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<FaPiaoDetilsBean>>(context) {

                    @Override
                    public void onSubscribed(Disposable d) {
                    }

                    @Override
                    public void onResult(ResponseData<FaPiaoDetilsBean> faPiaoResponseData) {
                        if (getFaPiaoDetailCallback != null) {
                            getFaPiaoDetailCallback.onSuccess(faPiaoResponseData.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (getFaPiaoDetailCallback != null) {
                            getFaPiaoDetailCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Sends one multipart file part with the token. On success the listener receives the
     * response's message, not its data; on failure it receives code 0 and the exception's message.
     */
    public void uploadFaPiao1(Context context, MultipartBody.Part file) {

        ApiServiceHolder.getApiServiceApp().uploadFaPiao("",UserUtils.getToken(context),file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {

                    @Override
                    public void onResult(ResponseData<String> stringResponseData) {
                        if (uploadCallback1 != null) {
                            // getMessage() is used here, while putFaPiao and the fetch methods
                            // pass getData().
                            uploadCallback1.onSuccess(stringResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (uploadCallback1 != null) {
                            uploadCallback1.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Each upload registers its subscription through addDisposable, as do
                        // loadPreInvoiceData and the last five request methods.
                        addDisposable(d);
                    }
                });
    }

    /**
     * Same request and handling as uploadFaPiao1, reporting only to uploadCallback2.
     */
    public void uploadFaPiao2(Context context, MultipartBody.Part file) {

        ApiServiceHolder.getApiServiceApp().uploadFaPiao("",UserUtils.getToken(context),file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {

                    @Override
                    public void onResult(ResponseData<String> stringResponseData) {
                        if (uploadCallback2 != null) {
                            uploadCallback2.onSuccess(stringResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (uploadCallback2 != null) {
                            uploadCallback2.onError(0, e.getErrorMsg());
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
     * Same request and handling as uploadFaPiao1, reporting only to uploadCallback3.
     */
    public void uploadFaPiao3(Context context, MultipartBody.Part file) {

        ApiServiceHolder.getApiServiceApp().uploadFaPiao("",UserUtils.getToken(context),file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {

                    @Override
                    public void onResult(ResponseData<String> stringResponseData) {
                        if (uploadCallback3 != null) {
                            uploadCallback3.onSuccess(stringResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (uploadCallback3 != null) {
                            uploadCallback3.onError(0, e.getErrorMsg());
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
     * Same request and handling as uploadFaPiao1, reporting only to uploadCallback4.
     */
    public void uploadFaPiao4(Context context, MultipartBody.Part file) {

        ApiServiceHolder.getApiServiceApp().uploadFaPiao("",UserUtils.getToken(context),file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {

                    @Override
                    public void onResult(ResponseData<String> stringResponseData) {
                        if (uploadCallback4 != null) {
                            uploadCallback4.onSuccess(stringResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (uploadCallback4 != null) {
                            uploadCallback4.onError(0, e.getErrorMsg());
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
     * Same request and handling as uploadFaPiao1, reporting only to uploadCallback5.
     */
    public void uploadFaPiao5(Context context, MultipartBody.Part file) {

        ApiServiceHolder.getApiServiceApp().uploadFaPiao("",UserUtils.getToken(context),file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {

                    @Override
                    public void onResult(ResponseData<String> stringResponseData) {
                        if (uploadCallback5 != null) {
                            uploadCallback5.onSuccess(stringResponseData.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (uploadCallback5 != null) {
                            uploadCallback5.onError(0, e.getErrorMsg());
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
     * Loads data for an order through the API's preInvoiceDataByCrm, passing the token, orderCode
     * and type unchanged. The FaPiaoBean from the response's data goes to preInvoiceCallback.
     */
    public void loadPreInvoiceData(Context context, String orderCode, String type) {
        ApiServiceHolder.getApiServiceApp().preInvoiceDataByCrm(UserUtils.getToken(context),orderCode,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<FaPiaoBean>>(context) {
                    @Override
                    public void onResult(ResponseData<FaPiaoBean> faPiaoBeanResponseData) {
                        if (faPiaoBeanResponseData != null) {
                            if (preInvoiceCallback != null) {
                                preInvoiceCallback.onSuccess(faPiaoBeanResponseData.getData());
                            }
                        } else {
                            if (preInvoiceCallback != null) {
                                // A null response counts as an error here, unlike
                                // getInvoiceDetail, where a null response counts as success.
                                preInvoiceCallback.onError(0,"");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (preInvoiceCallback != null) {
                            // Failures report code 0 instead of the exception's code, the same as
                            // the earlier methods in this class.
                            preInvoiceCallback.onError(0, e.getErrorMsg());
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
     * Submits the invoice form as nineteen String values after the context. Because every value is
     * a String, swapping two arguments still compiles. The order here must therefore match the API
     * method's parameters position by position, and any field added or removed must be added or
     * removed in both places.
     */
    public void putFaPiao(Context context, String invoiceContactSlot, String invoiceContactSlotEn, String po_id,String invoiceId,String invoiceAddressSlot,
                           String invoiceAddressSlotEn, String invoiceBank
                          , String invoiceBankSlot, String invoiceBankSlotEn, String invoiceBankAccount, String invoiceCompanyPhone, String invoiceContactSlotPhone,
                           String invoiceSubject, String invoiceSubjectSlot, String invoiceSubjectSlotEn, String invoiceTaxRegistrationNumber,
                           String invoiceAddress,String invoiceEmail, String isChange) {
        // The token goes first, and the nineteen values follow in exactly the order of this
        // method's parameters.
        ApiServiceHolder.getApiServiceApp().putFaPiao(UserUtils.getToken(context),
                invoiceContactSlot, invoiceContactSlotEn, po_id,invoiceId,invoiceAddressSlot, invoiceAddressSlotEn, invoiceBank, invoiceBankSlot, invoiceBankSlotEn,
                invoiceBankAccount, invoiceCompanyPhone, invoiceContactSlotPhone, invoiceSubject, invoiceSubjectSlot, invoiceSubjectSlotEn,
                invoiceTaxRegistrationNumber, invoiceAddress,invoiceEmail,
                isChange)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> s) {
                        if (putFaPiaoCallback != null) {
                            // Success passes the response's data, not its message, to
                            // putFaPiaoCallback.
                            putFaPiaoCallback.onSuccess(s.getData());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (putFaPiaoCallback != null) {
                            // Failures report code 0 with the exception's message.
                            putFaPiaoCallback.onError(0, e.getErrorMsg());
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
     * Sends fifteen String values after the context, in the same positional order, to the API's
     * changeInvoiceInfo, with the token in front. As with putFaPiao, a swapped argument compiles,
     * so order must be checked against the API signature.
     */
    public void changeInvoiceInfo(Context context, String orderCode, String type, String invoiceId,String invoiceContactName, String invoiceContactPhone,
                                   String invoiceAddress, String invoiceExtraServices, String bankAccount, String bankName, String taxRegistrationNumber,
                                   String CompanyAddress, String CompanyPhone, String invoiceEmail, String invoiceTitle, String invoiceType) {
        ApiServiceHolder.getApiServiceApp().changeInvoiceInfo(UserUtils.getToken(context),orderCode, type,invoiceId, invoiceContactName, invoiceContactPhone, invoiceAddress,
                invoiceExtraServices, bankAccount, bankName,
                taxRegistrationNumber, CompanyAddress, CompanyPhone, invoiceEmail, invoiceTitle, invoiceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> s) {
                        // A null response reaches neither onSuccess nor onError, so a caller
                        // waiting on this listener gets no signal for that case. A non-null
                        // response passes its message.
                        if (s != null) {
                            if (changeInvoiceInfoCallback != null) {
                                changeInvoiceInfoCallback.onSuccess(s.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (changeInvoiceInfoCallback != null) {
                            // From this method on, failures pass the exception's own code rather
                            // than 0, so listeners here can tell error kinds apart.
                            changeInvoiceInfoCallback.onError(e.code,e.getErrorMsg());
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
     * Fetches the subject data for po_id with the token. A non-null response passes its
     * ContractSubjectBean data. A null response is reported as onError with code 0 and an empty
     * message, the same as in loadPreInvoiceData.
     */
    public void getSubjectInvoice(Context context, String po_id) {
        ApiServiceHolder.getApiServiceApp().getSubjectInvoice(UserUtils.getToken(context), po_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ContractSubjectBean>>(context) {


                    @Override
                    public void onResult(ResponseData<ContractSubjectBean> data) {
                        if (data != null) {
                            if (getSubjectInvoiceCallback != null) {
                                getSubjectInvoiceCallback.onSuccess(data.getData());
                            }
                        } else {
                            if (getSubjectInvoiceCallback != null) {
                                getSubjectInvoiceCallback.onError(0,"");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (getSubjectInvoiceCallback != null) {
                            // The exception's code is passed through together with its message.
                            getSubjectInvoiceCallback.onError(e.code,e.getErrorMsg());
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
     * Fetches invoice detail for orderCode with the token. A non-null response passes its
     * InvoicedetailBean data.
     */
    public void getInvoiceDetail(Context context, String orderCode) {
        ApiServiceHolder.getApiServiceApp().getInvoiceDetail(UserUtils.getToken(context),orderCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<InvoicedetailBean>>(context) {


                    @Override
                    public void onResult(ResponseData<InvoicedetailBean> data) {
                        if (data != null) {
                            if (getInvoiceDetailCallback != null) {
                                getInvoiceDetailCallback.onSuccess(data.getData());
                            }
                        } else {
                            if (getInvoiceDetailCallback != null) {
                                // The listener is raw, so this same onSuccess receives a String
                                // here and an InvoicedetailBean on the normal path. A listener
                                // that casts its argument must check which one it got.
                                getInvoiceDetailCallback.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (getInvoiceDetailCallback != null) {
                            // The exception's code is passed through together with its message.
                            getInvoiceDetailCallback.onError(e.code,e.getErrorMsg());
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
     * Asks the server to send the invoice with the given id to email, using the token. A non-null
     * response passes its message to sendInvoiceEmailCallback.
     */
    public void sendInvoiceEmail(Context context, String id,String email) {
        ApiServiceHolder.getApiServiceApp().sendInvoiceEmail(UserUtils.getToken(context),id,email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {


                    @Override
                    public void onResult(ResponseData<String> data) {
                        if (data != null) {
                            if (sendInvoiceEmailCallback != null) {
                                sendInvoiceEmailCallback.onSuccess(data.getMessage());
                            }
                        } else {
                            sendInvoiceEmailCallback.onSuccess("");
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (sendInvoiceEmailCallback != null) {
                            // The exception's code is passed through together with its message.
                            sendInvoiceEmailCallback.onError(e.code,e.getErrorMsg());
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
     * Updates an invoice with the given zipNo. As in sendInvoiceEmail, a null response is success
     * with "" and success passes the message.
     */
    public void updateInvoice(Context context, String invoiceId,String zipNo) {
        // The token comes first, then invoiceId and zipNo unchanged. The outcome is reported only
        // to updateInvoiceCallback.
        ApiServiceHolder.getApiServiceApp().updateInvoice(UserUtils.getToken(context),invoiceId,zipNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {


                    @Override
                    public void onResult(ResponseData<String> data) {
                        if (data != null) {
                            if (updateInvoiceCallback != null) {
                                updateInvoiceCallback.onSuccess(data.getMessage());
                            }
                        } else {
                            if (updateInvoiceCallback != null) {
                                updateInvoiceCallback.onSuccess("");
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (updateInvoiceCallback != null) {
                            // The exception's code is passed through together with its message,
                            // matching the three request methods above.
                            updateInvoiceCallback.onError(e.code,e.getErrorMsg());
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
