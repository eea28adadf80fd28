package com.braderex.yunapp.model;

/**
 * The model package's name for com.braderex.yunapp.ui.mine.MainMemberBean: same fields and members, one copy.
 */
public class MainMemberBean extends com.braderex.yunapp.ui.mine.MainMemberBean {
}
