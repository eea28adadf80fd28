/*
 * Shows one commodity's detail page and starts its purchase flows. initViews reads the commodity
 * id from a deep-link URI or from intent extras, builds the two-tab pager and creates the order
 * and cart presenters that initData then wires up. initData registers click and adapter listeners,
 * then starts the detail, cart-count and combo loads. Their callbacks fill the shared fields
 * commodityDetail, vipLevelList, zuHeDetail, cdId, orderList and specialFlag. onClick sends
 * purchases through buyAtNormalPrice or buyAsMember, which check LoginActivity.accountList and
 * pass createOrderIntent's order type and extras to BrandDiaogActivity.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.utils.ContextUtil;
import com.braderex.common.TabPagerAdapter;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.DensityUtils;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.MaterialTabLayout;
import com.braderex.common.widgets.CommomPhoneDialog;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.MainActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.bean.GuanLianOrderBean;
import com.braderex.yunapp.bean.ZuHeDetailBean;
import com.braderex.yunapp.chatkefu.ChatKefuLauncher;
import com.braderex.yunapp.listener.AppBarStateChangeListener;
import com.braderex.yunapp.login.activity.LoginActivity;
import com.braderex.yunapp.login.activity.WeiXinLoginActivity;
import com.braderex.yunapp.presenter.BrandQuestionPresenter;
import com.braderex.yunapp.presenter.CartPresenter;
import com.braderex.yunapp.presenter.CommodityPresenter;
import com.braderex.yunapp.presenter.RelatedPresenter;
import com.braderex.yunapp.ui.activity.mycoupon.GetCouponDialogActivity;
import com.braderex.yunapp.ui.adapter.BrandCloudAdapter;
import com.braderex.yunapp.ui.adapter.BrandCloudZuHeAdapter;
import com.braderex.yunapp.ui.dialog.CommomPatentDialog;
import com.braderex.yunapp.ui.fragment.brandcloud.BrandCloudDetails2Fragment;
import com.braderex.yunapp.ui.fragment.brandcloud.BrandQuestionDetails2Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 品牌——购买页面
 */

public class BrandCloudActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Its parent container is shown only when the user is logged in (set in initViews); a click
     * opens GetCouponDialogActivity with the commodity id as "cdid".
     */
    @BindView(R.id.iv_brand_coupon)
    ImageView ivBrandCoupon;

    @BindView(R.id.iv_base_left)
    ImageView ivBaseLeft;
    /**
     * Filled with salesCount after a successful detail load and hidden by applyNormalPriceLayout.
     */
    @BindView(R.id.tv_brand_num)
    TextView tvBrandNum;//已售件数

    @BindView(R.id.tv_brand_name)
    TextView tvBrandName;
    @BindView(R.id.tv_brand_desc)
    public TextView tv_brand_desc;//商品描述


    @BindView(R.id.zuhe_recycler)
    RecyclerView zuheRecycler;

    /**
     * Shows "原价 ¥" plus the first commemProduct price; hidden when only member products exist or
     * in the normal-price-only layout.
     */
    @BindView(R.id.tv_moeny_fhy)
    TextView tvMoenyFhy;//非会员价格
    /**
     * Made visible only when the loaded combo has combType 1 or 2, with the name of the first
     * goods item's categoryName1.
     */
    @BindView(R.id.tv_hint)
    TextView tvHint;


    @BindView(R.id.recylerview_quan_yi)
    RecyclerView recylerview_quan_yi;//会员组合


    @BindView(R.id.linear_zuhe)
    LinearLayout linearZuhe;

    /**
     * Displays the cart count, capped as "99+" above 99 and hidden when the text is "0".
     */
    @BindView(R.id.tv_count)
    TextView tvCount;//购物车数量



    /**
     * A click here, once logged in, only shows the "insufficient rights" message dialog.
     */
    @BindView(R.id.lienar_huiyuan)
    LinearLayout lienarHuiyuan;

    /**
     * applyNormalPriceLayout gives this row width 0 and weight 1 so it takes the free horizontal
     * space.
     */
    @BindView(R.id.linear_1)
    LinearLayout linear1;


    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;//原价

    @BindView(R.id.tv_pay_money_huiyuan)
    TextView tv_pay_money_huiyuan; //会员价

    /**
     * Normally shows the selected VIP level's price through formatFloatPrice; in the
     * normal-price-only layout it shows the first commemProduct price instead.
     */
    @BindView(R.id.tv_moeny_hy)
    TextView tvMoenyHy;//悬浮窗口

    @BindView(R.id.tv_huiyuan_biaoqian)
    TextView tvHuiyuanBiaoqian;//悬浮窗口**会员

    /**
     * Single buy button, made visible when only one of member or common products exists, or for
     * the normal-price-only ids.
     */
    @BindView(R.id.ll_li_ji_zhi_fu)
    LinearLayout ll_li_ji_zhi_fu;//普通购买

    /**
     * Member-price buy button, made visible when memberProduct is non-empty.
     */
    @BindView(R.id.ll_huiyuan)
    LinearLayout ll_huiyuan; //会员购买

    /**
     * Original-price buy button, shown together with ll_huiyuan and hidden when only one product
     * kind exists.
     */
    @BindView(R.id.ll_yuanjia)
    LinearLayout ll_yuanjia; //原价购买

    /**
     * setupAppBar listens to this layout's collapse state to switch between the toolbar and the
     * floating back icon.
     */
    @BindView(R.id.appBarlayout)
    AppBarLayout appBarlayout;  //伸缩的

    @BindView(R.id.im_brand_bj)
    ImageView imBrandBj;

    @BindView(R.id.rl_home)
    RelativeLayout rlHome;

    @BindView(R.id.rl_phone)
    RelativeLayout rlPhone;

    @BindView(R.id.rl_gwc)
    RelativeLayout rlGwc;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tool_bar_name)
    TextView toolBarName;  //伸缩的

    @BindView(R.id.viewPager)
    ViewPager viewPager;  //滑动页面

    /**
     * Tab strip bound to viewPager in initViews; tab clicks switch pages without animation.
     */
    @BindView(R.id.tab_bottom_layout)
    MaterialTabLayout tabBottomLayout; //页签


    //下单类型：0普通商品 1组合套餐 2会员 3会员组合 4会员组合暂用
    private final int TYPE_NORMAL = 0;
    /**
     * These constants mirror the order-type codes that createOrderIntent receives as its first
     * argument.
     */
    private final int TYPE_COMBO = 1;
    private final int TYPE_MEMBER = 2;
    private final int TYPE_MEMBER_COMBO = 3;
    private final int TYPE_MEMBER_COMBO_TEMP = 4;

    /**
     * Null until the detail request succeeds; the click handlers check it before buying, and
     * createOrderIntent and applyNormalPriceLayout read it without a null check.
     */
    public CommodityDetailBean commodityDetail;
    /**
     * Loads both the commodity detail and the combo detail; created in initData.
     */
    private CommodityPresenter detailPresenter;
    private BrandCloudAdapter vipAdapter;
    /**
     * Read once in initViews and used for each cart-count request.
     */
    private String userToken;
    /**
     * Taken from the "commodityId" URI query parameter or intent extra; initData passes it to
     * Long.valueOf, so it must be a numeric string.
     */
    private String commodityId;
    private String commodityName;

    /**
     * Shared with vipAdapter as its data list; after any item click exactly one entry has aBoolean
     * true, and buyAsMember reads the count of that selected entry.
     */
    List<CommodityDetailBean.VipMemberLevel> vipLevelList = new ArrayList<>();
    /**
     * Set by the combo callback; its combType (1 or 2) picks the combo screen, and type 2 adds
     * combo extras in createOrderIntent.
     */
    private ZuHeDetailBean zuHeDetail;   //组合套餐
    BrandCloudZuHeAdapter zuHeAdapter;
    int cartCount = 0;
    /**
     * Holds the combo's own CdInfo first, followed by its goods list, in the order the combo
     * adapter shows them.
     */
    List<ZuHeDetailBean.CdInfo> zuHeList = new ArrayList<>();
    /**
     * Related orders for cdId; a non-empty list makes createOrderIntent send "dingdan" as "1" for
     * order types 1 and 4.
     */
    List<GuanLianOrderBean> orderList = new ArrayList<>();
    /**
     * Its length also sets the pager's offscreen limit, so both tab fragments stay created.
     */
    private String[] tabTitles = {"服务详情", "常见问题"};
    CommomPhoneDialog phoneDialog;
    BrandQuestionPresenter orderPresenter; //提交品牌专利加盟
    /**
     * Kept as a field so the detail callback can hand it the loaded CommodityDetailBean through
     * loadDetail.
     */
    BrandCloudDetails2Fragment detailFragment;

    /**
     * Set from the first commemProduct in the detail callback; onClick's customer-service case
     * uses its own local variable of the same name.
     */
    String productName;
    CommomPatentDialog patentDialog;
    CartPresenter cartPresenter; //购物车

    /**
     * Created with the activity rather than in initViews, so onDestroy disposes it without a null
     * check.
     */
    private RelatedPresenter favoritePresenter = new RelatedPresenter(); //查看关联订单

    @Override
    protected void onDestroy() {
        // Each presenter is disposed before the base class teardown; detail and order presenters
        // are null-checked, cart and favorite presenters are not.
        if (detailPresenter != null) {
            detailPresenter.disposeAll();
        }
        if (orderPresenter != null) {
            orderPresenter.disposeAll();
        }
        cartPresenter.disposeAll();
        favoritePresenter.disposeAll();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // Makes the status bar transparent behind the toolbar, since useImmersionBar returns
        // false.
        setStatusBarTransparent(toolbar);
        userToken = UserUtils.getToken(ContextUtil.getContext());
        //伸缩的布局
        setupAppBar();

        orderPresenter = new BrandQuestionPresenter();

        //购物车
        cartPresenter = new CartPresenter();

        Intent intent = getIntent(); // 获取已激活的意图

        // A VIEW intent carries the id and name as URI query parameters; any other intent carries
        // them as string extras.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                commodityId = uri.getQueryParameter("commodityId");
                commodityName = uri.getQueryParameter("commodityName");

            }
        } else {
            commodityId = getIntent().getStringExtra("commodityId");
            commodityName = getIntent().getStringExtra("commodityName");
        }


        // 设置
        detailFragment = BrandCloudDetails2Fragment.newInstance();


        // 显示页签
        List<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(detailFragment); //服务详情
        // The questions fragment receives the commodity id up front, while the details fragment
        // gets its data later from the detail callback.
        fragments.add(BrandQuestionDetails2Fragment.newInstance(commodityId)); //常见问题

        TabPagerAdapter tabAdapter
                = new TabPagerAdapter(fragments, Arrays.asList(tabTitles), getSupportFragmentManager());

        viewPager.setAdapter(tabAdapter);
        // With two tabs this limit is 2, which keeps both fragments alive while swiping.
        viewPager.setOffscreenPageLimit(tabTitles.length);

        tabBottomLayout.setupWithViewPager(viewPager);
        // The chained call sets tab text size 60, white text, the pager's adapter and the
        // selection listener.
        tabBottomLayout.setupWithViewPager(viewPager)
                .setTabTextSize(60)
                .setTabTextColor(Color.WHITE)
                .setAdapter(viewPager.getAdapter())
                .setOnTabSelectedListener(new MaterialTabLayout.MaterialTabSelectedListener() {


                    @Override
                    public void onTabSelected(MaterialTabLayout.Tab tab, boolean reselected) {
                        // Passing false jumps to the page without the smooth scroll animation.
                        viewPager.setCurrentItem(tab.getPosition(), false);
                    }


                });

        // Hides the coupon entry for logged-out users by toggling the icon's parent view, not the
        // icon itself.
        if (UserUtils.isLoggedIn(this)) {
            ((View) ivBrandCoupon.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) ivBrandCoupon.getParent()).setVisibility(View.GONE);
        }
    }

    @Override
    public void initData() {
        // Reports a Umeng analytics event each time the page's data is initialised.
        MobclickAgent.onEvent(getApplicationContext(), "shangpinxiangqing");
        this.toolbar.setOnClickListener(this);
        this.ivBaseLeft.setOnClickListener(this);
        this.rlHome.setOnClickListener(this);
        this.rlPhone.setOnClickListener(this);
        this.ll_yuanjia.setOnClickListener(this);//原价购买
        this.lienarHuiyuan.setOnClickListener(this);  //会员购买
        this.ll_huiyuan.setOnClickListener(this);
        this.ll_li_ji_zhi_fu.setOnClickListener(this);  //普通购买
        this.rlGwc.setOnClickListener(this);
        this.ivBrandCoupon.setOnClickListener(this);

        //组合套餐
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // Combo items scroll horizontally.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        zuheRecycler.setLayoutManager(manager);
        zuHeAdapter = new BrandCloudZuHeAdapter(this, zuHeList); //组合套餐
        zuheRecycler.setAdapter(zuHeAdapter);

        zuHeAdapter.setOnItemClickListener(new BrandCloudZuHeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ZuHeDetailBean.CdInfo beans, BrandCloudZuHeAdapter.CloudViewHolder viewHolder,
                                    int position) {
                // Continues only when checkLoginStatus(false) returns true, and only once the
                // combo detail has loaded.
                if (checkLoginStatus(false)) {
                    if (zuHeDetail != null) {
                        // The combo screen opens only when the combo's CdInfo has common products
                        // or at least one VIP level exists; otherwise a dialog asks for
                        // original-price purchase.
                        if((zuHeDetail.getCdInfo().getCommemProduct()!=null&&zuHeDetail.getCdInfo().getCommemProduct().size()!=0)||vipLevelList.size()>0) {
                            // combType 1 opens ZuHeCommodityActivity and 2 opens
                            // ZuHeCommodity2Activity; any other type does nothing.
                            if (zuHeDetail.getCombType() == 1) {
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(BrandCloudActivity.this, ZuHeCommodityActivity.class);
                                bundle.putSerializable("zuHeDetailBean", zuHeDetail);
                                bundle.putSerializable("hyList", (Serializable) vipLevelList);
                                bundle.putSerializable("commodityDetailBean", commodityDetail);
                                bundle.putString("isSpecial",specialFlag);//是否是专利
                                // isZhuanLi is set only when both category names are non-null and
                                // either contains "专利".
                                if(commodityDetail!=null&&commodityDetail.categoryName1!=null&&commodityDetail.categoryName2!=null
                                        ){
                                    if(commodityDetail.categoryName1.contains("专利")||commodityDetail.categoryName2.contains("专利")){
                                        intent.putExtra("isZhuanLi",true);
                                    }

                                }
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if (zuHeDetail.getCombType() == 2) {
                                Bundle bundle = new Bundle();
                                Intent intent = new Intent(BrandCloudActivity.this, ZuHeCommodity2Activity.class);
                                // Type 2 also passes the combo's CdInfo and goods list as separate
                                // extras alongside the whole bean.
                                bundle.putSerializable("CdInfo", zuHeDetail.getCdInfo());
                                bundle.putSerializable("CdInfo2", (Serializable) zuHeDetail.getGoodsList());
                                bundle.putSerializable("zuHeDetailBean", zuHeDetail);
                                bundle.putSerializable("hyList", (Serializable) vipLevelList);
                                bundle.putSerializable("commodityDetailBean", commodityDetail);
                                bundle.putString("isSpecial",specialFlag);//是否是专利
                                //商标 专利
                                if(commodityDetail!=null&&commodityDetail.categoryName1!=null&&commodityDetail.categoryName2!=null
                                        ){
                                        if(commodityDetail.categoryName1.contains("专利")||commodityDetail.categoryName2.contains("专利")){
                                        intent.putExtra("isZhuanLi",true);
                                    }

                                }

                                intent.putExtras(bundle);
                                startActivity(intent);
                            }
                        }else {

                            showMessageDialog("您暂时不能享受折扣价，请原价购买");

                        }
                    }
                }
            }
        });


        //会员权益
        this.recylerview_quan_yi.setLayoutManager(new LinearLayoutManager(this));
        // Shares vipLevelList by reference, so changes to that list show up after a notify call.
        vipAdapter = new BrandCloudAdapter(this, vipLevelList);
        vipAdapter.setOnItemClickListener(new BrandCloudAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CommodityDetailBean.VipMemberLevel beans, BrandCloudAdapter.BrandCloudViewHolder viewHolder,
                                    int position, boolean aBoolean) {

                // Single selection by object identity: for levels [A, B, C], clicking B leaves
                // aBoolean as [false, true, false], whatever the flag passed in.
                beans.aBoolean = aBoolean;
                for (int i = 0; i < vipLevelList.size(); i++) {
                    if (vipLevelList.get(i) == beans) {
                        vipLevelList.get(i).aBoolean = true;
                    } else {
                        vipLevelList.get(i).aBoolean = false;

                    }
                }
                // specialFlag follows the selected level and is later sent as "isSpecial" to the
                // combo screens.
                if (beans.isSpecial) {
                    //专利
                    specialFlag = "1";
                } else {
                    //非专利
                    specialFlag = "0";
                }

                // Both price views switch to the selected level's price, one through formatPrice
                // and one through formatFloatPrice.
                tv_pay_money_huiyuan.setText(StringUtils.formatPrice("¥ " + beans.price));
                tvMoenyHy.setText(StringUtils.formatFloatPrice("¥ " + beans.price));
                vipAdapter.notifyItemChanged(position);
                vipAdapter.notifyDataSetChanged();


            }
        });


        //品牌主数据
        detailPresenter = new CommodityPresenter();
        // On success fills the header, description, VIP levels and prices, then decides which buy
        // buttons to show.
        detailPresenter.setCommodityDetailCallBack(new IDataCallBack<CommodityDetailBean>() {


            @Override
            public void onSuccess(CommodityDetailBean data) {
                // A null result skips all filling but still hides the loading indicator below.
                if (data != null) {
                    commodityDetail = data;


                    detailFragment.loadDetail(commodityDetail);
                    //轮播头部图
                    ImageLoader.load(BrandCloudActivity.this, commodityDetail.appImag, imBrandBj,
                            R.mipmap.commodity_default,R.mipmap.commodity_default);
                    //商品名
                    tvBrandName.setText(StringUtils.nullToEmpty(commodityDetail.cdName));
                    toolBarName.setText(StringUtils.nullToEmpty(commodityDetail.cdName));
                    if (StringUtils.isEmpty(commodityDetail.cdDescribe)) {
                        tv_brand_desc.setVisibility(View.GONE);
                    } else {
                        tv_brand_desc.setVisibility(View.VISIBLE);
                        tv_brand_desc.setText(commodityDetail.cdDescribe);

                    }
                    // Stays null unless VIP levels exist; otherwise holds the first level's price,
                    // used as the default member price.
                    String str = null;
                    //获取上级（父会员级别）
                    if (commodityDetail.vipMemberLevel != null && commodityDetail.vipMemberLevel.size() > 0) {
                        // The copy is shallow, so marking element 0 as selected also marks the
                        // same bean inside commodityDetail.vipMemberLevel.
                        List<CommodityDetailBean.VipMemberLevel> vipLevels = new ArrayList<>(commodityDetail.vipMemberLevel);  //用于循环的集合

                        // The first level is preselected so buyAsMember has a count to read before
                        // any tap.
                        vipLevels.get(0).aBoolean = true;
                        str = vipLevels.get(0).price;

                        if (vipLevels.get(0).isSpecial) {
                            //专利
                            specialFlag = "1";
                        } else {
                            //非专利
                            specialFlag = "0";
                        }

                        // Appends to the shared list rather than replacing it.
                        vipLevelList.addAll(vipLevels);
                        //展示权益

                        recylerview_quan_yi.setVisibility(View.VISIBLE);
                        // The adapter is attached only once there are levels to show.
                        recylerview_quan_yi.setAdapter(vipAdapter);
                    }


                    //指定商品只显示一个原价
                    if (commodityId.equals("2174") || "2639".equals(commodityId) ||commodityId.equals("2642")) {
                        applyNormalPriceLayout();
                    } else {

                        // flagHuiyuan records that member products exist, flagLahuan that common
                        // products exist; together they choose the button layout below.
                        boolean flagHuiyuan = false;
                        boolean flagLahuan = false;
                        //处理会员
                        if (commodityDetail.memberProduct != null && commodityDetail.memberProduct.size() > 0) {
                            tvHuiyuanBiaoqian.setVisibility(View.VISIBLE);
                            ll_yuanjia.setVisibility(View.VISIBLE);
                            ll_huiyuan.setVisibility(View.VISIBLE);

                            flagHuiyuan = true;
                        }

                        //处理原价
                        if (commodityDetail.commemProduct != null && commodityDetail.commemProduct.size() > 0) {
                            // Only the first common product's price and name are used.
                            tvMoenyFhy.setText(StringUtils.formatPrice("原价 ¥ " + commodityDetail.commemProduct.get(0).price));
                            tv_pay_money.setText(StringUtils.formatPrice("¥ " + commodityDetail.commemProduct.get(0).price));
                            productName = commodityDetail.commemProduct.get(0).productName;
                            flagLahuan = true;
                        }


                        //如果会员组合的数据不为空，取第一个显示默认
                        if (TextUtils.isEmpty(str)) {
                            if (commodityDetail.memberProduct != null && commodityDetail.memberProduct.size() > 0) {
                                tv_pay_money_huiyuan.setText(StringUtils.formatPrice("¥ " + commodityDetail.memberProduct.get(0).price));
                                tvMoenyHy.setText(StringUtils.formatFloatPrice("¥ " + commodityDetail.memberProduct.get(0).price));
                            }


                        } else {
                            tv_pay_money_huiyuan.setText(StringUtils.formatPrice("¥ " + str));
                            tvMoenyHy.setText(StringUtils.formatFloatPrice("¥ " + str));

                        }
                        //判断会员与原价

                        if (flagHuiyuan) {
                            if (!flagLahuan) {
                                tvMoenyFhy.setVisibility(View.GONE);
                                ll_huiyuan.setVisibility(View.GONE);
                                ll_yuanjia.setVisibility(View.GONE);
                                ll_li_ji_zhi_fu.setVisibility(View.VISIBLE);
                            }

                        } else {

                            if (flagLahuan) {
                                tvHuiyuanBiaoqian.setVisibility(View.INVISIBLE);
                                tvMoenyHy.setVisibility(View.INVISIBLE);
                                ll_huiyuan.setVisibility(View.GONE);
                                ll_yuanjia.setVisibility(View.GONE);
                                ll_li_ji_zhi_fu.setVisibility(View.VISIBLE);

                            }
                        }


                    }


                }
                // Runs even when data was null, showing the sales count of an earlier load if one
                // exists.
                if (commodityDetail != null) {
                    tvBrandNum.setText("已售 : " + commodityDetail.salesCount + " 件");
                }
                hideLoading();

            }

            @Override
            public void onError(int errCode, String msg) {

                // On failure the name passed in the launching intent, when non-empty, is shown
                // instead.
                if (commodityName != null && !commodityName.equals("")) {
                    tvBrandName.setText(StringUtils.nullToEmpty(commodityName));
                    toolBarName.setText(StringUtils.nullToEmpty(commodityName));

                }
            }

        });

        // The loading indicator is hidden in the success callback above.
        showLoading();
        detailPresenter.loadCommodityDetail(Long.valueOf(commodityId), this);

        // This handler only toasts whether an order submission succeeded.
        detailPresenter.setZuHeDetailCallBack(new IDataCallBack<ZuHeDetailBean>() {
            @Override
            public void onSuccess(ZuHeDetailBean data) {
                // 提交订单
                ToastUtils.show(getApplicationContext(), "提交订单成功");
            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtils.show(getApplicationContext(), "提交订单失败");
            }
        });


        // Answers submitConsult from showPatentDialog and hides the loading shown there.
        orderPresenter.setSubmitCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                hideLoading();
                ToastUtils.show(ContextUtil.getContext(), "提交成功");

            }

            @Override
            public void onError(int errCode, String msg) {
                hideLoading();
                ToastUtils.show(ContextUtil.getContext(), msg);
            }
        });


        // A success toast appears only when the response code is 1; any other code just hides
        // loading.
        cartPresenter.setAddCartCallBack(new IDataCallBack<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                hideLoading();

                if (data != null) {
                    if (data.getCode() == 1) {
                        ToastUtils.show(BrandCloudActivity.this, "添加购物车成功");

                    }
                }
            }

            @Override
            public void onError(int errCode, String msg) {
                hideLoading();
                ToastUtils.show(BrandCloudActivity.this, msg);
            }
        });


        cartPresenter.getCartNum(this, userToken);
        cartPresenter.setCartNumCallBack(new IDataCallBack<ResponseData<String>>() {
            @Override
            public void onSuccess(ResponseData<String> data) {
                // The count string is parsed with Integer.valueOf: "120" shows "99+", "5" shows
                // "5", "0" hides the badge; a non-numeric string throws.
                if (data.getCode() == 1 && data.getData() != null) {
                    cartCount = Integer.valueOf(data.getData().toString());
                    tvCount.setText(cartCount>99?"99+":cartCount + "");
                    if (tvCount.getText().equals("0")){
                        tvCount.setVisibility(View.GONE);
                    }else {
                        tvCount.setVisibility(View.VISIBLE);
                    }

                }

            }

            @Override
            public void onError(int errCode, String msg) {
                ToastUtils.show(BrandCloudActivity.this, msg);
            }
        });


        // Requests the combo detail; the handler registered just below fills the combo list and
        // hint.
        detailPresenter.loadBrandCloudZuHe(ContextUtil.getContext(), Long.valueOf(commodityId));
        detailPresenter.setZuHeDetailCallBack(new IDataCallBack<ZuHeDetailBean>() {
            @Override
            public void onSuccess(ZuHeDetailBean datas) {
                zuHeDetail = datas;
                if (zuHeDetail != null) {

                    // Types 1 and 2 both show a "must be bought together with" hint built from the
                    // first goods item's categoryName1.
                    if (zuHeDetail.getCombType() == 2) {
                        tvHint.setVisibility(View.VISIBLE);
                        if (zuHeDetail.getGoodsList() != null) {
                            //需搭配XXX一起购买
                            tvHint.setText("(该商品需搭配" + zuHeDetail.getGoodsList().get(0).getCategoryName1() + "一起购买)");
                        }
                    } else if (zuHeDetail.getCombType() == 1) {
                        tvHint.setVisibility(View.VISIBLE);
                        if (zuHeDetail.getGoodsList() != null) {
                            //需搭配XXX一起购买
                            tvHint.setText("(该商品需搭配" + zuHeDetail.getGoodsList().get(0).getCategoryName1() + "一起购买)");
                        }
                    }


                    // Builds zuHeList as the combo's own item followed by its goods, then
                    // refreshes the horizontal list.
                    if (zuHeDetail.getCdInfo() != null) {
                        zuHeList.add(zuHeDetail.getCdInfo());
                    }
                    if (zuHeDetail.getGoodsList() != null && zuHeDetail.getGoodsList().size() > 0) {
                        zuHeList.addAll(zuHeDetail.getGoodsList());
                    }
                    zuHeAdapter.notifyDataSetChanged();
                    // The combo section appears only when there is at least one item.
                    if (zuHeList.size() > 0) {
                        linearZuhe.setVisibility(View.VISIBLE);
                    }


                    // cdId becomes the combo CdInfo's id, which keys the related-orders request
                    // below.
                    if (zuHeDetail != null && zuHeDetail.getCdInfo() != null) {
                        ZuHeDetailBean.CdInfo cdInfo;
                        if (zuHeDetail.getCdInfo() != null) {
                            cdInfo = zuHeDetail.getCdInfo();

                            cdId = String.valueOf(cdInfo.getId());
                        }

                    }


                    // Related orders are requested only after cdId was filled from the combo.
                    if (!TextUtils.isEmpty(cdId)) {
                        favoritePresenter.loadRelatedOrders(getApplicationContext(), cdId);
                    }
                }
            }
            @Override
            public void onError(int errCode, String msg) {

            }
        });

        favoritePresenter.setOrderCallback(new IDataCallBack<List<GuanLianOrderBean>>() {
            @Override
            public void onSuccess(List<GuanLianOrderBean> data) {
                // An empty or null result leaves the earlier orderList in place.
                if (data != null && data.size() > 0) {
                    orderList = data;


                }
            }

            @Override
            public void onError(int errCode, String msg) {

            }
        });
    }


    //只显示原价时的布局
    private void applyNormalPriceLayout() {
        // Collapses the bar to the single buy button and the floating price; called only after
        // commodityDetail is set.
        ll_yuanjia.setVisibility(View.GONE);
        ll_huiyuan.setVisibility(View.GONE);
        ll_li_ji_zhi_fu.setVisibility(View.VISIBLE);
        tvMoenyHy.setVisibility(View.VISIBLE);
        tvMoenyFhy.setVisibility(View.GONE);
        tvHuiyuanBiaoqian.setVisibility(View.GONE);
        // Width 0 with weight 1 lets linear1 stretch over the space freed by the hidden buttons.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        linear1.setLayoutParams(layoutParams);
        if (commodityDetail.commemProduct != null && commodityDetail.commemProduct.size() > 0) {
            // nullToEmpty keeps a missing price from being shown as "null".
            tvMoenyHy.setText(StringUtils.formatFloatPrice("¥ " + StringUtils.nullToEmpty(commodityDetail.commemProduct.get(0).price)));
        }
        tvBrandNum.setVisibility(View.GONE);

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_brand_cloud;
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Routes each registered view's click; the purchase cases require commodityDetail and a
     * passing login check.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lienar_huiyuan:
                //会员购买组合 显示普通价格
                if (checkLoginStatus(false)) {



                    // This button never starts a purchase; it only explains that the account lacks
                    // enough rights.
                    showMessageDialog("您当前账号权益数量不足，请用普通价格购买");

                }
                break;
            case R.id.iv_brand_coupon:
                Intent intent = new Intent(this, GetCouponDialogActivity.class);
                intent.putExtra("cdid", commodityId);
                startActivity(intent);
                break;
            case R.id.toolbar:
                finish();
                break;
            case R.id.iv_base_left:
                finish();
                break;
            case R.id.rl_home:  //回到首页
                Intent intent2 = new Intent(this, MainActivity.class);
                // MainActivity is opened with "type" 1 here and with 4 for the cart button.
                intent2.putExtra("type", 1);
                startActivity(intent2);
                break;
            case R.id.rl_phone:  //联系客服
                // Starts the customer chat with the image, name, and the first common product's
                // price and name, or empty strings when there is none.
                if (commodityDetail != null) {
                    String price = "";
                    String productName = "";
                    if (commodityDetail.commemProduct != null && commodityDetail.commemProduct.size() > 0) {
                        price = commodityDetail.commemProduct.get(0).price + "";
                        productName = commodityDetail.commemProduct.get(0).productName;
                    }

                    ChatKefuLauncher.startChat(this, commodityDetail.appImag, commodityDetail.cdName, price, productName);
                }

                break;

            // Original-price purchase, after login; buyAtNormalPrice does its own account checks.
            case R.id.ll_yuanjia:
                if (commodityDetail != null) {
                    if (checkLoginStatus(false)) {
                        //原价购买
                        buyAtNormalPrice();
                    }
                }
                break;

            // Member purchase runs only when member products exist; otherwise a toast says there
            // is none.
            case R.id.ll_huiyuan:
            case R.id.tv_hui_xin_money:
                if (commodityDetail != null) {
                    if (checkLoginStatus(false)) {
                        //会员（回信）购买
                        if (commodityDetail.memberProduct != null && commodityDetail.memberProduct.size() != 0) {
                            buyAsMember();
                        } else {
                            ToastUtils.show(this, "暂无该会员商品!");
                        }
                    }
                }

                break;


            // Can start both flows in turn. Common products non-empty and memberProduct empty:
            // normal purchase only. memberProduct null or non-empty: buyAsMember also runs.
            case R.id.ll_li_ji_zhi_fu:
                if (commodityDetail != null) {
                    if (checkLoginStatus(false)) {
                        //原价购买
                        if (commodityDetail.commemProduct != null && commodityDetail.commemProduct.size() != 0) {
                            buyAtNormalPrice();
                        }


                        if (commodityDetail.memberProduct != null && commodityDetail.memberProduct.size() == 0) {
                        } else {
                            buyAsMember();

                        }
                    }
                }
                break;

            case R.id.rl_gwc: //购物车

                Intent intent1 = new Intent(getApplicationContext(), MainActivity.class);
                intent1.putExtra("type", 4);
                startActivity(intent1);


                break;
        }
    }

    /**
     * 原价购买 根据登录返回的会员等级判断
     * 去登录页判断来的会员账号是包含会员 与 普通存在
     */
    private void buyAtNormalPrice() {

        // A combType 2 commodity with common products opens order type 1 directly, without an
        // account check and without a result request.
        if (commodityDetail.combType == 2
                && commodityDetail.commemProduct != null && commodityDetail.commemProduct.size() != 0) {
            Intent intent = createOrderIntent(1, 0);
            startActivity(intent);


            return;
        }
        Boolean b = false;
        // Otherwise the account must list "普通商品" among LoginActivity.accountList.
        for (String s : LoginActivity.accountList) {
            if (s.equals("普通商品")) {
                b = true;
                break;
            }
        }
        if (b) {
            if (commodityDetail.commemProduct != null && commodityDetail.commemProduct.size() != 0) {
                Intent intent = createOrderIntent(0, 0);
                // Request code 6 lets onActivityResult refresh the cart count when the result is
                // 666.
                startActivityForResult(intent, 6);
            }


        } else {
            showMessageDialog("当前账号非会员等级，请购买样例平台会员或用普通价格购买");

        }

    }

    /**
     * 会员购买 根据登录返回的会员等级判断
     */
    private void buyAsMember() {

        // isForever 0 rejects member purchase before any account check.
        if (commodityDetail.isForever == 0) {
            showMessageDialog("当前账号非会员等级，请购买样例平台会员或用普通价格购买");


            return;
        }

        Boolean b = false;
        // The account must list "会员商品" to buy at member price.
        for (String s : LoginActivity.accountList) {
            if (s.equals("会员商品")) {
                b = true;
                break;
            }
        }

        int count = 0;


        if (b) {
            // count comes from the selected level: "3" gives 3, any text containing "不限" gives
            // 100000, and no selection or a null count leaves 0.
            for (int i = 0; i < vipLevelList.size(); i++) {
                if (vipLevelList.get(i).aBoolean) {
                    if (vipLevelList.get(i).count != null) {
                        if (vipLevelList.get(i).count.contains("不限")) {
                            count = 100000;
                            continue;
                        }
                        count = Integer.valueOf(vipLevelList.get(i).count);
                    }
                }
            }
            // A count of 0 shows the insufficient-rights dialog instead of ordering.
            if (count > 0) {  //判断会员权益的数目//如果0 则跳转到提醒会员购买
                // combType 2 uses order type 4 without a result request; other types use type 2
                // with request code 6.
                if (commodityDetail.combType == 2) {
                    Intent intent = createOrderIntent(4, count);
                    startActivity(intent);

                    return;
                }

                if (commodityDetail.memberProduct != null && commodityDetail.memberProduct.size() != 0) {
                    Intent intent = createOrderIntent(2, count);
                    startActivityForResult(intent, 6);
                }

            } else {
                showMessageDialog("您的会员权益剩余数量不足");

            }


        } else {
            showMessageDialog("当前账号非会员等级，请购买样例平台会员或用普通价格购买");

        }


    }

    /**
     * Set from the selected VIP level's isSpecial ("1" or "0") and sent to the combo screens as
     * "isSpecial".
     */
    private String specialFlag = "0";
    /**
     * Every order gets the name, id and full detail bean; combo extras are added when zuHeDetail
     * has combType 2; the type code i then sets "type", "order_type" and the extra fields.
     */
    private Intent createOrderIntent(int i, int count) {   //  0普通商品  1组合套餐 2会员 3会员组合 4会员组合暂用


        Intent intent = new Intent(BrandCloudActivity.this, BrandDiaogActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("commodityName", commodityDetail.cdName);
        bundle.putString("commodityId", commodityDetail.id + "");
        bundle.putSerializable("productList", commodityDetail);

        // This checks the loaded combo's type, not commodityDetail.combType, which
        // buyAtNormalPrice and buyAsMember test.
        if (zuHeDetail != null && zuHeDetail.getCombType() == 2) {
            bundle.putInt("combType", zuHeDetail.getCombType());
            bundle.putSerializable("CdInfo", zuHeDetail.getCdInfo());
            bundle.putSerializable("zuHeDetailBean", zuHeDetail);
            bundle.putSerializable("CdInfo2", (Serializable) zuHeDetail.getGoodsList());

        }
        // Types 1 and 4 mark the order as a combo ("zuhefushu") and set "dingdan" from whether
        // related orders were found.
        if (i == 1) {
            // 组合套餐
            bundle.putString("type", "0");
            bundle.putString("order_type", "1");
            bundle.putString("zuhefushu", "1");
            if (orderList.size() > 0) {
                bundle.putString("dingdan", "1");
            } else {
                bundle.putString("dingdan", "0");
            }


        }
        if (i == 0) {
            //普通商品
            bundle.putString("type", "0");
            bundle.putString("order_type", "1");
        }

        // Type 3 uses a fixed count of "1000000" and forwards this activity's own isZhuanLi extra.
        if (i == 3) {
            //会员组合套餐
            bundle.putString("type", "0");
            bundle.putString("order_type", "1");
            bundle.putString("count", "1000000");

            if (getIntent() != null) {
                bundle.putBoolean("isZhuanLi", getIntent().getBooleanExtra("isZhuanLi", false));
            }

        }
        // Member orders carry the VIP level list, the stored member level and the count from
        // buyAsMember, e.g. "3".
        if (i == 2) {
            //会员
            bundle.putSerializable("hyList", (Serializable) vipLevelList);
            bundle.putString("hydengji", UserUtils.getMemberLevel(ContextUtil.getContext()));
            bundle.putString("type", "1");
            bundle.putString("order_type", "2");
            bundle.putString("count", count + "");
        }

        if (i == 4) {
            //会员组合暂用

            bundle.putSerializable("hyList", (Serializable) vipLevelList);
            bundle.putString("hydengji", UserUtils.getMemberLevel(ContextUtil.getContext()));
            bundle.putString("type", "1");
            bundle.putString("order_type", "2");
            bundle.putString("count", count + "");
            bundle.putString("zuhefushu", "1");
            if (orderList.size() > 0) {
                bundle.putString("dingdan", "1");
            } else {
                bundle.putString("dingdan", "0");
            }
        }


        intent.putExtras(bundle);
        return intent;


    }


    /**
     * Dials the given number only on confirm; the dialog is dismissed only on that path.
     */
    public void showCallDialog(String phone) {
        phoneDialog = new CommomPhoneDialog(this, R.style.dialog, phone, new CommomPhoneDialog.OnCloseListener() {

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


    /**
     * Expanded or mid-scroll shows the floating back icon and hides the toolbar; collapsed shows
     * the toolbar and makes the icon invisible, keeping its space.
     */
    private void setupAppBar() {
        DensityUtils.dp2px(this, 100);
        appBarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {

            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开
                    ivBaseLeft.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.GONE);

                } else if (state == State.COLLAPSED) {
                    //折叠
                    toolbar.setVisibility(View.VISIBLE);

                    ivBaseLeft.setVisibility(View.INVISIBLE);
                } else {
                    //中间状态
                    toolbar.setVisibility(View.GONE);
                    ivBaseLeft.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * The first callback only closes the dialog on false; the submit callback validates the phone
     * and then sends the consultation.
     */
    public void showPatentDialog(final String content) {
        patentDialog = new CommomPatentDialog(
                this, R.style.dialog, content, new CommomPatentDialog.OnCloseListener() {

            @Override
            public void onClick(Dialog dialog, boolean b) {
                if (b) {

                } else {
                    dialog.dismiss();
                }


            }

            @Override
            public void onClick(Dialog dialog, boolean b, String s, String phone, String weixin) {

                // An empty phone, then a phone failing AppUtils.isPhoneNumber, stops the submit
                // with a toast and leaves the dialog open.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(getApplicationContext(), "联系人手机号码不能为空");
                    return;
                }
                //格式
                if (!AppUtils.isPhoneNumber(phone)) {
                    ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
                    return;
                }
                String sp = "";

                //专利
                if (content.contains("商品详情客服咨询")) {
                    sp = content + ";" + "商务工号：" + weixin;

                } else if (content.contains("商品详情开通会员")) {
                    sp = content;

                }


                dialog.dismiss();

                //上传服务器
                showLoading();
                // Loading shown here is hidden by the submit callback registered in initData.
                orderPresenter.submitConsult(BrandCloudActivity.this, s, phone, sp);

            }
        });
        patentDialog.show();


    }


    /**
     * The positive button opens WeiXinLoginActivity after closing the dialog.
     */
    protected void showBindWeixinDialog(String msg) {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("去绑定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent mIntent = new Intent(BrandCloudActivity.this, WeiXinLoginActivity.class);
                startActivity(mIntent);
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }

    /**
     * Both buttons only close the dialog; it carries no action.
     */
    protected void showMessageDialog(String msg) {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }


    /**
     * Empty until the combo callback sets it from the combo CdInfo id; the related-orders request
     * is skipped while it stays empty.
     */
    protected String cdId = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 666 for request 6, sent by order screens, refreshes the cart badge.
        if (requestCode == 6 && resultCode == 666) {
            cartPresenter.getCartNum(this, userToken);
        }

        // For request 111 the VIP level list is replaced by the returned "hyList" before the
        // adapter is notified.
        if (requestCode == 111 && resultCode == 666) {

            vipLevelList = (List<CommodityDetailBean.VipMemberLevel>) data.getSerializableExtra("hyList");

            vipAdapter.notifyDataSetChanged();

        }


    }

    /**
     * The positive button opens CompleteInformationActivity after closing the dialog.
     */
    protected void showAuthenticationDialog(String msg) {
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("去认证", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent mIntent = new Intent(BrandCloudActivity.this, CompleteInformationActivity.class);
                startActivity(mIntent);
            }
        });
        builder.create(R.layout.dialog_custom_normal).show();
    }


}
