/*
 * Plain holder for two public int fields and a title string.
 */
package com.braderex.yunapp.model;

/**
 * 科创雷达  雷达信息
 */

public class RadarInfoEntity extends BaseEntity {
    public int content;
    public int ic;
    public String title;
}
