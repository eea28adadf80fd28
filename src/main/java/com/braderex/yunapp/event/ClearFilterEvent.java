package com.braderex.yunapp.event;

/**
 * Asks the search screen to clear the filter drawer of the named result screen.
 */
public class ClearFilterEvent {
    public String fragmentName;

    public ClearFilterEvent(String fragmentName) {
        this.fragmentName = fragmentName;
    }
}
