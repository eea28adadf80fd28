/*
 * Runs search-history reads and writes off the main thread and reports back on it. Each public
 * method wraps its DAO work in a Task and passes it to execute, which runs it on one shared
 * background thread and posts either the result or the exception's message to the main looper.
 * Because the executor has a single thread, tasks run one at a time in the order submitted, so a
 * save followed by a query sees the saved row.
 */
package com.braderex.common.db;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.braderex.yunapp.database.AppDatabase;
import com.braderex.yunapp.database.dao.SearchHistoryDao;
import com.braderex.yunapp.database.entities.SearchHistory;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 搜索历史的读写：在后台线程访问 AppDatabase，结果回到主线程交给 IQueryCallback
 */
public class SearchHistoryDb {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private interface Task<T> {
        T run(SearchHistoryDao dao);
    }

    /**
     * The callback may be null, in which case the outcome, success or error, is dropped.
     */
    private static <T> void execute(final Context context, final Task<T> task, final IQueryCallback callback) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T result = task.run(AppDatabase.getDatabase(context).getSearchHistoryDao());
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onSuccess(result);
                            }
                        }
                    });
                } catch (final Exception e) {
                    // Any exception from the database or the task, including a null pointer, ends
                    // here and reaches onError with its message, which may be null.
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 保存一条记录：同类型下已有同名记录时只更新时间，否则新增。结果为记录的 searchId
     */
    public static void saveHistory(Context context, final SearchHistory history, IQueryCallback callback) {
        execute(context, new Task<Integer>() {
            @Override
            public Integer run(SearchHistoryDao dao) {
                // A null type counts as 0, both for the lookup and, below, for the stored row.
                int type = history.getType() == null ? 0 : history.getType();
                SearchHistory old = dao.findByNameAndType(history.getName(), type);
                if (old != null) {
                    // When no time was given, the current time in milliseconds is used; the
                    // existing row's id is returned, so no duplicate is inserted.
                    Long time = history.getSearch_time() != null ? history.getSearch_time() : System.currentTimeMillis();
                    dao.updateSearchTime(time, history.getName());
                    return old.getSearchId();
                }
                if (history.getType() == null) {
                    history.setType(type);
                }
                // insert returns the new row id as a long; it is narrowed to int for the callback.
                return (int) dao.insert(history);
            }
        }, callback);
    }

    /**
     * 查询某一搜索类型的记录（最近的在前），结果为 List&lt;SearchHistory&gt;
     */
    public static void queryHistory(Context context, IQueryCallback callback, final int type) {
        execute(context, new Task<List<SearchHistory>>() {
            @Override
            public List<SearchHistory> run(SearchHistoryDao dao) {
                return dao.getByType(type);
            }
        }, callback);
    }

    /**
     * 删除一条记录，结果为删除的行数
     */
    public static void deleteHistory(Context context, final SearchHistory history, IQueryCallback callback) {
        execute(context, new Task<Integer>() {
            @Override
            public Integer run(SearchHistoryDao dao) {
                return dao.delete(history);
            }
        }, callback);
    }

    /**
     * 清空某一搜索类型的记录，结果为删除的行数
     */
    public static void clearHistory(Context context, final int type, IQueryCallback callback) {
        execute(context, new Task<Integer>() {
            @Override
            public Integer run(SearchHistoryDao dao) {
                return dao.deleteByType(type);
            }
        }, callback);
    }
}
