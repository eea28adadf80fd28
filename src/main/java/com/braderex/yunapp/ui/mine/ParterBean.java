package com.braderex.yunapp.ui.mine;

/**
 * The mine package's name for com.braderex.yunapp.model.ParterBean: same fields and members, one copy.
 */
public class ParterBean extends com.braderex.yunapp.model.ParterBean {
}
