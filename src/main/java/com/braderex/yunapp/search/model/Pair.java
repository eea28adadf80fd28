package com.braderex.yunapp.search.model;

/**
 * EventBus event from a result screen to the search screen: which screen and module (key) and
 * the filter groups to show in the drawer (value).
 */
public class Pair {
    private FilterCondition key;
    private Object value;

    public Pair(FilterCondition key, Object value) {
        this.key = key;
        this.value = value;
    }

    public FilterCondition getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
