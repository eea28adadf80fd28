/*
 * One page of core people for an enterprise: paging counters kept as Strings, plus a list of
 * Person entries with name, position, introduction and photo.
 */
package com.braderex.yunapp.bean;

import com.braderex.common.bean.BaseBean;

import java.util.List;

public class CorePersonEntity extends BaseBean {
    /**
     * count : 4
     * pageNo : 0
     * pageSize : 10
     * totalPage : 0
     */

    public String count;
    public String pageNo;
    public String pageSize;
    public String totalPage;
    public List<Person> list;

    /**
     * Static nested, so it can be created without an enclosing CorePersonEntity.
     */
    public static class Person extends BaseBean {
        public String ctIntroduction;
        public String ctName;
        public String ctPosition;
        public String enterpriseId;
        public String photo;
    }
}
