package com.braderex.yunapp.model;

/**
 * The model package's name for com.braderex.yunapp.ui.mine.MessageDetail: same fields and members, one copy.
 */
public class MessageDetail extends com.braderex.yunapp.ui.mine.MessageDetail {
}
