package com.braderex.yunapp.presenter.view;

import com.braderex.yunapp.model.TrustWorkCopyRight;

/**
 * What TrustWorkCopyRightPresenter reports to the trusted work-copyright list.
 */
public interface TrustWorkCopyRightView {
    void onRequestStart();

    void showCopyRightList(TrustWorkCopyRight trustWorkCopyRight);

    void showError(String error);

    void showLoading();

    void hideLoading();
}
