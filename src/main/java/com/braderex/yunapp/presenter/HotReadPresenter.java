/*
 * Fetches hot-news lists and details, IP service info and home banner data from the app API
 * service, and hands each result to a listener the screen registers beforehand. Each load method
 * builds an RxJava chain that runs the request on the IO scheduler, switches to the Android main
 * thread, and routes the outcome to one callback field. That field is read when the response
 * arrives, not when the request starts, so a setter call made in between redirects the result.
 * Subscriptions are registered with the base presenter through addDisposable. disposeAll clears
 * every callback, so responses that arrive later are ignored; set the listener again before
 * loading after that.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.BannerListBean;
import com.braderex.yunapp.bean.HomeBannerBean;
import com.braderex.yunapp.bean.IntelPropertyBean;
import com.braderex.yunapp.model.HotRead;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HotReadPresenter extends BasePresenter {

    /**
     * Receives the news list from loadLastNews; while null, both success and failure of that
     * request are discarded.
     */
    private IDataCallBack<HotRead> hotReadCallBack;
    /**
     * Shared by loadIntelProperty and loadNewIntelProperty, so if both requests are in flight the
     * listener gets two onSuccess calls and cannot tell which request produced each one.
     */
    private IDataCallBack<IntelPropertyBean> intelPropertyCallBack;
    private IDataCallBack<List<String>> homeBannerUrlCallBack;
    private IDataCallBack<List<HomeBannerBean>> homeBannerCallBack;
    /**
     * Raw type because loadNewHomeBanner hands it a List<BannerListBean>; the listener has to cast
     * the payload itself.
     */
    private IDataCallBack bannerCallBack;
    private IDataCallBack<HotRead.HotNewBean> hotNewDetailCallBack;

    private String tag = "HotReadPresenter";

    public void setBannerCallBack(IDataCallBack bannerCallBack) {
        this.bannerCallBack = bannerCallBack;
    }

    public void setHotReadCallBack(IDataCallBack<HotRead> hotReadCallBack) {
        this.hotReadCallBack = hotReadCallBack;
    }

    public void setIntelPropertyCallBack(IDataCallBack<IntelPropertyBean> intelPropertyCallBack) {
        this.intelPropertyCallBack = intelPropertyCallBack;
    }

    public void setHotNewDetailCallBack(IDataCallBack<HotRead.HotNewBean> hotNewDetailCallBack) {
        this.hotNewDetailCallBack = hotNewDetailCallBack;
    }

    public void setHomeBannerUrlCallBack(IDataCallBack<List<String>> homeBannerUrlCallBack) {
        this.homeBannerUrlCallBack = homeBannerUrlCallBack;
    }

    public void setHomeBannerCallBack(IDataCallBack<List<HomeBannerBean>> homeBannerCallBack) {
        this.homeBannerCallBack = homeBannerCallBack;
    }

    /**
     * Calls the base cleanup first, then drops every listener, so an observer that fires
     * afterwards finds a null field and its guard skips the call.
     */
    @Override
    public void disposeAll() {
        super.disposeAll();
        if (hotReadCallBack != null) {
            hotReadCallBack = null;
        }
        if (intelPropertyCallBack != null) {
            intelPropertyCallBack = null;
        }
        if (homeBannerUrlCallBack != null) {
            homeBannerUrlCallBack = null;
        }
        if (homeBannerCallBack != null) {
            homeBannerCallBack = null;
        }
        if (bannerCallBack != null) {
            bannerCallBack = null;
        }
        if (hotNewDetailCallBack != null) {
            hotNewDetailCallBack = null;
        }
    }

    /**
     * 获取最新热点
     */
    public void loadLastNews(String pageNum, String pageSize, Context context) {
        // pageNum and pageSize go to the service as strings, unchanged. The network work runs on
        // an IO thread and delivery happens on the main thread, so the listener may update views
        // directly.
        ApiServiceHolder.getApiServiceApp().getLastNews(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<HotRead>>(context) {
                    @Override
                    public void onResult(ResponseData<HotRead> response) {
                        // A null response triggers no callback at all, so this listener only ever
                        // hears about failures through onFailed.
                        if (response != null) {
                            if (hotReadCallBack != null) {
                                hotReadCallBack.onSuccess(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (hotReadCallBack != null) {
                            // Forwards the code and message carried by the ResponeThrowable
                            // unchanged.
                            hotReadCallBack.onError(throwable.code, throwable.getErrorMsg());
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                    // Registering the Disposable lets the base presenter track this request
                    // alongside every other one started by the same instance.
                    @Override
                    public void onSubscribed(Disposable disposable) {
                        addDisposable(disposable);
                    }
                });
    }


    /**
     * 获取知识产权服务信息
     */
    public void loadIntelProperty(String type, Context context) {
        // type is the only request value; the payload goes to the same listener that
        // loadNewIntelProperty uses.
        ApiServiceHolder.getApiServiceApp().getIntellectualProperty(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<IntelPropertyBean>>(context) {

                    @Override
                    public void onResult(ResponseData<IntelPropertyBean> response) {
                        if (response != null) {
                            if (intelPropertyCallBack != null) {
                                intelPropertyCallBack.onSuccess(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (intelPropertyCallBack != null) {
                            intelPropertyCallBack.onError(throwable.code, throwable.getErrorMsg());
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
     * 获取新版知识产权服务信息
     */
    public void loadNewIntelProperty(Context context) {
        // Identifies the user by the token read from the context at call time instead of taking a
        // type argument; the result lands in intelPropertyCallBack as well.
        ApiServiceHolder.getApiServiceApp().getNewIntellectualProperty(UserUtils.getToken(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<IntelPropertyBean>>(context) {

                    @Override
                    public void onResult(ResponseData<IntelPropertyBean> response) {
                        if (response != null) {
                            if (intelPropertyCallBack != null) {
                                intelPropertyCallBack.onSuccess(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (intelPropertyCallBack != null) {
                            intelPropertyCallBack.onError(throwable.code, throwable.getErrorMsg());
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
     * 获取最新热点详情
     */
    public void loadLastNewDetail(String id, Context context) {
        // Requests one item by id; the payload is the nested HotNewBean type, not the whole
        // HotRead list.
        ApiServiceHolder.getApiServiceApp().getLastNewDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<HotRead.HotNewBean>>(context) {

                    @Override
                    public void onResult(ResponseData<HotRead.HotNewBean> response) {
                        if (response != null) {
                            if (hotNewDetailCallBack != null) {
                                hotNewDetailCallBack.onSuccess(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (hotNewDetailCallBack != null) {
                            hotNewDetailCallBack.onError(throwable.code, throwable.getErrorMsg());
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
     * 获取banner网址
     */
    public void loadNewHomeBanner(Context context,String siteType,String bannerType) {
        // siteType and bannerType are forwarded as given, and the resulting list is delivered
        // through the raw-typed bannerCallBack.
        ApiServiceHolder.getApiServiceApp().getNewHomeBannerInfo(siteType,bannerType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<BannerListBean>>>(context) {

                    @Override
                    public void onResult(ResponseData<List<BannerListBean>> response) {
                        if (response != null) {
                            if (bannerCallBack != null) {
                                bannerCallBack.onSuccess(response.getData());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (bannerCallBack != null) {
                            bannerCallBack.onError(throwable.code,throwable.getErrorMsg());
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
     * 获取首页BANNER数据
     */
    public void loadHomeBanner(final Context context) {
        ApiServiceHolder.getApiServiceApp().getHomeBannerInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<HomeBannerBean>>>(context) {

                    @Override
                    public void onResult(ResponseData<List<HomeBannerBean>> response) {
                        // Unlike the other loaders in this class, a null response is turned into
                        // onError(0, ""), so the listener always receives exactly one answer.
                        if (response != null) {
                            if (homeBannerCallBack != null) {
                                homeBannerCallBack.onSuccess(response.getData());
                            }
                        } else {
                            if (homeBannerCallBack != null) {
                                homeBannerCallBack.onError(0, "");
                            }
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        // Failures also arrive as onError(0, ""), dropping the throwable's code
                        // and message, so the listener sees a network failure and a null response
                        // the same way.
                        if (homeBannerCallBack != null) {
                            homeBannerCallBack.onError(0, "");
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
     * 获取首页BANNER图片url
     */
    public void loadHomeBannerUrls(Context context) {
        // The service returns plain image URL strings rather than banner beans, delivered to
        // homeBannerUrlCallBack.
        ApiServiceHolder.getApiServiceApp().getHomeBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<List<String>>>(context) {

                    @Override
                    public void onResult(ResponseData<List<String>> response) {
                        if (homeBannerUrlCallBack != null) {
                            homeBannerUrlCallBack.onSuccess(response.getData());
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable throwable) {
                        if (homeBannerUrlCallBack != null) {
                            // The code is forced to 0 while the error message is kept, so a
                            // listener can show the text but cannot branch on the code.
                            homeBannerUrlCallBack.onError(0, throwable.getErrorMsg());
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
