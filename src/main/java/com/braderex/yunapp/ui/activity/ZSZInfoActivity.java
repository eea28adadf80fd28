/*
 * Static screen that shows the activity_zszinfo layout; its only behaviour is the back button,
 * which closes the activity.
 */
package com.braderex.yunapp.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;

public class ZSZInfoActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    public ImageView backBtn;

    @Override
    public int getLayoutId() {
        return R.layout.activity_zszinfo;
    }

    @Override
    public void initViews() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Nothing is loaded; the layout is shown as it is.
     */
    @Override
    public void initData() {

    }
}
