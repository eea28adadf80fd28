/*
 * Holds one option as public int and string fields: itemId, itemName, itemType and riskStatus.
 */
package com.braderex.yunapp.model;

/**
 * 二级承诺选项
 */

public class PromiseEntity extends BaseEntity {
    public int itemId;
    public String itemName;
    public int itemType;
    public int riskStatus;
}
