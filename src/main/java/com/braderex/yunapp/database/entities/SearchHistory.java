/*
 * Serializable holder for one search history entry: id, name, time and type, all boxed, so each of
 * them may be null.
 */
package com.braderex.yunapp.database.entities;

import java.io.Serializable;

/**
 * search history
 */
public class SearchHistory implements Serializable{
    private Integer searchId;

    private String name;

    private Long search_time;

    /**
     * 搜索类型（区分各搜索页的历史记录）
     */
    private Integer type;

    public SearchHistory(){}

    /**
     * Leaves search_time and type null; callers that need them must set them separately.
     */
    public SearchHistory(Integer searchId,String name){
        this.searchId = searchId;
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public Integer getSearchId(){
        return this.searchId;
    }

    public Long getSearch_time() {
        return search_time;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Takes a primitive int, so this setter cannot put the id back to null.
     */
    public void setSearchId(int searchId) {
        this.searchId = searchId;
    }

    public void setSearch_time(Long search_time) {
        this.search_time = search_time;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
