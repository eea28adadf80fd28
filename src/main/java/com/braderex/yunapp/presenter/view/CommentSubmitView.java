package com.braderex.yunapp.presenter.view;

/**
 * The screen that submits a comment on a tech project; CommentPresenter reports the request's
 * start and its outcome here.
 */
public interface CommentSubmitView {
    void onRequestStart();

    void onSubmitSuccess();

    void onSubmitFailed();
}
