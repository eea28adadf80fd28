package com.braderex.yunapp.search.model;

/**
 * Names the result screen that asks for the filter drawer and the module it filters (see
 * FilterCommand).
 */
public class FilterCondition {
    private String fragmentName;
    private int filterType;

    public FilterCondition(String fragmentName, int filterType) {
        this.fragmentName = fragmentName;
        this.filterType = filterType;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public int getFilterType() {
        return filterType;
    }
}
