/*
 * Shows a question-detail screen whose list comes from RefreshActivity, with a toolbar whose back
 * button closes the activity. initViews runs the parent setup first and then configures analytics
 * and the toolbar. initData installs a QuestionAnswerAdapter, wrapped in an LRecyclerViewAdapter,
 * on the inherited mRecyclerView.
 */
package com.braderex.yunapp.ui.activity.evaluate;

import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshActivity;
import com.braderex.yunapp.ui.adapter.QuestionAnswerAdapter;

public class QuestionDetailActivity extends RefreshActivity {

    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    private QuestionAnswerAdapter adapter;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        // The base setup runs before the toolbar and analytics code below.
        super.initViews();
        MobclickAgent.onEvent(QuestionDetailActivity.this, "wenti_xiangqing_activity");
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null){
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionDetailActivity.this.finish();
            }
        });

    }

    @Override
    protected void loadFirstPage() {

    }

    @Override
    protected void loadNextPage() {

    }

    @Override
    public void initData() {
        adapter = new QuestionAnswerAdapter(this);
        // The list takes an LRecyclerViewAdapter, so the item adapter is wrapped. The wrapper is
        // kept in the inherited recyclerAdapter field.
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_detail;
    }

}
