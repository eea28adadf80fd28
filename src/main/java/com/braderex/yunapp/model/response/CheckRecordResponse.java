/*
 * Holds one page of CheckRecordEntity rows. The paging numbers are Strings, so arithmetic needs
 * parsing first.
 */
package com.braderex.yunapp.model.response;

import com.braderex.yunapp.model.CheckRecordEntity;

import java.util.ArrayList;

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
