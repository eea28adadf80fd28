/*
 * Shows one commodity's detail screen: a collapsing header with the image, name, price and sold
 * count, plus a two-tab pager below it. initViews reads the intent extras, builds the pager and
 * tabs, and hooks the app bar listener. initData wires the click handlers and asks
 * CommodityPresenter to load the detail. The presenter callback then fills the header and enables
 * or greys out the cominfo_check button. commodityDetail is the state shared between that callback
 * and onClick, and commodityId must already be read by initViews when initData parses it.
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
import com.braderex.yunapp.ui.fragment.patentcloud.PatentCloudDetails2Fragment;
import com.braderex.yunapp.ui.fragment.patentcloud.PatentQuestionDetails2Fragment;
import com.braderex.yunapp.ui.view.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * description :专利云商详细页面
 */

public class PatentCloudActivity extends BaseActivity implements View.OnClickListener {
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
    @BindView(R.id.tv_patent_name)
    TextView tvPatentName;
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
    ViewPager viewpager;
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

    private Bundle intentExtras;
    private List<Fragment> fragments;
    /**
     * Tab titles in page order; they must line up with the fragments added in initViews, and their
     * count also sets the pager's offscreen limit.
     */
    private String[] tabTitles = new String[]{"服务详情", "常见问题"};
    private CommomPhoneDialog phoneDialog;
    /**
     * Id string taken from the intent; initData parses it with Long.valueOf before requesting the
     * detail.
     */
    private String commodityId;;
    private CommodityPresenter presenter;
    /**
     * Written only by the load callback; it stays null until a load succeeds, or if the result
     * itself is null, and onClick checks it before opening the selection page.
     */
    CommodityDetailBean commodityDetail;
    private String commodityName;
    /**
     * Both arrays are replaced in initViews by the intent extras; a missing extra makes
     * getStringArrayExtra/getIntArrayExtra return null, so these empty defaults do not survive in
     * that case.
     */
    private String[] skuNames = new String[]{};
    private int[] prices = new int[]{};

    @Override
    public int getLayoutId() {
        return R.layout.activity_patent_cloud;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @Override
    public void initViews() {
        setStatusBarTransparent(toolBar);//设置状态栏透明
        setTransparentStatusBar();
        // Registered during view setup so the toolbar/back-icon visibility tracks the collapse
        // state from the first scroll.
        setupAppBarListener();

        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("keyword", "小米");
        intentExtras = getIntent().getExtras();
        // commodityName is kept as the title fallback when the detail load fails or returns null.
        commodityId = getIntent().getStringExtra("commodityId");
        commodityName = getIntent().getStringExtra("commodityName");
        skuNames = getIntent().getStringArrayExtra("SKUNAME");
        prices = getIntent().getIntArrayExtra("price");
        ArrayList<Fragment> fm = new ArrayList<>();
        // Page order must match tabTitles: index 0 is the service-detail page and index 1 is the
        // question page.
        fm.add(PatentCloudDetails2Fragment.newInstance());
        fm.add(PatentQuestionDetails2Fragment.newInstance());

        TabPagerAdapter tabAdapter = new TabPagerAdapter(fm, Arrays.asList(tabTitles), getSupportFragmentManager());
        viewpager.setAdapter(tabAdapter);
        // With two tabs, a limit of 2 keeps both fragments alive, so switching tabs never
        // recreates a page.
        viewpager.setOffscreenPageLimit(tabTitles.length);
        tabBottomLayout.setupWithViewPager(viewpager);
        // -1 as an ARGB int is 0xFFFFFFFF, so the indicator is opaque white, 60 wide.
        tabBottomLayout.setupWithViewPager(viewpager)
                .setIndicatorWidth(60)
                .setIndicatorColor(-1)
                .setAdapter((viewpager.getAdapter()))
                .setOnTabSelectedListener(new MaterialTabLayout.MaterialTabSelectedListener() {
                    @Override
                    public void onTabSelected(MaterialTabLayout.Tab tab, boolean isOnTabClicked) {
                        // false jumps straight to the page without the scroll animation when a tab
                        // is picked.
                        viewpager.setCurrentItem(tab.getPosition(), false);
                    }
                });
    }

    @Override
    public void initData() {
        // All five views route to this activity's onClick, which dispatches on view id.
        toolBar.setOnClickListener(this);
        rlHome.setOnClickListener(this);
        rlPhone.setOnClickListener(this);
        ivBaseLeft.setOnClickListener(this);
        cominfoCheck.setOnClickListener(this);
        presenter = new CommodityPresenter();
        presenter.setCommodityDetailCallBack(new IDataCallBack<CommodityDetailBean>() {
            @Override
            public void onSuccess(CommodityDetailBean results) {

                // A null result is stored too, so onClick keeps treating the commodity as
                // unavailable.
                commodityDetail = results;
                if (commodityDetail != null) {
                    ImageLoader.loadImage(PatentCloudActivity.this, commodityDetail.appImag, imBrandBj, R.mipmap.commodity_default, R.mipmap.commodity_default);
                    tvPatentName.setText(StringUtils.safeString(commodityDetail.cdName));
                    toolBarName.setText(StringUtils.safeString(commodityDetail.cdName));
                    List<CommodityDetailBean.ProductListBean> productList = commodityDetail.productList;
                    try {
                        // skuCount arrives as a string; a value that is not numeric throws
                        // NumberFormatException, which skips the price and button updates and
                        // leaves the layout's defaults.
                        if (Integer.valueOf(commodityDetail.skuCount) > 1) {
                            if (productList != null && productList.size() != 0) {
                                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn4);
                                cominfoCheck.setClickable(true);
                                // With more than one SKU, the first product's price is shown as a
                                // starting price: price "99" with skuCount "3" displays " ¥ 99起",
                                // while skuCount "1" would display " ¥ 99".
                                tvMoeny.setText(" ¥ " + StringUtils.safeString(productList.get(0).price) + "起");
                            } else {
                                // An empty or absent product list greys the button and blocks
                                // taps, because there is nothing to choose.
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
                    tvBrandNum.setText("已售 : " + commodityDetail.salesCount + " 件");
                } else {
                    cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                    cominfoCheck.setClickable(false);
                    if (commodityName != null && !commodityName.equals("")) {
                        tvPatentName.setText(StringUtils.safeString(commodityName));
                        toolBarName.setText(StringUtils.safeString(commodityName));
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                // Same fallback as a null result, so the screen still shows a title when the
                // request fails.
                cominfoCheck.setBackgroundResource(R.drawable.cominfo_bottom_btn_gray);
                cominfoCheck.setClickable(false);
                if (commodityName != null && !commodityName.equals("")) {
                    tvPatentName.setText(StringUtils.safeString(commodityName));
                    toolBarName.setText(StringUtils.safeString(commodityName));
                }
            }
        });
        // Starts the load; the callback above is registered first so the result has somewhere to
        // go.
        presenter.loadCommodityDetail(Long.valueOf(commodityId), this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // The toolbar and iv_base_left both close the screen; the app bar listener keeps
            // exactly one of them visible, so back works in every collapse state.
            case R.id.toolbar:
                finish();
                break;

            case R.id.rl_home:
                Intent intent = new Intent(PatentCloudActivity.this, MainActivity.class);
                // MainActivity is started with type 1 rather than this screen being finished.
                intent.putExtra("type", 1);
                startActivity(intent);
                break;

            case R.id.rl_phone:
                // Fixed number handed to the confirmation dialog; nothing is dialled until the
                // user confirms.
                String phone = "400-0000-000";
                callPhone(phone);
                break;

            case R.id.iv_base_left:
                finish();
                break;

            case R.id.cominfo_check:
                // details may not have loaded yet
                if (commodityDetail == null || commodityDetail.productList == null || commodityDetail.productList.size() == 0) {
                } else {
                    // Reached only when a detail with at least one product has loaded.
                    Bundle bundle = new Bundle();
                    Intent intent2 = new Intent(PatentCloudActivity.this, PatentDiaogActivity.class);
                    bundle.putString("commodityName", commodityDetail.cdName);
                    bundle.putString("commodityId", commodityDetail.id);
                    // The key "productList" carries the whole CommodityDetailBean, not just its
                    // list, so the bean must be Serializable.
                    bundle.putSerializable("productList", commodityDetail);
                    intent2.putExtras(bundle);
                    startActivity(intent2);

                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is null if the screen is destroyed before initData has run.
        if (presenter != null) {
            presenter.disposeAll();
        }
        super.onDestroy();
    }

    public void callPhone(final String phone) {
        // A new dialog is built on each call and replaces the previous reference in phoneDialog.
        phoneDialog = new CommomPhoneDialog(this, R.style.dialog, phone,
                new CommomPhoneDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call. The dialog is dismissed here only on
                            // confirm.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + phone));
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }
                });
        phoneDialog.show();
    }


    private void setupAppBarListener() {
        int[] header_location = new int[2];
        ivPiHeader.getLocationInWindow(header_location);
        int header_target_width = com.braderex.common.util.DensityUtil.dp2px(this, 100);
        int[] name_location = new int[2];
        tvPiName.getLocationInWindow(name_location);

        // Every state change sets both views, so the back icon and the toolbar are never both
        // visible.
        appBarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    ivBaseLeft.setVisibility(View.VISIBLE);
                    toolBar.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    toolBar.setVisibility(View.VISIBLE);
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
