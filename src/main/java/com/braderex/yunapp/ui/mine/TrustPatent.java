package com.braderex.yunapp.ui.mine;

/**
 * The mine package's name for com.braderex.yunapp.model.TrustPatent: same fields and members, one copy.
 */
public class TrustPatent extends com.braderex.yunapp.model.TrustPatent {
}
