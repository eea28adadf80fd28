package com.braderex.yunapp.search.activity;

import android.os.Bundle;

import com.braderex.yunapp.search.SearchHistoryActivity;

/**
 * Search history screen of the company search (type 1): the history kept for company searches,
 * suggestions while typing, and a picked word opens the search screen on its company tab.
 */
public class HotSearchHistoryActivity extends SearchHistoryActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (!getIntent().hasExtra(EXTRA_TYPE)) {
            getIntent().putExtra(EXTRA_TYPE, 1);
        }
        super.onCreate(savedInstanceState);
    }
}
