package com.braderex.yunapp.event;

/**
 * Posted when the filter drawer is reset or finished.
 */
public class FilterEvent {
    private SelectionResult filterInfo;

    public FilterEvent(SelectionResult filterInfo) {
        this.filterInfo = filterInfo;
    }

    public SelectionResult getFilterInfo() {
        return filterInfo;
    }
}
