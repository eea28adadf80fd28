package com.braderex.yunapp.ui.mine;

/**
 * The mine package's name for com.braderex.yunapp.model.TrustEnterPrise: same fields and members, one copy.
 */
public class TrustEnterPrise extends com.braderex.yunapp.model.TrustEnterPrise {
}
