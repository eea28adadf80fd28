package com.braderex.yunapp.search.model;

/**
 * EventBus event without data: the radar monitor list reloads when one is posted.
 */
public class EmptyMarker {
}
