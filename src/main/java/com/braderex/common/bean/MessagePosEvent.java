/*
 * Event carrying a list position back from a detail screen.
 */
package com.braderex.common.bean;

/**
 * 详情页返回时带回的列表位置（EventBus 事件）
 */
public class MessagePosEvent {

    public int position;

    public MessagePosEvent(int position) {
        this.position = position;
    }
}
