package com.braderex.yunapp.ui.mine;

/**
 * The mine package's name for com.braderex.yunapp.model.TrustDomain: same fields and members, one copy.
 */
public class TrustDomain extends com.braderex.yunapp.model.TrustDomain {
}
