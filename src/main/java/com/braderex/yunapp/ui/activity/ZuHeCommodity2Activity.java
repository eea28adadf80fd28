/*
 * Builds and prices a cart for a combination purchase: one main item plus its companion goods,
 * shown in an ExpandableListView through ZuHe2ShopcartAdapter as a single group whose children are
 * the companions. initViews copies the main item, companion goods, VIP levels and commodity detail
 * from the launching Intent. initData then starts the related-order query and either requests
 * exclusive right prices or builds the cart directly in original-price mode (orderType "0") or
 * member-price mode (orderType "1"). The adapter calls back here for checks, count steps and spec
 * pickers, and each change reruns calculateCommemTotal or calculateMemberTotal according to
 * orderType. The two price toggles rebuild the whole cart, and the pay and related-order actions
 * pass groupChildMap and storeList on to confirmation screens.
 */
package com.braderex.yunapp.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.DialogUtils;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.bean.GuanLianOrderBean;
import com.braderex.yunapp.bean.SpecialProductBean;
import com.braderex.yunapp.bean.StoreInfo;
import com.braderex.yunapp.bean.ZuHeDetailBean;
import com.braderex.yunapp.bean.ZuHePriceBean;
import com.braderex.yunapp.presenter.RelatedPresenter;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandConfirPayActivity2;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandConfirPayActivity3;
import com.braderex.yunapp.ui.adapter.zuhe.ZuHe2ShopcartAdapter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 组合商品购物车页面
 */

public class ZuHeCommodity2Activity extends BaseActivity implements View.OnClickListener, ZuHe2ShopcartAdapter.CheckInterface, ZuHe2ShopcartAdapter.GroupEdtorListener, ZuHe2ShopcartAdapter.ModifyCountInterface{

    @BindView(R.id.tb_back)
    Toolbar tbBack;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;
    @BindView(R.id.exListView)
    ExpandableListView exListView;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_addcart)
    TextView tvAddcart;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;

    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Groups shown by the adapter. Every build path here clears or starts this list and adds one
     * StoreInfo holding mainCdInfoList, so group position 0 is the main item.
     */
    private List<StoreInfo> storeList = new ArrayList<>();;
    /**
     * Holds the single main item read from the Intent; its element 0 is given the count, spec
     * price and id used by the totals and queries.
     */
    private List<ZuHeDetailBean.CdInfo> mainCdInfoList = new ArrayList<>();
    //商品列表
    private List<ZuHeDetailBean.CdInfo> commemGoodsList = new ArrayList<>();
    /**
     * Filled from the same goods list as commemGoodsList; in member-price mode it supplies the
     * children, keeping only items that have member specs.
     */
    private List<ZuHeDetailBean.CdInfo> memberGoodsList = new ArrayList<>();
    private ZuHe2ShopcartAdapter shopcartAdapter;

    /**
     * Children of each group, keyed by the group's getId(); the totals, checkGroup and
     * getSelectedCount look each group up here, so every group in storeList needs an entry.
     */
    private Map<String, List<ZuHeDetailBean.CdInfo>> groupChildMap = new HashMap<>();
    /**
     * Both totals are reset and recomputed from scratch on every calculate call, never adjusted
     * step by step.
     */
    private double totalPrice = 0.00;// 购买的商品总价
    private int totalCount = 0;// 购买的商品总数量

    /**
     * Index into the main item's spec list for the current mode; reset to 0 whenever the cart is
     * rebuilt and replaced by the spec picker result for request code 0.
     */
    private int selectedPosition = 0;//商品list规格选中下标
    /**
     * "0" selects original specs (commemProduct) and calculateCommemTotal; "1" selects member
     * specs (memberProduct) and calculateMemberTotal. The value also goes to the adapter and the
     * next screens.
     */
    private String orderType = "0";
    ImageView ivClose;//关联小贴士
    TextView tvGuanlian;
    CheckBox cbYuan;//原价
    CheckBox cbHuiyuan;//会员价
    private List<GuanLianOrderBean> guanLianOrders;//关联订单
    private CommodityDetailBean commodityDetail;//获取vip相关
    private RelatedPresenter zuHePresenter = new RelatedPresenter();//网络请求

    /**
     * Set from the main item's id in initData; the related-order query runs only when it is
     * non-empty.
     */
    protected String goodsId = "";//关联订单查询ID
    List<CommodityDetailBean.VipMemberLevel> vipLevels = new ArrayList<>();
    /**
     * Read from the "isSpecial" extra and only forwarded to the pay screen as "quan_yi_flag"; the
     * boolean isSpecial below is decided from the VIP levels instead.
     */
    private String specialFlag = "";

    // 是否是专属权商品正价购买+
    private boolean isSpecial = false;
    // 权益商品SKUcode与专属价Map+
    private HashMap<String, String> specialRightPrice = new HashMap<>();

    /**
     * Loads the Intent data that initData depends on, so it has to run first; it also inflates the
     * header whose checkboxes initData dereferences. No adapter is set here.
     */
    @Override
    public void initViews() {
        setStatusBarTransparent(tbBack);
        initHeaderView();
        tbBack.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent() != null) {
            ZuHeDetailBean zuHeDetailBean = (ZuHeDetailBean) getIntent().getSerializableExtra("zuHeDetailBean");
            mainCdInfoList.add(zuHeDetailBean.getCdInfo());
            commemGoodsList.addAll(zuHeDetailBean.getGoodsList());
            vipLevels = (List<CommodityDetailBean.VipMemberLevel>) getIntent().getSerializableExtra("hyList");
            commodityDetail = (CommodityDetailBean) getIntent().getSerializableExtra("commodityDetailBean");
            specialFlag = getIntent().getStringExtra("isSpecial");
            // Gives the main item a starting count of 1 and, when it has original specs, copies
            // the price and name of the spec at selectedPosition (0 here); an empty or null price
            // is stored as "0.0" instead.
            for (int i = 0; i < mainCdInfoList.size(); i++) {
                mainCdInfoList.get(i).setBuyNum(1);
                if (mainCdInfoList.get(0).getCommemProduct() != null && mainCdInfoList.get(i).getCommemProduct().size() > 0) {
                    if (mainCdInfoList.get(0).getCommemProduct().get(selectedPosition).price != null && !mainCdInfoList.get(0).getCommemProduct().get(selectedPosition).price.equals("")) {
                        mainCdInfoList.get(i).setPrice(mainCdInfoList.get(0).getCommemProduct().get(selectedPosition).price);
                        mainCdInfoList.get(i).setProductName(mainCdInfoList.get(0).getCommemProduct().get(selectedPosition).productName);
                    } else {
                        mainCdInfoList.get(i).setPrice("0.0");
                    }

                }
            }

            // The companion goods are also copied into memberGoodsList, so both lists start with
            // the same contents; the mode chosen later decides which one feeds the cart.
            if (zuHeDetailBean != null) {
                if (zuHeDetailBean.getGoodsList().size() > 0) {
                    memberGoodsList.addAll(zuHeDetailBean.getGoodsList());
                }
            }

            // With isForever 0 both price toggles are hidden, so the user cannot switch modes;
            // initData can still choose member mode through its other branches.
            if(commodityDetail.isForever == 0){
                cbHuiyuan.setVisibility(View.INVISIBLE);
                cbYuan.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Inflates the tip header (related-order hint, close icon and the two price toggles) and adds
     * it to the list before any adapter is set, the order ListView headers need on older platform
     * versions. It runs at the start of initViews, before the Intent goods are copied, so on that
     * path the hint text is filled in later by the related-order callback.
     */
    private void initHeaderView() {
        View headView = View.inflate(getApplication(), R.layout.lay_inverter_head_zuhe2, null);
        exListView.addHeaderView(headView);
        ivClose = (ImageView) headView.findViewById(R.id.image_close);
        tvGuanlian = (TextView) headView.findViewById(R.id.tv_guanlian);
        cbYuan = (CheckBox) headView.findViewById(R.id.chekbox_yuan);
        cbHuiyuan = (CheckBox) headView.findViewById(R.id.chekbox_huiyuan);
        if (commemGoodsList.size() > 0) {
            tvGuanlian.setText("您已购买了" + commemGoodsList.get(0).getCategoryName1() + "，点击即可选择订单进行关联。");
        }

    }

    /**
     * Registers click handlers, starts the related-order query and then builds the cart in one of
     * four ways: the right-price request, member mode, member specs for a main item without
     * original specs, or plain original mode. It uses the header views assigned in initHeaderView,
     * so initViews must have run.
     */
    @Override
    public void initData() {

        // Original price is the default selection; the branches below switch the toggles over when
        // they choose member mode.
        cbYuan.setChecked(true);
        cbYuan.setTextColor(Color.parseColor("#ff6600"));

        tvAddcart.setOnClickListener(this);
        tvGoToPay.setOnClickListener(this);
        cbYuan.setOnClickListener(this);
        cbHuiyuan.setOnClickListener(this);
        tvGuanlian.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        if (mainCdInfoList != null && mainCdInfoList.size() > 0) {
            //查询关联订单id
            goodsId = String.valueOf(mainCdInfoList.get(0).getId());
        }
        //查询关联订单
        if (!TextUtils.isEmpty(goodsId)) {
            zuHePresenter.loadRelatedOrders(getApplicationContext(), goodsId);
        }
        // With at least one related order the hint is enabled and invites linking an order; with
        // none or a null result it is disabled and says the item must be bought with the companion
        // category. Errors leave the hint unchanged.
        zuHePresenter.setOrderCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {

                List<GuanLianOrderBean> guanLianOrderBeen = (List<GuanLianOrderBean>) o;
                if (guanLianOrderBeen != null && guanLianOrderBeen.size() > 0) {
                    guanLianOrders = guanLianOrderBeen;
                    //是否能关联订单
                    if (guanLianOrders.size() > 0) {
                        tvGuanlian.setEnabled(true);
                        tvGuanlian.setText("您已购买了" + commemGoodsList.get(0).getCategoryName1() + "，点击即可选择订单进行关联。");
                    }
                } else {
                    tvGuanlian.setEnabled(false);//取消点击事件
                    if (commemGoodsList.size() > 0) {
                        tvGuanlian.setText("该商品需搭配" + commemGoodsList.get(0).getCategoryName1() + "一起购买。");
                    }

                }
            }

            @Override
            public void onError(int status, String msg) {
            }
        });

        //查询专属价格+
        String conId = null;
        // Uses the first VIP level whose aBoolean flag is set: its conId goes with the price
        // request and its isSpecial decides whether right prices are fetched. With no flagged
        // level isSpecial stays false and conId stays null.
        if (vipLevels != null && vipLevels.size() > 0) {
            for (CommodityDetailBean.VipMemberLevel vc : vipLevels) {
                if (vc.aBoolean) {
                    conId = vc.conId;
                    isSpecial = vc.isSpecial;
                    break;
                }
            }
        }
        // The request body is a JSON array with one object per commodity, the main item first and
        // then each companion with member specs. Example: main id 7 with SKUs A and B, and one
        // companion whose first member spec id is 9 with SKU C, gives
        // [{"commodityId":7,"list":["A","B"]},{"commodityId":9,"list":["C"]}]. An exception while
        // building is printed and the array is sent as far as it got.
        if (isSpecial) {
            JSONArray jsonArray = new JSONArray();
            try {
                JSONObject mainJson = new JSONObject();
                mainJson.put("commodityId", mainCdInfoList.get(0).getId());
                List<ZuHeDetailBean.MemberProductListBean> memberProductList = mainCdInfoList.get(0).getMemberProduct();
                JSONArray mainSKUArr = new JSONArray();
                for (ZuHeDetailBean.MemberProductListBean productListBean : memberProductList) {
                    mainSKUArr.put(productListBean.commoditySpecifiNo);
                }
                mainJson.put("list", mainSKUArr);
                jsonArray.put(mainJson);
                for (ZuHeDetailBean.CdInfo cdInfo : commemGoodsList) {
                    if (cdInfo.getMemberProduct() == null || cdInfo.getMemberProduct().size() == 0) {
                        continue;
                    }
                    JSONObject minorJson = new JSONObject();
                    // A companion's commodityId is taken from the id of its first member spec;
                    // companions without member specs are left out.
                    minorJson.put("commodityId", cdInfo.getMemberProduct().get(0).id);
                    List<ZuHeDetailBean.MemberProductListBean> memberProductListMinor = cdInfo.getMemberProduct();
                    JSONArray minorSKUArr = new JSONArray();
                    for (ZuHeDetailBean.MemberProductListBean productListBean : memberProductListMinor) {
                        minorSKUArr.put(productListBean.commoditySpecifiNo);
                    }
                    minorJson.put("list", minorSKUArr);
                    jsonArray.put(minorJson);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The loading indicator stays up until the combo price callback's success or error
            // path calls hideLoading.
            showLoading();
            zuHePresenter.loadComboPrices(getApplicationContext(), jsonArray.toString(), conId);
        } else {
            // Member mode is chosen here when isForever is 1 and at least one companion has member
            // specs; each companion is reset to count 1 and priced from its first member spec, and
            // only those with member specs become children.
            if(commodityDetail.isForever == 1 && !isAllGoodsWithoutMember()){
                selectedPosition = 0;
                cbHuiyuan.setChecked(true);
                cbHuiyuan.setTextColor(Color.parseColor("#ff6600"));
                cbYuan.setChecked(false);
                cbYuan.setTextColor(Color.parseColor("#666666"));
                orderType = "1";
                storeList.clear();
                groupChildMap.clear();
                for (int i = 0; i < memberGoodsList.size(); i++) {
                    memberGoodsList.get(i).setBuyNum(1);
                    if (memberGoodsList.get(i).getMemberProduct() != null && memberGoodsList.get(i).getMemberProduct().size() > 0) {
                        memberGoodsList.get(i).setPrice(memberGoodsList.get(i).getMemberProduct().get(0).price);
                        memberGoodsList.get(i).setProductName(memberGoodsList.get(i).getMemberProduct().get(0).productName);
                    }

                }
                List<ZuHeDetailBean.CdInfo> memberProduct = new ArrayList<>();
                // groupChildMap is read with group.getId(), and the children are stored under "1",
                // the same string used when creating this group; the two must agree or the lookups
                // return null.
                StoreInfo mainProductStore = new StoreInfo("1", "", mainCdInfoList);
                //设置商品数据
                for (int i = 0; i < memberGoodsList.size(); i++) {
                    if (memberGoodsList.get(i).getMemberProduct() != null && memberGoodsList.get(i).getMemberProduct().size() > 0) {
                        memberProduct.add(memberGoodsList.get(i));
                    }
                }
                storeList.add(mainProductStore);
                groupChildMap.put("1", memberProduct);
                shopcartAdapter = new ZuHe2ShopcartAdapter(storeList, groupChildMap, orderType, getApplication());
                shopcartAdapter.setCheckListener(this); // 关键步骤1,设置复选框的选择事件
                shopcartAdapter.setModifyCountListener(this);// 关键步骤2,设置数量增减的点击事件
                shopcartAdapter.setGroupEditorListener(this);
                exListView.setAdapter(shopcartAdapter);
                // Each group is expanded so the children show without a tap. The total is computed
                // only after the adapter exists because the calculate methods call
                // shopcartAdapter.setBuyNum.
                for (int i = 0; i < shopcartAdapter.getGroupCount(); i++)
                    exListView.expandGroup(i); // 关键步骤3,初始化时，将ExpandableListView以展开的方式呈现
                calculateMemberTotal();
                shopcartAdapter.notifyDataSetChanged();
            } else if (vipLevels.size() > 0 && mainCdInfoList.get(0).getCommemProduct().size() == 0) {
                //设置商品数据
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    commemGoodsList.get(i).setBuyNum(1);
                    if (commemGoodsList.get(i).getMemberProduct() != null && commemGoodsList.get(i).getMemberProduct().size() > 0) {
                        commemGoodsList.get(i).setPrice(commemGoodsList.get(i).getMemberProduct().get(0).price);
                        commemGoodsList.get(i).setProductName(commemGoodsList.get(i).getMemberProduct().get(0).productName);
                    }
                }
                List<ZuHeDetailBean.CdInfo> commemProduct = new ArrayList<>();
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    if (commemGoodsList.get(i).getMemberProduct() != null && commemGoodsList.get(i).getMemberProduct().size() > 0) {
                        commemProduct.add(commemGoodsList.get(i));
                    }
                }
                StoreInfo mainProductStore = new StoreInfo("1", "", mainCdInfoList);
                storeList.add(mainProductStore);
                groupChildMap.put("1", commemProduct);

                selectedPosition = 0;
                cbHuiyuan.setChecked(true);
                cbHuiyuan.setTextColor(Color.parseColor("#ff6600"));
                cbYuan.setChecked(false);
                cbYuan.setTextColor(Color.parseColor("#666666"));
                orderType = "1";
                shopcartAdapter = new ZuHe2ShopcartAdapter(storeList, groupChildMap, orderType, getApplication());
                shopcartAdapter.setCheckListener(this); // 关键步骤1,设置复选框的选择事件
                shopcartAdapter.setModifyCountListener(this);// 关键步骤2,设置数量增减的点击事件
                shopcartAdapter.setGroupEditorListener(this);
                exListView.setAdapter(shopcartAdapter);
                for (int i = 0; i < shopcartAdapter.getGroupCount(); i++)
                    exListView.expandGroup(i); // 关键步骤3,初始化时，将ExpandableListView以展开的方式呈现
                shopcartAdapter.notifyDataSetChanged();
                // Hiding both toggles keeps the cart in member mode, since the main item has no
                // original specs for 原价 to price.
                cbYuan.setVisibility(View.INVISIBLE);
                cbHuiyuan.setVisibility(View.INVISIBLE);
            } else {
                //设置商品数据
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    commemGoodsList.get(i).setBuyNum(1);
                    if (commemGoodsList.get(i).getCommemProduct() != null && commemGoodsList.get(i).getCommemProduct().size() > 0) {
                        commemGoodsList.get(i).setPrice(commemGoodsList.get(i).getCommemProduct().get(0).price);
                        commemGoodsList.get(i).setProductName(commemGoodsList.get(i).getCommemProduct().get(0).productName);
                    }
                }
                List<ZuHeDetailBean.CdInfo> commemProduct = new ArrayList<>();
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    if (commemGoodsList.get(i).getCommemProduct() != null && commemGoodsList.get(i).getCommemProduct().size() > 0) {
                        commemProduct.add(commemGoodsList.get(i));
                    }
                }
                StoreInfo mainProductStore = new StoreInfo("1", "", mainCdInfoList);
                storeList.add(mainProductStore);
                groupChildMap.put("1", commemProduct);

                shopcartAdapter = new ZuHe2ShopcartAdapter(storeList, groupChildMap, orderType, getApplication());
                shopcartAdapter.setCheckListener(this); // 关键步骤1,设置复选框的选择事件
                shopcartAdapter.setModifyCountListener(this);// 关键步骤2,设置数量增减的点击事件
                shopcartAdapter.setGroupEditorListener(this);
                exListView.setAdapter(shopcartAdapter);
                for (int i = 0; i < shopcartAdapter.getGroupCount(); i++)
                    exListView.expandGroup(i); // 关键步骤3,初始化时，将ExpandableListView以展开的方式呈现
                shopcartAdapter.notifyDataSetChanged();

                // If any companion lacks member specs, both toggles are hidden, so member mode
                // cannot be picked for a set that only partly has member prices.
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    if ((commemGoodsList.get(i).getMemberProduct() == null || commemGoodsList.get(i).getMemberProduct().size() == 0)) {
                        cbHuiyuan.setVisibility(View.INVISIBLE);
                        cbYuan.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        // 查询专属权商品分组价格回调+
        zuHePresenter.setComboPriceCallback(new IDataCallBack() {
            // Stores each returned SKU's right price in specialRightPrice under its skuCode, then
            // rebuilds the cart in member mode with the adapter set to use that map. Counts and
            // names are reset on commemGoodsList, while the children come from memberGoodsList
            // filtered to items with member specs.
            @Override
            public void onSuccess(Object o) {
                List<ZuHePriceBean> zuHePriceBeanList = (List<ZuHePriceBean>) o;
                if (zuHePriceBeanList != null && zuHePriceBeanList.size() > 0) {
                    for (ZuHePriceBean zuHePriceBean : zuHePriceBeanList) {
                        List<SpecialProductBean> special = zuHePriceBean.list;
                        for (SpecialProductBean sbb : special) {
                            specialRightPrice.put(sbb.skuCode, sbb.rightPrice);
                        }
                    }
                    selectedPosition = 0;
                    cbHuiyuan.setChecked(true);
                    cbHuiyuan.setTextColor(Color.parseColor("#ff6600"));
                    cbYuan.setChecked(false);
                    cbYuan.setTextColor(Color.parseColor("#666666"));
                    orderType = "1";
                    storeList.clear();
                    groupChildMap.clear();
                    StoreInfo mainProductStore = new StoreInfo("1", "", mainCdInfoList);
                    storeList.add(mainProductStore);
                    for (int i = 0; i < commemGoodsList.size(); i++) {
                        commemGoodsList.get(i).setBuyNum(1);
                        if (commemGoodsList.get(i).getCommemProduct() != null && commemGoodsList.get(i).getCommemProduct().size() > 0) {
                            commemGoodsList.get(i).setPrice(commemGoodsList.get(i).getCommemProduct().get(0).price);
                            commemGoodsList.get(i).setProductName(commemGoodsList.get(i).getCommemProduct().get(0).productName);
                        }
                    }
                    List<ZuHeDetailBean.CdInfo> memberProduct = new ArrayList<>();
                    for (int i = 0; i < memberGoodsList.size(); i++) {
                        if (memberGoodsList.get(i).getMemberProduct() != null && memberGoodsList.get(i).getMemberProduct().size() > 0) {
                            memberProduct.add(memberGoodsList.get(i));
                        }
                    }
                    groupChildMap.put("1", memberProduct);
                    shopcartAdapter = new ZuHe2ShopcartAdapter(storeList, groupChildMap, orderType, getApplication());
                    shopcartAdapter.setCheckListener(ZuHeCommodity2Activity.this); // 关键步骤1,设置复选框的选择事件
                    shopcartAdapter.setModifyCountListener(ZuHeCommodity2Activity.this);// 关键步骤2,设置数量增减的点击事件
                    shopcartAdapter.setGroupEditorListener(ZuHeCommodity2Activity.this);
                    // Member price mode plus the price map makes the adapter show right prices;
                    // calculateMemberTotal reads the same map because isSpecial is true on this
                    // path.
                    shopcartAdapter.setMemberPriceMode(true);
                    shopcartAdapter.setPriceMap(specialRightPrice);
                    exListView.setAdapter(shopcartAdapter);
                    for (int i = 0; i < shopcartAdapter.getGroupCount(); i++)
                        exListView.expandGroup(i); // 关键步骤3,初始化时，将ExpandableListView以展开的方式呈现
                    calculateMemberTotal();
                    shopcartAdapter.notifyDataSetChanged();
                    hideLoading();
                } else {
                    // Without right prices the cart opens at original price, as the 原价 toggle
                    // builds it.
                    if (mainCdInfoList.get(0).getCommemProduct() != null && mainCdInfoList.get(0).getCommemProduct().size() > 0) {
                        onClick(cbYuan);
                    }
                    hideLoading();
                }
            }

            @Override
            public void onError(int status, String msg) {
                // An error takes the same fallback as an empty result: the original-price cart if
                // the main item has original specs, otherwise no adapter is set.
                if (mainCdInfoList.get(0).getCommemProduct() != null && mainCdInfoList.get(0).getCommemProduct().size() > 0) {
                    onClick(cbYuan);
                }
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zuheshangpin2;
    }

    //组group状态改变
    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // 批量处理，设置这个组下面的所有子条目为选中状态
        StoreInfo group = storeList.get(groupPosition);
        // Sets every child of the group to the new state; the main item is the group itself, not a
        // child, so it gets no choose flag here. The total for the current mode is then
        // recomputed.
        List<ZuHeDetailBean.CdInfo> productList = groupChildMap.get(group.getId());
        for (int i = 0; i < productList.size(); i++) {
            ZuHeDetailBean.CdInfo shop = productList.get(i);
            shop.setChoosed(isChecked);
        }
        shopcartAdapter.notifyDataSetChanged();
        if (orderType.equals("0")) {
            calculateCommemTotal();
        } else if (orderType.equals("1")) {
            calculateMemberTotal();
        }
    }

    //子条目checkbox状态改变
    @Override
    public void checkChild(int groupPosition, int childPosition,
                           boolean isChecked) {
        StoreInfo store = storeList.get(groupPosition);
        List<ZuHeDetailBean.CdInfo> productList = groupChildMap.get(store.getId());

        // Compares each child's current flag with isChecked. Example: three children all checked
        // and one is unchecked; the first mismatch sets allChoose false and the group is
        // unchecked. Checking the last unchecked child makes all match and the group becomes
        // checked.
        boolean allChoose = true;// 该组是否全选
        //判断该组下面的所有子条目是否全选
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).isChoosed() != isChecked) {
                allChoose = false;
                break;
            }
        }

        if (allChoose) {
            store.setChoosed(isChecked);
        } else {// 否则，组元素一律设置未选中状态
            store.setChoosed(false);
        }
        shopcartAdapter.notifyDataSetChanged();
        if (orderType.equals("0")) {
            calculateCommemTotal();
        } else if (orderType.equals("1")) {
            calculateMemberTotal();
        }

    }

    //增加
    @Override
    public void doIncrease(int groupPosition, View showCountView) {
        StoreInfo group = (StoreInfo) shopcartAdapter.getGroup(groupPosition);

        // A group count step acts on the main item, element 0 of the group's list, then reprices
        // the current mode.
        ZuHeDetailBean.CdInfo product = group.getList().get(0);
        int currentCount = product.getBuyNum();
        // 50 is the upper bound; at 50 a toast is shown and the count and total stay unchanged.
        if (currentCount == 50) {
            ToastUtils.show(getApplication(), "数量至多添加50件商品");
            return;
        }
        currentCount++;
        product.setBuyNum(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        if (orderType.equals("0")) {
            calculateCommemTotal();
        } else if (orderType.equals("1")) {
            calculateMemberTotal();
        }
    }

    //减
    @Override
    public void doDecrease(int groupPosition, View showCountView) {
        StoreInfo shop = (StoreInfo) shopcartAdapter.getGroup(groupPosition);
        ZuHeDetailBean.CdInfo product = shop.getList().get(0);
        int currentCount = product.getBuyNum();
        // 1 is the lower bound; a decrease at 1 returns silently without repricing.
        if (currentCount == 1)
            return;
        currentCount--;
        product.setBuyNum(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        if (orderType.equals("0")) {
            calculateCommemTotal();
        } else if (orderType.equals("1")) {
            calculateMemberTotal();
        }
    }

    // 主商品列表
    @Override
    public void doDecreaseText(int groupPosition, View showCountView) {
        // Opens the spec picker for the main item with request code 0, passing the adapter's
        // current product index and the right-price map; onActivityResult applies the picked index
        // to selectedPosition. Nothing opens when the group has no item.
        StoreInfo shop = (StoreInfo) shopcartAdapter.getGroup(groupPosition);
        if (shop != null) {
            if (shop.getList().size() > 0) {
                ZuHeDetailBean.CdInfo cdInfo = shop.getList().get(0);
                Bundle bundle = new Bundle();
                bundle.putSerializable("productList", cdInfo);

                bundle.putSerializable("special_right_price", specialRightPrice);
                bundle.putSerializable("is_special_right", isSpecial);

                bundle.putInt("group_or_child", 0);
                Intent intent = new Intent(getApplication(), BrandZuHeDiaogActivity.class);
                bundle.putInt("group_select_postion", shopcartAdapter.getProductIndex());
                intent.putExtra("type", orderType);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0);

            }
        }

    }

    // 关联商品列表
    @Override
    public void doDecreaseText(int groupPosition, int childPosition, View showCountView) {
        // Opens the spec picker for a companion with request code 1, but only when it has specs
        // for the current mode: original specs for "0", member specs for "1". The child's current
        // spec index and position are sent so onActivityResult can write the choice back.
        ZuHeDetailBean.CdInfo product = (ZuHeDetailBean.CdInfo) shopcartAdapter.getChild(groupPosition, childPosition);
        if (orderType.equals("0") && product != null) {
            if (product.getCommemProduct().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("productList", product);

                bundle.putSerializable("special_right_price", specialRightPrice);
                bundle.putSerializable("is_special_right", isSpecial);

                bundle.putInt("group_or_child", 1);
                Intent intent = new Intent(getApplication(), BrandZuHeDiaogActivity.class);

                intent.putExtra("type", orderType);
                // The child is read from group 0, the only group the build paths add.
                intent.putExtra("child_select_postion", ((ZuHeDetailBean.CdInfo) shopcartAdapter.getChild(0, childPosition)).postion);
                intent.putExtra("childPosition", childPosition);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }

        } else if (orderType.equals("1") && product != null) {

            if (product.getMemberProduct().size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("productList", product);

                bundle.putSerializable("special_right_price", specialRightPrice);
                bundle.putSerializable("is_special_right", isSpecial);

                bundle.putInt("group_or_child", 1);
                Intent intent = new Intent(getApplication(), BrandZuHeDiaogActivity.class);

                intent.putExtra("type", orderType);
                intent.putExtra("child_select_postion", ((ZuHeDetailBean.CdInfo) shopcartAdapter.getChild(0, childPosition)).postion);

                intent.putExtra("childPosition", childPosition);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
            }
        }
    }

    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Same cap of 50 as the main item. Because the totals set the main item's count to the sum
        // of chosen child units, stepping a chosen child also moves the main item's count by one.
        ZuHeDetailBean.CdInfo product = (ZuHeDetailBean.CdInfo) shopcartAdapter.getChild(groupPosition, childPosition);
        int currentCount = product.getBuyNum();
        if (currentCount == 50) {
            ToastUtils.show(getApplication(), "数量至多添加50件商品");
            return;
        }
        currentCount++;
        product.setBuyNum(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        if (orderType.equals("0")) {
            calculateCommemTotal();
        } else if (orderType.equals("1")) {
            calculateMemberTotal();
        }
    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        ZuHeDetailBean.CdInfo product = (ZuHeDetailBean.CdInfo) shopcartAdapter.getChild(groupPosition, childPosition);
        int currentCount = product.getBuyNum();
        // Children share the lower bound of 1 with the main item.
        if (currentCount == 1)
            return;
        currentCount--;
        product.setBuyNum(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        if (orderType.equals("0")) {
            calculateCommemTotal();
        } else if (orderType.equals("1")) {
            calculateMemberTotal();
        }
    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {
        // Removes the child, and removes the group as well once it has no children; the group's
        // key stays in groupChildMap.
        groupChildMap.get(storeList.get(groupPosition).getId()).remove(childPosition);
        StoreInfo group = storeList.get(groupPosition);
        // 移除数组元素
        if ((groupChildMap.get(group.getId())).size() == 0) {
            storeList.remove(groupPosition);
        }

        shopcartAdapter.notifyDataSetChanged();
    }

    @Override
    public void groupEdit(int groupPosition) {
        storeList.get(groupPosition).setIsEdtor(true);
        shopcartAdapter.notifyDataSetChanged();
    }

    //组全选状态
    private boolean isAllGroupChoosed() {
        // True only when every group is chosen; an empty storeList also yields true.
        boolean isAllChoose = true;
        // 全选和反选
        for (StoreInfo store : storeList) {
            if (!store.isChoosed()) {
                isAllChoose = false;
                break;
            }
        }
        return isAllChoose;
    }

    /**
     * 统计操作<br>
     * 1.先清空全局计数器<br>
     * 2.遍历所有子元素，只要是被选中状态的，就进行相关的计算操作<br>
     * 3.给底部的textView进行数据填充
     */
    // 关联商品价格计算
    private void calculateCommemTotal() {
        // Adds each chosen child at its original spec price (commemProduct at the child's
        // postion). Then it sets the main item's count to the number of chosen child units and
        // adds the main item at its spec at selectedPosition. Example: child A count 2 at "10.00"
        // and child B count 1 at "5.50" give count 3 and 25.50; with a main spec of "100" the main
        // item adds 3×100, so the total is 325.50 and totalCount is 6. With no child chosen, the
        // main count and the total are both 0.
        totalCount = 0;
        totalPrice = 0.00;
        int count = 0;

        for (int i = 0; i < storeList.size(); i++) {
            StoreInfo group = storeList.get(i);
            List<ZuHeDetailBean.CdInfo> mainList = group.getList();
            List<ZuHeDetailBean.CdInfo> productList = groupChildMap.get(group.getId());

            for (int j = 0; j < productList.size(); j++) {
                ZuHeDetailBean.CdInfo product = productList.get(j);
                if (product.isChoosed()) {
                    totalCount += product.getBuyNum();
                    List<ZuHeDetailBean.CommemProductListBean> commemProduct = product.getCommemProduct();
                    // Prices are parsed with Double.valueOf, so a null or non-numeric spec price
                    // throws here.
                    totalPrice += Double.valueOf(commemProduct.get(product.postion).price) * (double) product.getBuyNum();
                    count = count + product.getBuyNum();
                }
            }

            for (int j = 0; j < mainList.size(); j++) {
                ZuHeDetailBean.CdInfo cdInfo = mainList.get(j);
                cdInfo.setBuyNum(count);
                String galinliPrice = cdInfo.getCommemProduct().get(selectedPosition).price;
                totalCount += cdInfo.getBuyNum();
                totalPrice = totalPrice + cdInfo.getBuyNum() * Double.valueOf(galinliPrice);
            }
        }
        // "#0.00" keeps two decimals and at least one integer digit, e.g. 0.5 gives "0.50"; the
        // adapter also receives the chosen child units as its buy count.
        DecimalFormat df = new DecimalFormat("#0.00");
        tvTotalPrice.setText(StringUtils.formatPrice("¥ " + df.format(totalPrice)));
        tvGoToPay.setText("立即购买");
        shopcartAdapter.setBuyNum(count);
        shopcartAdapter.notifyDataSetChanged();
    }

    // 关联商品  会员价价格计算
    private void calculateMemberTotal() {
        // Follows the same flow as calculateCommemTotal but uses member specs, and counts a child
        // only if it is chosen and getPricehy() is not null. Without isSpecial a child's price is
        // its member spec price at postion; with isSpecial it is the right price looked up by that
        // spec's commoditySpecifiNo.
        totalCount = 0;
        totalPrice = 0.00;
        int count = 0;
        for (int i = 0; i < storeList.size(); i++) {
            StoreInfo group = storeList.get(i);
            List<ZuHeDetailBean.CdInfo> mainList = group.getList();
            List<ZuHeDetailBean.CdInfo> productList = groupChildMap.get(group.getId());
            for (int j = 0; j < productList.size(); j++) {
                ZuHeDetailBean.CdInfo product = productList.get(j);
                if (product.isChoosed() && product.getPricehy() != null) {
                    totalCount += product.getBuyNum();
                    if(!isSpecial) {
                        List<ZuHeDetailBean.MemberProductListBean> memberProduct = product.getMemberProduct();
                        totalPrice += Double.valueOf(memberProduct.get(product.postion).price) * (double) product.getBuyNum();
                        count = count + product.getBuyNum();
                    }else{
                        List<ZuHeDetailBean.MemberProductListBean> memberProduct = product.getMemberProduct();
                        double price = 0;
                        if(specialRightPrice!=null){
                            // Example: spec "SKU1" mapped to "8.8" with count 2 adds 17.6; a spec
                            // missing from the map adds 0, but its units still count toward the
                            // main item's count.
                            String priceTmp = specialRightPrice.get(memberProduct.get(product.postion).commoditySpecifiNo);
                            if(priceTmp!=null){
                                price = Double.valueOf(priceTmp);
                            }
                        }
                        totalPrice += price * (double)product.getBuyNum();
                        count = count + product.getBuyNum();
                    }
                }
            }

            // The main item takes the summed child count and is priced at its member spec at
            // selectedPosition, or at its right price when isSpecial. A missing right price leaves
            // its amount out of the total, but its units still enter totalCount.
            for (int j = 0; j < mainList.size(); j++) {
                ZuHeDetailBean.CdInfo cdInfo = mainList.get(j);
                cdInfo.setBuyNum(count);
                String galinliPrice = "0";
                if(!isSpecial){
                    galinliPrice = cdInfo.getMemberProduct().get(selectedPosition).price;
                }else{
                    if(specialRightPrice!=null){
                        galinliPrice = specialRightPrice.get(cdInfo.getMemberProduct().get(selectedPosition).commoditySpecifiNo);
                    }
                }
                totalCount += cdInfo.getBuyNum();
                if(galinliPrice!=null){
                    totalPrice = totalPrice + cdInfo.getBuyNum() * Double.valueOf(galinliPrice);
                }
            }
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        tvTotalPrice.setText(StringUtils.formatPrice("¥ " + df.format(totalPrice)));
        tvGoToPay.setText("立即购买");
        shopcartAdapter.setBuyNum(count);
        shopcartAdapter.notifyDataSetChanged();
    }

    //Button事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chekbox_huiyuan:
                // Member-price toggle: resets each companion to count 1 and its first member spec,
                // rebuilds the single-group cart from memberGoodsList with a new adapter, and
                // recomputes the member total.
                selectedPosition = 0;
                cbHuiyuan.setChecked(true);
                cbHuiyuan.setTextColor(Color.parseColor("#ff6600"));
                cbYuan.setChecked(false);
                cbYuan.setTextColor(Color.parseColor("#666666"));
                storeList.clear();
                groupChildMap.clear();
                for (int i = 0; i < memberGoodsList.size(); i++) {
                    memberGoodsList.get(i).setBuyNum(1);
                    if (memberGoodsList.get(i).getMemberProduct() != null && memberGoodsList.get(i).getMemberProduct().size() > 0) {
                        memberGoodsList.get(i).setPrice(memberGoodsList.get(i).getMemberProduct().get(0).price);
                        memberGoodsList.get(i).setProductName(memberGoodsList.get(i).getMemberProduct().get(0).productName);
                    }
                    // Setting postion to 0 makes the totals read the first spec, matching the
                    // price and name copied just above.
                    memberGoodsList.get(i).postion = 0;

                }
                List<ZuHeDetailBean.CdInfo> memberProduct = new ArrayList<>();
                for (int i = 0; i < memberGoodsList.size(); i++) {
                    if (memberGoodsList.get(i).getMemberProduct() != null && memberGoodsList.get(i).getMemberProduct().size() > 0) {
                        memberProduct.add(memberGoodsList.get(i));
                    }
                }
                StoreInfo mainProductStore = new StoreInfo("1", "", mainCdInfoList);
                storeList.add(mainProductStore);
                groupChildMap.put("1", memberProduct);
                orderType = "1";
                shopcartAdapter = new ZuHe2ShopcartAdapter(storeList, groupChildMap, orderType, getApplication());
                shopcartAdapter.setCheckListener(this); // 关键步骤1,设置复选框的选择事件
                shopcartAdapter.setModifyCountListener(this);// 关键步骤2,设置数量增减的点击事件
                shopcartAdapter.setGroupEditorListener(this);
                exListView.setAdapter(shopcartAdapter);
                for (int i = 0; i < shopcartAdapter.getGroupCount(); i++)
                    exListView.expandGroup(i); // 关键步骤3,初始化时，将ExpandableListView以展开的方式呈现
                calculateMemberTotal();
                shopcartAdapter.notifyDataSetChanged();
                break;

            case R.id.chekbox_yuan:
                // Original-price toggle: the same rebuild from commemGoodsList with original specs
                // and orderType "0", followed by calculateCommemTotal. The combo price callbacks
                // also use it as their fallback.
                selectedPosition = 0;
                cbYuan.setChecked(true);
                cbYuan.setTextColor(Color.parseColor("#ff6600"));
                cbHuiyuan.setChecked(false);
                cbHuiyuan.setTextColor(Color.parseColor("#666666"));
                storeList.clear();
                groupChildMap.clear();
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    commemGoodsList.get(i).setBuyNum(1);
                    if (commemGoodsList.get(i).getCommemProduct() != null && commemGoodsList.get(i).getCommemProduct().size() > 0) {
                        commemGoodsList.get(i).setPrice(commemGoodsList.get(i).getCommemProduct().get(0).price);
                        commemGoodsList.get(i).setProductName(commemGoodsList.get(i).getCommemProduct().get(0).productName);
                    }
                    commemGoodsList.get(i).postion = 0;

                }
                List<ZuHeDetailBean.CdInfo> commemProduct = new ArrayList<>();
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    if (commemGoodsList.get(i).getCommemProduct() != null && commemGoodsList.get(i).getCommemProduct().size() > 0) {
                        commemProduct.add(commemGoodsList.get(i));
                    }
                }
                StoreInfo mainProductStore1 = new StoreInfo("1", "", mainCdInfoList);
                storeList.add(mainProductStore1);
                groupChildMap.put("1", commemProduct);
                orderType = "0";
                shopcartAdapter = new ZuHe2ShopcartAdapter(storeList, groupChildMap, orderType, getApplication());
                shopcartAdapter.setCheckListener(this); // 关键步骤1,设置复选框的选择事件
                shopcartAdapter.setModifyCountListener(this);// 关键步骤2,设置数量增减的点击事件
                shopcartAdapter.setGroupEditorListener(this);
                exListView.setAdapter(shopcartAdapter);
                for (int i = 0; i < shopcartAdapter.getGroupCount(); i++)
                    exListView.expandGroup(i); // 关键步骤3,初始化时，将ExpandableListView以展开的方式呈现
                calculateCommemTotal();
                shopcartAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_go_to_pay:
                // Only companions are counted, so at least one chosen child is required; the main
                // item alone cannot be bought.
                if (getSelectedCount() == 0) {
                    ToastUtils.show(getApplication(), "请选择需要关联的商品一起购买");
                    return;
                }
                // Member price with no VIP levels stops here with a tip dialog.
                if (cbHuiyuan.isChecked() && vipLevels.size() <= 0) {
                    showTipDialog("您暂时不能享受折扣价，请原价购买");
                    return;
                }

                String leveleName = "";
                String id = "";
                String conId = "";//会员活动ID
                // Takes the name, id and conId of the first VIP level with aBoolean set; if none
                // is flagged, all three stay empty strings.
                if (vipLevels != null && vipLevels.size() > 0) {
                    for (CommodityDetailBean.VipMemberLevel vc : vipLevels) {
                        if (vc.aBoolean) {
                            leveleName = vc.rightItmeName;
                            id = vc.id;
                            conId = vc.conId;
                            break;
                        }
                    }
                }

                Bundle bundle1 = new Bundle();
                Intent intent1 = new Intent(getApplication(), BrandConfirPayActivity3.class);
                // The casts hold because HashMap and ArrayList implement Serializable; the pay
                // screen receives the current cart state, including counts and spec indexes.
                bundle1.putSerializable("shoppingCartList", (Serializable) groupChildMap);
                bundle1.putSerializable("groups", (Serializable) storeList);
                bundle1.putBoolean("zuhegoods", true);
                bundle1.putString("identity", UserUtils.getIdentity(getApplication()));
                bundle1.putString("order_type", orderType);
                bundle1.putString("combtype", "2");
                bundle1.putString("quan_yi_name", leveleName);
                bundle1.putString("quan_yi_flag", specialFlag);
                bundle1.putString("equityId",id);
                bundle1.putString("equityConId",conId);

                bundle1.putBoolean("is_special_right", isSpecial);
                bundle1.putSerializable("special_right_price", specialRightPrice);

                // isZhuanLi is passed through from the launching Intent and defaults to false.
                if (getIntent() != null) {
                    bundle1.putBoolean("isZhuanLi", getIntent().getBooleanExtra("isZhuanLi", false));
                }
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;

            case R.id.tv_guanlian:
                // The related-order screen gets orderType from the toggles: "0" when 原价 is checked
                // and "1" otherwise, including when neither is checked.
                if (cbYuan.isChecked()) {
                    orderType = "0";
                } else if (cbHuiyuan.isChecked()) {
                    orderType = "1";
                } else {
                    orderType = "1";
                }

                String leveleName2 = "";
                if (vipLevels != null && vipLevels.size() > 0) {
                    for (CommodityDetailBean.VipMemberLevel vc : vipLevels) {
                        if (vc.aBoolean) {
                            leveleName2 = vc.rightItmeName;
                            break;
                        }
                    }
                }

                Bundle bundle = new Bundle();
                Intent intent = new Intent(getApplication(), BrandConfirPayActivity2.class);
                bundle.putSerializable("shoppingCartList", (Serializable) groupChildMap);
                bundle.putSerializable("groups", (Serializable) storeList);
                bundle.putBoolean("zuhegoods", true);
                bundle.putString("identity", UserUtils.getIdentity(getApplication()));
                bundle.putString("order_type", orderType);
                bundle.putString("combtype", "2");
                bundle.putString("quan_yi_name", leveleName2);
                // commodityDetail is dereferenced here, so this path needs the
                // "commodityDetailBean" extra.
                bundle.putString("category_one", commodityDetail.categoryId1);
                bundle.putString("category_two", commodityDetail.categoryId2);
                if (getIntent() != null) {
                    bundle.putBoolean("isZhuanLi", getIntent().getBooleanExtra("isZhuanLi", false));
                }
                intent.putExtras(bundle);

                startActivity(intent);

                break;

            case R.id.image_close:
                // Hides the related-order hint together with its close icon.
                tvGuanlian.setVisibility(View.GONE);
                ivClose.setVisibility(View.GONE);
                // A main item with neither original specs nor right prices has no cart.
                if (shopcartAdapter != null) {
                    shopcartAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter's work through disposeAll before the base class teardown.
        zuHePresenter.disposeAll();
        super.onDestroy();
    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    /**
     * Counts chosen children across all groups, not units and not the main item; two chosen
     * children with counts 3 and 1 give 2.
     */
    public int getSelectedCount() {
        int selectedCount = 0;
        for (int i = 0; i < storeList.size(); i++) {
            StoreInfo group = storeList.get(i);

            List<ZuHeDetailBean.CdInfo> productList = groupChildMap.get(group.getId());
            for (int j = 0; j < productList.size(); j++) {
                ZuHeDetailBean.CdInfo product = productList.get(j);
                if (product.isChoosed()) {
                    selectedCount++;
                }
            }
        }

        return selectedCount;
    }

    //规格选择返回下标
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 666 from the picker carries the chosen spec index in "postion", defaulting
        // to 0. Request 0 updates the main item's selectedPosition and the adapter's product
        // index, then reprices.
        if (requestCode == 0 && resultCode == 666) {
            selectedPosition = data.getIntExtra("postion", 0);
            shopcartAdapter.setProductIndex(selectedPosition);
            shopcartAdapter.notifyDataSetChanged();
            if (orderType.equals("0")) {
                calculateCommemTotal();
            } else if (orderType.equals("1")) {
                calculateMemberTotal();
            }
        }

        if (requestCode == 1 && resultCode == 666) {
            int selectedPosition = data.getIntExtra("postion", 0);
            // Request 1 writes the picked index into the child at "childPosition" in group 0, and
            // the totals then read it as that child's postion.
            int selectPosition = data.getIntExtra("childPosition", 0);
            ((ZuHeDetailBean.CdInfo) shopcartAdapter.getChild(0, selectPosition)).postion = selectedPosition;
            shopcartAdapter.notifyDataSetChanged();
            if (orderType.equals("0")) {
                calculateCommemTotal();
            } else if (orderType.equals("1")) {
                calculateMemberTotal();
            }
        }
    }

    /**
     * 提示弹框
     */
    protected void showTipDialog(String msg) {
        // Builds the project's custom dialog with a title and the message; both buttons only
        // dismiss it.
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(msg);
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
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

    /**
     * True when no companion in memberGoodsList has member specs, including when the list is empty
     * (0 equals 0); any exception makes it return false.
     */
    private boolean isAllGoodsWithoutMember(){
        boolean flag = false;
        try {
            int member_count = 0;
            for (int i = 0; i < memberGoodsList.size(); i++) {
                if(memberGoodsList.get(i).getMemberProduct() == null || memberGoodsList.get(i).getMemberProduct().size() == 0){
                    member_count++;
                }
            }
            if(member_count == memberGoodsList.size()){
                flag = true;
            }
        }catch (Exception e){

        }
        return flag;
    }
}
