package com.braderex.yunapp.presenter;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.yunapp.model.PatentEntity;
import com.braderex.common.bean.ProductCopyrightEntity;
import com.braderex.common.bean.ResponseData;
import com.braderex.yunapp.model.SoftwareCopyrightEntity;
import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.AddTrademarkCallBack;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.network.exception.ExceptionHandle;
import com.braderex.common.network.observer.BaseObserver;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.EntDomainEntity;
import com.braderex.yunapp.bean.NeedBrandEntity;
import com.braderex.yunapp.bean.NeedPatentEntity;
import com.braderex.yunapp.bean.TechProItemEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchDataPresenter extends BasePresenter {

    /**
     * Each callback field serves exactly one request method, or two methods in the case of none,
     * and stays null until its setter runs and again after disposeAll. One presenter therefore
     * holds at most one listener per request type.
     */
    private IDataCallBack<BrandInfoEntity> brandCallBack;//品牌信息
    /**
     * Gets the server message from loadVerify: as success when the response code is 1, as an error
     * otherwise.
     */
    private IDataCallBack<String> verifyCallBack;//核实信息
    private IDataCallBack<PatentEntity> patentCallBack;//专利信息
    private IDataCallBack<SoftwareCopyrightEntity> softwareCopyrightCallBack;//软件著作权信息
    private IDataCallBack<ProductCopyrightEntity> productCopyrightCallBack;// 产品著作权信息
    private IDataCallBack<EntDomainEntity> entDomainCallBack;//域名信息
    private IDataCallBack<TechProItemEntity> techProItemCallBack;//技术项目信息
    /**
     * Receives the trademark list page produced by loadNeedBrands.
     */
    private IDataCallBack<NeedBrandEntity> needBrandCallBack;
    /**
     * Receives the patent list page produced by loadNeedPatents.
     */
    private IDataCallBack<NeedPatentEntity> needPatentCallBack;
    /**
     * Receives the server's message text after addTrademarkPatent succeeds, or its error text.
     */
    private IDataCallBack<String> trademarkPatentCallBack;
    /**
     * Receives the server message plus the list position passed to addTrademarkWithResult, so the
     * caller can match the answer to a row.
     */
    private AddTrademarkCallBack<String> addTrademarkCallBack;

    //品牌信息
    public void setBrandCallBack(IDataCallBack<BrandInfoEntity> brandCallBack) {
        // Setters only store the reference, and a new call replaces the old listener. A request
        // already in flight delivers to whichever callback is set when its response arrives, not
        // the one set when it started.
        this.brandCallBack = brandCallBack;
    }

    //核实信息
    public void setVerifyCallBack(IDataCallBack<String> verifyCallBack) {
        this.verifyCallBack = verifyCallBack;
    }

    //专利信息
    public void setPatentCallBack(IDataCallBack<PatentEntity> patentCallBack) {
        this.patentCallBack = patentCallBack;
    }

    //添加商标专利
    public void setAddTrademarkCallBack(AddTrademarkCallBack<String> addTrademarkCallBack) {
        this.addTrademarkCallBack = addTrademarkCallBack;
    }

    //软件著作权信息
    public void setSoftwareCopyrightCallBack(IDataCallBack<SoftwareCopyrightEntity> softwareCopyrightCallBack) {
        this.softwareCopyrightCallBack = softwareCopyrightCallBack;
    }

    //产品著作权信息
    public void setProductCopyrightCallBack(IDataCallBack<ProductCopyrightEntity> productCopyrightCallBack) {
        this.productCopyrightCallBack = productCopyrightCallBack;
    }

    //域名信息
    public void setEntDomainCallBack(IDataCallBack<EntDomainEntity> entDomainCallBack) {
        this.entDomainCallBack = entDomainCallBack;
    }

    //技术项目信息
    public void setTechProItemCallBack(IDataCallBack<TechProItemEntity> techProItemCallBack) {
        this.techProItemCallBack = techProItemCallBack;
    }

    public void setNeedBrandCallBack(IDataCallBack<NeedBrandEntity> needBrandCallBack) {
        this.needBrandCallBack = needBrandCallBack;
    }

    public void setNeedPatentCallBack(IDataCallBack<NeedPatentEntity> needPatentCallBack) {
        this.needPatentCallBack = needPatentCallBack;
    }

    public void setTrademarkPatentCallBack(IDataCallBack<String> trademarkPatentCallBack) {
        this.trademarkPatentCallBack = trademarkPatentCallBack;
    }

    @Override
    public void disposeAll() {
        // Base disposables are cleared first, then all eleven callback fields are set to null.
        super.disposeAll();
        if (brandCallBack != null) {
            brandCallBack = null;
        }
        if (null != verifyCallBack) {
            verifyCallBack = null;
        }
        if (null != patentCallBack) {
            patentCallBack = null;
        }
        if (null != softwareCopyrightCallBack) {
            softwareCopyrightCallBack = null;
        }
        if (null != productCopyrightCallBack) {
            productCopyrightCallBack = null;
        }
        if (null != entDomainCallBack) {
            entDomainCallBack = null;
        }
        if (null != techProItemCallBack) {
            techProItemCallBack = null;
        }
        if (null != needBrandCallBack) {
            needBrandCallBack = null;
        }
        if (null != needPatentCallBack) {
            needPatentCallBack = null;
        }
        if (null != trademarkPatentCallBack) {
            trademarkPatentCallBack = null;
        }
        if (null != addTrademarkCallBack) {
            addTrademarkCallBack = null;
        }
    }

    /**
     * 进行品牌信息查询
     */
    public void loadBrandPage(String enterpriseId, String isPersonal, String pageSize, Context aty) {
        // The token, enterprise id, personal flag and page size go straight to findBrandPageNew.
        // The strings are not checked here, so an empty pageSize reaches the server as is.
        ApiServiceHolder.getApiServiceApp().findBrandPageNew(UserUtils.getToken(aty),
                enterpriseId, isPersonal, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<BrandInfoEntity>>(aty) {
                    @Override
                    public void onResult(ResponseData<BrandInfoEntity> responseData) {
                        if (responseData == null) {
                            brandCallBack.onError(0, "");
                        } else {
                            // The unwrapped data may itself be null; it is forwarded unchanged to
                            // onSuccess, so the callback must accept null.
                            BrandInfoEntity data = responseData.getData();
                            if (brandCallBack != null) {
                                brandCallBack.onSuccess(data);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        brandCallBack.onError(0, e.getErrorMsg());
                        // Failures are also written to the log under the devlog tag with the full
                        // throwable.
                        LogUtil2.logError("devlog", e);
                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // The request's disposable goes to the base presenter's addDisposable;
                        // unlike the legal-action presenter, no field here keeps it.
                        addDisposable(disposable);
                    }
                });
    }

    /**
     * 专利信息
     */
    public void loadEnterprisePatents(String enterpriseId, String isPersonal, String pageSize, Context aty) {
        // Same flow as loadBrandPage, but against the enterprise patent endpoint, delivering
        // PatentEntity to patentCallBack.
        ApiServiceHolder.getApiServiceApp().findEnterprisePatents(UserUtils.getToken(aty),
                enterpriseId, isPersonal, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<PatentEntity>>(aty) {
                    @Override
                    public void onResult(ResponseData<PatentEntity> responseData) {
                        if (responseData == null) {
                            patentCallBack.onError(0, "");
                        } else {
                            PatentEntity data = responseData.getData();
                            if (patentCallBack != null) {
                                patentCallBack.onSuccess(data);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (patentCallBack != null) {
                            patentCallBack.onError(0, e.getErrorMsg());
                        }
                        LogUtil2.logError("devlog", e);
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
     * 软著
     */
    public void loadSoftwareCopyrights(String enterpriseId, String isPersonal, String pageSize, Context aty) {
        ApiServiceHolder.getApiServiceApp().findEntSoftwareCopyrightPage(UserUtils.getToken(aty),
                enterpriseId, isPersonal, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<SoftwareCopyrightEntity>>(aty) {
                    @Override
                    public void onResult(ResponseData<SoftwareCopyrightEntity> responseData) {
                        if (responseData == null) {
                            softwareCopyrightCallBack.onError(0, "");
                        } else {
                            SoftwareCopyrightEntity data = responseData.getData();
                            if (softwareCopyrightCallBack != null) {
                                softwareCopyrightCallBack.onSuccess(data);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (softwareCopyrightCallBack != null) {
                            softwareCopyrightCallBack.onError(0, e.getErrorMsg());
                        }
                        LogUtil2.logError("devlog", e);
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
     * 产品著作权
     */
    public void loadProductCopyrights(String enterpriseId, String isPersonal, String pageSize, Context aty) {
        ApiServiceHolder.getApiServiceApp().findEntProductCopyrightPage(UserUtils.getToken(aty),
                enterpriseId, isPersonal, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<ProductCopyrightEntity>>(aty) {
                    @Override
                    public void onResult(ResponseData<ProductCopyrightEntity> responseData) {
                        if (responseData == null) {
                            productCopyrightCallBack.onError(0, "");
                        } else {
                            ProductCopyrightEntity data = responseData.getData();
                            if (productCopyrightCallBack != null) {
                                productCopyrightCallBack.onSuccess(data);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (productCopyrightCallBack != null) {
                            productCopyrightCallBack.onError(0, e.getErrorMsg());
                        }
                        LogUtil2.logError("devlog", e);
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
     * 域名
     */
    public void loadEntDomains(String enterpriseId, String isPersonal, String pageSize, Context aty) {
        // Same flow against the domain endpoint; results go to entDomainCallBack.
        ApiServiceHolder.getApiServiceApp().findEntDomainPage(UserUtils.getToken(aty),
                enterpriseId, isPersonal, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<EntDomainEntity>>(aty) {
                    @Override
                    public void onResult(ResponseData<EntDomainEntity> responseData) {
                        if (responseData == null) {
                            entDomainCallBack.onError(0, "");
                        } else {
                            EntDomainEntity data = responseData.getData();
                            if (entDomainCallBack != null) {
                                entDomainCallBack.onSuccess(data);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (entDomainCallBack != null) {
                            entDomainCallBack.onError(0, e.getErrorMsg());
                        }
                        LogUtil2.logError("devlog", e);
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
     * 技术项目信息
     */
    public void loadTechProjects(String enterpriseId, String projectType, String phone, String pageSize, Context aty) {
        // This loader sends a project type and a phone number instead of the personal flag. The
        // response is typed as raw ResponseData because only a nested part of its payload is used.
        ApiServiceHolder.getApiServiceApp().getNewTechProjectDataPageByEnterprise(UserUtils.getToken(aty),
                enterpriseId, projectType, phone, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(aty) {
                    @Override
                    public void onResult(ResponseData responseData) {
                        // Round-trips the untyped data through Gson. It is serialized back to JSON
                        // text and parsed again, so the nested targetPage object can be pulled out
                        // and mapped onto TechProItemEntity.
                        Object data = responseData.getData();
                        Gson gson = new Gson();
                        String s = gson.toJson(data);
                        JsonParser jp = new JsonParser();
                        JsonElement je = jp.parse(s);
                        // If data is null, toJson yields the text null, which parses to a JSON
                        // null rather than an object. In that case no callback fires at all; the
                        // same holds for an array or primitive payload.
                        if (je.isJsonObject()) {
                            JsonObject jo = je.getAsJsonObject();
                            // For a payload like {"targetPage": {...}, "total": 5} only the
                            // targetPage object is mapped. A missing key gives null here, fromJson
                            // then returns null, and the check below skips delivery without an
                            // error.
                            JsonObject targetPage = jo.getAsJsonObject("targetPage");
                            TechProItemEntity techProItemEntity = gson.fromJson(targetPage, TechProItemEntity.class);
                            if (null != techProItemEntity) {
                                if (techProItemCallBack != null) {
                                    techProItemCallBack.onSuccess(techProItemEntity);
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (techProItemCallBack != null) {
                            techProItemCallBack.onError(0, e.getErrorMsg());
                        }
                        // Failures are logged under the devlog tag, as in the other asset loaders.
                        LogUtil2.logError("devlog", e);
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
     * 商标列表
     */
    public void loadNeedBrands(String enterpriseId, String isPersonal, String pageIndex, String pageSize, String classify, Context aty) {
        // Trademark list page. This call sends an explicit pageIndex and a classify filter along
        // with pageSize, so the caller drives paging by passing the next index on each call.
        ApiServiceHolder.getApiServiceApp().getTrademarksAndPatents(UserUtils.getToken(aty),
                enterpriseId, isPersonal, pageIndex, pageSize, classify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<NeedBrandEntity>>(aty) {
                    @Override
                    public void onResult(ResponseData<NeedBrandEntity> responseData) {
                        if (responseData == null) {
                            needBrandCallBack.onError(0, "");
                        } else {
                            NeedBrandEntity data = responseData.getData();
                            if (needBrandCallBack != null) {
                                needBrandCallBack.onSuccess(data);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        // The error text goes straight to the callback, with no logging on this
                        // path.
                        needBrandCallBack.onError(0, e.getErrorMsg());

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
     * 专利列表
     */
    public void loadNeedPatents(String enterpriseId, String isPersonal, String pageIndex, String pageSize, String classify, Context aty) {
        // Patent list page with the same paging and classify parameters as loadNeedBrands; results
        // go to needPatentCallBack.
        ApiServiceHolder.getApiServiceApp().getPatents(UserUtils.getToken(aty),
                enterpriseId, isPersonal, pageIndex, pageSize, classify)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData<NeedPatentEntity>>(aty) {
                    @Override
                    public void onResult(ResponseData<NeedPatentEntity> responseData) {
                        if (responseData == null) {
                            needPatentCallBack.onError(0, "");
                        } else {
                            NeedPatentEntity data = responseData.getData();
                            if (needPatentCallBack != null) {
                                needPatentCallBack.onSuccess(data);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        needPatentCallBack.onError(0, e.getErrorMsg());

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
     * 添加商标专利
     */
    public void addTrademarkPatent(String dataType,String applyNumber, Context aty) {
        // Submits one trademark or patent, identified by data type and application number. The
        // outcome is reported as message text only, not as returned data.
        ApiServiceHolder.getApiServiceApp().addTrademarkPatent(UserUtils.getToken(aty), dataType, applyNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(aty) {
                    @Override
                    public void onResult(ResponseData responseData) {
                        if (responseData == null) {
                            trademarkPatentCallBack.onError(0, "");
                        } else {
                            if (trademarkPatentCallBack != null) {
                                // On success the caller gets the server's message string; the
                                // response data is not read.
                                trademarkPatentCallBack.onSuccess(responseData.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable t) {
                        if (trademarkPatentCallBack != null) {
                            // The error text comes from the throwable's message field rather than
                            // getErrorMsg.
                            trademarkPatentCallBack.onError(0, t.message);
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
     * 添加商标专利,并返回结果
     */
    public void addTrademarkWithResult(String dataType, String applyNumber, Context aty, final int position) {
        // Same endpoint as addTrademarkPatent, but it reports through addTrademarkCallBack and
        // echoes position back. position is final because the anonymous observer captures it.
        ApiServiceHolder.getApiServiceApp().addTrademarkPatent(UserUtils.getToken(aty), dataType, applyNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(aty) {
                    @Override
                    public void onResult(ResponseData responseData) {
                        if (responseData == null) {
                            addTrademarkCallBack.onError(0, "");
                        } else {
                            if (addTrademarkCallBack != null) {
                                // The middle argument is always the empty string and position
                                // comes back unchanged. For example, a request started with
                                // position 3 yields onSuccess(message, "", 3).
                                addTrademarkCallBack.onSuccess(responseData.getMessage(), "", position);
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (addTrademarkCallBack != null) {
                            // The failure path does not pass position, so the callback cannot tell
                            // which row failed from this call alone.
                            addTrademarkCallBack.onError(0, e.getErrorMsg());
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
     * 核实信息
     */
    public void loadVerify(String enterpriseId, String isNeedMarkey, String id, Context aty) {
        // Verification request keyed by enterprise id, the isNeedMarkey flag and a record id. The
        // outcome is decided by the response code, not only by whether the call completed.
        ApiServiceHolder.getApiServiceApp().getVerify(UserUtils.getToken(aty), enterpriseId, isNeedMarkey, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResponseData>(aty) {
                    @Override
                    public void onResult(ResponseData responseData) {
                        if (responseData == null) {
                            verifyCallBack.onError(0, "");
                        }
                        // Code 1 means success and delivers the message. Any other code, such as 0
                        // or 2, becomes onError(0, message), so a completed call can still reach
                        // the error path.
                        if (responseData.getCode().intValue() == 1) {
                            if (verifyCallBack != null) {
                                verifyCallBack.onSuccess(responseData.getMessage());
                            }
                        } else {
                            if (verifyCallBack != null) {
                                verifyCallBack.onError(0, responseData.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(ExceptionHandle.ResponeThrowable e) {
                        if (verifyCallBack != null) {
                            verifyCallBack.onError(0, e.getErrorMsg());
                        }

                    }

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSubscribed(Disposable disposable) {
                        // Tracked like the other requests through the base presenter's
                        // addDisposable.
                        addDisposable(disposable);
                    }
                });
    }

}
