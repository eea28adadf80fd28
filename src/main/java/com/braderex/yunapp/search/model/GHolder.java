package com.braderex.yunapp.search.model;

/**
 * EventBus event that carries one filter command from the filter drawer to the result screens.
 */
public class GHolder<T extends FilterCommand> {
    private T value;

    public GHolder(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
