package com.braderex.yunapp.ui.mine;

/**
 * The mine package's name for com.braderex.yunapp.model.TrustAndNotrustEntity: same fields and members, one copy.
 */
public class TrustAndNotrustEntity extends com.braderex.yunapp.model.TrustAndNotrustEntity {
}
