package com.braderex.yunapp.presenter.view;

/**
 * The screen that submits a question on a tech project; QaPresenter reports the request's start
 * and its outcome here.
 */
public interface QaSubmitView {
    void onRequestStart();

    void onSubmitSuccess();

    void onSubmitFailed();
}
