/*
 * Same key, name and value fields as CitySelectEntity, without the selection flag.
 */
package com.braderex.yunapp.model;

public class CitySelectedEntity {
    public String key;
    public String name;
    public String value;
}
