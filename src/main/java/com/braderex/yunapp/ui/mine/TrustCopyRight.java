package com.braderex.yunapp.ui.mine;

/**
 * The mine package's name for com.braderex.yunapp.model.TrustCopyRight: same fields and members, one copy.
 */
public class TrustCopyRight extends com.braderex.yunapp.model.TrustCopyRight {
}
