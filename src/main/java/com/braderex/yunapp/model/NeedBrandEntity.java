package com.braderex.yunapp.model;

/**
 * The model package's name for com.braderex.yunapp.bean.NeedBrandEntity: same fields and members, one copy.
 */
public class NeedBrandEntity extends com.braderex.yunapp.bean.NeedBrandEntity {
}
