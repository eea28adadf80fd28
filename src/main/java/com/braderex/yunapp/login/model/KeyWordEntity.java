/*
 * Holds one keyword string with its getter and setter, on top of what BaseEntity provides.
 */
package com.braderex.yunapp.login.model;

import com.braderex.yunapp.model.BaseEntity;

/**
 * One hot search keyword.
 */
public class KeyWordEntity extends BaseEntity {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
