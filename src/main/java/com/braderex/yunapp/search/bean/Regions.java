package com.braderex.yunapp.search.bean;

import com.braderex.yunapp.model.BaseEntity;

/**
 * One subscribed region: a province, optionally narrowed to a city and a district.
 */
public class Regions extends BaseEntity {
    public String province;
    public String city;
    public String district;
}
