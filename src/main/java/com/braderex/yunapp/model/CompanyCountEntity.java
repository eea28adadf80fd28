package com.braderex.yunapp.model;

/**
 * The model package's name for com.braderex.yunapp.ui.mine.CompanyCountEntity: same fields and
 * members, one copy.
 */
public class CompanyCountEntity extends com.braderex.yunapp.ui.mine.CompanyCountEntity {
}
