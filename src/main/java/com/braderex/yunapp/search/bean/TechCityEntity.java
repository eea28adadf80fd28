package com.braderex.yunapp.search.bean;

import com.braderex.yunapp.model.BaseEntity;

import java.util.ArrayList;

/**
 * One city filter group of the tech-project search: its title and the cities to pick from.
 */
public class TechCityEntity extends BaseEntity {

    public String title;
    public String titleCn;
    public ArrayList<SearchCityFilter> nameCounts;
}
