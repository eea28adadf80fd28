package com.braderex.yunapp.search.model;

/**
 * EventBus event asking the search screen to open its filter drawer for the screen named in
 * text (null when none is named).
 */
public class TextHolder {
    public String text;

    public TextHolder() {
    }

    public TextHolder(String text) {
        this.text = text;
    }
}
