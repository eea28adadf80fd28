package com.braderex.yunapp.search.bean;

/**
 * The bean package's name for com.braderex.yunapp.model.SearchCityFilter: same fields and members, one copy.
 */
public class SearchCityFilter extends com.braderex.yunapp.model.SearchCityFilter {
}
