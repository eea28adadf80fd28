package com.braderex.yunapp.ui.mine;

/**
 * The mine package's name for com.braderex.yunapp.model.CompanyRenewListResult: same fields and members, one copy.
 */
public class CompanyRenewListResult extends com.braderex.yunapp.model.CompanyRenewListResult {
}
