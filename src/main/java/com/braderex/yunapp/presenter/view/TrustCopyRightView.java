package com.braderex.yunapp.presenter.view;

import com.braderex.yunapp.model.TrustCopyRight;

/**
 * What TrustCopyRightPresenter reports to the trusted software-copyright list.
 */
public interface TrustCopyRightView {
    void showTrustCopyRights(TrustCopyRight copyRight);

    void showError(String error);

    void onLoadComplete();

    void onDataLoaded();

    void hideLoading();
}
