/*
 * Detail screen for a break-faith entry with a toolbar, a title and a name line. The int extra
 * "top_title" chooses the text: 1 gives the company heading, 2 the personal heading, each with a
 * fixed name string. initData wires the back arrow to finish the activity. onCreateOptionsMenu
 * adds the items from share_menu.
 */
package com.braderex.yunapp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

/**
 *  失信信息
 */
public class BreakFaithInfoActivity extends BaseActivity {

    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.title_box_name)
    public TextView title;

    @BindView(R.id.info_bf_title_txt)
    public TextView faithName;

    @Override
    public void initData() {

        setSupportActionBar(toolbar);
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        // The null check guards against getSupportActionBar returning null; hiding the built-in
        // title leaves the toolbar's own views as the heading.
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initView() {

        Bundle bundle = getIntent().getExtras();
        // With no extras at all, both text views keep their layout text.
        if (bundle != null) {
            // A missing key reads as 0. Any value other than 1 or 2 matches neither branch below
            // and leaves the views unchanged.
            int flag = bundle.getInt("top_title", 0);
            if (flag == 1) {
                title.setText("公司失信");
                faithName.setText("小米科技有限责任公司");
            }
            if (flag == 2) {
                title.setText("个人失信");
                faithName.setText("王小米");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_break_faith_info;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.share_menu, menu);
        // The share items are inflated first, then the superclass's return value decides whether
        // the menu is displayed.
        return super.onCreateOptionsMenu(menu);
    }
}
