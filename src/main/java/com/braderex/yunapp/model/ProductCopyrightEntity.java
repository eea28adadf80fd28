package com.braderex.yunapp.model;

/**
 * The model package's name for com.braderex.common.bean.ProductCopyrightEntity: same fields and
 * members, one copy.
 */
public class ProductCopyrightEntity extends com.braderex.common.bean.ProductCopyrightEntity {
}
