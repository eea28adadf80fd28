/*
 * Requests one page of an enterprise's pledged equity with the signed-in user's token. The call
 * runs on an IO thread, and the result is delivered on the main thread through a DataObserver that
 * reads the single callback field when the result arrives.
 */
package com.braderex.yunapp.presenter;

import android.content.Context;

import com.braderex.common.network.BasePresenter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.bean.EquityPledgeBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 企业股权出质
 */
public class EquityPledgePresenter extends BasePresenter {

    /**
     * One callback serves every page request, whichever page it asked for.
     */
    private IDataCallBack callBack;

    public void setCallBack(IDataCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void disposeAll() {
        super.disposeAll();
        // Cleared after super.disposeAll, so a result that still arrives finds no callback and is
        // dropped.
        callBack = null;
    }

    /**
     * 分页查询企业的股权出质，结果为 EquityPledgeBean
     */
    public void requestEquityPledge(String enterpriseId, String pageNo, String pageSize, Context context) {
        ApiServiceHolder.getApiServiceApp().findEquityPledged(UserUtils.getToken(context), enterpriseId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DataObserver<EquityPledgeBean>(context, this) {
                    @Override
                    IDataCallBack callBack() {
                        return callBack;
                    }
                });
    }
}
