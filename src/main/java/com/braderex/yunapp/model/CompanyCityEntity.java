/*
 * Titled list of name, value and count entries; nameCounts stays null until assigned, and each
 * count defaults to zero.
 */
package com.braderex.yunapp.model;

import java.util.List;

public class CompanyCityEntity {

    public List<NameCountsBean> nameCounts;
    public String title;
    public String titleCn;

    public static class NameCountsBean {

        public String value;
        public String name;
        public int count;
    }
}
