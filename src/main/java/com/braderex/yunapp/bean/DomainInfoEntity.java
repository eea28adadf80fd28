package com.braderex.yunapp.bean;

/**
 * The bean package's name for com.braderex.yunapp.model.DomainInfoEntity: same fields and members, one copy.
 */
public class DomainInfoEntity extends com.braderex.yunapp.model.DomainInfoEntity {
}
