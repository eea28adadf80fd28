package com.braderex.yunapp.search.bean;

/**
 * The bean package's name for com.braderex.yunapp.model.IntellBrandEntityPatent: same fields and members, one copy.
 */
public class IntellBrandEntityPatent extends com.braderex.yunapp.model.IntellBrandEntityPatent {
}
