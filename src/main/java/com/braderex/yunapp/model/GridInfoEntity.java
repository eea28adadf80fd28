package com.braderex.yunapp.model;

public class GridInfoEntity extends BaseEntity {
    public boolean isOk;
    public int iconId;
    public String name;

    /**
     * Holds text, not a number, and stays null when unset.
     */
    public String nub;

}
