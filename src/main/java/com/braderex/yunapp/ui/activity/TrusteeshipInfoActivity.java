/*
 * Shows one company's trusteeship details: the company name from the launching intent, and a
 * tabbed pager of seven fragment screens, each built from the same intent extras. initViews reads
 * the extras and builds the tabs, fragments and pager, while initData creates the presenter whose
 * callback closes the screen. The cancel-all button is gated on the logged-in account's permission
 * list and asks for confirmation before the presenter cancels trusteeship for companyId. On
 * success the activity returns result code 3 with the position it was opened with, and onDestroy
 * disposes the presenter's pending work.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.socialize.utils.ContextUtil;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.TabPagerAdapter;
import com.braderex.common.widgets.CommomDialog;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.presenter.TrustOrgPresenter;
import com.braderex.yunapp.ui.fragment.TrustDomainScreen;
import com.braderex.yunapp.ui.fragment.TrustNormalLogoScreen;
import com.braderex.yunapp.ui.fragment.TrustNormalPatentScreen;
import com.braderex.yunapp.ui.fragment.TrustRiskLogoScreen;
import com.braderex.yunapp.ui.fragment.TrustRiskPatentScreen;
import com.braderex.yunapp.ui.fragment.TrustSoftWareScreen;
import com.braderex.yunapp.ui.fragment.TrustWorkCopyRightScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrusteeshipInfoActivity extends BaseActivity {
    @BindView(R.id.ly_linear)
    LinearLayout lyLinear;
    @BindView(R.id.tool_bar)
    public Toolbar toolbar;

    @BindView(R.id.trust_info_cancel_btn)
    public TextView cancelAllBtn;
    @BindView(R.id.trust_info_company_name_txt)
    public TextView companyNameTxt;
    @BindView(R.id.tab_layout)
    public TabLayout tabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    private String companyName = null;
    private String companyId = null;
    /**
     * Stays -1 only when the intent carries no extras at all; with extras but no "position" key it
     * becomes 0, and this value is sent back in the success result.
     */
    private int position = -1;
    private TrustOrgPresenter presenter;

    private String[] tabTitles; // tabBar  标题s
    private List<Fragment> fragments;  //容器Fragment 集合类

    /**
     * Kept so every tab fragment receives the bundle the activity was started with; it is null
     * when the intent had no extras.
     */
    private Bundle intentExtras;
    private CommomDialog dialog;

    @Override
    public void initViews() {
        setStatusBarTransparent(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Extras must be read before initFragments, which hands this bundle to each fragment's
        // newInstance.
        intentExtras = getIntent().getExtras();
        if (intentExtras != null) {
            companyName = intentExtras.getString("company_name", null);
            companyId = intentExtras.getString("company_id", null);
            position = intentExtras.getInt("position",0);
        }
        companyNameTxt.setText(companyName);
        initTabs();
        initFragments();
        initViewPager();

        cancelAllBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the "remove" permission allows cancelling the trusteeship
                Boolean bb = false;
                // Scans the whole static permission list: bb turns true on the first entry equal
                // to "移除" and then stays true, so one match anywhere is enough, and an empty list
                // always leads to the toast.
                for (String item : LoginActivity.accountList) {
                    bb = item.equals("移除") ? Boolean.valueOf(true) : bb;
                }
                if (bb){
                    showCancelDialog();
                }else{
                    ToastUtils.showToast(getApplicationContext(), "您当前暂时不能使用托管功能");
                }
            }
        });

    }

    public void  showCancelDialog(){
        // The confirm branch uses presenter, which initData creates; the request's outcome arrives
        // in that presenter's callback, which finishes the activity either way.
        dialog = new CommomDialog(this, R.style.dialog, "是否确认取消托管该企业名下全部知识产权?", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    presenter.cancelTrustByOrgCode(companyId,TrusteeshipInfoActivity.this);
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }



    /**
     * Builds a two-button prompt with the given message: the positive button closes it and opens
     * BrandCloudActivity with fixed commodity extras, while the negative button only closes it.
     */
    protected void showUpgradeDialog(String message) {
        DialogUtils.Builder builder = new DialogUtils.Builder(getApplicationContext());
        builder.setTitle("提示");
        builder.setMessage(message);
        builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(ContextUtil.getContext(), BrandCloudActivity.class);
                intent.putExtra("commodityId", "2642");
                intent.putExtra("commodityName", "");
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }

    @Override
    public void initData() {
        // One callback serves every presenter request; an error shows its message and closes the
        // screen without setting a result.
        presenter = new TrustOrgPresenter(new IDataCallBack() {
            @Override
            public void onError(int errCode, String errMsg) {
                ToastUtils.showToast(TrusteeshipInfoActivity.this, errMsg);
                finish();
            }

            @Override
            public void onSuccess(Object obj) {
                if(obj != null) {
                    ToastUtils.showToast(TrusteeshipInfoActivity.this, obj.toString());
                }
                // Code 3 is set both as the activity result and as an extra, together with the
                // position read from the intent.
                Intent data = new Intent();
                data.putExtra("resultCode",3);
                data.putExtra("position",position);
                setResult(3, data);
                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_trusteeship_info;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    private void initTabs() {
        // Titles and fragments are paired by index, so this array's order must match the order
        // fragments are added in initFragments.
        tabTitles = getResources().getStringArray(R.array.channel_trust_info1);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        TrustNormalLogoScreen trustNormalLogoScreenFragment = TrustNormalLogoScreen.newInstance(intentExtras);
        fragments.add(trustNormalLogoScreenFragment);

        TrustRiskLogoScreen trustRiskLogoScreenFragment = TrustRiskLogoScreen.newInstance(intentExtras);
        fragments.add(trustRiskLogoScreenFragment);

        TrustNormalPatentScreen trustNormalPatentScreenFragment = TrustNormalPatentScreen.newInstance(intentExtras);
        fragments.add(trustNormalPatentScreenFragment);

        TrustRiskPatentScreen trustRiskPatentScreenFragment = TrustRiskPatentScreen.newInstance(intentExtras);
        fragments.add(trustRiskPatentScreenFragment);

        TrustSoftWareScreen trustSoftWareScreenFragment = TrustSoftWareScreen.newInstance(intentExtras);
        fragments.add(trustSoftWareScreenFragment);

        TrustWorkCopyRightScreen trustWorkCopyRightScreenFragment = TrustWorkCopyRightScreen.newInstance(intentExtras);
        fragments.add(trustWorkCopyRightScreenFragment);

        TrustDomainScreen trustDomainScreenFragment = TrustDomainScreen.newInstance(intentExtras);
        fragments.add(trustDomainScreenFragment);
    }

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        //ViewPager适配器
        TabPagerAdapter pageAdapter = new TabPagerAdapter(fragments, Arrays.asList(tabTitles), getSupportFragmentManager());
        viewPager.setAdapter(pageAdapter);
        // Keeping as many off-screen pages as there are tabs stops the ViewPager from destroying
        // and recreating fragments on tab switches.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        // setupWithViewPager rebuilds the tab list from the adapter's pages and keeps tab
        // selection and paging in step.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter is null if initData never ran, hence the check.
        if (presenter!=null)
            presenter.disposeAll();
    }

}
