package com.braderex.yunapp.ui.mine;

/**
 * The mine package's name for com.braderex.yunapp.model.CheckRecordEntity: same fields and
 * members, one copy, plus the id of the check's process that a tap on the record opens.
 */
public class CheckRecordEntity extends com.braderex.yunapp.model.CheckRecordEntity {
    public String processId;
}
