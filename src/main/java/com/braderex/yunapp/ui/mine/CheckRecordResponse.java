package com.braderex.yunapp.ui.mine;

import java.util.ArrayList;

/**
 * One page of risk-check records.
 */
public class CheckRecordResponse {

    public String pageSize;
    public String firstResult;
    public ArrayList<CheckRecordEntity> list;
    public String totalPage;
    public String count;
    public String funcParam;
    public boolean like;
    public boolean whereSql;
}
