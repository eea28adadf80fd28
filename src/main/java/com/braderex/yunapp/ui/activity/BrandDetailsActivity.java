/*
 * Shows one commodity's detail screen: a collapsing header, a two-page pager of detail and
 * question fragments, and a bottom bar with price, sold count and a check button. initViews reads
 * the commodity id, name and arrays from the launching Intent and builds the pager. initData
 * registers click handlers and asks CommodityPresenter for the detail; the callback fills the
 * header and decides whether the check button is enabled. The fetched CommodityDetailBean is kept
 * in a field so onClick can forward it to BrandDetailsDiaogActivity, and onDestroy calls the
 * presenter's disposeAll.
 */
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
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.MaterialTabLayout;
import com.braderex.common.widgets.CommomPhoneDialog;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.listener.AppBarStateChangeListener;
import com.braderex.yunapp.presenter.CommodityPresenter;
import com.braderex.yunapp.ui.fragment.branddetails.BrandDetailsFragment2;
import com.braderex.yunapp.ui.fragment.branddetails.Question2DetailsFragment2;
import com.braderex.yunapp.ui.view.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own click listener: onClick dispatches by view id for the five views that initData
 * registers.
 */
public class BrandDetailsActivity extends BaseActivity implements View.OnClickListener {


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
    @BindView(R.id.tv_brands_name)
    TextView tvBrandsName;
    @BindView(R.id.ly_layout)
    LinearLayout lyLayout;
    @BindView(R.id.iv_tab_icon)
    ImageView ivTabIcon;
    @BindView(R.id.tv_tab_title)
    TextView tvTabTitle;
    @BindView(R.id.iv_tab_icon1)
    ImageView ivTabIcon1;
    @BindView(R.id.tv_tab_title1)
    TextView tvTabTitle1;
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
    @BindView(R.id.tab_bottom_layout)
    MaterialTabLayout tabBottomLayout;
    @BindView(R.id.tool_bar_name)
    TextView toolBarName;
    @BindView(R.id.tv_brand_num)
    TextView tvBrandNum;

    /**
     * Replaced by a new dialog on each showPhoneDialog call, so only the latest one is held.
     */
    private CommomPhoneDialog phoneDialog;

    private List<Fragment> fragments;

    /**
     * Titles for the pager pages, in the same order as the fragments added in initViews; the
     * length also sets the offscreen page limit.
     */
    private String[] tabTitles = {"服务详情", "常见问题"};

    private Bundle intentExtras;

    private String commodityId;

    private String commodityName;

    /**
     * Overwritten in initViews from the Intent's array extra, which is null when the extra is
     * absent.
     */
    private String[] skuNames = new String[]{};

    private int[] prices = new int[]{};

    private CommodityPresenter presenter;

    /**
     * Null until the detail callback delivers data, and stays null if the response is null or the
     * request fails; onClick checks it before opening the selection screen.
     */
    CommodityDetailBean commodityDetail;

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);
        setTransparentStatusBar();
        setAppBarListener();
        fragments = new ArrayList<Fragment>();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", "小米");
        intentExtras = getIntent().getExtras();
        commodityId = getIntent().getStringExtra("commodityId");
        commodityName = getIntent().getStringExtra("commodityName");
        skuNames = getIntent().getStringArrayExtra("SKUNAME");
        prices = getIntent().getIntArrayExtra("price");
        BrandDetailsFragment2 fragment = BrandDetailsFragment2.newInstance();
        Question2DetailsFragment2 fragment1 = Question2DetailsFragment2.newInstance();

        fragments.add(fragment);
        fragments.add(fragment1);

        TabPagerAdapter adapter =
                new TabPagerAdapter(fragments, Arrays.asList(tabTitles), getSupportFragmentManager());

        viewPager.setAdapter(adapter);
        //设置ViewPager最大缓存的页面个数
        viewPager.setOffscreenPageLimit(tabTitles.length);

        tabBottomLayout.setViewPager(viewPager);
        tabBottomLayout.setViewPager(viewPager)
                .setTabHeight(60)
                .setTextColor(Color.WHITE)
                .setAdapter(viewPager.getAdapter())
                .setOnTabSelectedListener(new MaterialTabLayout.MaterialTabSelectedListener() {
                    @Override
                    public void onTabSelected(MaterialTabLayout.Tab tab, boolean fromUser) {
                        // Jumps to the picked page without the smooth-scroll animation.
                        viewPager.setCurrentItem(tab.getPosition(), false);
                    }
                });
    }

    @Override
    public void initData() {
        MobclickAgent.onEvent(getApplicationContext(), "fuwupinpaixiangqing");
        cominfoCheck.setOnClickListener(this);
        toolBar.setOnClickListener(this);
        rlHome.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        ivBaseLeft.setOnClickListener(this);

        presenter = new CommodityPresenter();
        presenter.setCommodityDetailCallBack(new IDataCallBack<CommodityDetailBean>() {
            @Override
            public void onSuccess(CommodityDetailBean data) {
                // The result is stored even when null, which keeps onClick's guard false for a
                // null response.
                commodityDetail = data;
                if (commodityDetail != null) {
                    ImageLoader.loadImage(BrandDetailsActivity.this, commodityDetail.appImag, imBrandBj, R.mipmap.commodity_default, R.mipmap.commodity_default);
                    tvBrandsName.setText(StringUtils.safeString(commodityDetail.cdName));
                    toolBarName.setText(StringUtils.safeString(commodityDetail.cdName));
                    List<CommodityDetailBean.ProductListBean> productList = commodityDetail.productList;

                    try {
                        // More than one SKU shows the first product's price with the suffix 起;
                        // otherwise the plain price. Example: skuCount "3" and first price "99"
                        // gives " ¥ 99起", while skuCount "1" gives " ¥ 99".
                        if (Integer.valueOf(commodityDetail.skuCount) > 1) {
                            // In both branches a null or empty product list greys out and disables
                            // the check button and shows "--" as the price.
                            if (productList != null && productList.size() != 0) {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn4);
                                cominfoCheck.setClickable(true);
                                tvMoeny.setText(" ¥ " + StringUtils.safeString(productList.get(0).price) + "起");
                            } else {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                                cominfoCheck.setClickable(false);
                                tvMoeny.setText("--");
                            }
                        } else {
                            if (productList != null && productList.size() != 0) {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn4);
                                cominfoCheck.setClickable(true);
                                tvMoeny.setText(" ¥ " + StringUtils.safeString(productList.get(0).price));
                            } else {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                                cominfoCheck.setClickable(false);
                                tvMoeny.setText("--");
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                        LogUtil.e("TAG", "格式化异常");
                    }
                    // salesCount is concatenated as-is into the sold-count label.
                    tvBrandNum.setText("已售 : " + commodityDetail.salesCount + " 件");
                } else {
                    // Without detail data the check button is disabled, and the name passed in the
                    // Intent, when non-empty, stands in as the title in both the header and the
                    // toolbar.
                    cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                    cominfoCheck.setClickable(false);
                    if (commodityName != null && !commodityName.equals("")) {
                        tvBrandsName.setText(StringUtils.safeString(commodityName));
                        toolBarName.setText(StringUtils.safeString(commodityName));
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                cominfoCheck.setClickable(false);
                if (commodityName != null && !commodityName.equals("")) {
                    tvBrandsName.setText(StringUtils.safeString(commodityName));
                    toolBarName.setText(StringUtils.safeString(commodityName));
                }
            }
        });
        // Requires the commodityId extra to be a decimal number string, since it is parsed with
        // Long.valueOf here.
        presenter.loadCommodityDetail(Long.valueOf(commodityId), this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_details;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cominfo_check:
                // Opens the selection screen only when product data has loaded and is non-empty,
                // passing the whole detail bean under the key productList along with its name and
                // id.
                if (commodityDetail != null && commodityDetail.productList != null && commodityDetail.productList.size() != 0) {
                    Bundle bundle = new Bundle();
                    Intent intent = new Intent(this, BrandDetailsDiaogActivity.class);
                    bundle.putString("commodityName", commodityDetail.cdName);
                    bundle.putString("commodityId", commodityDetail.id);
                    bundle.putSerializable("productList", commodityDetail);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;

            // Both the collapsed toolbar and the expanded-state back icon close the screen.
            case R.id.toolbar:
                finish();
                break;
            case R.id.rl_home:
                // Opens MainActivity with the extra type set to 1.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.rl_phone:
                // Asks for confirmation before dialing a fixed service number.
                showPhoneDialog("555-0100");
                break;
            case R.id.iv_base_left:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is created in initData, so this relies on initData having run before the
        // activity is destroyed.
        presenter.disposeAll();
        super.onDestroy();
    }

    /**
     * Builds a new dialog on each call; on confirm it opens the dialer with the number filled in
     * through a tel: URI rather than placing the call, then dismisses the dialog. On cancel this
     * listener does nothing further.
     */
    public void showPhoneDialog(final String phone) {
        phoneDialog = new CommomPhoneDialog(this, R.style.dialog, phone, new CommomPhoneDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phone));
                    startActivity(intent);
                    dialog.dismiss();
                }

            }
        });
        phoneDialog.show();
    }

    /**
     * Swaps the two back controls as the app bar moves: fully expanded shows the floating back
     * icon and hides the toolbar, fully collapsed shows the toolbar and hides the icon, and any
     * other state is treated like expanded.
     */
    private void setAppBarListener() {

        int[] headerImageLocation = new int[2];
        ivPiHeader.getLocationInWindow(headerImageLocation);

        DensityUtil.dpToPx(this, 100.0F);

        int[] piNameLocation = new int[2];
        tvPiName.getLocationInWindow(piNameLocation);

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
