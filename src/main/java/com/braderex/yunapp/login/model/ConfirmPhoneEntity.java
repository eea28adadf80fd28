package com.braderex.yunapp.login.model;

/**
 * The model package's name for com.braderex.yunapp.model.ConfirmPhoneEntity: same fields and members, one copy.
 */
public class ConfirmPhoneEntity extends com.braderex.yunapp.model.ConfirmPhoneEntity {
}
