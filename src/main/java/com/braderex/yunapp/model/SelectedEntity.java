/*
 * Plain holder pairing a name and text with an integer count.
 */
package com.braderex.yunapp.model;

public class SelectedEntity extends BaseEntity {
    public String name;
    public int count;
    public String text;
}
