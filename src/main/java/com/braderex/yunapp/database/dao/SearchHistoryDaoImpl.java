/*
 * Implements SearchHistoryDao on a RoomDatabase with handwritten SQL. Reads go through queryList,
 * which runs a raw query and maps each cursor row to a SearchHistory. Writes go through insert or
 * update: each compiles a statement, binds arguments by their Java type and executes it inside a
 * transaction that is ended in finally. The statement is closed before the transaction ends, and
 * any failure to close it is swallowed.
 */
package com.braderex.yunapp.database.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;

import com.braderex.yunapp.database.entities.SearchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * SearchHistoryDao 的实现，按 Room 生成代码的方式读写 search_history 表
 */
public class SearchHistoryDaoImpl implements SearchHistoryDao {

    private final RoomDatabase __db;

    public SearchHistoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public List<SearchHistory> getAll() {
        return queryList("SELECT * FROM search_history ORDER BY search_time DESC", new Object[0]);
    }

    @Override
    public List<SearchHistory> getByType(int type) {
        return queryList("SELECT * FROM search_history WHERE search_type = ? ORDER BY search_time DESC", new Object[]{type});
    }

    @Override
    public SearchHistory findByName(String name) {
        // Without ORDER BY, LIMIT 1 returns one match in no guaranteed order when several types
        // share the name. An empty result becomes null.
        List<SearchHistory> list = queryList("SELECT * FROM search_history WHERE search_name = ? LIMIT 1", new Object[]{name});
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public SearchHistory findByNameAndType(String name, int type) {
        List<SearchHistory> list = queryList("SELECT * FROM search_history WHERE search_name = ? AND search_type = ? LIMIT 1", new Object[]{name, type});
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public long insert(SearchHistory history) {
        // Arguments are bound before the transaction begins. A null name, time or type is bound as
        // SQL NULL through bind.
        SupportSQLiteStatement stmt = __db.compileStatement("INSERT INTO search_history (search_name, search_time, search_type) VALUES (?, ?, ?)");
        bind(stmt, 1, history.getName());
        bind(stmt, 2, history.getSearch_time());
        bind(stmt, 3, history.getType());
        __db.beginTransaction();
        try {
            // setTransactionSuccessful runs only after executeInsert returns. If the insert
            // throws, endTransaction rolls it back.
            long id = stmt.executeInsert();
            __db.setTransactionSuccessful();
            // The new row id is also written into the entity, narrowed to int; the returned long
            // keeps the full id.
            history.setSearchId((int) id);
            return id;
        } finally {
            closeQuietly(stmt);
            __db.endTransaction();
        }
    }

    @Override
    public int updateSearchTime(long searchTime, String name) {
        return update("UPDATE search_history SET search_time = ? WHERE search_name = ?", searchTime, name);
    }

    @Override
    public int delete(SearchHistory history) {
        // The most specific key present decides the delete: the id, else name plus type, else the
        // name alone across every type. For example, a record with no id and type 17 deletes only
        // the rows with that name and type 17.
        if (history.getSearchId() != null) {
            return update("DELETE FROM search_history WHERE searchId = ?", history.getSearchId());
        }
        if (history.getType() != null) {
            return update("DELETE FROM search_history WHERE search_name = ? AND search_type = ?", history.getName(), history.getType());
        }
        return update("DELETE FROM search_history WHERE search_name = ?", history.getName());
    }

    @Override
    public int deleteByType(int type) {
        return update("DELETE FROM search_history WHERE search_type = ?", type);
    }

    @Override
    public int deleteAll() {
        return update("DELETE FROM search_history");
    }

    /**
     * Binds args to placeholders in order, starting at index 1 because SQLite parameters are
     * one-based. With no args, as in deleteAll, the loop does nothing. Returns the affected row
     * count, which is 0 when nothing matched.
     */
    private int update(String sql, Object... args) {
        SupportSQLiteStatement stmt = __db.compileStatement(sql);
        for (int i = 0; i < args.length; i++) {
            bind(stmt, i + 1, args[i]);
        }
        __db.beginTransaction();
        try {
            int rows = stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return rows;
        } finally {
            closeQuietly(stmt);
            __db.endTransaction();
        }
    }

    private static void closeQuietly(SupportSQLiteStatement stmt) {
        try {
            stmt.close();
        } catch (Exception ignored) {
        }
    }

    /**
     * Every Number, whether an Integer type or a Long time, is bound as a long. Any other value is
     * bound as its toString text.
     */
    private static void bind(SupportSQLiteStatement stmt, int index, Object value) {
        if (value == null) {
            stmt.bindNull(index);
        } else if (value instanceof Number) {
            stmt.bindLong(index, ((Number) value).longValue());
        } else {
            stmt.bindString(index, value.toString());
        }
    }

    private List<SearchHistory> queryList(String sql, Object[] args) {
        Cursor cursor = __db.query(sql, args);
        try {
            // getColumnIndexOrThrow throws if the result lacks any of the four columns, so the
            // SELECT * queries must return all of them.
            int colId = cursor.getColumnIndexOrThrow("searchId");
            int colName = cursor.getColumnIndexOrThrow("search_name");
            int colTime = cursor.getColumnIndexOrThrow("search_time");
            int colType = cursor.getColumnIndexOrThrow("search_type");
            List<SearchHistory> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                SearchHistory item = new SearchHistory();
                // Each nullable column is checked with isNull first, so the entity keeps null
                // rather than a number read from a null cell.
                if (!cursor.isNull(colId)) {
                    item.setSearchId(cursor.getInt(colId));
                }
                item.setName(cursor.getString(colName));
                item.setSearch_time(cursor.isNull(colTime) ? null : cursor.getLong(colTime));
                item.setType(cursor.isNull(colType) ? null : cursor.getInt(colType));
                result.add(item);
            }
            return result;
        } finally {
            // The cursor is closed even when a column lookup or a row read throws.
            cursor.close();
        }
    }
}
