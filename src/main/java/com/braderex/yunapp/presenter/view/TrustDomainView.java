package com.braderex.yunapp.presenter.view;

import com.braderex.yunapp.model.TrustDomain;

/**
 * What TrustDomainPresenter reports to the trusted domain list.
 */
public interface TrustDomainView {
    void showDomains(TrustDomain trustDomain);

    void showError(String error);
}
