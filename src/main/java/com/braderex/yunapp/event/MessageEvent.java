package com.braderex.yunapp.event;

/**
 * A picked province or city for the older search screens: code 48/49 province, 51/52 city, with
 * the region's value as data. The search screen reads the code as type.
 */
public class MessageEvent {
    public int type;
    public int code;
    public Object data;
}
