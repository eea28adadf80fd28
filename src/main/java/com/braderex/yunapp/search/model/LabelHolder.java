package com.braderex.yunapp.search.model;

/**
 * EventBus event that carries a new search keyword to the result screens.
 */
public class LabelHolder {
    public String text;

    public LabelHolder(String text) {
        this.text = text;
    }
}
