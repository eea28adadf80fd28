/*
 * Bundles a title pair and a list of SearchCityFilter entries as public fields on top of
 * BaseEntity, plus a static count/name/value record.
 */
package com.braderex.yunapp.model;

import java.util.ArrayList;

public class TechCityEntity extends BaseEntity {

    public String title;
    public String titleCn;
    public ArrayList<SearchCityFilter> nameCounts;


    public static class NameCountsBean {

        public int count;
        public String name;
        public String value;
    }
}
