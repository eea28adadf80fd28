package com.braderex.yunapp.search.bean;

import com.braderex.yunapp.model.BaseEntity;

/**
 * The policy subscription settings: the phone to notify, the on/off flags ("1"/"0") and the
 * subscribed regions as a JSON array of Regions.
 */
public class SubscribeContentEntity extends BaseEntity {
    public String mobilePhone;
    public String open;
    public String openMessage;
    public String region;
}
