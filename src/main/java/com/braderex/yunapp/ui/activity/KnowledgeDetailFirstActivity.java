/*
 * Shows an entry screen with three clickable texts: one closes the screen, one opens
 * IntellectualTransactionActivity with from_type 0 and pitchOn "0", and one opens
 * SearchHistoryActivity with type 10. initData only records a MobclickAgent event each time it
 * runs.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.SearchHistoryActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.IntellectualTransactionActivity;

public class KnowledgeDetailFirstActivity extends BaseActivity {

    @BindView(R.id.tv_renew_back)
    public TextView tv_renew_back;

    @BindView(R.id.tv_know_alldeal_info)
    public TextView tv_know_alldeal_info;

    @BindView(R.id.fab_patentsearch)
    public TextView fab_patentsearch;

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowledge_first;
    }

    @Override
    public void initViews() {
        setTransparentStatusBar();

        tv_renew_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /** 全部交易信息 */
        tv_know_alldeal_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(KnowledgeDetailFirstActivity.this, IntellectualTransactionActivity.class);
                // from_type is put as an int while pitchOn is put as a String, so the receiving
                // screen has to read each one with the matching getter.
                intent.putExtra("from_type", 0);
                intent.putExtra("pitchOn", "0");
                startActivity(intent);
            }
        });

        /** 搜索一下 */
        fab_patentsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KnowledgeDetailFirstActivity.this, SearchHistoryActivity.class);
                // type is sent as the int 10, and SearchHistoryActivity has to read it as an int
                // under the same key.
                intent.putExtra("type", 10);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "zhishichanquanjiaoyi");
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

}
