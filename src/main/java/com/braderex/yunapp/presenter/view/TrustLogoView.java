package com.braderex.yunapp.presenter.view;

import com.braderex.yunapp.model.TrustLogo;

/**
 * What TrustLogoPresenter reports to a trusted-brand list: the normal list takes loadTrustLogos'
 * results (onTrustLogoLoaded, onError) and removeTrust's (onNoLogoData, onError), the risk list
 * requestList's (showTrustLogos, showError) and requestRemove's (showLoadMoreError, showError).
 * A screen overrides the calls it takes.
 */
public interface TrustLogoView {
    default void onTrustLogoLoaded(TrustLogo logo) {
    }

    default void onNoLogoData(String noDataMsg) {
    }

    default void onError(String errorMsg) {
    }

    default void showTrustLogos(TrustLogo trustLogo) {
    }

    default void showError(String error) {
    }

    default void showLoadMoreError(String error) {
    }

    default void onLoadComplete() {
    }

    default void onDataLoaded() {
    }

    default void showLoading() {
    }

    default void hideLoading() {
    }
}
