/*
 * Shows the search start page: a flow of fixed tag labels plus a list of stored search history
 * read from the app database. Database reads and deletes run on new threads and report back
 * through HistoryHandler messages: what 0 carries the loaded list and what 1 means the table was
 * cleared. The history area stays hidden until a load returns at least one entry, and it is hidden
 * again on a clear or on EventBus FilterEvent3 messages. The last created instance publishes two
 * of its views in static fields, so hideHistoryViews can hide them from elsewhere.
 */
package com.braderex.yunapp.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.event.FilterEvent3;
import com.braderex.yunapp.database.AppDatabase;
import com.braderex.yunapp.database.entities.SearchHistory;
import com.braderex.yunapp.widget.decoration.SpaceItemDecoration;
import com.braderex.yunapp.search.adapter.SearchHistoryAdapter;
import com.braderex.yunapp.ui.fragment.base.BaseFragment;
import com.braderex.yunapp.ui.view.FlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchHistoryFrament extends BaseFragment {

    @BindView(R.id.flow_layout)
    public FlowLayout mFlowLayout;

    @BindView(R.id.clear_history)
    public ImageView clear_history;

    @BindView(R.id.search_history_rc)
    public RecyclerView searchHistoryRc;

    @BindView(R.id.view_bottom_line)
    public View view_bottomLine;

    /**
     * These are static, so they hold the views of the most recently created instance. They are
     * null until onCreateView has run, and again once that instance's view is destroyed.
     */
    public static LinearLayout lyLinear;

    public static LinearLayout clearContent;

    private LinearLayout mLyLinear;

    private LinearLayout mClearContent;

    private SearchHistoryAdapter historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.search_init_bottom;
    }

    /**
     * Fixed tag labels shown in this order; the array holds each label twice, so every label
     * appears as two separate tags.
     */
    private static String[] tagNames = new String[]{"阿里巴巴", "滴滴打车", "小米卫浴", "小米科技有限公司","阿里巴巴", "滴滴打车", "小米卫浴",  "小米科技有限公司"};

   /**
    * Both worker threads send to this handler, so list and visibility updates run in handleMessage
    * rather than on those threads.
    */
   final HistoryHandler handler = new HistoryHandler(getContext());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // These two views are looked up by hand instead of through @BindView so their references
        // can also be copied into the static fields below.
        mLyLinear = view.findViewById(R.id.ly_linear);
        mClearContent = view.findViewById(R.id.clear_content);
        lyLinear = mLyLinear;
        clearContent = mClearContent;
        return view;
    }

    @Override
    public void initView() {
        for (int i = 0; i < tagNames.length; i++) {
            // Each tag is a styled TextView; tapping it only shows a toast with its own label.
            final TextView tagView = new TextView(getContext());
            tagView.setText(tagNames[i]);
            tagView.setTextColor(Color.parseColor("#888888"));
            tagView.setPadding(2, 2, 2, 2);
            tagView.setGravity(Gravity.CENTER);
            tagView.setTextSize(14);

            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(getContext(), tagView.getText().toString(), Toast.LENGTH_SHORT).show();
                }
            });

            tagView.setBackgroundResource(R.drawable.search_tags_bg);
            mFlowLayout.addView(tagView);
        }

        // Loads every stored search on a background thread and passes the list to the handler as
        // message what 0.
        final Thread t = new Thread() {
            @Override
            public void run() {
                super.run();
                List<SearchHistory> userList = AppDatabase.getDatabase(getContext()).getSearchHistoryDao().getAll();
                Message message = new Message();
                message.what = 0;
                message.obj = userList;
                handler.sendMessage(message);
            }
        };
        t.start();

        // This button and mClearContent below run the same code: delete every row on a new thread,
        // then send message what 1.
        clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        AppDatabase.getDatabase(getContext()).getSearchHistoryDao().deleteAll();
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                };
                t.start();
            }
        });

        mClearContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Thread t = new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        AppDatabase.getDatabase(getContext()).getSearchHistoryDao().deleteAll();
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                };
                t.start();
            }
        });

        // The adapter is created here but attached only when message what 0 arrives, so the list
        // stays empty until the first load finishes.
        searchHistoryRc.setLayoutManager(new LinearLayoutManager(getContext()));

        searchHistoryRc.addItemDecoration(new SpaceItemDecoration(1));

        historyAdapter = new SearchHistoryAdapter(getContext());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteEvent(FilterEvent3 filterEvent3) {
        if (filterEvent3.getMessage().equals("清空搜索数据")) {
            historyAdapter.clearHistories();
            mClearContent.setVisibility(View.INVISIBLE);
            mLyLinear.setVisibility(View.GONE);
            view_bottomLine.setVisibility(View.INVISIBLE);
        } else if (filterEvent3.getMessage().equals("清空全部")) {
            mLyLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The statics are cleared only if they still point at this instance's views, so destroying
        // an older instance leaves a newer instance's views in place.
        if (lyLinear == mLyLinear) {
            lyLinear = null;
        }
        if (clearContent == mClearContent) {
            clearContent = null;
        }
    }

    @Override
    public void initData() {
        // Registration here is paired with the isRegistered check in onDestroy, so unregistering
        // happens once and is skipped if initData never ran.
        EventBus.getDefault().register(this);
        // Starts hidden; it becomes visible only when a load returns one or more entries.
        mLyLinear.setVisibility(View.GONE);
    }

    /**
     * 搜索历史Handler
     */
    public class HistoryHandler extends Handler {
        /**
         * Stored by the constructor; handleMessage does not read it.
         */
        private Context context;

        public HistoryHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // history loaded
                case 0:
                    // Case 0 casts msg.obj to the list that the loader thread put there.
                    List<SearchHistory> histories = (List<SearchHistory>) msg.obj;
                    // The null check covers a message handled before initView has created the
                    // adapter.
                    if (null != historyAdapter) {
                        historyAdapter.setHistories(histories);
                        searchHistoryRc.setAdapter(historyAdapter);
                        // An empty list is still set on the adapter, but the history area stays
                        // hidden.
                        if(histories.size() > 0){
                            mLyLinear.setVisibility(View.VISIBLE);
                            mClearContent.setVisibility(View.VISIBLE);
                            view_bottomLine.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                // history cleared
                case 1:
                    // Case 1 clears the adapter's list and hides the history views, leaving the
                    // header hidden with GONE and the clear button and line as INVISIBLE.
                    if (null != historyAdapter) {
                        historyAdapter.clearHistories();
                        mClearContent.setVisibility(View.INVISIBLE);
                        mLyLinear.setVisibility(View.GONE);
                        view_bottomLine.setVisibility(View.INVISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 隐藏搜索历史
     */
    public static void hideHistoryViews(){
        // Does nothing while no instance has a live view.
        if (lyLinear != null) {
            lyLinear.setVisibility(View.GONE);
        }
        if (clearContent != null) {
            clearContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards against unregistering when initData never registered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
