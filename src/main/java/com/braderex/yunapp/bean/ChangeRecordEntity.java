/*
 * Change history for one item: its name, last date and a size, plus records each holding before
 * and after values, a date and an enterprise id.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class ChangeRecordEntity extends BaseBean
{
    public String changeItem;
    public String lastDate;
    public List<Record> list;
    /**
     * Boxed Integer, so it is null rather than 0 when never set.
     */
    public Integer size;
    
    public static class Record extends BaseBean
    {
        public String changeAfter;
        public String changeBefore;
        public String changeDate;
        public String changeItem;
        public String enterpriseId;
    }
}
