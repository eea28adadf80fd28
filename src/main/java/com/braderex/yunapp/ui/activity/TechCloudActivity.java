/*
 * Shows the detail page of one tech-cloud service commodity: a collapsing header with image, name,
 * price and sales count, and a two-tab pager of detail and FAQ fragments. initViews builds the
 * pager and app bar and reads the intent extras, then initData wires clicks and asks
 * CommodityPresenter to load the commodity whose id came in the intent. The load callback fills
 * the header and enables or greys out the order button, and stores the result in commodity, which
 * onClick reads later to open the order screen. onDestroy disposes the presenter.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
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
import com.braderex.common.TabPagerAdapter;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DensityUtil;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.MaterialTabLayout;
import com.braderex.common.widgets.CommomPhoneDialog;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.listener.AppBarStateChangeListener;
import com.braderex.yunapp.presenter.CommodityPresenter;
import com.braderex.yunapp.ui.fragment.techcloud.TechCloudDetailsFragment2;
import com.braderex.yunapp.ui.fragment.techcloud.TechQuestionDetailsFragment2;
import com.braderex.yunapp.ui.view.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TechCloudActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab_bottom_layout)
    MaterialTabLayout tabBottomLayout;
    @BindView(R.id.iv_tab_icon)
    ImageView ivTabIcon;
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.iv_tab_icon1)
    ImageView ivTabIcon1;
    @BindView(R.id.tv_tab_title1)
    TextView tvTabTitle1;

    @BindView(R.id.cominfo_check)
    TextView cominfoCheck;
    @BindView(R.id.im_brand_bj)
    ImageView imBrandBj;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    @BindView(R.id.rl_home)
    RelativeLayout rlHome;
    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;
    @BindView(R.id.tv_tech_name)
    TextView tvTechName;
    @BindView(R.id.ly_layout)
    LinearLayout lyLayout;
    private CommomPhoneDialog phoneDialog;
    @BindView(R.id.toolbar)
    Toolbar toolBar;

    @BindView(R.id.iv_header_bg_ext)
    ImageView ivHeaderBgExt;
    @BindView(R.id.rl_header)
    RelativeLayout rlHeader;
    @BindView(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appBarlayout)
    AppBarLayout appBarlayout;
    @BindView(R.id.iv_base_left)
    ImageView ivBaseLeft;
    @BindView(R.id.fl_toolbar)
    FrameLayout flToolbar;
    private List<Fragment> fragments;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tv_pi_name)
    TextView tvPiName;
    @BindView(R.id.iv_pi_sex)
    ImageView ivPiSex;
    @BindView(R.id.ll_name_sex)
    LinearLayout llNameSex;
    @BindView(R.id.tv_change_background)
    TextView tvChangeBackground;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.iv_pi_header)
    CircleImageView ivPiHeader;
    @BindView(R.id.tool_bar_name)
    TextView toolBarName;
    @BindView(R.id.tv_brand_num)
    TextView tvBrandNum;


    /**
     * Tab titles, in page order; their count also sets the pager's offscreen limit, so it has to
     * match the number of fragments added in initViews.
     */
    private String[] tabTitles = {"服务详情", "常见问题"};
    private String commodityId;
    private String commodityName;
    private String[] skuNames = new String[]{};
    private int[] prices = new int[]{};
    private Bundle intentExtras;
    /**
     * Last commodity loaded by the presenter, or null before the load and after a null result;
     * onClick checks it before opening the order screen.
     */
    CommodityDetailBean commodity;
    private CommodityPresenter commodityPresenter;
    protected boolean enabled = true;

    /**
     * Returning false opts out of the base class immersion bar, since initViews sets up a
     * transparent status bar itself.
     */
    @Override
    protected boolean useImmersionBar() {
        return false;
    }
    @Override
    public void initViews() {
    	setStatusBarTransparent(toolBar);
        //设置透明沉浸式状态栏
        setTransparentStatusBar();
        //监听延展栏状态
        setupAppBar();
        // Fragments are added in the same order as tabTitles, so page 0 is the detail fragment and
        // page 1 the question fragment.
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", "小米");
        intentExtras = getIntent().getExtras();
        // commodityId must be present and hold a decimal long, because initData passes it to
        // Long.valueOf.
        commodityId = getIntent().getStringExtra("commodityId");
        commodityName = getIntent().getStringExtra("commodityName");
        skuNames = getIntent().getStringArrayExtra("SKUNAME");
        prices = getIntent().getIntArrayExtra("price");
        TechCloudDetailsFragment2 ysltFragment = TechCloudDetailsFragment2.newInstance();
        TechQuestionDetailsFragment2 terPlanFragment = TechQuestionDetailsFragment2.newInstance();
        fragments.add(ysltFragment);
        fragments.add(terPlanFragment);
        final TabPagerAdapter adapter = new TabPagerAdapter(fragments, Arrays.asList(tabTitles), getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // With two titles the limit is 2, so both fragments stay alive while the user switches
        // tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        tabBottomLayout.setupWithViewPager(viewPager);
        tabBottomLayout.setupWithViewPager(viewPager)
                .setTabWidth(60)
                .setTabColor(-1)
                .setAdapter(viewPager.getAdapter())
                .setOnTabSelectedListener(new MaterialTabLayout.MaterialTabSelectedListener() {
                    @Override
                    public void onTabSelected(MaterialTabLayout.Tab tab, boolean isTabReselected) {
                        // false switches the page without a smooth scroll, so a tab tap jumps
                        // straight to its fragment.
                        viewPager.setCurrentItem(tab.getPosition(), false);
                    }
                });
    }

    @Override
    public void initData() {
        // All clicks go to this activity's onClick, which dispatches on the view id.
        cominfoCheck.setOnClickListener(this);
        toolBar.setOnClickListener(this);
        rlHome.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        ivBaseLeft.setOnClickListener(this);

        commodityPresenter = new CommodityPresenter();
        commodityPresenter.setCommodityDetailCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                // The callback result is cast directly, so the presenter must deliver a
                // CommodityDetailBean or null.
                commodity = (CommodityDetailBean) result;
                if (commodity != null) {
                    ImageLoader.load(TechCloudActivity.this, commodity.appImag, imBrandBj,
                            R.mipmap.commodity_default, R.mipmap.commodity_default);
                    tvTechName.setText(StringUtils.safeText(commodity.cdName));
                    toolBarName.setText(StringUtils.safeText(commodity.cdName));
                    List<CommodityDetailBean.ProductListBean> productListBeenzz = commodity.productList;
                    try {
                        // Parsing skuCount picks the price label: more than one SKU shows the
                        // first product's price as a starting price, for example skuCount "3" and
                        // price "199" give " ¥ 199起", while skuCount "1" gives " ¥ 199".
                        if (Integer.valueOf(commodity.skuCount) > 1) {
                            // With no products there is nothing to order, so the button is greyed,
                            // made unclickable and the price shows "--".
                            if (productListBeenzz == null || productListBeenzz.size() == 0) {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                                cominfoCheck.setClickable(false);
                                tvMoeny.setText("--");
                            } else {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn4);
                                cominfoCheck.setClickable(true);
                                tvMoeny.setText(" ¥ " + StringUtils.safeText(productListBeenzz.get(0).price) + "起");
                            }
                        } else {
                            if (productListBeenzz == null || productListBeenzz.size() == 0) {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                                cominfoCheck.setClickable(false);
                                tvMoeny.setText("--");
                            } else {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn4);
                                cominfoCheck.setClickable(true);
                                tvMoeny.setText(" ¥ " + StringUtils.safeText(productListBeenzz.get(0).price));
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        LogUtil.e("TAG", "格式化异常");
                    }
                    // This runs outside the try block, so it is set whether or not the SKU count
                    // parsed.
                    tvBrandNum.setText("已售 : " + commodity.salesCount + " 件");
                } else {
                    // A null result is treated like a failure: the button is disabled and the name
                    // falls back to the one passed in the intent, if it is non-empty.
                    cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                    cominfoCheck.setClickable(false);
                    if (commodityName != null && !commodityName.equals("")) {
                        tvTechName.setText(StringUtils.safeText(commodityName));
                        toolBarName.setText(StringUtils.safeText(commodityName));
                    }
                }
            }

            @Override
            public void onError(int status, String errMsg) {
                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                cominfoCheck.setClickable(false);
                if (commodityName != null && !commodityName.equals("")) {
                    tvTechName.setText(StringUtils.safeText(commodityName));
                    toolBarName.setText(StringUtils.safeText(commodityName));
                }
            }
        });
        // The load starts only after the callback is registered, so the result always reaches the
        // handler above.
        commodityPresenter.loadCommodityDetail(Long.valueOf(commodityId), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tech_cloud;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_home:
                Intent intent = new Intent(this, MainActivity.class);
                // MainActivity receives type 1 as an extra.
                intent.putExtra("type",1);
                startActivity(intent);
                break;
            case R.id.rl_phone:
                callPhone("400-000-0000");
                break;
            case R.id.cominfo_check:
                // Same check the load callback uses to enable the button; it guards against taps
                // made before the load finishes or when it returned nothing.
                if (commodity != null && commodity.productList != null && commodity.productList.size() != 0) {
                    Bundle bundle = new Bundle();
                    Intent intent2 = new Intent(this, TechDiaogActivity.class);
                    bundle.putString("commodityName", commodity.cdName);
                    bundle.putString("commodityId", commodity.id);
                    // The whole commodity goes in as a Serializable under the key "productList",
                    // so CommodityDetailBean must stay Serializable.
                    bundle.putSerializable("productList", commodity);
                    intent2.putExtras(bundle);
                    startActivity(intent2);
                }
                break;
            case R.id.iv_base_left:
                finish();
                break;
            case R.id.toolbar:
                finish();
                break;
        }
    }

    /**
     * 点击拨打电话按钮后的处理
     */
    public void callPhone(final String phone) {
        // The dialog is created anew on each call and kept in phoneDialog.
        phoneDialog = new CommomPhoneDialog(this, R.style.dialog, phone,
                new CommomPhoneDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only a confirm opens the dialer and dismisses the dialog here.
                        if (confirm) {
                            // ACTION_DIAL with a tel: URI opens the dialer with the number filled
                            // in; it does not place the call, so no call permission is needed.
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

    @Override
    protected void onDestroy() {
        // The null check covers destruction before initData created the presenter; disposal
        // happens before super.onDestroy() tears the activity down.
        if (null != commodityPresenter) {
            commodityPresenter.disposeAll();
        }
        super.onDestroy();
    }

    private void setupAppBar() {

        int[] temp = new int[2];
        ivPiHeader.getLocationInWindow(temp);
        DensityUtil.dip2px(this, 100.0F);

        int[] temp2 = new int[2];
        tvPiName.getLocationInWindow(temp2);
        //监听
        appBarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    ivBaseLeft.setVisibility(View.VISIBLE);
                    toolBar.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    toolBar.setVisibility(View.VISIBLE);
                    ivBaseLeft.setVisibility(View.GONE);
                } else {
                    toolBar.setVisibility(View.GONE);
                    ivBaseLeft.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
