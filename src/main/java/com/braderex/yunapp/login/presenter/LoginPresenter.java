/*
 * Sends the account requests of the login and registration screens to the service from
 * LoginServiceProvider.getApiService() and turns each reply into a call on a callback or on the
 * LoginView. Each request method builds one request and subscribes an anonymous BaseObserver to
 * it. In most of them, onSubscribed hands the Disposable to addDisposable so that disposeAll can
 * dispose it, and onResult and onFailed call the matching callback field. Handlers read the reply
 * code differently: some forward only code 1, some forward every reply, and some remap codes, so
 * the comments on each method say which replies reach onSuccess. Several requests take a sessionId
 * argument, and loadSessionId delivers a session id string through sessionIdCallback.
 */
package com.braderex.yunapp.login.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.UserBean;
import com.braderex.yunapp.bean.WeiXinBean;
import com.braderex.yunapp.login.LoginServiceProvider;
import com.braderex.yunapp.login.model.ConfirmPhoneEntity;
import com.braderex.yunapp.login.presenter.view.LoginView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.InputStream;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Presenter for the login, registration, verification-code and WeChat requests. Every request is
 * subscribed on Schedulers.io() and observed on AndroidSchedulers.mainThread(). Results go to one callback
 * field per request kind; changePhonePassword and signOut report to the LoginView instead. Each
 * handler reads its field when the result arrives, not when the request starts. Replacing a
 * callback therefore redirects results still in flight, and nulling it drops them.
 */
public class LoginPresenter extends BasePresenter {
    private static final String TAG = "LoginPresenter";
    /**
     * Receives the whole ResponseData, reply code included, so the callback decides what a code
     * other than 1 means. rapidLoginCallback instead gets only the data string, after the
     * presenter has checked the code.
     */
    private IDataCallBack<ResponseData<String>> loginCallback;
    private IDataCallBack<String> rapidLoginCallback;
    /**
     * Shared by loadImgCode and loadNewImgCode. If both are in flight, the callback receives two
     * streams and cannot tell which endpoint sent which.
     */
    private IDataCallBack<InputStream> imgCodeCallback;
    /**
     * Kept apart from imgCodeCallback so that images from loadZsImgCode never reach a screen that
     * set only imgCodeCallback.
     */
    private IDataCallBack<InputStream> zsImgCodeCallback;
    /**
     * Receives the server message, and only for requestPhoneCode replies with code 1.
     */
    private IDataCallBack<String> phoneCodeCallback;
    /**
     * Same rule as phoneCodeCallback, for requestZsPhoneCode.
     */
    private IDataCallBack<String> zsPhoneCodeCallback;
    /**
     * Receives the register message, with "#1" appended when the reply's alert flag is "1"; see
     * register.
     */
    private IDataCallBack<String> registerCallback;
    /**
     * Receives the registerZs message for replies of any code.
     */
    private IDataCallBack<String> registerZsCallback;
    /**
     * Receives the checkRegister message text for replies of any code. Errors carry the code from
     * the exception.
     */
    private IDataCallBack<String> isRegisterCallback;
    /**
     * For checkZsRegister failures the error code is swapped before it reaches this callback; see
     * onFailed there.
     */
    private IDataCallBack<String> isZsRegisterCallback;
    /**
     * Receives null through onSuccess when the confirmPhone reply code is not 1.
     */
    private IDataCallBack<ConfirmPhoneEntity> confirmPhoneCallback;
    /**
     * Receives the checkYanZheng message text for replies of any code.
     */
    private IDataCallBack<String> yanZhengCallback;
    /**
     * Receives the succeedPassWord message text for replies of any code.
     */
    private IDataCallBack<String> succeedPassWordCallback;
    /**
     * Receives the full loginZs reply, reply code included.
     */
    private IDataCallBack<ResponseData<String>> zsLoginCallback;
    /**
     * Receives the loadUserAccount data list as delivered, for replies of any code.
     */
    private IDataCallBack<List<UserBean>> userAccountCallback;
    /**
     * Receives the loadUserNewAccount data list as delivered, for replies of any code.
     */
    private IDataCallBack<List<String>> userNewAccountCallback;
    /**
     * Receives the token reply parsed as WeiXinBean. Its errors always arrive with code 1110.
     */
    private IDataCallBack<WeiXinBean> weiXinCallback;
    /**
     * Receives the weiXinLogin data string for replies of any code.
     */
    private IDataCallBack<String> weiXinLoginCallback;
    /**
     * Receives the full bindWeiXin reply, so the callback reads the code itself.
     */
    private IDataCallBack<ResponseData> weiXinBindingCallback;
    /**
     * Receives the string form of the loadSessionId reply data.
     */
    private IDataCallBack<String> sessionIdCallback;
    /**
     * Receives the full loadVerify reply.
     */
    private IDataCallBack<ResponseData> verifyCallback;
    /**
     * Receives the full requestNewPhoneCode reply.
     */
    private IDataCallBack<ResponseData> newPhoneCodeCallback;
    /**
     * Receives the server message, and only for saoMaLogin replies with code 1.
     */
    private IDataCallBack<String> saoMaLoginCallback;

    /**
     * Only changePhonePassword and signOut report here. With the no-argument constructor it stays
     * null, and their replies are dropped by the null checks.
     */
    private LoginView view;

    /**
     * Leaves view null, for screens that use only the callback fields.
     */
    public LoginPresenter() {
    }

    /**
     * The view receives getOkData and getNoData from changePhonePassword and signOut.
     */
    public LoginPresenter(LoginView view) {
        this.view = view;
    }

    public void setSaoMaLoginCallback(IDataCallBack<String> saoMaLoginCallback) {
        this.saoMaLoginCallback = saoMaLoginCallback;
    }

    public void setLoginCallback(IDataCallBack<ResponseData<String>> loginCallback) {
        this.loginCallback = loginCallback;
    }

    public void setVerifyCallback(IDataCallBack<ResponseData> verifyCallback) {
        this.verifyCallback = verifyCallback;
    }

    public void setNewPhoneCodeCallback(IDataCallBack<ResponseData> newPhoneCodeCallback) {
        this.newPhoneCodeCallback = newPhoneCodeCallback;
    }

    public void setZsLoginCallback(IDataCallBack<ResponseData<String>> zsLoginCallback) {
        this.zsLoginCallback = zsLoginCallback;
    }

    public void setRapidLoginCallback(IDataCallBack<String> rapidLoginCallback) {
        this.rapidLoginCallback = rapidLoginCallback;
    }

    public void setImgCodeCallback(IDataCallBack<InputStream> imgCodeCallback) {
        this.imgCodeCallback = imgCodeCallback;
    }

    public void setZsImgCodeCallback(IDataCallBack<InputStream> zsImgCodeCallback) {
        this.zsImgCodeCallback = zsImgCodeCallback;
    }

    public void setPhoneCodeCallback(IDataCallBack<String> phoneCodeCallback) {
        this.phoneCodeCallback = phoneCodeCallback;
    }

    public void setZsPhoneCodeCallback(IDataCallBack<String> zsPhoneCodeCallback) {
        this.zsPhoneCodeCallback = zsPhoneCodeCallback;
    }

    public void setRegisterCallback(IDataCallBack<String> registerCallback) {
        this.registerCallback = registerCallback;
    }

    public void setRegisterZsCallback(IDataCallBack<String> registerZsCallback) {
        this.registerZsCallback = registerZsCallback;
    }

    public void setIsRegisterCallback(IDataCallBack<String> isRegisterCallback) {
        this.isRegisterCallback = isRegisterCallback;
    }

    public void setIsZsRegisterCallback(IDataCallBack<String> isZsRegisterCallback) {
        this.isZsRegisterCallback = isZsRegisterCallback;
    }

    public void setConfirmPhoneCallback(IDataCallBack<ConfirmPhoneEntity> confirmPhoneCallback) {
        this.confirmPhoneCallback = confirmPhoneCallback;
    }

    public void setYanZhengCallback(IDataCallBack<String> yanZhengCallback) {
        this.yanZhengCallback = yanZhengCallback;
    }

    public void setSessionIdCallback(IDataCallBack<String> sessionIdCallback) {
        this.sessionIdCallback = sessionIdCallback;
    }

    public void setSucceedPassWordCallback(IDataCallBack<String> succeedPassWordCallback) {
        this.succeedPassWordCallback = succeedPassWordCallback;
    }

    public void setUserAccountCallback(IDataCallBack<List<UserBean>> userAccountCallback) {
        this.userAccountCallback = userAccountCallback;
    }

    public void setUserNewAccountCallback(IDataCallBack<List<String>> userNewAccountCallback) {
        this.userNewAccountCallback = userNewAccountCallback;
    }

    public void setWeiXinCallback(IDataCallBack<WeiXinBean> weiXinCallback) {
        this.weiXinCallback = weiXinCallback;
    }

    public void setWeiXinLoginCallback(IDataCallBack<String> weiXinLoginCallback) {
        this.weiXinLoginCallback = weiXinLoginCallback;
    }

    public void setWeiXinBindingCallback(IDataCallBack<ResponseData> weiXinBindingCallback) {
        this.weiXinBindingCallback = weiXinBindingCallback;
    }

    @Override
    public void disposeAll() {
        // Asks the base presenter to dispose the subscriptions that onSubscribed registered
        // through addDisposable, before the references below are cleared.
        super.disposeAll();
        // With view cleared, the null checks in changePhonePassword and signOut skip any reply
        // that still arrives.
        view = null;
        loginCallback = null;
        rapidLoginCallback = null;
        imgCodeCallback = null;
        zsImgCodeCallback = null;
        phoneCodeCallback = null;
        zsPhoneCodeCallback = null;
        registerCallback = null;
        registerZsCallback = null;
        isRegisterCallback = null;
        isZsRegisterCallback = null;
        confirmPhoneCallback = null;
        yanZhengCallback = null;
        verifyCallback = null;
        newPhoneCodeCallback = null;
        succeedPassWordCallback = null;
        zsLoginCallback = null;
        userAccountCallback = null;
        userNewAccountCallback = null;
        weiXinCallback = null;
        saoMaLoginCallback = null;
        weiXinBindingCallback = null;
    }


    /**
     * Fetches the account list for the token that UserUtils holds. The token is read when this
     * call is made, so a token saved afterwards is not used by this request.
     */
    public void loadUserAccount(final Context context) {
        LoginServiceProvider.getApiService().getUserAccount(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<UserBean>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<UserBean>> t) {
                        if (t != null) {
                            if (userAccountCallback != null) {
                                // Forwarded whatever the reply code is, so a reply with a code
                                // other than 1 still reaches onSuccess with whatever getData()
                                // holds.
                                userAccountCallback.onSuccess(t.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (userAccountCallback != null) {
                            // Every failure that BaseObserver reports arrives with code 0 here, so
                            // only the message tells failures apart.
                            userAccountCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        // Registers the subscription with the base presenter so that disposeAll
                        // can dispose it.
                        addDisposable(d);
                    }

                    // Left empty; all handling of the reply happens in onResult and onFailed.
                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Sends user name, password, verify code and session id to the login endpoint and hands the
     * full reply to loginCallback.
     */
    public void login(String userName, String password, String verifyCode,
                       String sessionId, final Context context) {
        // The empty third argument marks the plain login; loginZs puts its marker in this slot.
        LoginServiceProvider.getApiService().login(userName, password, "", verifyCode,sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> t) {
                        if (t != null) {
                            if (loginCallback != null) {
                                // The reply is passed on unchecked. Replies with any code arrive
                                // here, so loginCallback must test getCode() itself.
                                loginCallback.onSuccess(t);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (loginCallback != null) {
                            loginCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    public void loginZs(String userName, String password, String verifyCode, String sessionId, final Context context) {
        // Same endpoint as login, told apart only by the "zsLogin" argument, and reported to
        // zsLoginCallback instead of loginCallback.
        LoginServiceProvider.getApiService().login(userName, password, "zsLogin", verifyCode,sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> t) {
                        if (t != null) {
                            if (zsLoginCallback != null) {
                                zsLoginCallback.onSuccess(t);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (zsLoginCallback != null) {
                            zsLoginCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Logs in with a phone number and code. sessionId and plat are forwarded unchanged.
     */
    public void rapidLogin(String phoneNum, String code, String sessionId, String plat, final Context context) {
        LoginServiceProvider.getApiService().phoneRapidLogin(phoneNum, code, sessionId,plat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> t) {
                        if (t != null) {
                            // Splits the reply by code: any code other than 1 becomes onError(1,
                            // message), while failures in onFailed use 0. Example: a reply with
                            // code 2 and message "wrong code" gives onError(1, "wrong code"), and
                            // a failure gives onError(0, errorMsg), so the callback can tell a
                            // server rejection from a failed request.
                            if (rapidLoginCallback != null&&t.getCode()!=1) {
                                rapidLoginCallback.onError(1,t.getMessage());
                            } else if (rapidLoginCallback != null&&t.getCode()==1) {
                                rapidLoginCallback.onSuccess(t.getData());
                                // Runs after onSuccess returns, so the callback's onSuccess runs
                                // before this reply's alert flag is saved through UserUtils.
                                UserUtils.saveIsAlert(context,t.getIsAlert());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (rapidLoginCallback != null) {
                            rapidLoginCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Requests a phone code. The image code and session id go along with the phone number, and
     * messageType is forwarded unchanged.
     */
    public void requestPhoneCode(String phoneNum, String imgCode, String sessionId, String messageType, final Context context) {
        LoginServiceProvider.getApiService().getPhoneCode(phoneNum, imgCode, sessionId, messageType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        // Only code 1 reaches the callback. A reply with any other code, for
                        // example 0, calls neither onSuccess nor onError.
                        if (t != null && t.getCode() == 1 && phoneCodeCallback != null) {
                            phoneCodeCallback.onSuccess(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (phoneCodeCallback != null) {
                            phoneCodeCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Serves the same kind of request as requestPhoneCode, but takes context first and the phone
     * number third, and checks no code. The whole reply goes to newPhoneCodeCallback.
     */
    public void requestNewPhoneCode(final Context context, String imgCode, String sessionId, String phoneNum, String messageType) {
        LoginServiceProvider.getApiService().getNewPhoneCode(imgCode, sessionId, phoneNum, messageType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        if (t != null) {
                            // The callback receives the ResponseData with its code and message and
                            // decides success from getCode().
                            newPhoneCodeCallback.onSuccess(t);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (newPhoneCodeCallback != null) {
                            newPhoneCodeCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Variant of requestPhoneCode for the zs flow; it sends no messageType.
     */
    public void requestZsPhoneCode(String phoneNum, String imgCode, String sessionId, final Context context) {
        LoginServiceProvider.getApiService().getZsPhoneCode(phoneNum, imgCode, sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        // As in requestPhoneCode, a reply with a code other than 1 reaches neither
                        // onSuccess nor onError.
                        if (t != null && t.getCode() == 1) {
                            zsPhoneCodeCallback.onSuccess(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (zsPhoneCodeCallback != null) {
                            zsPhoneCodeCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Registers phoneNum with password and code; type is forwarded unchanged.
     */
    public void register(String phoneNum, String password, String code, String type, final Context context) {
        LoginServiceProvider.getApiService().register(phoneNum, password, code, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> t) {
                        if (t != null && registerCallback != null) {
                            // Appends the alert flag to the message when it equals "1". Example:
                            // message "ok" with isAlert "1" gives "ok#1", while isAlert "0" or
                            // null gives just "ok", because "1".equals(null) is false. The
                            // callback can split on "#" to recover the flag.
                            if ("1".equals(t.getIsAlert())) {
                                registerCallback.onSuccess(t.getMessage()+"#"+t.getIsAlert());
                            } else {
                                registerCallback.onSuccess(t.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (registerCallback != null) {
                            // Passes the exception's code on, unlike the login handlers, which
                            // always send 0.
                            registerCallback.onError(e.code, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    public void registerZs(String phoneNum, String code, String password, String realName,String companyName, String sessionId, final Context context) {
        // The order here is phoneNum, code, password, while register takes phoneNum, password,
        // code. Being all Strings, a mix-up compiles and only shows up as a server rejection.
        LoginServiceProvider.getApiService().registerZs(phoneNum, code, password, realName, companyName, sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        if (t != null && registerZsCallback != null) {
                            registerZsCallback.onSuccess(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (registerZsCallback != null) {
                            // Passes the exception's code on, as register does.
                            registerZsCallback.onError(e.code, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
     }

    /**
     * Resets the password for a phone number using a code and reports to the LoginView instead of
     * a callback field.
     */
    public void changePhonePassword(String phoneNum, String code, String password, final Context context) {
        LoginServiceProvider.getApiService().getPhoneChangePassword(phoneNum, code, password)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        if (t != null) {
                            if (view != null) {
                                // Code 1 calls getOkData and every other code calls getNoData,
                                // both with the server message. Failures also go to getNoData, so
                                // the view handles a server rejection and a failed request the
                                // same way.
                                if (t.getCode() == 1) {
                                    view.getOkData(t.getMessage());
                                } else {
                                    view.getNoData(t.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (view != null) {
                            // Reads the public message field, as the image-code handlers do, where
                            // most other handlers call getErrorMsg().
                            view.getNoData(e.message);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });

    }

    /**
     * Sends the token held by UserUtils, read at call time, to the sign-out endpoint.
     */
    public void signOut(final Context context) {
        LoginServiceProvider.getApiService().getSignOut(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        if (t != null) {
                            if (view != null) {
                                // Uses the same view methods as changePhonePassword, so a view
                                // that starts both requests cannot tell from the call which one
                                // answered.
                                if (t.getCode() == 1) {
                                    view.getOkData(t.getMessage());
                                } else {
                                    view.getNoData(t.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (view != null) {
                            view.getNoData(e.message);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });

    }

    /**
     * 加载VIP限制数据
     */
    public void loadVipLimits(Context context) {
        LoginServiceProvider.getApiService().getVIPLimits(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {

                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Fetches an image code for sessionId as a raw ResponseBody rather than a parsed ResponseData.
     */
    public void loadNewImgCode(String sessionId, final Context context) {
        LoginServiceProvider.getApiService().getNewImgCode(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseBody t) {
                        if (t != null) {
                            if (imgCodeCallback != null) {
                                // The callback receives the body's byte stream and with it the
                                // duty of closing it; closing that stream also closes the body.
                                imgCodeCallback.onSuccess(t.byteStream());
                            } else {
                                // With no callback to take the stream, the body is closed here so
                                // its connection is released.
                                t.close();
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (imgCodeCallback != null) {
                            // Failures report code 0 with the exception's message field.
                            imgCodeCallback.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Same flow as loadNewImgCode but from getImgCode, and its results go to the same
     * imgCodeCallback.
     */
    public void loadImgCode(String sessionId, final Context context) {
        LoginServiceProvider.getApiService().getImgCode(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseBody t) {
                        if (t != null) {
                            if (imgCodeCallback != null) {
                                // The stream goes to the callback, which then owns closing it.
                                imgCodeCallback.onSuccess(t.byteStream());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (imgCodeCallback != null) {
                            imgCodeCallback.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Zs variant of the image-code request; only zsImgCodeCallback receives its image or error.
     */
    public void loadZsImgCode(String sessionId, final Context context) {
        LoginServiceProvider.getApiService().getImgCodeZs(sessionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseBody>(context) {
                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(ResponseBody t) {
                        if (t != null) {
                            if (zsImgCodeCallback != null) {
                                zsImgCodeCallback.onSuccess(t.byteStream());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (zsImgCodeCallback != null) {
                            zsImgCodeCallback.onError(0, e.message);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Asks whether phoneNum is already registered.
     */
    public void checkRegister(String phoneNum, final Context context) {
        LoginServiceProvider.getApiService().IsRegister(phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        // The server message is forwarded as success whatever the reply code is.
                        // The callback has to read the outcome from the message text. The same
                        // holds for checkYanZheng, registerZs and succeedPassWord.
                        if (t != null && isRegisterCallback != null) {
                            isRegisterCallback.onSuccess(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (isRegisterCallback != null) {
                            // Passes the exception's code on unchanged.
                            isRegisterCallback.onError(e.code, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });

    }

    /**
     * Zs variant of checkRegister. Replies are forwarded as message text whatever their code,
     * while errors have their code swapped.
     */
    public void checkZsRegister(String phoneNum, final Context context) {
        LoginServiceProvider.getApiService().IszsRegister(phoneNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        if (t != null && isZsRegisterCallback != null) {
                            isZsRegisterCallback.onSuccess(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // Swaps the error codes. An exception with code 0 reaches the callback as
                        // 1, and any other code, for example 1002, reaches it as 0. A callback
                        // error code of 1 therefore means the exception code was 0.
                        if (e.code == 0) {
                            if (isZsRegisterCallback != null) {
                                isZsRegisterCallback.onError(1, e.getErrorMsg());
                            }
                        } else {
                            if (isZsRegisterCallback != null) {
                                isZsRegisterCallback.onError(0, e.getErrorMsg());
                            }
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });

    }


    /**
     * Confirms phoneNum with a code and returns the ConfirmPhoneEntity held in the reply data.
     */
    public void confirmPhone(String phoneNum, String code, final Context context) {
        LoginServiceProvider.getApiService().confirmPhone(phoneNum, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ConfirmPhoneEntity>>(context) {
                    @Override
                    public void onResult(ResponseData<ConfirmPhoneEntity> t) {
                        if (t != null && confirmPhoneCallback != null) {
                            // A rejected reply still goes to onSuccess, but with null. Code 1
                            // gives the entity from getData(), and any other code gives null
                            // without the server message. onError is only used for failures from
                            // onFailed.
                            if (t.getCode() == 1) {
                                confirmPhoneCallback.onSuccess(t.getData());
                            } else {
                                confirmPhoneCallback.onSuccess(null);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (confirmPhoneCallback != null) {
                            confirmPhoneCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Checks phone number, password and code together, and delivers the result as message text
     * through yanZhengCallback.
     */
    public void checkYanZheng(String phoneNum, String password, String code, final Context context) {
        LoginServiceProvider.getApiService().IsYanZheng(phoneNum, password, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        if (t != null && yanZhengCallback != null) {
                            yanZhengCallback.onSuccess(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (yanZhengCallback != null) {
                            // Passes the exception's code on unchanged.
                            yanZhengCallback.onError(e.code, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Takes the token as an argument instead of reading it from UserUtils as loadUserAccount and
     * signOut do, so the caller chooses which token is sent.
     */
    public void succeedPassWord(String phoneNum, String code, String confirmPwd, String token, final Context context) {
        LoginServiceProvider.getApiService().succeedPassWord(phoneNum, code, confirmPwd, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        if (t != null && succeedPassWordCallback != null) {
                            succeedPassWordCallback.onSuccess(t.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (succeedPassWordCallback != null) {
                            succeedPassWordCallback.onError(e.code, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Requests a session id for the given phone number.
     */
    public void loadSessionId(String phone, final Context context) {
        LoginServiceProvider.getApiService().getSessionId(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        if (sessionIdCallback != null) {
                            // ResponseData is raw here, so getData() is an Object, and toString()
                            // gives the text handed to the callback.
                            sessionIdCallback.onSuccess(t.getData().toString());
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (sessionIdCallback != null) {
                            sessionIdCallback.onError(e.code, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Exchanges a WeChat authorization code for a token. The reply is parsed straight into
     * WeiXinBean rather than into a ResponseData wrapper.
     */
    public void loadWeiXinToken(final Context context, String code) {
        // The endpoint address, the app identifiers and the OAuth2 grant type "authorization_code"
        // are passed as arguments, so getweixintoken sends the request to whatever address comes
        // first.
        LoginServiceProvider.getApiService().getweixintoken("https://api.weixin.qq.com/sns/oauth2/access_token", "YOUR_WX_APP_ID","YOUR_WX_APP_SECRET", code, "authorization_code")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WeiXinBean>(context) {

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onResult(WeiXinBean t) {
                        if (weiXinCallback != null && t != null) {
                            weiXinCallback.onSuccess(t);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (weiXinCallback != null) {
                            // Always reports 1110 rather than e.code, so callers compare against
                            // that constant.
                            weiXinCallback.onError(1110, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });

    }

    /**
     * Logs in with the WeChat openid and unionId plus a phone number and code; plat is forwarded
     * unchanged.
     */
    public void weiXinLogin(final Context context, String openid, String unionId, String phone, String code,String plat) {
        LoginServiceProvider.getApiService().weiXinLogin(openid, unionId, phone, code,plat)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> t) {
                        // Unlike rapidLogin, this forwards the data and saves the alert flag for
                        // every reply, whatever its code.
                        weiXinLoginCallback.onSuccess(t.getData());
                        // Saved after onSuccess returns, in the same order as in rapidLogin.
                        UserUtils.saveIsAlert(context,t.getIsAlert());
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (weiXinLoginCallback != null) {
                            weiXinLoginCallback.onError(e.code, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * Binds a WeChat id to an account, sending the token held by UserUtils together with wxtype,
     * user name and password.
     */
    public void bindWeiXin(final Context context, String wxtype,String userName, String password, String wxId) {
        LoginServiceProvider.getApiService().weixinBinding(UserUtils.getToken(context),wxtype,userName, password, wxId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        if (weiXinBindingCallback != null && t != null) {
                            // The full reply goes on, so the callback reads getCode() to learn
                            // whether the binding succeeded.
                            weiXinBindingCallback.onSuccess(t);
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (weiXinBindingCallback != null) {
                            weiXinBindingCallback.onError(e.code, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });

    }

    /**
     * Fetches a list of strings for the token held by UserUtils.
     */
    public void loadUserNewAccount(final Context context) {
        LoginServiceProvider.getApiService().getUserNewAccount(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<String>>>(context) {
                    @Override
                    public void onResult(ResponseData<List<String>> t) {
                        if (t != null) {
                            if (userNewAccountCallback != null) {
                                // Forwarded whatever the reply code is, as in loadUserAccount.
                                userNewAccountCallback.onSuccess(t.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (userNewAccountCallback != null) {
                            userNewAccountCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 获取验证参数
     */
    public void loadVerify(final Context context, String registerCode) {
        // Sends the register code together with the fixed platform value "android".
        LoginServiceProvider.getApiService().getVerify(registerCode, "android")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(context) {
                    @Override
                    public void onResult(ResponseData t) {
                        if (t != null) {
                            if (verifyCallback != null) {
                                // The full reply is forwarded; the callback reads the code and
                                // data from it.
                                verifyCallback.onSuccess(t);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (verifyCallback != null) {
                            verifyCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }

    /**
     * 扫码登录
     */
    public void saoMaLogin(String ticket, final Context context) {
        // Sends the token held by UserUtils together with the ticket.
        LoginServiceProvider.getApiService().saoMaLogin(UserUtils.getToken(context),ticket)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<String>>(context) {
                    @Override
                    public void onResult(ResponseData<String> t) {
                        if (t != null && saoMaLoginCallback != null) {
                            // Only code 1 reaches onSuccess, with the server message. Any other
                            // code calls neither onSuccess nor onError.
                            if (t.getCode() == 1) {
                                saoMaLoginCallback.onSuccess(t.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (saoMaLoginCallback != null) {
                            saoMaLoginCallback.onError(0, e.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFinished() {

                    }
                });
    }



}
