package com.braderex.yunapp.event;

/**
 * Posted by a search result screen to fill the filter drawer with its filter data.
 */
public class FilterEvent2 {
    private EventKey filterInfo;
    private Object data;

    public FilterEvent2(EventKey filterInfo, Object data) {
        this.filterInfo = filterInfo;
        this.data = data;
    }

    public EventKey getFilterInfo() {
        return filterInfo;
    }

    public Object getData() {
        return data;
    }
}
