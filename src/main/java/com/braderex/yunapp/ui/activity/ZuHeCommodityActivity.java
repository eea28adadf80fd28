/*
 * Runs a combination-purchase screen: one main commodity is the group row of an expandable list,
 * and its related goods are the child rows. The cart is priced at either original or member price.
 * initView reads the intent extras into cdInfoList and the two goods lists. initData picks the
 * starting mode: when the active VIP level is a special-right level, it posts a JSON price request
 * and builds the cart in the combo-price callback; otherwise it builds the cart directly. Every
 * check, count or spec change reported by the adapter updates the shared cart state and then calls
 * calcYuanPrice or calcMemberPrice, chosen by orderType. The pay and link buttons pass storeList
 * and shoppingCartMap to the confirmation screens.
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
import com.braderex.yunapp.bean.ZuHeDetailBean.CdInfo;
import com.braderex.yunapp.bean.ZuHePriceBean;
import com.braderex.yunapp.presenter.RelatedPresenter;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandConfirPayActivity2;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandConfirPayActivity3;
import com.braderex.yunapp.ui.adapter.zuhe.ZuHeShopcartAdapter;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Serves as the adapter's check, count and group-edit listener, so every tap in the list comes
 * back here to change the cart and reprice it.
 */
public class ZuHeCommodityActivity extends BaseActivity implements View.OnClickListener, ZuHeShopcartAdapter.CheckInterface, ZuHeShopcartAdapter.GroupEdtorListener, ZuHeShopcartAdapter.ModifyCountInterface {

    @BindView(R.id.tb_back)
    Toolbar tbBack;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.exListView)
    ExpandableListView exListView;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_addcart)
    TextView tvAddcart;
    @BindView(R.id.tv_go_to_pay)
    TextView tvGoToPay;
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * Replaced with a new instance on each mode change. Each new adapter must get all three
     * listeners before it is set on the list, because the callbacks below always read the current
     * instance.
     */
    private ZuHeShopcartAdapter shopcartAdapter;
    /**
     * Holds a single group with id "1" whose list is cdInfoList itself. The price methods read
     * that list's first entry as the main item, whose quantity also scales every chosen child.
     */
    private List<StoreInfo> storeList = new ArrayList<>();
    private List<CdInfo> cdInfoList = new ArrayList<>();
    /**
     * Related goods used in original-price mode. They are filled from the same goods list as
     * memberGoodsList, so both lists refer to the same CdInfo objects. A quantity, check state or
     * spec index set through one list shows up through the other.
     */
    private List<CdInfo> commemGoodsList = new ArrayList<>();
    /**
     * Related goods used in member mode; only entries that have at least one member product become
     * child rows.
     */
    private List<CdInfo> memberGoodsList = new ArrayList<>();
    /**
     * Children of each group, keyed by the group id, which is always "1" here. Every id in
     * storeList needs an entry, because getSelectedCount and both price methods read it without a
     * null check.
     */
    private Map<String, List<CdInfo>> shoppingCartMap = new HashMap<>();
    private TextView guanLianText;
    private ImageView closeImage;
    private CheckBox yuanCheckBox, huiyuanCheckBox;
    private double totalPrice = 0;
    private int totalCount = 0;
    /**
     * Spec index of the main item into its original or member product list, depending on
     * orderType. It is reset to 0 on every mode switch and set from the spec picker result with
     * request code 0.
     */
    private int selectedPosition = 0;
    /**
     * Compared with equals in every callback; any value other than "0" or "1" makes them skip
     * repricing.
     */
    private String orderType = "0";  // 0原价 1会员价
    private RelatedPresenter zuHePresenter = new RelatedPresenter();
    /**
     * Id of the main commodity as text, used to ask for related orders. It stays empty when
     * cdInfoList is empty, and then no request is sent.
     */
    protected String commodityId = "";
    /**
     * Its isForever flag decides the toggles: 0 hides both, and 1 lets member mode be the default
     * in initData.
     */
    private CommodityDetailBean commodityDetail;
    /**
     * The first entry with aBoolean set supplies conId, the special-right flag, and the name and
     * ids sent to checkout.
     */
    List<CommodityDetailBean.VipMemberLevel> vipLevels = new ArrayList<>();

    /**
     * Set in initData from the first active VIP level. When true, member prices come from
     * specialRightPrices instead of the spec's own price.
     */
    private boolean isSpecialRight = false;//是否专利权益商品
    /**
     * Maps a spec code to its right price as text. It is filled by skuCode from the combo-price
     * response and looked up by commoditySpecifiNo in calcMemberPrice. It is also passed to the
     * spec picker and to checkout.
     */
    private HashMap<String, String> specialRightPrices = new HashMap<>();
    /**
     * The raw "isSpecial" extra, forwarded unchanged to checkout as quan_yi_flag.
     */
    private String specialFlag = "";

    @Override
    public void initView() {
        // initData dereferences the header checkboxes and prompt, which are assigned only in
        // initHeaderView, so the header must be built here first.
        setStatusBarTransparent(tbBack);
        initHeaderView();
        tbBack.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (getIntent() != null) {
            // The main commodity becomes the only entry of cdInfoList, and its related goods go
            // into the original-price list.
            ZuHeDetailBean zuHeDetailBean = (ZuHeDetailBean) getIntent().getSerializableExtra("zuHeDetailBean");
            cdInfoList.add(zuHeDetailBean.getCdInfo());
            commemGoodsList.addAll(zuHeDetailBean.getGoodsList());
            specialFlag = getIntent().getStringExtra("isSpecial");
            vipLevels = (List<CommodityDetailBean.VipMemberLevel>) getIntent().getSerializableExtra("hyList");
            commodityDetail = (CommodityDetailBean) getIntent().getSerializableExtra("commodityDetailBean");

            // The main item starts at quantity 1. When it has original specs, its price and name
            // are taken from the first of them.
            for (int i = 0; i < cdInfoList.size(); i++) {
                cdInfoList.get(i).setBuyNum(1);
                if (cdInfoList.get(0).getCommemProduct() != null && cdInfoList.get(i).getCommemProduct().size() > 0) {
                    cdInfoList.get(i).setPrice(cdInfoList.get(0).getCommemProduct().get(0).price);
                    cdInfoList.get(i).setProductName(cdInfoList.get(0).getCommemProduct().get(0).productName);
                }
            }
            // memberGoodsList receives the same objects as commemGoodsList, not copies.
            if (zuHeDetailBean.getGoodsList().size() > 0) {
                memberGoodsList.addAll(zuHeDetailBean.getGoodsList());
            }

            // For a non-forever product the user cannot switch between price modes.
            if (commodityDetail.isForever == 0) {
                huiyuanCheckBox.setVisibility(View.INVISIBLE);
                yuanCheckBox.setVisibility(View.INVISIBLE);
            }
            // Both toggles are hidden when no related good has original specs or none has member
            // specs, since the other mode would show an empty child list. Each check also returns
            // true for an empty list.
            if (isAllNoCommemProduct() || isAllNoMemberProduct()) {
                yuanCheckBox.setVisibility(View.INVISIBLE);
                huiyuanCheckBox.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 关联订单头部
     */
    private void initHeaderView() {
        // The header is added to the list before any adapter is set, which older platform versions
        // require for list headers.
        View view = View.inflate(getApplication(), R.layout.lay_inverter_head_zuhe2, null);
        exListView.addHeaderView(view);
        yuanCheckBox = (CheckBox) view.findViewById(R.id.chekbox_yuan);
        huiyuanCheckBox = (CheckBox) view.findViewById(R.id.chekbox_huiyuan);
        guanLianText = (TextView) view.findViewById(R.id.tv_guanlian);
        closeImage = (ImageView) view.findViewById(R.id.image_close);
        // When called from initView the goods list is still empty, so this text is not set here;
        // the prompt text comes from the related-orders callback instead.
        if (commemGoodsList.size() > 0) {
            guanLianText.setText("您已购买了" + commemGoodsList.get(0).getCategoryName1() + "，点击即可选择订单进行关联。");
        }
    }

    @Override
    public void initData() {
        // Original price is the default until one of the branches below switches to member mode.
        yuanCheckBox.setChecked(true);
        yuanCheckBox.setTextColor(Color.parseColor("#ff6600"));
        tvAddcart.setOnClickListener(this);
        tvGoToPay.setOnClickListener(this);
        yuanCheckBox.setOnClickListener(this);
        huiyuanCheckBox.setOnClickListener(this);
        guanLianText.setOnClickListener(this);
        closeImage.setOnClickListener(this);
        orderType = "0";
        // The main item's numeric id, as text, identifies it when asking for related orders.
        if (cdInfoList != null && cdInfoList.size() > 0) {
            commodityId = String.valueOf(cdInfoList.get(0).getId());
        }

        if (!TextUtils.isEmpty(commodityId)) {
            zuHePresenter.loadRelatedOrders(getApplicationContext(), commodityId);
        }

        // When related orders exist the prompt becomes tappable and opens the linking flow.
        // Otherwise it is disabled and asks to buy with the related category. Both texts use the
        // first related good's category name.
        zuHePresenter.setOrderCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                List<GuanLianOrderBean> orders = (List<GuanLianOrderBean>) o;
                if (orders != null && orders.size() > 0) {
                    guanLianText.setEnabled(true);
                    guanLianText.setText("您已购买了" + commemGoodsList.get(0).getCategoryName1() + "，点击即可选择订单进行关联。");

                } else {
                    guanLianText.setEnabled(false);
                    if (commemGoodsList.size() > 0) {
                        guanLianText.setText("该商品需搭配" + commemGoodsList.get(0).getCategoryName1() + "一起购买。");

                    }

                }
            }

            @Override
            public void onError(int code, String msg) {

            }
        });

        // Only the first level with aBoolean set counts. isSpecialRight can become true only
        // inside this loop, so whenever the combo request is sent, conId comes from that same
        // level.
        String conId = null;
        if (vipLevels != null && vipLevels.size() > 0) {
            for (CommodityDetailBean.VipMemberLevel bean : vipLevels) {
                if (bean.aBoolean) {
                    conId = bean.conId;
                    isSpecialRight = bean.isSpecial;
                    break;
                }
            }
        }

        // The request body is a JSON array. The first entry holds the main commodity id with all
        // its member spec numbers. Then there is one entry per related good that has member products,
        // whose commodityId is taken from the id of its first member product. If building throws, the trace is printed
        // and whatever part of the array was built is still sent.
        if (isSpecialRight){
            //调用接口拿到专利权益的价钱,然后替换显示价格，并参与选中金额计算
            JSONArray array = new JSONArray();
            try {
                // Example: a main id 10 with member specs "A" and "B", plus one related good whose
                // first member product has id 20 and spec "C", gives
                // [{"commodityId":10,"list":["A","B"]},{"commodityId":20,"list":["C"]}].
                JSONObject json  = new JSONObject();
                json.put("commodityId", cdInfoList.get(0).getId());
                List<ZuHeDetailBean.MemberProductListBean> memberProduct = cdInfoList.get(0).getMemberProduct();
                JSONArray list = new JSONArray();
                for (ZuHeDetailBean.MemberProductListBean bean : memberProduct){
                    list.put(bean.commoditySpecifiNo);
                }
                json.put("list",list);
                array.put(json);
                for (ZuHeDetailBean.CdInfo info : commemGoodsList){
                    if (info.getMemberProduct() == null || info.getMemberProduct().size() == 0) {
                        continue;
                    }
                    JSONObject json1  = new JSONObject();
                    json1.put("commodityId", info.getMemberProduct().get(0).id);
                    List<ZuHeDetailBean.MemberProductListBean> memberProduct1 = info.getMemberProduct();
                    JSONArray list1 = new JSONArray();
                    for (ZuHeDetailBean.MemberProductListBean bean : memberProduct1){
                        list1.put(bean.commoditySpecifiNo);
                    }
                    json1.put("list",list1);
                    array.put(json1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The loading shown here is hidden in both the success and the error path of the
            // combo-price callback.
            showLoading();
            zuHePresenter.loadComboPrices(getApplicationContext(),array.toString(), conId);
        }else{
            // Member mode is the default only for a forever product where at least one related
            // good has a member spec.
            if (commodityDetail.isForever == 1 && !isAllNoMemberProduct()) {

                selectedPosition = 0;
                huiyuanCheckBox.setChecked(true);
                huiyuanCheckBox.setTextColor(Color.parseColor("#ff6600"));
                yuanCheckBox.setChecked(false);
                yuanCheckBox.setTextColor(Color.parseColor("#666666"));
                orderType = "1";

                storeList.clear();
                shoppingCartMap.clear();
                // Each member good is reset to quantity 1 and priced and named from its first
                // member spec.
                for (int i = 0; i < memberGoodsList.size(); i++) {

                    memberGoodsList.get(i).setBuyNum(1);
                    if (memberGoodsList.get(i).getMemberProduct() != null && memberGoodsList.get(i).getMemberProduct().size() > 0) {
                        memberGoodsList.get(i).setPrice(memberGoodsList.get(i).getMemberProduct().get(0).price);
                        memberGoodsList.get(i).setProductName(memberGoodsList.get(i).getMemberProduct().get(0).productName);
                    }

                }

                // The group wraps cdInfoList directly, so quantity and spec changes on the main
                // row are written into cdInfoList.
                StoreInfo s1 = new StoreInfo("1", "", cdInfoList);
                storeList.add(s1);
                List<CdInfo> child = new ArrayList<>();
                for (int i = 0; i < memberGoodsList.size(); i++) {
                    // Goods without member specs are left out, so every child in member mode has
                    // at least one member spec for calcMemberPrice to index.
                    if (memberGoodsList.get(i).getMemberProduct() != null && memberGoodsList.get(i).getMemberProduct().size() > 0) {
                        child.add(memberGoodsList.get(i));
                    }
                }
                shoppingCartMap.put("1", child);

                shopcartAdapter = new ZuHeShopcartAdapter(storeList, shoppingCartMap, orderType, getApplication());
                shopcartAdapter.setCheckListener(this); // 设置复选框接口
                shopcartAdapter.setModifyCountListener(this);
                shopcartAdapter.setGroupListener(this);
                exListView.setAdapter(shopcartAdapter);

                // Every group is expanded, so the child rows show without a tap.
                for (int i = 0; i < shopcartAdapter.getGroupCount(); i++) {
                    exListView.expandGroup(i);
                }
                //默认会员价结算
                calcMemberPrice();
                shopcartAdapter.notifyDataSetChanged();
            } else if (vipLevels.size() > 0 && (cdInfoList.get(0).getCommemProduct().size() == 0)) { //只有会员价
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    commemGoodsList.get(i).setBuyNum(1);
                    if (commemGoodsList.get(i).getMemberProduct() != null && commemGoodsList.get(i).getMemberProduct().size() > 0) {

                        commemGoodsList.get(i).setPrice(commemGoodsList.get(i).getMemberProduct().get(0).price);
                        commemGoodsList.get(i).setProductName(commemGoodsList.get(i).getMemberProduct().get(0).productName);
                    }

                }

                // Children are filtered by member specs. They are the same objects that
                // memberGoodsList holds.
                List<CdInfo> child = new ArrayList<>();
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    if (commemGoodsList.get(i).getMemberProduct() != null && commemGoodsList.get(i).getMemberProduct().size() > 0) {
                        child.add(commemGoodsList.get(i));
                    }
                }

                StoreInfo s1 = new StoreInfo("1", "", cdInfoList);
                storeList.add(s1);
                shoppingCartMap.put("1", child);
                // The main row starts on its first member spec.
                selectedPosition = 0;
                huiyuanCheckBox.setChecked(true);
                huiyuanCheckBox.setTextColor(Color.parseColor("#ff6600"));
                yuanCheckBox.setChecked(false);
                yuanCheckBox.setTextColor(Color.parseColor("#666666"));
                orderType = "1";

                shopcartAdapter = new ZuHeShopcartAdapter(storeList, shoppingCartMap, orderType, getApplication());
                shopcartAdapter.setCheckListener(this); // 设置复选框接口
                shopcartAdapter.setModifyCountListener(this);
                shopcartAdapter.setGroupListener(this);
                exListView.setAdapter(shopcartAdapter);

                for (int i = 0; i < shopcartAdapter.getGroupCount(); i++) {
                    exListView.expandGroup(i);
                }
                shopcartAdapter.notifyDataSetChanged();
                yuanCheckBox.setVisibility(View.INVISIBLE);
                huiyuanCheckBox.setVisibility(View.INVISIBLE);

            } else {
                // This is original-price mode; orderType is still "0" from the top of initData.
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    commemGoodsList.get(i).setBuyNum(1);
                    if (commemGoodsList.get(i).getCommemProduct() != null && commemGoodsList.get(i).getCommemProduct().size() > 0) {

                        commemGoodsList.get(i).setPrice(commemGoodsList.get(i).getCommemProduct().get(0).price);
                        commemGoodsList.get(i).setProductName(commemGoodsList.get(i).getCommemProduct().get(0).productName);
                    }

                }

                List<CdInfo> child = new ArrayList<>();
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    // Goods without original specs are left out, so calcYuanPrice can index each
                    // child's original specs.
                    if (commemGoodsList.get(i).getCommemProduct() != null && commemGoodsList.get(i).getCommemProduct().size() > 0) {
                        child.add(commemGoodsList.get(i));
                    }
                }

                StoreInfo s1 = new StoreInfo("1", "", cdInfoList);
                storeList.add(s1);
                shoppingCartMap.put("1", child);

                shopcartAdapter = new ZuHeShopcartAdapter(storeList, shoppingCartMap, orderType, getApplication());
                shopcartAdapter.setCheckListener(this); // 设置复选框接口
                shopcartAdapter.setModifyCountListener(this);
                shopcartAdapter.setGroupListener(this);
                exListView.setAdapter(shopcartAdapter);

                for (int i = 0; i < shopcartAdapter.getGroupCount(); i++) {
                    exListView.expandGroup(i);
                }
                shopcartAdapter.notifyDataSetChanged();

                // If any related good lacks a member spec, both toggles are hidden, so member mode
                // cannot be picked for a partial cart.
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    if (commemGoodsList.get(i).getMemberProduct() == null || commemGoodsList.get(i).getMemberProduct().size() == 0) {
                        huiyuanCheckBox.setVisibility(View.INVISIBLE);
                        yuanCheckBox.setVisibility(View.INVISIBLE);

                    }
                }
            }
        }

        zuHePresenter.setComboPriceCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object o) {
                List<ZuHePriceBean> list = (List<ZuHePriceBean>) o;
                if (list != null && list.size() > 0){
                    // Every sku code from every returned combo goes into the map. A code that
                    // repeats keeps the price from the last combo that carries it.
                    for (ZuHePriceBean bean : list){
                        for (SpecialProductBean productBean : bean.list){
                            specialRightPrices.put(productBean.skuCode, productBean.rightPrice);
                        }
                    }

                    // Right prices apply to member mode, so the cart opens in member mode with the
                    // main item on its first spec.
                    selectedPosition = 0;
                    huiyuanCheckBox.setChecked(true);
                    huiyuanCheckBox.setTextColor(Color.parseColor("#ff6600"));
                    yuanCheckBox.setChecked(false);
                    yuanCheckBox.setTextColor(Color.parseColor("#666666"));
                    orderType = "1";

                    storeList.clear();
                    shoppingCartMap.clear();

                    StoreInfo s1 = new StoreInfo("1", "", cdInfoList);
                    storeList.add(s1);

                    //显示基础商品
                    for (int i = 0; i < commemGoodsList.size(); i++) {

                        // Because both goods lists hold the same objects, this resets the quantity
                        // of the member children built below. Their price and name fields are
                        // taken from the first original spec.
                        commemGoodsList.get(i).setBuyNum(1);
                        if (commemGoodsList.get(i).getCommemProduct() != null && commemGoodsList.get(i).getCommemProduct().size() > 0) {
                            commemGoodsList.get(i).setPrice(commemGoodsList.get(i).getCommemProduct().get(0).price);
                            commemGoodsList.get(i).setProductName(commemGoodsList.get(i).getCommemProduct().get(0).productName);
                        }

                    }

                    // 显示会员商品
                    List<CdInfo> child = new ArrayList<>();
                    // Children still come from memberGoodsList filtered by member specs, matching
                    // what calcMemberPrice indexes.
                    for (int i = 0; i < memberGoodsList.size(); i++) {
                        if (memberGoodsList.get(i).getMemberProduct() != null && memberGoodsList.get(i).getMemberProduct().size() > 0) {
                            child.add(memberGoodsList.get(i));
                        }
                    }
                    shoppingCartMap.put("1", child);

                    shopcartAdapter = new ZuHeShopcartAdapter(storeList, shoppingCartMap, orderType, getApplication());
                    shopcartAdapter.setCheckListener(ZuHeCommodityActivity.this); // 设置复选框接口
                    shopcartAdapter.setModifyCountListener(ZuHeCommodityActivity.this);
                    shopcartAdapter.setGroupListener(ZuHeCommodityActivity.this);
                    // Hands the adapter member mode and the right-price map; calcMemberPrice reads
                    // the same map for the total.
                    shopcartAdapter.setMemberPrice(true);
                    shopcartAdapter.setSpecPriceMap(specialRightPrices);
                    exListView.setAdapter(shopcartAdapter);

                    for (int i = 0; i < shopcartAdapter.getGroupCount(); i++) {
                        exListView.expandGroup(i);
                    }

                    //默认会员价结算
                    calcMemberPrice();
                    shopcartAdapter.notifyDataSetChanged();
                } else if (cdInfoList.get(0).getCommemProduct() != null && cdInfoList.get(0).getCommemProduct().size() > 0) {
                    // Without right prices the cart opens at original price, as the 原价 toggle
                    // builds it.
                    onClick(yuanCheckBox);
                }
                // Runs after whichever branch ran, including when there are no prices and no
                // original specs, and then no adapter is set.
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the cart falls back to original-price mode, built through the same
                // path as tapping the original-price toggle, but only when the main item has
                // original specs.
                if (cdInfoList.get(0).getCommemProduct() != null && cdInfoList.get(0).getCommemProduct().size() > 0) {
                    onClick(yuanCheckBox);
                }
                hideLoading();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zuheshangpin;
    }

    @Override
    public void checkGroup(int groupPosition, boolean isChecked) {
        // Sets every child of the group to the new state and then reprices in the current mode.
        // The group's own flag is left as the adapter set it.
        StoreInfo group = storeList.get(groupPosition);
        List<CdInfo> childs = shoppingCartMap.get(group.getId());
        for (int i = 0; i < childs.size(); i++) {
            childs.get(i).setChoosed(isChecked);
        }
        shopcartAdapter.notifyDataSetChanged();
        if (orderType.equals("0")) {
            calcYuanPrice();
        } else if (orderType.equals("1")) {
            calcMemberPrice();
        }
    }

    @Override
    public void checkChild(int groupPosition, int childPosition, boolean isChecked) {
        // Example: with three children, two already checked and the third now checked, every child
        // matches, so the group becomes checked. If one child is unchecked while others stay
        // checked, the group becomes unchecked.
        boolean allChildSameState = true; // 判断该组下面的所有子元素是否处于同一状态
        StoreInfo group = storeList.get(groupPosition);

        List<CdInfo> childs = shoppingCartMap.get(group.getId());
        int listSize = childs.size();
        for (int i = 0; i < listSize; i++) {
            if (childs.get(i).isChoosed() != isChecked) {
                allChildSameState = false;
                break;
            }
        }
        if (allChildSameState) {
            group.setChoosed(isChecked);// 如果所有子元素状态相同，那么对应的组元素被设为这种统一状态
        } else {
            group.setChoosed(false);// 否则，组元素一律设置为未选中状态
        }

        shopcartAdapter.notifyDataSetChanged();
        if (orderType.equals("0")) {
            calcYuanPrice();
        } else if (orderType.equals("1")) {
            calcMemberPrice();
        }
    }

    @Override
    public void doIncrease(int groupPosition, View showCountView) {
        // Only the main item, the first entry of the group, changes. The cap is 50, with a toast
        // at the limit. Since every chosen child is multiplied by this quantity, the whole total
        // scales.
        CdInfo cdInfo = ((StoreInfo) shopcartAdapter.getGroup(groupPosition)).getList().get(0);
        int currentCount = cdInfo.getBuyNum();
        if (currentCount == 50) {
            ToastUtils.show(getApplication(), "数量至多添加50件商品");
            return;
        }
        currentCount++;
        cdInfo.setBuyNum(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        if (orderType.equals("0")) {
            calcYuanPrice();
        } else if (orderType.equals("1")) {
            calcMemberPrice();
        }


    }

    @Override
    public void doDecrease(int groupPosition, View showCountView) {
        CdInfo cdInfo = ((StoreInfo) shopcartAdapter.getGroup(groupPosition)).getList().get(0);
        int currentCount = cdInfo.getBuyNum();
        // The quantity cannot go below 1; a tap at 1 does nothing.
        if (currentCount == 1) {
            return;
        }
        currentCount--;
        cdInfo.setBuyNum(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        if (orderType.equals("0")) {
            calcYuanPrice();
        } else if (orderType.equals("1")) {
            calcMemberPrice();
        }
    }

    @Override
    public void doDecreaseText(int groupPosition, View v) {
        // Opens the spec picker for the main item with request code 0. It passes the adapter's
        // current selected index, the mode and the right prices. onActivityResult applies the
        // chosen index.
        StoreInfo group = (StoreInfo) shopcartAdapter.getGroup(groupPosition);
        if (group == null || group.getList().size() <= 0) {
            return;
        }
        CdInfo info = group.getList().get(0);
        Bundle bundle = new Bundle();
        bundle.putSerializable("productList", info);
        bundle.putSerializable("special_right_price", specialRightPrices);
        bundle.putSerializable("is_special_right", isSpecialRight);
        bundle.putInt("group_or_child", 0);
        bundle.putInt("group_select_postion", shopcartAdapter.getSelectedIndex());
        Intent intent = new Intent(getApplication(), BrandZuHeDiaogActivity.class);
        intent.putExtra("type", orderType);
        intent.putExtras(bundle);
        startActivityForResult(intent, 0);
    }

    @Override
    public void doDecreaseText(int groupPosition, int childPosition, View v) {
        CdInfo info = (CdInfo) shopcartAdapter.getChild(groupPosition, childPosition);
        // The child picker opens only when the child has specs in the current mode; otherwise the
        // tap does nothing. The request code is 1, and the child position goes out so the result
        // can find the row again.
        if (orderType.equals("0") && info != null && (info.getCommemProduct().size() > 0)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("productList", info);
            bundle.putSerializable("special_right_price", specialRightPrices);
            bundle.putSerializable("is_special_right", isSpecialRight);
            bundle.putInt("group_or_child", 1);
            Intent intent = new Intent(getApplication(), BrandZuHeDiaogActivity.class);
            intent.putExtra("type", orderType);
            intent.putExtra("child_select_postion", info.postion);
            intent.putExtra("childPosition", childPosition);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        } else if (orderType.equals("1") && info != null && (info.getMemberProduct().size() > 0)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("productList", info);
            bundle.putSerializable("special_right_price", specialRightPrices);
            bundle.putSerializable("is_special_right", isSpecialRight);
            bundle.putInt("group_or_child", 1);
            Intent intent = new Intent(getApplication(), BrandZuHeDiaogActivity.class);
            intent.putExtra("type", orderType);
            intent.putExtra("child_select_postion", info.postion);
            intent.putExtra("childPosition", childPosition);
            intent.putExtras(bundle);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // Changes the child's own quantity, capped at 50. Both price methods multiply children by
        // the main item's quantity, so the recalculated total does not change with this count.
        CdInfo product = (CdInfo) shopcartAdapter.getChild(groupPosition, childPosition);
        int currentCount = product.getBuyNum();
        if (currentCount == 50) {
            ToastUtils.show(getApplication(), "数量至多添加50件商品");
            return;
        }
        currentCount++;
        product.setBuyNum(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        if (orderType.equals("0")) {
            calcYuanPrice();
        } else if (orderType.equals("1")) {
            calcMemberPrice();
        }
    }

    @Override
    public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked) {
        // The child quantity cannot go below 1.
        CdInfo product = (CdInfo) shopcartAdapter.getChild(groupPosition, childPosition);
        int currentCount = product.getBuyNum();
        if (currentCount == 1) {

            return;
        }
        currentCount--;
        product.setBuyNum(currentCount);
        ((TextView) showCountView).setText(currentCount + "");
        if (orderType.equals("0")) {
            calcYuanPrice();
        } else if (orderType.equals("1")) {
            calcMemberPrice();
        }
    }

    @Override
    public void childDelete(int groupPosition, int childPosition) {
        // Removes the child. If it was the last one, the group is removed too, and the price
        // methods then find no groups and show 0.00.
        shoppingCartMap.get(storeList.get(groupPosition).getId()).remove(childPosition);
        StoreInfo group = storeList.get(groupPosition);
        if (shoppingCartMap.get(group.getId()).size() == 0) {
            storeList.remove(groupPosition);
        }
        shopcartAdapter.notifyDataSetChanged();
    }

    @Override
    public void groupEdit(int groupPosition) {
        // Marks the group as being edited; the adapter reads that flag when it redraws.
        storeList.get(groupPosition).setIsEdtor(true);
        shopcartAdapter.notifyDataSetChanged();
    }

    /**
     * 遍历所有组中是否有未被选中的项
     */
    private boolean isAllStoresChoosed() {
        // Returns true for an empty store list, because no group fails the check.
        for (StoreInfo group : storeList) {
            if (!group.isChoosed()) {
                return false;
            }
        }
        return true;
    }

    /**
     * 计算被选中项的总价
     */
    private void calcYuanPrice() {
        // Example: main quantity 2 at spec price "99.5", plus one chosen child whose chosen spec
        // is "10". Count is 2 + 2 = 4, and total is 10 × 2 + 99.5 × 2 = 219, shown as 219.00.
        // Unchosen children add nothing, while the main item is always added.
        totalCount = 0;
        totalPrice = 0;
        for (int i = 0; i < storeList.size(); i++) {
            StoreInfo group = storeList.get(i);
            List<CdInfo> list = group.getList();
            CdInfo productOne = list.get(0);
            List<CdInfo> child = shoppingCartMap.get(group.getId());
            for (int j = 0; j < child.size(); j++) {
                CdInfo productSecond = child.get(j);
                if (productSecond.isChoosed()) {
                    totalCount += productOne.getBuyNum();
                    List<ZuHeDetailBean.CommemProductListBean> list1 = productSecond.getCommemProduct();
                    // The child's price comes from the spec index set by the child picker and
                    // reset to 0 on mode switches. Prices are parsed with Double.valueOf, so text
                    // that is not a number throws.
                    String price2 = list1.get(productSecond.postion).price;
                    totalPrice += Double.valueOf(price2) * productOne.getBuyNum();
                }
            }
            for (int j = 0; j < list.size(); j++) {
                CdInfo product = list.get(j);
                // The main item's price comes from selectedPosition in its original spec list.
                String price = product.getCommemProduct().get(selectedPosition).price;
                totalCount += product.getBuyNum();
                totalPrice += Double.valueOf(price) * product.getBuyNum();
            }
        }
        // "#0.00" gives two decimals and at least one integer digit, so 0 is shown as 0.00.
        DecimalFormat df = new DecimalFormat("#0.00");
        tvTotalPrice.setText(StringUtils.toPriceText("¥ " + df.format(totalPrice)));
        tvGoToPay.setText("立即购买");
        shopcartAdapter.notifyDataSetChanged();
    }

    /**
     * 计算被选中项的总价(会员价)
     */
    private void calcMemberPrice() {
        // Repeats the original-price walk over member specs. Children are again multiplied by the
        // main item's quantity rather than their own.
        totalCount = 0;
        totalPrice = 0;
        int memberCount = 0;
        for (int i = 0; i < storeList.size(); i++) {
            StoreInfo group = storeList.get(i);
            List<CdInfo> productOne = group.getList();
            CdInfo productFirst = productOne.get(0);
            List<CdInfo> child = shoppingCartMap.get(group.getId());
            for (int j = 0; j < child.size(); j++) {
                CdInfo productSecond = child.get(j);
                if (productSecond.isChoosed()) {
                    totalCount += productFirst.getBuyNum();
                    double price2 = 0;
                    List<ZuHeDetailBean.MemberProductListBean> list1 = productSecond.getMemberProduct();
                    // With right prices on, a spec code missing from the map, or a null map,
                    // prices that row at 0 instead of its member price.
                    if (isSpecialRight){
                        if (specialRightPrices != null){
                            String rightPrice = specialRightPrices.get(list1.get(productSecond.postion).commoditySpecifiNo);
                            if (rightPrice != null){
                                price2 = Double.valueOf(rightPrice);
                            }
                        }
                    }else{
                        price2 = Double.valueOf(list1.get(productSecond.postion).price);
                    }
                    totalPrice += price2 * productFirst.getBuyNum();
                    memberCount += productFirst.getBuyNum();
                }
            }
            for (int j = 0; j < productOne.size(); j++) {
                CdInfo product = productOne.get(j);
                double price = 0;
                List<ZuHeDetailBean.MemberProductListBean> list1 = product.getMemberProduct();
                if (isSpecialRight){
                    if (specialRightPrices != null){
                        // The main item is looked up by the code of its spec at selectedPosition
                        // in its member list.
                        String rightPrice = specialRightPrices.get(list1.get(selectedPosition).commoditySpecifiNo);
                        if (rightPrice != null){
                            price = Double.valueOf(rightPrice);
                        }
                    }
                }else{
                    price = Double.valueOf(product.getMemberProduct().get(selectedPosition).price);
                }
                totalCount += product.getBuyNum();
                totalPrice += price * product.getBuyNum();
            }
        }
        DecimalFormat df = new DecimalFormat("#0.00");
        tvTotalPrice.setText(StringUtils.toPriceText("¥ " + df.format(totalPrice)));
        tvGoToPay.setText("立即购买");
        shopcartAdapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chekbox_yuan: {
                // Switching to original price rebuilds the whole cart. Each related good goes back
                // to quantity 1, its first spec and its original price and name. selectedPosition
                // returns to 0, but the main item's quantity carries over.
                selectedPosition = 0;
                yuanCheckBox.setChecked(true);
                yuanCheckBox.setTextColor(Color.parseColor("#ff6600"));
                huiyuanCheckBox.setChecked(false);
                huiyuanCheckBox.setTextColor(Color.parseColor("#666666"));
                orderType = "0";

                storeList.clear();
                shoppingCartMap.clear();
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    commemGoodsList.get(i).setBuyNum(1);
                    commemGoodsList.get(i).postion = 0;
                    if (commemGoodsList.get(i).getCommemProduct() != null && commemGoodsList.get(i).getCommemProduct().size() > 0) {
                        commemGoodsList.get(i).setPrice(commemGoodsList.get(i).getCommemProduct().get(0).price);
                        commemGoodsList.get(i).setProductName(commemGoodsList.get(i).getCommemProduct().get(0).productName);
                    }

                }

                // A new group object is made over the same cdInfoList, so the main row keeps its
                // quantity.
                StoreInfo s2 = new StoreInfo("1", "", cdInfoList);
                storeList.add(s2);

                List<CdInfo> child1 = new ArrayList<>();
                for (int i = 0; i < commemGoodsList.size(); i++) {
                    if (commemGoodsList.get(i).getCommemProduct() != null && commemGoodsList.get(i).getCommemProduct().size() > 0) {
                        child1.add(commemGoodsList.get(i));
                    }
                }
                shoppingCartMap.put("1", child1);

                shopcartAdapter = new ZuHeShopcartAdapter(storeList, shoppingCartMap, orderType, getApplication());
                shopcartAdapter.setCheckListener(this); // 设置复选框接口
                shopcartAdapter.setModifyCountListener(this);
                shopcartAdapter.setGroupListener(this);
                exListView.setAdapter(shopcartAdapter);

                for (int i = 0; i < shopcartAdapter.getGroupCount(); i++) {
                    exListView.expandGroup(i);
                }
                calcYuanPrice();

                shopcartAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.chekbox_huiyuan: {
                // Switching to member price rebuilds the cart in the same way from
                // memberGoodsList, resetting each good to quantity 1, its first spec and its
                // member price and name.
                selectedPosition = 0;
                huiyuanCheckBox.setChecked(true);
                huiyuanCheckBox.setTextColor(Color.parseColor("#ff6600"));
                yuanCheckBox.setChecked(false);
                yuanCheckBox.setTextColor(Color.parseColor("#666666"));
                orderType = "1";

                storeList.clear();
                shoppingCartMap.clear();
                for (int i = 0; i < memberGoodsList.size(); i++) {
                    memberGoodsList.get(i).setBuyNum(1);
                    memberGoodsList.get(i).postion = 0;
                    if (memberGoodsList.get(i).getMemberProduct() != null && memberGoodsList.get(i).getMemberProduct().size() > 0) {
                        memberGoodsList.get(i).setPrice(memberGoodsList.get(i).getMemberProduct().get(0).price);
                        memberGoodsList.get(i).setProductName(memberGoodsList.get(i).getMemberProduct().get(0).productName);
                    }

                }
                StoreInfo s2 = new StoreInfo("1", "", cdInfoList);
                storeList.add(s2);

                List<CdInfo> child1 = new ArrayList<>();
                for (int i = 0; i < memberGoodsList.size(); i++) {
                    if (memberGoodsList.get(i).getMemberProduct() != null && memberGoodsList.get(i).getMemberProduct().size() > 0) {
                        child1.add(memberGoodsList.get(i));
                    }
                }
                shoppingCartMap.put("1", child1);

                shopcartAdapter = new ZuHeShopcartAdapter(storeList, shoppingCartMap, orderType, getApplication());
                shopcartAdapter.setCheckListener(this); // 设置复选框接口
                shopcartAdapter.setModifyCountListener(this);
                shopcartAdapter.setGroupListener(this);
                exListView.setAdapter(shopcartAdapter);

                for (int i = 0; i < shopcartAdapter.getGroupCount(); i++) {
                    exListView.expandGroup(i);
                }
                // Reprices with the new member children right after the adapter is set.
                calcMemberPrice();
                shopcartAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.tv_go_to_pay:
                // At least one related good must be chosen; the main item alone cannot go to
                // checkout.
                if (getSelectedCount() == 0) {
                    ToastUtils.show(getApplication(), "请选择需要关联的商品一起购买");
                    return;
                }
                // Member price with no VIP level shows a tip and stays on this screen.
                if (huiyuanCheckBox.isChecked() && vipLevels.size() <= 0) {
                    showTipDialog("您暂时不能享受折扣价，请原价购买");
                    return;
                }
                String quanYiName = "";
                String equityId = "";
                String equityConId = "";
                // Name, id and conId come from the first active level; each is empty when no level
                // is active.
                if (vipLevels != null && vipLevels.size() > 0) {
                    for (CommodityDetailBean.VipMemberLevel bean : vipLevels) {
                        if (bean.aBoolean) {
                            quanYiName = bean.rightItmeName;
                            equityId = bean.id;
                            equityConId = bean.conId;
                            break;
                        }
                    }
                }

                Bundle bundle = new Bundle();
                Intent intent = new Intent(getApplication(), BrandConfirPayActivity3.class);
                // The map and list go as they are, cast to Serializable; the HashMap and ArrayList
                // used here implement it.
                bundle.putSerializable("shoppingCartList", (Serializable) shoppingCartMap);
                bundle.putSerializable("groups", (Serializable) storeList);
                bundle.putBoolean("zuhegoods", true);
                bundle.putString("identity", UserUtils.getIdentity(getApplication()));
                bundle.putString("order_type", orderType);
                bundle.putString("combtype", "1");
                bundle.putString("quan_yi_name", quanYiName);
                bundle.putString("quan_yi_flag", specialFlag);
                bundle.putString("equityId", equityId);
                bundle.putString("equityConId", equityConId);
                bundle.putBoolean("is_special_right",isSpecialRight);
                bundle.putSerializable("special_right_price",specialRightPrices);
                if (getIntent() != null) {
                    bundle.putBoolean("isZhuanLi", getIntent().getBooleanExtra("isZhuanLi", false));
                }
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tv_guanlian:
                // orderType is re-read from the toggles. If neither is checked, the current value
                // stays.
                if (yuanCheckBox.isChecked()) {
                    orderType = "0";
                } else {
                    if (huiyuanCheckBox.isChecked()) {
                        orderType = "1";
                    }
                }

                String quanYiName1 = "";
                if (vipLevels != null && vipLevels.size() > 0) {
                    for (CommodityDetailBean.VipMemberLevel bean : vipLevels) {
                        if (bean.aBoolean) {
                            quanYiName1 = bean.rightItmeName;
                            break;
                        }
                    }
                }
                Bundle bundle1 = new Bundle();
                Intent intent1 = new Intent(getApplication(), BrandConfirPayActivity2.class);
                bundle1.putSerializable("shoppingCartList", (Serializable) shoppingCartMap);
                bundle1.putSerializable("groups", (Serializable) storeList);
                bundle1.putBoolean("zuhegoods", true);
                bundle1.putString("identity", UserUtils.getIdentity(getApplication()));
                bundle1.putString("order_type", orderType);
                bundle1.putString("combtype", "1");
                bundle1.putString("quan_yi_name", quanYiName1);
                // The category ids of the main commodity are passed so the linking screen knows
                // which categories apply.
                bundle1.putString("category_one", commodityDetail.categoryId1);
                bundle1.putString("category_two", commodityDetail.categoryId2);
                if (getIntent() != null) {
                    bundle1.putBoolean("isZhuanLi", getIntent().getBooleanExtra("isZhuanLi", false));
                }
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
            case R.id.image_close:
                // Closing the prompt only hides the header views; the cart contents are not
                // rebuilt. A main item with neither original specs nor right prices has no cart.
                guanLianText.setVisibility(View.GONE);
                closeImage.setVisibility(View.GONE);
                if (shopcartAdapter != null) {
                    shopcartAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is disposed before the activity itself is torn down.
        zuHePresenter.disposeAll();
        super.onDestroy();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    /**
     * 返回被选中的商品数量
     */
    public int getSelectedCount() {
        // Counts only chosen child rows; the main item is never counted. Checkout uses this count
        // to require at least one related good.
        int count = 0;
        for (int i = 0; i < storeList.size(); i++) {
            StoreInfo good = storeList.get(i);
            List<CdInfo> child = shoppingCartMap.get(good.getId());
            for (int j = 0; j < child.size(); j++) {
                if (child.get(j).isChoosed()) {
                    count++;
                }
            }
        }
        return count;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 666 from the main-item picker (request 0) is applied; any other result,
        // such as a cancel, changes nothing. The chosen index replaces selectedPosition, and the
        // adapter and total follow it.
        if (requestCode == 0 && resultCode == 666) {
            selectedPosition = data.getIntExtra("postion", 0);
            shopcartAdapter.setSelectedIndex(selectedPosition);
            shopcartAdapter.notifyDataSetChanged();
            if (orderType.equals("0")) {
                calcYuanPrice();
            } else if (orderType.equals("1")) {
                calcMemberPrice();
            }
        }
        if (requestCode == 1 && resultCode == 666) {
            int postion = data.getIntExtra("postion", 0);
            int childPosition = data.getIntExtra("childPosition", 0);
            ((CdInfo) shopcartAdapter.getChild(0, childPosition)).postion = postion;
            shopcartAdapter.notifyDataSetChanged();
            if (orderType.equals("0")) {
                calcYuanPrice();
            } else if (orderType.equals("1")) {
                calcMemberPrice();
            }
        }
    }

    /**
     * 提示弹框
     */
    protected void showTipDialog(String message) {
        // Both buttons only dismiss the dialog.
        DialogUtils.Builder builder = new DialogUtils.Builder(this);
        builder.setTitle("提示");
        builder.setMessage(message);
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
     * 是否全都没有原价产品
     */
    private boolean isAllNoCommemProduct() {
        // Returns true when every related good lacks original specs, and also when the list is
        // empty, since 0 equals 0. If the loop throws, for example on a null entry, it returns
        // false.
        try {
            int count = 0;
            for (int i = 0; i < commemGoodsList.size(); i++) {
                if (commemGoodsList.get(i).getCommemProduct() == null || commemGoodsList.get(i).getCommemProduct().size() == 0) {
                    count++;
                }
            }
            return count == commemGoodsList.size();
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 是否全都没有会员产品
     */
    private boolean isAllNoMemberProduct() {
        // Returns true when every related good lacks member specs, and also when the list is
        // empty. Any exception in the loop makes it return false.
        try {
            int count = 0;
            for (int i = 0; i < memberGoodsList.size(); i++) {
                if (memberGoodsList.get(i).getMemberProduct() == null || memberGoodsList.get(i).getMemberProduct().size() == 0) {
                    count++;
                }
            }
            return count == memberGoodsList.size();
        } catch (Exception e) {

        }
        return false;
    }
}
