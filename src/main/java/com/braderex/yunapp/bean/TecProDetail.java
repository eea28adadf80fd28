package com.braderex.yunapp.bean;

/**
 * The bean package's name for com.braderex.yunapp.model.TecProDetail: same fields and members, one copy.
 */
public class TecProDetail extends com.braderex.yunapp.model.TecProDetail {
}
