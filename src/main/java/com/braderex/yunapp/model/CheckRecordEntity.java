/*
 * Public-field record of a check score, its time, and a company code and name.
 */
package com.braderex.yunapp.model;

public class CheckRecordEntity extends BaseEntity {

    public String checkScore;
    public long checkTime;
    public String companyCode;
    public String companyName;
}
