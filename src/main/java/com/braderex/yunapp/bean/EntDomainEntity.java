package com.braderex.yunapp.bean;

/**
 * The bean package's name for com.braderex.yunapp.model.EntDomainEntity: same fields and members, one copy.
 */
public class EntDomainEntity extends com.braderex.yunapp.model.EntDomainEntity {
}
