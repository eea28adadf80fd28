/*
 * Room implementation of AppDatabase for schema version 1 with a single table, search_history.
 * createOpenHelper gives Room's open helper a delegate that creates, drops, validates and opens
 * that table. clearAllTables empties the table inside a transaction, the invalidation tracker
 * watches it, and getSearchHistoryDao lazily makes one SearchHistoryDaoImpl bound to this
 * database. The table name and layout recur in each of these places, so a schema change must touch
 * all of them together, along with the identity hash.
 */
package com.braderex.yunapp.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import com.braderex.yunapp.database.dao.SearchHistoryDao;
import com.braderex.yunapp.database.dao.SearchHistoryDaoImpl;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile for the double-checked creation in getSearchHistoryDao.
     */
    private volatile SearchHistoryDao _searchHistoryDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 is the schema version this helper opens. The hash passed after the delegate must
        // equal the one that createAllTables writes into room_master_table.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `search_history`");
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column types and the AUTOINCREMENT key must agree with the expected TableInfo in
                // validateMigration, or a migrated database fails that check.
                db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`searchId` INTEGER PRIMARY KEY AUTOINCREMENT, `search_name` TEXT, `search_time` INTEGER, `search_type` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash, and INSERT OR REPLACE overwrites it
                // rather than adding a second row when tables are created again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"b860a0ab6b4cb0416c5c7f9eb945bf5c\")");
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database and invalidation tracker are set up before the registered callbacks
                // run, so callbacks that query through this database find it initialised.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    final int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        AppDatabase_Impl.this.mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase db) {
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(4);
                // false marks each column nullable, and the last argument is the primary-key
                // position: 1 for searchId, 0 for columns outside the key.
                _columnsSearchHistory.put("searchId", new TableInfo.Column("searchId", "INTEGER", false, 1));
                _columnsSearchHistory.put("search_name", new TableInfo.Column("search_name", "TEXT", false, 0));
                _columnsSearchHistory.put("search_time", new TableInfo.Column("search_time", "INTEGER", false, 0));
                _columnsSearchHistory.put("search_type", new TableInfo.Column("search_type", "INTEGER", false, 0));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(db, "search_history");
                // Equality covers columns, foreign keys and indices, so any drift in
                // search_history after a migration throws here with both layouts in the message.
                if (!_infoSearchHistory.equals(_existingSearchHistory)) {
                    throw new IllegalStateException("Migration didn't properly handle search_history(com.braderex.yunapp.database.entities.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
            }
        }, "b860a0ab6b4cb0416c5c7f9eb945bf5c");
        final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
        _sqliteConfigBuilder.name(configuration.name);
        _sqliteConfigBuilder.callback(_openCallback);
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, because the delete and the transaction below
        // block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // If the delete throws, endTransaction in finally runs without
            // setTransactionSuccessful having been called, and the delete is rolled back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `search_history`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Every table Room should watch for change notifications is listed here; search_history is
        // the only one.
        return new InvalidationTracker(this, "search_history");
    }

    @Override
    public SearchHistoryDao getSearchHistoryDao() {
        // Lock-free fast path once the DAO exists. Otherwise the check is repeated under the lock
        // on this, so one SearchHistoryDaoImpl is created per database instance.
        if (_searchHistoryDao != null) {
            return _searchHistoryDao;
        } else {
            synchronized(this) {
                if(_searchHistoryDao == null) {
                    _searchHistoryDao = new SearchHistoryDaoImpl(this);
                }
                return _searchHistoryDao;
            }
        }
    }
}
