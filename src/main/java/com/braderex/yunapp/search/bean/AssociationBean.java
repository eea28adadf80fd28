package com.braderex.yunapp.search.bean;

import com.braderex.yunapp.model.BaseEntity;

/**
 * One suggested company name for the keyword being typed.
 */
public class AssociationBean extends BaseEntity {
    public String businessName;
}
