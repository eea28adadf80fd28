/*
 * Paged list of a company's business products: count and paging values as strings, plus entries
 * each with enterprise id, photo, category, introduction and name.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class CompanyBusinessEntity extends BaseBean
{
    public String count;
    public List<Business> list;
    public String pageNo;
    public String pageSize;
    public String totalPage;
    
    public static class Business extends BaseBean
    {
        public String enterpriseId;
        public String photo;
        public String productCategory;
        public String productIntroduction;
        public String productName;
    }
}
