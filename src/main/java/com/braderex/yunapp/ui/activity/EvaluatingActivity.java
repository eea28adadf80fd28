/*
 * Displays an evaluation result passed in the launching intent's extras. Scores and a level go
 * into text views, one score also drives a progress bar, and a letter grade picks one of five
 * marker images. A list is built by EvaluatingAdapter from two titles and two string lists.
 * initData depends on the fields that initViews reads from the extras. Scrolling past the first
 * title bar swaps it for a second one, and clicks open two follow-up screens or close the
 * activity.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.bean.EvalutingEntity;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.adapter.EvaluatingAdapter;
import com.braderex.yunapp.ui.view.ArrowProgressBar;

import java.util.ArrayList;
import java.util.List;

public class EvaluatingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.list_view)
    RecyclerView listView;
    @BindView(R.id.linear_banner)
    FrameLayout linearBanner;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.text3)
    TextView text3;
    @BindView(R.id.text4)
    TextView text4;
    @BindView(R.id.text5)
    TextView text5;
    @BindView(R.id.imview1)
    ImageView imview1;
    @BindView(R.id.imview2)
    ImageView imview2;
    @BindView(R.id.imview3)
    ImageView imview3;
    @BindView(R.id.imview4)
    ImageView imview4;
    @BindView(R.id.imview5)
    ImageView imview5;
    @BindView(R.id.tv_zsz1)
    TextView tvZsz1;
    @BindView(R.id.tv_zsz)
    TextView tvZsz;
    @BindView(R.id.tv_keji)
    TextView tvKeji;
    @BindView(R.id.tv_dengji)
    TextView tvDengji;
    @BindView(R.id.tv_guanli)
    TextView tvGuanli;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.cominfo_tv_comname)
    TextView cominfoTvComname;
    @BindView(R.id.cominfo_title_layout)
    RelativeLayout cominfoTitleLayout;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.cominfo_tv_fangan)
    TextView cominfoTvFangan;
    @BindView(R.id.cominfo_tv_tijian)
    TextView cominfoTvTijian;
    @BindView(R.id.cominfo_title_layout2)
    RelativeLayout cominfoTitleLayout2;
    @BindView(R.id.tool_bar2)
    Toolbar toolBar2;

    @BindView(R.id.progress_bar)
    ArrowProgressBar progressBar;
    @BindView(R.id.cominfo_scrollview)
    NestedScrollView cominfoScrollview;
    @BindView(R.id.tv_companyname)
    TextView tvCompanyname;

    /**
     * Read in initViews, shown on screen, and passed on to the check-up screen.
     */
    private String companyName;
    /**
     * Read in initViews and passed on to both follow-up screens.
     */
    private String companyId;
    /**
     * Entity from the "bean" extra; when it is null, initData leaves the score views as they are
     * and biShows and ipShows stay empty.
     */
    private EvalutingEntity evaluation;
    /**
     * Section titles handed to the adapter together with biShows and ipShows.
     */
    private List<String> titles = new ArrayList<>();
    private List<String> biShows = new ArrayList<>();
    private List<String> ipShows = new ArrayList<>();
    protected EvaluatingAdapter adapter;


    @Override
    public void initViews() {
        setTransparentStatusBar();
        setupScrollListener();
        cominfoTvFangan.setOnClickListener(this);
        // The launching intent must carry extras, because getString on a null bundle would throw
        // on the next line.
        Bundle mBundle = getIntent().getExtras();
        companyId = mBundle.getString("company_id");
        evaluation = (EvalutingEntity) mBundle.getSerializable("bean");
        // Falls back to an empty string when the extra is missing.
        companyName = mBundle.getString("companyName", "");
        tvCompanyname.setText(companyName);
        toolBar2.setOnClickListener(this);
        toolBar.setOnClickListener(this);
        cominfoTvTijian.setOnClickListener(this);
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "pingcejieguo");
        if (evaluation != null) {
            // Example: a grade of 80 is shown as "80 分".
            tvZsz1.setText(evaluation.getDEEPCHECKGRADE() + " 分");
            tvGuanli.setText(evaluation.getINFORMATIONMANAGEMENT() + " 分");
            progressBar.setProgress(evaluation.getINFORMATIONMANAGEMENT());
            tvDengji.setText(evaluation.getGROWLEVEL() + " 级");
            // Grades A to E each set a label and show one of imview5 down to imview1. Any other
            // value, including lowercase letters, shows no marker, and a null grade throws on
            // equals.
            if (evaluation.getTRANSFORMATIONTECHNOLOGY().equals("A")) {
                tvKeji.setText("强");
                imview5.setVisibility(View.VISIBLE);
            } else if (evaluation.getTRANSFORMATIONTECHNOLOGY().equals("B")) {
                tvKeji.setText("较强");
                imview4.setVisibility(View.VISIBLE);
            } else if (evaluation.getTRANSFORMATIONTECHNOLOGY().equals("C")) {
                tvKeji.setText("一般");
                imview3.setVisibility(View.VISIBLE);
            } else if (evaluation.getTRANSFORMATIONTECHNOLOGY().equals("D")) {
                tvKeji.setText("较弱");
                imview2.setVisibility(View.VISIBLE);
            } else if (evaluation.getTRANSFORMATIONTECHNOLOGY().equals("E")) {
                tvKeji.setText("弱");
                imview1.setVisibility(View.VISIBLE);
            }
            // getBiShow and getIpShow must not return null, since addAll throws on a null
            // collection.
            biShows.addAll(evaluation.getBiShow());
            ipShows.addAll(evaluation.getIpShow());
        }


        // The titles are added whether or not an evaluation was passed.
        titles.add("企业工商信息检测结果-");
        titles.add("知识产权检测结果-");

        listView.setLayoutManager(new LinearLayoutManager(this));
        listView.setHasFixedSize(true);
        adapter = new EvaluatingAdapter(titles, biShows, ipShows);
        listView.setAdapter(adapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluting;
    }

    @Override
    public void onClick(View v) {
        // Both toolbars close the screen. The two buttons start the next screens with company_id,
        // and the check-up screen also gets companyName.
        switch (v.getId()) {
            case R.id.cominfo_tv_fangan:
                Intent intent = new Intent(EvaluatingActivity.this, IntegratSolutionActivity.class);
                intent.putExtra("company_id", companyId);
                startActivity(intent);
                break;
            case R.id.cominfo_tv_tijian:
                Intent intent2 = new Intent(EvaluatingActivity.this, ShenDuTiJianActivity.class);
                intent2.putExtra("company_id", companyId);
                intent2.putExtra("companyName", companyName);
                startActivity(intent2);
                break;
            case R.id.tool_bar:
                finish();
                break;
            case R.id.tool_bar2:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Compares the scroll offset with the first title bar's current height. Example: with a
     * 150-pixel bar, scrollY 200 shows the second bar and makes the first INVISIBLE, which keeps
     * its space. Scrolling back to 100 reverses this and removes the second bar with GONE.
     */
    private void setupScrollListener() {
        cominfoScrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int titleHeight = cominfoTitleLayout.getHeight();
                if (scrollY > titleHeight) {
                    cominfoTitleLayout2.setVisibility(View.VISIBLE);
                    cominfoTitleLayout.setVisibility(View.INVISIBLE);
                } else {
                    cominfoTitleLayout2.setVisibility(View.GONE);
                    cominfoTitleLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
