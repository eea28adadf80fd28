package com.braderex.yunapp.presenter.view;

import com.braderex.yunapp.model.TrustPatent;

/**
 * What TrustPatentPresenter reports to a trusted-patent list: the normal list takes loadTrustPatents'
 * results (onTrustPatentLoaded, onError) and removeTrust's (onNoPatentData, onError), the risk list
 * requestList's (showTrustPatents, showError) and requestRemove's (showLoadMoreError, showError).
 * A screen overrides the calls it takes.
 */
public interface TrustPatentView {
    default void onTrustPatentLoaded(TrustPatent patent) {
    }

    default void onNoPatentData(String noDataMsg) {
    }

    default void onError(String errorMsg) {
    }

    default void showTrustPatents(TrustPatent patent) {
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
