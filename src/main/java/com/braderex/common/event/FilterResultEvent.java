package com.braderex.common.event;

/**
 * A message for the company detail screens, such as "更新数据" or "清空搜索数据". No poster
 * names a screen, so the tag stays empty.
 */
public class FilterResultEvent {
    private String message;
    private String tag = "";

    public FilterResultEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public String getTag() {
        return tag;
    }
}
