package com.braderex.yunapp.event;

/**
 * A message for the search screens, e.g. "清空搜索数据". No poster names a screen, so
 * the target stays empty.
 */
public class FilterEvent3 {
    private String message;
    private String target = "";

    public FilterEvent3(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getTarget() {
        return target;
    }
}
