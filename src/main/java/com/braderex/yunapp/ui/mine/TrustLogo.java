package com.braderex.yunapp.ui.mine;

/**
 * The mine package's name for com.braderex.yunapp.model.TrustLogo: same fields and members, one copy.
 */
public class TrustLogo extends com.braderex.yunapp.model.TrustLogo {
}
