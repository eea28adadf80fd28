/*
 * Logo list screen that shows a RecyclerView of LogoEntity items and lets the user select items
 * one by one or all at once while edit mode is on. initView starts a background HandlerThread and
 * builds ten placeholder entities, and initData wires the toolbar, adapter and select-all button.
 * Bulk selection flips flags on the background thread, then posts to uiHandler on the main looper,
 * which either refreshes the count label or redraws the list. onDestroy stops the thread.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.ItemClickListener;
import com.braderex.yunapp.model.LogoEntity;
import com.braderex.yunapp.ui.adapter.LogoAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class LogoActivity extends BaseActivity implements ItemClickListener{
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;
    @BindView(R.id.list_view)
    public RecyclerView recyclerView;
    @BindView(R.id.select_logo_nub)
    public TextView logoNubTxt;
    @BindView(R.id.logo_all_select_btn)
    public TextView selectAllBtn;
    @BindView(R.id.logo_hosting_btn)
    public TextView hostingBtn;
    @BindView(R.id.logo_bottom_select_ly)
    public LinearLayout bottomLayout;

    private LogoAdapter adapter;
    /**
     * Mirrors the select-all button's selected state; any single-item toggle resets it to false.
     */
    private boolean allSelected;
    /**
     * Number shown in the count label; select-all sets it directly and each item toggle moves it
     * by one.
     */
    private int selectedCount;
    private List<LogoEntity> logoList;
    private HandlerThread selectThread;
    /**
     * Main-thread handler with two message codes: 10 rewrites the count label from selectedCount,
     * and 11 calls notifyDataSetChanged after a bulk change.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 10:
                    logoNubTxt.setText("已选知产 "+selectedCount+" 件");
                    break;
                case 11:
                    if(adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                break;

                default:
            }
        }
    };

    /**
     * Posts the flag update to selectThread's looper, so initView must have started the thread and
     * onDestroy must not yet have quit it. When the loop ends it sends code 11, so the redraw runs
     * on the main thread.
     */
    private synchronized void selectAllInBackground(final boolean isSelected){
        Handler handler = new Handler(selectThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                //耗时操作
                if(logoList!=null){
                    for(int i = 0 ;i<logoList.size();i++){
                        LogoEntity entity = logoList.get(i);
                        entity.setSelected(isSelected);
                    }
                    uiHandler.sendEmptyMessage(11);
                }
            }
        });
    }
    @Override
    public void initData() {
        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator)recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter gets the list built in initView, so initView must run first or the adapter
        // receives null.
        adapter = new LogoAdapter(this,logoList);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        // Fixed at ten, matching the ten entities created in initView.
        adapter.setItemCount(10);
        selectAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedCount and the label message update right away while the flags change on
                // the background thread; with ten items, select-all sets the count to 10 and
                // deselect-all sets it to 0.
                if(allSelected){
                    selectAllBtn.setSelected(false);
                    allSelected = false;
                    selectAllInBackground(false);
                    selectedCount = 0;
                }else{
                    selectAllBtn.setSelected(true);
                    allSelected = true;
                    selectAllInBackground(true);
                    selectedCount = adapter.getItemCount();
                }
                uiHandler.sendEmptyMessage(10);
            }
        });

        hostingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }



    @Override
    public void initView() {
        // Started here and stopped in onDestroy; only selectAllInBackground posts work to it.
        selectThread = new HandlerThread("is_all_select_thread");
        selectThread.start();
        logoList = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
           LogoEntity entity = new LogoEntity();
           logoList.add(entity);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // quit drops any pending bulk-select task instead of running it.
        if (selectThread != null) {
            selectThread.quit();
        }
    }

    @Override
    public void onItemClick(View view, int pos) {
        startActivity(new Intent(this,LogoInfoActivity.class));
    }

    @Override
    public void onItemSelectChanged(View view, int pos) {
        // Toggles one entity and moves the count by one; after select-all with 10 items, tapping
        // one leaves 9 and turns the select-all button off. Only that row is redrawn.
        LogoEntity entity = logoList.get(pos);
        if(entity.getSelected()){
           entity.setSelected(false);
            selectedCount --;
        }else{
            entity.setSelected(true);
            selectedCount ++;
        }
        selectAllBtn.setSelected(false);
        allSelected = false;
        adapter.notifyItemChanged(pos);
        uiHandler.sendEmptyMessage(10);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_operation_unknown, menu);
        View v = menu.findItem(R.id.action_edit_unknown).getActionView();
        final TextView operationBtn = (TextView) v.findViewById(R.id.operation_btn);
        operationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button's own text holds the mode: while it reads the done label, a tap
                // leaves edit mode and hides the bottom bar, otherwise it enters edit mode and
                // shows the bar.
                if(operationBtn.getText().equals("完成")){
                    adapter.setEditMode(false);
                    operationBtn.setText("操作");
                    bottomLayout.setVisibility(View.GONE);
                }else{
                    adapter.setEditMode(true);
                    operationBtn.setText("完成");
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        return super.onCreateOptionsMenu(menu);
    }
}
