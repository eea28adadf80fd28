package com.braderex.yunapp.event;

/**
 * Names the screen that sent a filter event and the kind of filter it opens (16 company,
 * 17 brand, 18 patent, 21 domain, 23 tech project).
 */
public class EventKey {
    private String fragmentName;
    private int type;

    public EventKey(String fragmentName, int type) {
        this.fragmentName = fragmentName;
        this.type = type;
    }

    public String getFragmentName() {
        return fragmentName;
    }

    public int getType() {
        return type;
    }
}
