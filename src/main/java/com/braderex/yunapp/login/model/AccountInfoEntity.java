package com.braderex.yunapp.login.model;

/**
 * The model package's name for com.braderex.yunapp.model.AccountInfoEntity: same fields and members, one copy.
 */
public class AccountInfoEntity extends com.braderex.yunapp.model.AccountInfoEntity {
}
