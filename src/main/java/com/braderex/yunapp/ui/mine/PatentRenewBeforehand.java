package com.braderex.yunapp.ui.mine;

/**
 * The mine package's name for com.braderex.yunapp.model.PatentRenewBeforehand: same fields and members, one copy.
 */
public class PatentRenewBeforehand extends com.braderex.yunapp.model.PatentRenewBeforehand {
}
