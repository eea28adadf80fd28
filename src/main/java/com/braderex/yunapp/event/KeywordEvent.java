package com.braderex.yunapp.event;

/**
 * Carries the search keyword to the search result screens.
 */
public class KeywordEvent {
    public String keyword;

    public KeywordEvent(String keyword) {
        this.keyword = keyword;
    }
}
