package com.braderex.yunapp.event;

/**
 * A message for the company detail screens, such as "更新数据".
 */
public class FilterResultEvent {
    private String message;

    public FilterResultEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
