package com.braderex.yunapp.ui.mine;

/**
 * The mine package's name for com.braderex.yunapp.model.TrustWorkCopyRight: same fields and members, one copy.
 */
public class TrustWorkCopyRight extends com.braderex.yunapp.model.TrustWorkCopyRight {
}
