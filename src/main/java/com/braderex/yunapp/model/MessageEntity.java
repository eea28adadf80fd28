package com.braderex.yunapp.model;

/**
 * The model package's name for com.braderex.yunapp.ui.mine.MessageEntity: same fields and members, one copy.
 */
public class MessageEntity extends com.braderex.yunapp.ui.mine.MessageEntity {
}
