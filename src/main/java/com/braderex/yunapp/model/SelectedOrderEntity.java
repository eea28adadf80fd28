/*
 * Plain key-value pair of two public strings, with no base class.
 */
package com.braderex.yunapp.model;

public class SelectedOrderEntity {

    public String key;

    public String value;
}
