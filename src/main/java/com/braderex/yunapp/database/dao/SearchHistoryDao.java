/*
 * Declares the search-history store: listing by recency, lookup by name with or without type,
 * insert, refreshing a name's time, and deletes by record, by type or of everything.
 */
package com.braderex.yunapp.database.dao;

import com.braderex.yunapp.database.entities.SearchHistory;

import java.util.List;

/**
 * 搜索历史记录（表 search_history）
 */
public interface SearchHistoryDao {

    /** 全部记录，最近的在前 */
    List<SearchHistory> getAll();

    /** 某一搜索类型的记录，最近的在前 */
    List<SearchHistory> getByType(int type);

    SearchHistory findByName(String name);

    /** 同一类型下同名的记录 */
    SearchHistory findByNameAndType(String name, int type);

    /** @return 新记录的 searchId */
    long insert(SearchHistory history);

    /**
     * In the implementation this changes every row with the name, whatever its type.
     */
    int updateSearchTime(long searchTime, String name);

    int delete(SearchHistory history);

    int deleteByType(int type);

    int deleteAll();
}
