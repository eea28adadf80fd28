package com.braderex.yunapp.search.model;

/**
 * EventBus event for a picked region: code 48/49 loads the cities of a province (company /
 * patent), 51 and 52 pick a city; payload is the region's value.
 */
public class CodedValue {
    public int code;
    public Object payload;

    public CodedValue(int code, Object payload) {
        this.code = code;
        this.payload = payload;
    }
}
