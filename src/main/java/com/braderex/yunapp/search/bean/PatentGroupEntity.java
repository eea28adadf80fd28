package com.braderex.yunapp.search.bean;

/**
 * The bean package's name for com.braderex.yunapp.model.PatentGroupEntity: same fields and members, one copy.
 */
public class PatentGroupEntity extends com.braderex.yunapp.model.PatentGroupEntity {
}
