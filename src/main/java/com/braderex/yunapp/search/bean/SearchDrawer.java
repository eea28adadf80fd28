package com.braderex.yunapp.search.bean;

import com.braderex.yunapp.model.BaseEntity;

import java.util.ArrayList;

/**
 * One filter group of the search drawer: its title and the values to pick from.
 */
public class SearchDrawer extends BaseEntity {
    public String title;
    public String titleCn;

    public ArrayList<SearchDrawerFilter> nameCounts;
}
