package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.ocr.sdk.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.TabPagerAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.MaterialTabLayout;
import com.braderex.common.widgets.CommomPhoneDialog;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.listener.AppBarStateChangeListener;
import com.braderex.yunapp.presenter.CommodityPresenter;
import com.braderex.yunapp.ui.fragment.copyrightcloud.CopyrightDetailsFragment2;
import com.braderex.yunapp.ui.fragment.copyrightcloud.CopyrightQuestionDetailsFragment2;
import com.braderex.yunapp.ui.view.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CopyrightCloudActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.cominfo_check)
    TextView cominfoCheck;
    @BindView(R.id.im_brand_bj)
    ImageView imBrandBj;
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.tv_copyright_name)
    TextView tvCopyrightName;
    @BindView(R.id.tool_bar_name)
    TextView toolBarName;
    @BindView(R.id.tv_brand_num)
    TextView tvBrandNum;
    @BindView(R.id.toolbar)
    Toolbar toolBar;
    @BindView(R.id.iv_base_left)
    ImageView ivBaseLeft;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    @BindView(R.id.iv_header_bg_ext)
    ImageView ivHeaderBgExt;//背景图
    @BindView(R.id.tv_tab_title1)
    TextView tvTabTitle1;
    @BindView(R.id.iv_tab_icon1)
    ImageView ivTabIcon1;
    @BindView(R.id.fl_toolbar)
    FrameLayout flToolbar;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.appBarlayout)
    AppBarLayout appBarlayout;
    @BindView(R.id.tv_pi_name)
    TextView tvPiName;
    @BindView(R.id.ll_name_sex)
    LinearLayout llNameSex;
    @BindView(R.id.tv_change_background)
    TextView tvChangeBackground;
    @BindView(R.id.iv_pi_header)
    CircleImageView ivPiHeader;
    /**
     * Null until the success callback stores a non-null detail, and it stays null after onError or
     * a null result; onClick relies on this to refuse opening the next screen.
     */
    CommodityDetailBean commodityDetail;

    /**
     * Tab labels, matched by index to the fragments list built in initViews; the array's length
     * also sets the pager's offscreen page limit.
     */
    private String[] tabTitles = {"服务详情", "常见问题"};
    private List<Fragment> fragments;
    @BindView(R.id.ly_layout)
    LinearLayout lyLayout;
    @BindView(R.id.tab_bottom_layout)
    MaterialTabLayout tabBottomLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.iv_pi_sex)
    ImageView ivPiSex;
    @BindView(R.id.iv_tab_icon)
    ImageView ivTabIcon;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    private String commodityId;
    private String commodityName;
    /**
     * Replaced in initViews by the intent extras, and Intent returns null for an absent extra, so
     * after that these arrays may be null rather than empty.
     */
    private String[] skuNames = {};
    private int[] prices = {};
    private Bundle extras;
    private CommodityPresenter presenter;
    private CommomPhoneDialog phoneDialog;
    protected boolean isFirstLoad = true;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        setTransparentStatusBar();
        initAppBarListener();
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", "小米");
        //获得intent传过来的bundle
        extras = getIntent().getExtras();
        // commodityId must be present and numeric, because initData passes it to Long.valueOf,
        // which throws NumberFormatException for null or non-numeric text.
        commodityId = getIntent().getStringExtra("commodityId");
        commodityName = getIntent().getStringExtra("commodityName");
        skuNames = getIntent().getStringArrayExtra("SKUNAME");
        prices = getIntent().getIntArrayExtra("price");
        CopyrightDetailsFragment2 fragment = CopyrightDetailsFragment2.newInstance();
        CopyrightQuestionDetailsFragment2 questionFragment = CopyrightQuestionDetailsFragment2.newInstance();
        fragments.add(fragment);
        fragments.add(questionFragment);
        // Fragments and titles are passed as parallel lists, so page 0 is the details fragment
        // under the first title and page 1 is the questions fragment under the second.
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(fragments, Arrays.asList(tabTitles), getSupportFragmentManager());
        viewPager.setAdapter(tabPagerAdapter);
        // With a limit of 2 (the title count), both pages stay attached while the other is shown,
        // so switching tabs does not rebuild either fragment.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        tabBottomLayout.setupWithViewPager(viewPager);
        tabBottomLayout.setupWithViewPager(viewPager)
                .setTabHeight(60)
                .setIndicatorColor(Color.WHITE)
                .setAdapter(viewPager.getAdapter())
                .setTabSelectedListener(new MaterialTabLayout.MaterialTabSelectedListener() {
                    @Override
                    public void onTabSelected(MaterialTabLayout.Tab tab, boolean fromUser) {
                        viewPager.setCurrentItem(tab.getPosition(), false);
                    }
                });
    }

    @Override
    public void initData() {
        // Records an analytics event each time the page initialises its data.
        MobclickAgent.onEvent(getApplicationContext(), "banquanyunxiangqing");
        cominfoCheck.setOnClickListener(this);
        toolBar.setOnClickListener(this);
        rlHome.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        ivBaseLeft.setOnClickListener(this);
        presenter = new CommodityPresenter();
        presenter.setCommodityDetailCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object object) {
                // The presenter's result is cast without a check, so any type other than
                // CommodityDetailBean throws ClassCastException here.
                commodityDetail = (CommodityDetailBean) object;
                if (commodityDetail != null) {
                    ImageLoader.loadImage(CopyrightCloudActivity.this, commodityDetail.appImag, imBrandBj, R.mipmap.commodity_default, R.mipmap.commodity_default);
                    tvCopyrightName.setText(StringUtils.nullToEmpty(commodityDetail.cdName));
                    toolBarName.setText(StringUtils.nullToEmpty(commodityDetail.cdName));
                    List<CommodityDetailBean.ProductListBean> list = commodityDetail.productList;
                    try {
                        //                    大于一种产品的情况
                        if (Integer.valueOf(commodityDetail.skuCount) > 1) {
                            // Both branches grey out and disable the button and show "--" when the
                            // product list is null or empty, and both read the price only from the
                            // first product.
                            if (list == null || list.size() == 0) {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                                cominfoCheck.setClickable(false);
                                tvMoeny.setText("--");
                            } else {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn4);
                                cominfoCheck.setClickable(true);
                                tvMoeny.setText(" ¥ " + StringUtils.nullToEmpty(list.get(0).price) + "起");
                            }
                            //                        只有一种产品的情况
                        } else {
                            if (list == null || list.size() == 0) {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                                cominfoCheck.setClickable(false);
                                tvMoeny.setText("--");
                            } else {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn4);
                                cominfoCheck.setClickable(true);
                                CommodityDetailBean.ProductListBean productList = list.get(0);
                                tvMoeny.setText(" ¥ " + StringUtils.nullToEmpty(productList.price));
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        LogUtil.e("TAG", "格式化异常");
                    }
                    tvBrandNum.setText("已售 : " + commodityDetail.salesCount + " 件");
                } else {
                    cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                    cominfoCheck.setClickable(false);
                    if (commodityName != null && !commodityName.equals("")) {
                        tvCopyrightName.setText(StringUtils.nullToEmpty(commodityName));
                        toolBarName.setText(StringUtils.nullToEmpty(commodityName));
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Applies the same fallback as a null detail; the error code and message are not
                // shown to the user.
                LogUtil2.log("TAG", "");
                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                cominfoCheck.setClickable(false);
                if (commodityName != null && !commodityName.equals("")) {
                    tvCopyrightName.setText(StringUtils.nullToEmpty(commodityName));
                    toolBarName.setText(StringUtils.nullToEmpty(commodityName));
                }
            }
        });
        // Starts the request; the outcome arrives through the callback registered just above.
        presenter.loadCommodityDetail(Long.valueOf(commodityId), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_copyright_cloud;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cominfo_check:
                // The button is checked again here because setOnClickListener makes it clickable
                // before any detail has loaded, and a failed skuCount parse leaves it as it was.
                if (commodityDetail != null && commodityDetail.productList != null && commodityDetail.productList.size() != 0) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(CopyrightCloudActivity.this, CopyrightDiaogActivity.class);
                    bundle.putString("commodityName", commodityDetail.cdName);
                    bundle.putString("commodityId", commodityDetail.id);
                    // The whole detail bean travels under the key productList, so
                    // CommodityDetailBean must be Serializable.
                    bundle.putSerializable("productList", commodityDetail);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            // The toolbar and iv_base_left both close the page; the app bar listener keeps exactly
            // one of them visible in each state.
            case R.id.toolbar:
                finish();
                break;
            case R.id.rl_phone:
                showPhoneDialog("400-000-0000");
                break;
            case R.id.rl_home:
                Intent intent2 = new Intent(CopyrightCloudActivity.this, MainActivity.class);
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.iv_base_left:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // presenter is null only when initData never ran; it is disposed before super.onDestroy,
        // while the activity and its views still exist.
        if (presenter != null) {
            presenter.disposeAll();
        }
        super.onDestroy();
    }

    /**
     * Builds a new dialog on each call and keeps it in phoneDialog. On confirm it opens the dialer
     * with a tel: URI (ACTION_DIAL fills in the number without placing the call) and then
     * dismisses; a non-confirm result does nothing here.
     */
    public void showPhoneDialog(final String phone) {
        phoneDialog = new CommomPhoneDialog(this, R.style.dialog, phone,
                new CommomPhoneDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                });
        phoneDialog.show();
    }

    private void initAppBarListener() {
        int[] ivReal = new int[2];
        ivPiHeader.getLocationInWindow(ivReal);
        DensityUtil.dp2px(this, 100.0F);
        int[] loc = new int[2];
        tvPiName.getLocationInWindow(loc);
        // The expanded and intermediate states show the in-header back icon and hide the toolbar;
        // only the fully collapsed state shows the toolbar, whose tap also finishes the page.
        appBarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    ivBaseLeft.setVisibility(View.VISIBLE);
                    toolBar.setVisibility(View.GONE);

                } else if (state == State.COLLAPSED) {
                    toolBar.setVisibility(View.VISIBLE);
                    //折叠状态
                    ivBaseLeft.setVisibility(View.GONE);

                } else {
                    //中间状态
                    toolBar.setVisibility(View.GONE);
                    ivBaseLeft.setVisibility(View.VISIBLE);
                }

            }
        });
    }

}
