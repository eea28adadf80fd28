/*
 * Shows one patent in three pager tabs built from the intent extras, and manages its hosting
 * button. The tabs are set up at once from the extras. PatentOpenInfoPresenter then loads the
 * patent, and its result sets the title when no name was passed and binds the button. Hosting and
 * releasing go through BrandPresenter with one shared callback. A success message sets the
 * activity result with the list position and new status, then reloads the patent so the button
 * reflects it.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.TabPagerAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentInfo;
import com.braderex.yunapp.presenter.BrandPresenter;
import com.braderex.yunapp.presenter.PatentOpenInfoPresenter;
import com.braderex.yunapp.ui.activity.person.PatentRenewPayActivity;
import com.braderex.yunapp.ui.fragment.patentdetails.PatentBaseInfoScreen;
import com.braderex.yunapp.ui.fragment.patentdetails.PatentDetailsPdf;
import com.braderex.yunapp.ui.fragment.patentdetails.PatentLawInfoScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 专利详情: base information, legal statuses and the PDF in three tabs, opened with "patent_id"
 * (and optionally "patent_number", "patent_type", "patentName"). "bottomType" "1" shows the
 * renewal bar, "isFromDeal" "1" the trading bar instead. The hosting button hosts or releases the
 * patent for the signed-in account.
 */
public class PatentInfoActivity extends BaseActivity {
    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public TextView hostingBtn;
    public LinearLayout linear_patentinfo_dealbottom;
    public LinearLayout patentdetail_homepage;
    public LinearLayout patentdetail_deal;
    public RelativeLayout linearErrorImageView;
    public TextView patentInfoRenewBtn;
    public TextView patentInfoJoinList;
    public FrameLayout frame_renew_list;
    public LinearLayout linear_renewlist;
    public RelativeLayout lyLinear;
    public LinearLayout linearBottomPatentArea;
    public TextView tvPatentBuyTips;

    /**
     * Same order as the fragments built in initData.
     */
    private final String[] tabTitles = {"基本信息", "法律状态", "专利全文"};
    private String patentId;
    private int position;
    private BrandPresenter trustPresenter;
    private PatentOpenInfoPresenter infoPresenter;
    private PatentInfo patent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_patent_info;
    }

    @Override
    public void initViews() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Bundle extras = getIntent().getExtras();
        // With no extras or no "patent_id", the error view is shown and nothing else is set up. No
        // presenters are created, hence the null checks in onDestroy.
        if (extras == null || extras.getString("patent_id") == null) {
            linearErrorImageView.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            return;
        }
        patentId = extras.getString("patent_id");
        // Echoed back in the result so the caller can update that list row.
        position = extras.getInt("postion", 0);
        if (extras.getString("patentName") != null) {
            toolbar.setTitle(extras.getString("patentName"));
        }
        linearErrorImageView.setVisibility(View.GONE);
        // Read as a string here, while the trademark page reads an int. Only "1" counts.
        boolean fromDeal = "1".equals(extras.getString("isFromDeal"));
        linear_patentinfo_dealbottom.setVisibility(fromDeal ? View.VISIBLE : View.GONE);
        // The renewal bar needs "bottomType" "1" and also not coming from a deal, so at most one
        // of the two bottom bars shows.
        linearBottomPatentArea.setVisibility(!fromDeal && "1".equals(extras.getString("bottomType")) ? View.VISIBLE : View.GONE);

        List<Fragment> fragments = new ArrayList<>();
        // The first two tabs get the whole extras bundle; the PDF tab gets only the id.
        fragments.add(PatentBaseInfoScreen.newInstance(extras));
        fragments.add(PatentLawInfoScreen.newInstance(extras));
        fragments.add(PatentDetailsPdf.newInstance(patentId));
        viewPager.setAdapter(new TabPagerAdapter(fragments, Arrays.asList(tabTitles), getSupportFragmentManager()));
        // Keeps all three pages alive, so switching tabs doesn't recreate them.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        tabLayout.setupWithViewPager(viewPager);

        patentInfoRenewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatentInfoActivity.this, PatentRenewPayActivity.class);
                // Forwards every extra to the renewal payment screen.
                intent.putExtras(getIntent().getExtras());
                startActivity(intent);
            }
        });
        patentdetail_homepage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PatentInfoActivity.this, MainActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
            }
        });

        trustPresenter = new BrandPresenter();
        // Shared by hosting and releasing; showMessage tells them apart by the message text.
        IDataCallBack<String> trustCallback = new IDataCallBack<String>() {
            @Override
            public void onSuccess(String message) {
                showMessage(message);
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.show(PatentInfoActivity.this, errorMsg);
            }
        };
        trustPresenter.setAddPatentCallBack(trustCallback);
        trustPresenter.setCancelTrustCallBack(trustCallback);
        infoPresenter = new PatentOpenInfoPresenter(new IDataCallBack<PatentInfo>() {
            @Override
            public void onSuccess(PatentInfo info) {
                bindHosting(info);
            }

            @Override
            public void onError(int code, String errorMsg) {
                ToastUtils.show(PatentInfoActivity.this, errorMsg);
            }
        });
        // The hosting button has no listener until this load returns.
        infoPresenter.loadPatentInfo(patentId, this);
    }

    /** addStatus "0": the button hosts the patent; "1": it shows hosted and releases it. */
    private void bindHosting(PatentInfo info) {
        patent = info;
        if (info == null) {
            return;
        }
        // A "patentName" passed in takes precedence over the server's title.
        if (info.inventionTitle != null && getIntent().getStringExtra("patentName") == null) {
            toolbar.setTitle(info.inventionTitle);
        }
        // Only addStatus "1" counts as hosted. The flag is captured per bind, and the reload after
        // a success rebinds it.
        final boolean hosted = "1".equals(info.addStatus);
        hostingBtn.setText(hosted ? "已托管" : "托管该专利");
        hostingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkLoginStatus(true)) {
                    return;
                }
                if (hosted) {
                    // This page passes "2" to these calls, where the trademark page passes "1".
                    trustPresenter.cancelTrust(patentId, "2", PatentInfoActivity.this);
                } else {
                    trustPresenter.addTrademarkPatent(patentId, "2", PatentInfoActivity.this);
                }
            }
        });
    }

    /** As on the trademark page: a success message reloads the hosting state and sets the result. */
    private void showMessage(String tip) {
        if (tip == null) {
            return;
        }
        // For example, "取消托管成功" reports status "0", and "托管成功" reports "1".
        if (tip.contains("托管成功")) {
            Intent intent = new Intent();
            intent.putExtra("postion", position);
            intent.putExtra("status", tip.contains("取消托管") ? "0" : "1");
            setResult(Activity.RESULT_OK, intent);
            // The reload goes through bindHosting, which resets the button text and listener.
            infoPresenter.loadPatentInfo(patentId, this);
        }
        ToastUtils.show(this, tip);
    }

    @Override
    protected void onDestroy() {
        if (trustPresenter != null) {
            trustPresenter.disposeAll();
        }
        if (infoPresenter != null) {
            infoPresenter.disposeAll();
        }
        super.onDestroy();
    }
}
