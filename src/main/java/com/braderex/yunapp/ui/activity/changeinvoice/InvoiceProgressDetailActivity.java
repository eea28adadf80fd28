/*
 * Screen listing progress detail entries in a vertical RecyclerView. getLayoutId gives the base
 * class the layout, and initViews uses toolBar and recyclerProgressDetail, so it needs those views
 * bound first. initViews sets up the toolbar back button, fills two parallel lists of titles and
 * descriptions, and hands them to ProgressDetailAdapter. initData is empty, so every row comes
 * from the fixed loop in initViews.
 */
package com.braderex.yunapp.ui.activity.changeinvoice;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

import java.util.ArrayList;
import java.util.List;

public class InvoiceProgressDetailActivity extends BaseActivity {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.recycler_progress_detail)
    public RecyclerView recyclerProgressDetail;
    private List<String> progressTitles = new ArrayList<>();
    private List<String> progressDescriptions = new ArrayList<>();
    private ProgressDetailAdapter progressAdapter;


    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_progress_detail;
    }


    @Override
    public void initViews() {

        setStatusBarTransparent(toolBar);

        // The back arrow only finishes this activity, returning to whatever screen opened it.
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        recyclerProgressDetail.setLayoutManager(new LinearLayoutManager(this));

        // Fixed sample progress entries
        for (int i = 0; i < 5; i++) {
            // Five entries, indices 0 to 4, each with its index in both texts; the two lists grow
            // together so entry i of one pairs with entry i of the other, which
            // ProgressDetailAdapter relies on when binding.
            progressTitles.add("材料待寄送第" + i + "个进度");
            progressDescriptions.add("\u60a8\u7684\u6750\u6599\u539f\u4ef6\u5df2\u5ba1\u6838\u901a\u8fc7\uff0c\u8bf7\u60a8\u5c06\u539f\u4ef6\u90ae\u5bc4\u64cd\u4f5c\u5f8b\u5e08\u5b89\u6392\u7533\u62a5\u3002\u7b2c"
                    + i
                    + "\u4e2a\u8fdb\u5ea6\u63cf\u8ff0\u4e2a\u8fdb\u5ea6\u63cf\u8ff0\u4e2a\u8fdb\u5ea6\u63cf\u8ff0\u4e2a\u8fdb\u5ea6\u63cf\u8ff0\u4e2a\u8fdb\u5ea6\u63cf\u8ff0\u4e2a\u8fdb\u5ea6\u63cf\u8ff0\u4e2a\u8fdb\u5ea6\u63cf\u8ff0\u4e2a\u8fdb\u5ea6\u63cf\u8ff0\u4e2a\u8fdb\u5ea6\u63cf\u8ff0\u4e2a\u8fdb\u5ea6\u63cf\u8ff0\u4e2a\u8fdb\u5ea6\u63cf\u8ff0\u4e2a\u8fdb\u5ea6\u63cf\u8ff0");
        }

        // The adapter keeps these same list objects, so adding to them later changes the rows once
        // the adapter is notified.
        progressAdapter = new ProgressDetailAdapter(this, progressTitles, progressDescriptions);
        recyclerProgressDetail.setAdapter(progressAdapter);


    }

    @Override
    public void initData() {

    }

}
