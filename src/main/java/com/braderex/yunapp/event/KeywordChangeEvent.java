package com.braderex.yunapp.event;

/**
 * Posted when the keyword changes after the first search; as a KeywordEvent it reaches the
 * screens that subscribe to KeywordEvent.
 */
public class KeywordChangeEvent extends KeywordEvent {

    public KeywordChangeEvent(String keyword) {
        super(keyword);
    }
}
