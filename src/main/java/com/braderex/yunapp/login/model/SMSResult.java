package com.braderex.yunapp.login.model;

import com.braderex.yunapp.model.BaseEntity;

/**
 * The data of the reply to a request for an SMS code; the reply's code and message say whether
 * it was sent.
 */
public class SMSResult extends BaseEntity {
}
