/*
 * Holds one page of LegalActionEntity rows plus int paging counters, all in public fields.
 */
package com.braderex.yunapp.model.response;

import com.braderex.yunapp.model.LegalActionEntity;

import java.util.ArrayList;

public class GetLegalActionResponse {
    public int pageSize;  // 每页个数
    public int totalPage;// 总页数
    public int count;//每页总数
    public ArrayList<LegalActionEntity> list;


}
