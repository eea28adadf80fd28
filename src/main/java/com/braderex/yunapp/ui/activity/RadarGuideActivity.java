/*
 * A guide screen with two live controls. Back finishes the activity, and the search icon starts
 * RadarNewActivity. The fourteen buttons and delTxt get no listeners here, and initData loads
 * nothing.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.activity.radar.RadarNewActivity;

/**
 * The radar entry a company page opens: back closes it, the search button goes on to the radar
 * screen where companies are picked for monitoring.
 */
public class RadarGuideActivity extends BaseActivity {

    ImageView searchBtn;
    ImageView backBtn;
    TextView delTxt;
    Button button1, button2, button3, button4, button5, button6, button7, button8, button9, button10,
            button11, button12, button13, button14;

    @Override
    public int getLayoutId() {
        return R.layout.activity_radar_guide;
    }

    @Override
    public void initView() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity isn't finished, so going back from the radar screen returns here.
                startActivity(new Intent(RadarGuideActivity.this, RadarNewActivity.class));
            }
        });
    }

    @Override
    public void initData() {
    }
}
