package com.braderex.yunapp.bean;

/**
 * The bean package's name for com.braderex.yunapp.model.NeedPatentEntity: same fields and members, one copy.
 */
public class NeedPatentEntity extends com.braderex.yunapp.model.NeedPatentEntity {
}
