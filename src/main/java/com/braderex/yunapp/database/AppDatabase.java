/*
 * Keeps one shared Room database, whose file is named after the signed-in account, and exposes its
 * search history DAO. getDatabase builds the instance lazily on its first call. closeDatabase
 * closes the instance and drops it, so the next getDatabase opens the file of whoever is signed in
 * at that time. Both methods lock on AppDatabase.class.
 */
package com.braderex.yunapp.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.migration.Migration;
import android.content.Context;

import com.braderex.yunapp.database.dao.SearchHistoryDao;
import com.braderex.yunapp.util.AppUtils;
import com.braderex.yunapp.util.StringUtils;

public abstract class AppDatabase extends RoomDatabase {
    /**
     * 搜索历史记录
     */
    public abstract SearchHistoryDao getSearchHistoryDao();

    /**
     * volatile, so the unlocked first check in getDatabase sees a fully built instance that
     * another thread published.
     */
    private static volatile AppDatabase instance;

    /**
     * create db by user
     * 未登录时使用 "visitor" 作为数据库名
     */
    public static AppDatabase getDatabase(Context context) {
        if (instance == null) {
            synchronized (AppDatabase.class) {
                if (instance == null) {
                    // The account name is read only here, so after a change of account the earlier
                    // account's file stays in use until closeDatabase clears instance.
                    String userAccountName = AppUtils.getUserAccountName();
                    instance = Room.databaseBuilder(context, AppDatabase.class, StringUtils.isEmpty(userAccountName) ? "visitor" : userAccountName)
                            .build();
                }
            }
        }
        return instance;
    }

    /**
     * close db
     */
    public static synchronized void closeDatabase() {
        if (instance != null) {
            instance.close();
            // Clearing the field lets the next getDatabase build a fresh instance, possibly under
            // another account name.
            instance = null;
        }
    }

    // db_version:1 => db_version:2
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("CREATE TABLE `Fruit` (`id` INTEGER, "
                    + "`name` TEXT, PRIMARY KEY(`id`))");
        }
    };

    // db_version:2 => db_version:3
    static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // 增加字段“pub_year”
            database.execSQL("ALTER TABLE Book "
                    + " ADD COLUMN pub_year INTEGER");
        }
    };
}
