/*
 * Runs the deep check for one company and shows its outcome. The check button reads the answers
 * from the intent extras and passes them to IntelligentProjectPresenter. The presenter's callback
 * then shows either the completed state or an error toast. The button is disabled while a request
 * is in flight and is re-enabled only on error. The presenter is created in initData, so clicks
 * rely on initData having run, and onDestroy disposes its pending work.
 */
package com.braderex.yunapp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.IntelligentProjectPresenter;
import com.braderex.yunapp.ui.view.RippleBallView;

/**
 * The deep check of one company's project: shows the four check areas, and the check button sends
 * the answers handed over by DepthOfAmedicalActivity to the server and shows the outcome.
 */
public class IntelligentCheckProjectActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recycler_first, recycler_second, recycler_three, recycler_four, resultListView;
    RelativeLayout rl_first, rl_second, rl_three, rl_four;
    RelativeLayout rl_first_check, rl_second_check, rl_three_check, rl_four_check;
    RippleBallView ballView;
    ImageView image_first_remote, image_second_remote, image_three_remote, image_four_remote;
    ImageView first_pull, second_pull, three_pull, four_pull, loopImage, backImage;
    LinearLayout ll_check_btn, ll_result;
    TextView tv_result_title, tv_title;

    private IntelligentProjectPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_intelligent_check_project;
    }

    @Override
    public void initView() {
        tv_title.setText("深度体检");
        backImage.setOnClickListener(this);
        ll_check_btn.setOnClickListener(this);
        // The result panel stays hidden until the presenter reports success.
        ll_result.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        presenter = new IntelligentProjectPresenter(new IDataCallBack<String>() {
            @Override
            public void onSuccess(String code) {
                // On success the button is removed rather than re-enabled, so a finished check
                // can't be sent again.
                ballView.setProgress(100);
                ll_check_btn.setVisibility(View.GONE);
                ll_result.setVisibility(View.VISIBLE);
                tv_result_title.setText("体检完成，结果已提交");
            }

            @Override
            public void onError(int code, String errorMsg) {
                // Only the error path re-enables the button, which lets the user retry.
                ll_check_btn.setEnabled(true);
                ToastUtils.show(getApplicationContext(), errorMsg);
            }
        }, this);
    }

    @Override
    public void onClick(View v) {
        if (v == backImage) {
            finish();
        } else if (v == ll_check_btn) {
            // With no extras an empty Bundle is used, so every answer falls back to the Bundle
            // defaults: null for the strings, 0 for employee and 0.0 for technicalRatio.
            Bundle b = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            // The button is disabled before the request, so repeated taps don't send duplicates
            // while it runs.
            ll_check_btn.setEnabled(false);
            presenter.requestDeepCheck(b.getString("enterpriseId"), b.getString("enterpriseName"),
                    b.getInt("employee"), b.getDouble("technicalRatio"), b.getString("lastYearSales"),
                    b.getString("transformationTechnology"), b.getString("informationManagement"), this);
        }
    }

    @Override
    protected void onDestroy() {
        // presenter is null if initData never ran.
        if (presenter != null) {
            presenter.disposeAll();
        }
        super.onDestroy();
    }
}
