/*
 * Shows the all-comments tab on the shared RefreshFragment list. initView wraps a
 * CommentPicsAdapter in an LRecyclerViewAdapter and installs it as the inherited recyclerAdapter.
 * loadFirstPage only scrolls to the top and loadNextPage does nothing, so no comments are fetched
 * here.
 */
package com.braderex.yunapp.ui.fragment.comment;

import android.os.Bundle;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.refresh.RefreshFragment;
import com.braderex.yunapp.ui.adapter.CommentPicsAdapter;

/**
 * 全部评论
 */
public class AllCommentFragment extends RefreshFragment {
    private CommentPicsAdapter adapter;

    public AllCommentFragment() {
    }


    public static AllCommentFragment newInstance(Bundle bundle) {
        AllCommentFragment fragment = new AllCommentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadNextPage() {
    }

    @Override
    protected void loadFirstPage() {
        // Moves back to the first row and leaves the adapter's data unchanged.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void initData() {
        super.initData();

    }

    @Override
    public void initView() {
        adapter = new CommentPicsAdapter(getContext());
        // The wrapper is kept in the inherited field as well as set on the list.
        recyclerAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_comment;
    }
}
