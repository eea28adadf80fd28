/*
 * Shows a purchase picker for one commodity and hands the chosen variant, quantity and payment
 * choice on to the cart or to an order-confirmation screen. onCreate reads the commodity detail,
 * the account type ("0" or "1"), the VIP level list and the combination data from the launching
 * Intent. It fills a single-select tag list with the common or member variants, preselects the
 * first one, and copies the chosen variant's id, name, number and price into fields that later
 * steps read. The add-to-cart and check buttons both record a pendingAction and call
 * CheckBuyPresenter.checkCanBuy; its success callback then runs addToCart or submitOrder, and both
 * re-read the quantity from tvCount. Special member equities load special products by SKU, and
 * their right prices replace the normal member price. showPatentDialog sends an encrypted order
 * through BrandCloudPresenter, which reports back through getOkData or getNoData.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonArray;
import com.umeng.analytics.MobclickAgent;
import com.braderex.common.bean.ResponseData;
import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.common.util.AppUtils;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.OvalImageView4;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.common.util.UserUtils;
import com.braderex.common.view.LoadingDialog;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.bean.SpecialProductBean;
import com.braderex.yunapp.bean.StoreInfo;
import com.braderex.yunapp.bean.ZuHeDetailBean;
import com.braderex.yunapp.presenter.BrandCloudPresenter;
import com.braderex.yunapp.presenter.CartPresenter;
import com.braderex.yunapp.presenter.CheckBuyPresenter;
import com.braderex.yunapp.presenter.CommodityPresenter;
import com.braderex.yunapp.presenter.view.BrandCloudView;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandConfirPayActivity;
import com.braderex.yunapp.ui.activity.brandtransaction.BrandConfirPayActivity4;
import com.braderex.yunapp.ui.dialog.CommomPatentDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the check, back and add-to-cart views, and as the BrandCloudView
 * that BrandCloudPresenter reports to after the patent dialog submits.
 */
public class BrandDiaogActivity extends FragmentActivity implements View.OnClickListener,BrandCloudView{


    /**
     * Variant tags for the commodity; onCreate caps selection at one tag, so one variant is chosen
     * at a time.
     */
    @BindView(R.id.id_flowlayout_money)
    TagFlowLayout idFlowlayoutMoney;
    /**
     * Serves as a toggle: its selected state means the buyer chose installment payment. addToCart
     * refuses the cart while it is selected, and submitOrder uses it to compute a down payment and
     * to attach the installment plan.
     */
    @BindView(R.id.tv_fen_qi)
    TextView tvFenQi;
    @BindView(R.id.tv_huifenqi_text)
    TextView tvHuifenqiText;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.img_redu)
    TextView imgRedu;
    /**
     * The quantity shown here is the value the code trusts: count is parsed back from this text
     * before every calculation and before each submit.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.img_add)
    TextView imgAdd;
    @BindView(R.id.tv_addcart)
    TextView tvAddcart;
    @BindView(R.id.cominfo_check)
    TextView cominfoCheck;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.line_shuliang)
    LinearLayout lineShuliang;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.line_add)
    LinearLayout lineAdd;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.im_brand_bj)
    OvalImageView4 imBrandBj;
    /**
     * Created in onCreate with this activity as its view, and disposed in onDestroy.
     */
    BrandCloudPresenter brandCloudPresenter;
    private CommomPatentDialog patentDialog;
    List<String> tagLabels = new ArrayList<>();
    private String[] tagNames = {};
    private int[] selectedPositions = {};
    private LayoutInflater mInflater;
    //区分商品id
    private String commodityId;
    private String commodityName;
    //区分会员商品
    private TagAdapter memberAdapter;
    //区分普通商品
    private TagAdapter commemAdapter;
    /**
     * Set only when type is "1", from the "count" extra; it caps the quantity for member purchases
     * in the plus handler, addToCart and submitOrder.
     */
    private int equityCount;
    private CommodityDetailBean commodityDetail;
    /**
     * Installment plan of the selected common variant; while it is null the installment option
     * stays hidden and no installment text is built.
     */
    CommodityDetailBean.CommemProductListBean.HuiInstallmentBean installment;
    /**
     * Price of one unit of the selected variant. price copies it on each selection, and
     * submitOrder may overwrite unitPrice with a rounded down-payment total, so price keeps the
     * per-unit value sent to the confirmation screen.
     */
    private double unitPrice = 0;
    private double price = 0;

    private List<CommodityDetailBean.CommemProductListBean> commemProducts = new ArrayList<>();
    private List<CommodityDetailBean.MemberProductListBean> memberProducts = new ArrayList<>();
    private String type;//0普通会员,1用户会员
    /**
     * The minus handler only decrements from 2 or more, and the plus handler stops at 50, so the
     * quantity stays between 1 and 50.
     */
    private Integer count = 1;//购买数量
    private String productId = "";//产品id
    private String productName;
    private String memberLevelName = "";//vip会员等级名称
    private String commodityNo = "";//商品编号
    private String orderType = "";
    private List<CommodityDetailBean.VipMemberLevel> vipLevels = new ArrayList<>();
    CartPresenter cartPresenter = new CartPresenter();
    private String userIdentity;
    private int combType = 0;//2为组合商品
    String combinationCount = "";//辅数
    /**
     * storeInfos and cdInfoMap are filled only when combType is 2, both under the key "1", and are
     * handed to BrandConfirPayActivity4 by submitOrder.
     */
    private List<StoreInfo> storeInfos = new ArrayList<>();
    private List<ZuHeDetailBean.CdInfo> cdInfos = new ArrayList<>();
    private Map<String,List<ZuHeDetailBean.CdInfo>> cdInfoMap = new HashMap<>();
    /**
     * Read from the "dingdan" extra and forwarded unchanged with combined-commodity orders.
     */
    private String orderFlag = "0";

    private CheckBuyPresenter buyPresenter = new CheckBuyPresenter();
    private static final int ACTION_ADD_CART = 1;
    private static final int ACTION_BUY_NOW = 2;
    /**
     * Holds ACTION_ADD_CART or ACTION_BUY_NOW so that the single checkCanBuy callback knows which
     * button started the check.
     */
    private int pendingAction;
    private Dialog loadingDialog;
    /**
     * Stays null until loadSpecialProducts succeeds; specialPriceForSelectedIndex returns "" while
     * it is null.
     */
    private List<SpecialProductBean> specialProducts;

    /**
     * Creates the loading dialog on first use and reuses the same instance afterwards.
     */
    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.create(this);
        }
        loadingDialog.show();
    }
    /**
     * Does nothing if the dialog was never created or is already hidden, so every callback path
     * can call it without tracking whether loading was shown.
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind at the next steps, because binding looks
        // up the views that this layout inflates.
        setContentView(R.layout.activity_brand_diaog);
        userIdentity = UserUtils.getUserId(getApplicationContext());
        MobclickAgent.onEvent(getApplicationContext(), "shangbiaotanchukuang");
        ButterKnife.bind(this);
        brandCloudPresenter = new BrandCloudPresenter(BrandDiaogActivity.this);
        Intent intent = getIntent();
        commodityId = intent.getStringExtra("commodityId");
        commodityName = intent.getStringExtra("commodityName");
        // The detail bean and the VIP level list arrive as Serializable extras; everything below
        // reads variants and category data from commodityDetail.
        commodityDetail  = (CommodityDetailBean) intent.getSerializableExtra("productList");
        vipLevels = (List) intent.getSerializableExtra("hyList");
        //会员等级
        String hyItem = intent.getStringExtra("hydengji");
        orderType = intent.getStringExtra("order_type");
        type = intent.getStringExtra("type");
        combType = intent.getIntExtra("combType", 0);
        combinationCount = getIntent().getStringExtra("zuhefushu");
        orderFlag = getIntent().getStringExtra("dingdan");
        // A "zuhefushu" extra of "1" hides the quantity controls, so the quantity stays at the
        // value tvCount starts with.
        if (null != combinationCount && combinationCount.equals("1")) {
            lineAdd.setVisibility(View.GONE);
            lineShuliang.setVisibility(View.INVISIBLE);
            view3.setVisibility(View.INVISIBLE);
        }
        if (getIntent() != null) {
            List<ZuHeDetailBean.CdInfo> cds = (List<ZuHeDetailBean.CdInfo>) getIntent().getSerializableExtra("CdInfo2");
            // Exactly one element, the "CdInfo" extra, is added here on each launch, so the loop
            // below runs once with i equal to 0.
            cdInfos.add((ZuHeDetailBean.CdInfo) getIntent().getSerializableExtra("CdInfo"));

            if (combType == 2) {
                if (cdInfos != null && cdInfos.size() > 0) {
                    for (int i = 0; i < cdInfos.size(); i++) {

                        // For common accounts the CdInfo takes its price and product name from its
                        // first common product; for member accounts the entry of cds at the same
                        // index takes the price of its first member product.
                        if (type.equals("0")) {
                            if (cdInfos.get(0).getCommemProduct() != null && cdInfos.get(0).getCommemProduct().size() > 0) {
                                cdInfos.get(i).setPrice(cdInfos.get(0).getCommemProduct().get(0).price);
                                cdInfos.get(i).setProductName(cdInfos.get(0).getCommemProduct().get(0).productName);
                            }
                        } else if (type.equals("1")) {
                            if (cds.get(i).getMemberProduct() != null && cds.get(i).getMemberProduct().size() > 0) {
                                cds.get(i).setPricehy(cds.get(i).getMemberProduct().get(0).price);
                            }
                        }
                    }
                }


                // Every entry of cds takes its price and name from its first common product. Then
                // one StoreInfo keyed "1" wraps cdInfos, and cdInfoMap maps "1" to cds, which is
                // the shape BrandConfirPayActivity4 receives.
                if (cds != null && cds.size() > 0) {
                    for (int k = 0; k < cds.size(); k++) {
                        if (cds.get(k).getCommemProduct() != null && cds.get(k).getCommemProduct().size() > 0) {
                            cds.get(k).setPrice(cds.get(k).getCommemProduct().get(0).price);
                            cds.get(k).setProductName(cds.get(k).getCommemProduct().get(0).productName);
                        }
                    }
                    storeInfos.add(new StoreInfo("1", "", cdInfos));
                    cdInfoMap.put("1", cds);


                }
            }
        }




        // Member accounts list member variants, hide the installment toggle and read the equity
        // limit; common accounts list common variants.
        if (type.equals("1")){
            memberProducts = commodityDetail.memberProduct;
            tvFenQi.setVisibility(View.INVISIBLE);
            equityCount = Integer.valueOf(getIntent().getStringExtra("count"));
        }else if (type.equals("0")){
            commemProducts = commodityDetail.commemProduct;
            tvFenQi.setVisibility(View.VISIBLE);
        }
        // The plan comes from the first common variant. For type "1" commemProducts keeps its
        // empty initial list, so installment stays null and the installment views end up hidden.
        if (commemProducts!=null&&commemProducts.size()>0){
            installment = commodityDetail.commemProduct.get(0).huiInstallment;
        }
        if (installment==null){
            tvHuifenqiText.setVisibility(View.GONE);
        }
        // The toggle is shown only when there is a common variant and it has a plan; otherwise it
        // is made INVISIBLE, which keeps its space in the layout.
        if (commemProducts.size()>0&&installment!=null) {
            tvFenQi.setVisibility(View.VISIBLE);
        }else {
            tvFenQi.setVisibility(View.INVISIBLE);
        }
        // The level name from "hydengji" is kept only when a "hyList" extra was supplied.
        if (null != vipLevels){
            memberLevelName = hyItem;
        }
        // Flips the selected state and switches the text between the orange and the grey color, so
        // the color always shows whether installment is chosen.
        tvFenQi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tvFenQi.isSelected()){
                    tvFenQi.setSelected(true);
                    tvFenQi.setTextColor(Color.parseColor("#FF9400"));
                }else {
                    tvFenQi.setSelected(false);
                    tvFenQi.setTextColor(Color.parseColor("#333333"));
                }
            }
        });
        // Lowers the quantity and rebuilds the installment text. head is the down payment per
        // unit; with two ratios such as "0.3,0.4" and unitPrice 1000, head is 300
        // (downPaymentRatio 0.3), the second period is 300 and the third is the rest, 400; at
        // count 2 the text shows 600, 600 and 800.
        imgRedu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count>=2){
                    tvCount.setText(""+(--count));
                    count = Integer.valueOf(tvCount.getText().toString());
                    if (type.equals("0")&&installment!=null) {
                        double head = unitPrice * Double.valueOf(installment.downPaymentRatio);
                        if (installment.installmentRatio.contains(",")){
                            String[] second = installment.installmentRatio.split(",");
                            double head_two = unitPrice*Double.valueOf(second[0]);
                            double three = unitPrice-head-head_two;
                            tvFenQi.setText("分"+installment.installmentPeriod+"期"+"\r\n"+"首付：¥ "+ StringUtils.formatPrice((head*(count.intValue())))+"\r\n"+
                                    "第2期：¥ "+StringUtils.formatPrice((head_two*(count.intValue())))+"\r\n"+"第3期：¥ "+StringUtils.formatPrice((three*(count.intValue()))));
                        }else {
                            // With a single ratio the second period is the rest of the price:
                            // unitPrice 1000 and downPaymentRatio 0.3 give 300 and 700, and 600
                            // and 1400 at count 2.
                            double two = unitPrice-head;
                            tvFenQi.setText("分"+installment.installmentPeriod+"期"+"\r\n"+"首付：¥ "+ StringUtils.formatPrice((head*(count.intValue())))+"\r\n"+
                                    "第2期：¥ "+StringUtils.formatPrice((two*(count.intValue()))));
                        }
                    }
                }
            }
        });
        // Stops at 50 items. For member accounts it also stops once count reaches equityCount;
        // with equityCount 3 and count 3 a toast appears and the quantity stays 3.
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (count>=50){
                    ToastUtils.show(getApplicationContext(),"购物车至多添加50件商品");
                    return;
                }else if (type.equals("1")&&equityCount<=count){
                    ToastUtils.show(getApplicationContext(),"会员权益数量不足");
                    return;
                }
                // The installment text is rebuilt with the new count using the same split as the
                // minus handler.
                tvCount.setText(""+(++count));
                count = Integer.valueOf(tvCount.getText().toString());
                if (type.equals("0")&&installment!=null) {
                    double head = unitPrice * Double.valueOf(installment.downPaymentRatio);
                    if (installment.installmentRatio.contains(",")){
                        String[] second = installment.installmentRatio.split(",");
                        double head_two = unitPrice*Double.valueOf(second[0]);
                        double three = unitPrice-head-head_two;
                        tvFenQi.setText("分"+installment.installmentPeriod+"期"+"\r\n"+"首付：¥ "+ StringUtils.formatPrice((head*(count.intValue())))+"\r\n"+
                                "第2期：¥ "+StringUtils.formatPrice((head_two*(count.intValue())))+"\r\n"+"第3期：¥ "+StringUtils.formatPrice((three*(count.intValue()))));
                    }else {
                        double two = unitPrice-head;
                        tvFenQi.setText("分"+installment.installmentPeriod+"期"+"\r\n"+"首付：¥ "+ StringUtils.formatPrice((head*(count.intValue())))+"\r\n"+
                                "第2期：¥ "+StringUtils.formatPrice((two*(count.intValue()))));
                    }
                }
            }
        });
        // The commodity image uses the same default drawable as placeholder and as error image.
        if (null != commodityDetail){
            ImageLoader.loadImage(this, commodityDetail.appImag,imBrandBj, R.mipmap.commodity_default, R.mipmap.commodity_default);

        }
        // Receives the conId of the flagged VIP level in the member branch and is passed to
        // loadSpecialProducts.
        String tempPaymentEquityId = null;
        cominfoCheck.setOnClickListener(this);
        imBack.setOnClickListener(this);
        tvAddcart.setOnClickListener(this);

        mInflater = LayoutInflater.from(this);

        if (type.equals("0")) {
            // Each common variant is shown as a TextView inflated from R.layout.tv with its
            // product name.
            commemAdapter = new TagAdapter<CommodityDetailBean.CommemProductListBean>(commemProducts) {
                @Override
                public View getView(FlowLayout parent, int position, CommodityDetailBean.CommemProductListBean productListBean) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                            idFlowlayoutMoney, false);
                    tv.setText(productListBean.productName);
                    return tv;
                }
            };

            idFlowlayoutMoney.setMaxSelectCount(1);
            idFlowlayoutMoney.setAdapter(commemAdapter);
            idFlowlayoutMoney.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });
            // A tag click copies the variant's name, price, number and id into the shared fields
            // and re-reads the quantity. If the new variant has no plan, the toggle is hidden and
            // deselected, so an earlier installment choice does not reach submitOrder; otherwise
            // the period text is rebuilt for the current count.
            idFlowlayoutMoney.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    tvMoney.setText(StringUtils.toPriceText("¥ " + commemProducts.get(position).price));
                    productName = commemProducts.get(position).productName;
                    unitPrice = Double.valueOf(commemProducts.get(position).price);
                    price = unitPrice;
                    commodityNo = commemProducts.get(position).commodityNo;
                    productId = commemProducts.get(position).id + "";
                    count = Integer.valueOf(tvCount.getText().toString());
                    installment = commemProducts.get(position).huiInstallment;
                    if (installment==null){
                        tvHuifenqiText.setVisibility(View.GONE);
                    }
                    if (commemProducts.size()>0&&installment!=null) {
                        tvFenQi.setVisibility(View.VISIBLE);
                    }else {
                        tvFenQi.setVisibility(View.INVISIBLE);
                        tvFenQi.setSelected(false);
                        tvFenQi.setTextColor(Color.parseColor("#333333"));
                    }
                    if (installment!=null) {
                        double head = unitPrice * Double.valueOf(installment.downPaymentRatio);
                        if (installment.installmentRatio.contains(",")){
                            String[] second = installment.installmentRatio.split(",");
                            double head_two = unitPrice*Double.valueOf(second[0]);
                            double three = unitPrice-head-head_two;
                            tvFenQi.setText("分"+installment.installmentPeriod+"期"+"\r\n"+"首付：¥ "+ StringUtils.formatPrice((head*(count.intValue())))+"\r\n"+
                                    "第2期：¥ "+StringUtils.formatPrice((head_two*(count.intValue())))+"\r\n"+"第3期：¥ "+StringUtils.formatPrice((three*(count.intValue()))));
                        }else {
                            double two = unitPrice-head;
                            tvFenQi.setText("分"+installment.installmentPeriod+"期"+"\r\n"+"首付：¥ "+ StringUtils.formatPrice((head*(count.intValue())))+"\r\n"+
                                    "第2期：¥ "+StringUtils.formatPrice((two*(count.intValue()))));
                        }
                    }
                    // Remembers the tapped position, which submitOrder sends as
                    // "productNamePostion".
                    selectedIndex = position;
                    return true;
                }
            });
            // Preselects the first variant and seeds the price, number, name and id from it, so
            // the buttons work before any tag is tapped.
            if (commemProducts != null && commemProducts.size() > 0) {
                commemAdapter.setSelectedList(new int[]{0});
                tvMoney.setText(StringUtils.toPriceText("¥ " + commemProducts.get(0).price));
                unitPrice=Double.valueOf(commemProducts.get(0).price);
                price = unitPrice;
                commodityNo = commemProducts.get(0).commodityNo;
                productName = commemProducts.get(0).productName;
                productId = commemProducts.get(0).id + "";
            }
            commemAdapter.setSelectedList(new int[]{0});
            idFlowlayoutMoney.getSelectedList();
            count =Integer.valueOf(tvCount.getText().toString());
            // The first installment text uses the plan read from the first common variant and the
            // quantity currently shown.
            if (installment!=null) {
                double head = unitPrice * Double.valueOf(installment.downPaymentRatio);
                if (installment.installmentRatio.contains(",")){
                    String[] second = installment.installmentRatio.split(",");
                    double head_two = unitPrice*Double.valueOf(second[0]);
                    double three = unitPrice-head-head_two;
                    tvFenQi.setText("分"+installment.installmentPeriod+"期"+"\r\n"+"首付：¥ "+ StringUtils.formatPrice((head*(count.intValue())))+"\r\n"+
                            "第2期：¥ "+StringUtils.formatPrice((head_two*(count.intValue())))+"\r\n"+"第3期：¥ "+StringUtils.formatPrice((three*(count.intValue()))));
                }else {
                    double two = unitPrice-head;
                    tvFenQi.setText("分"+installment.installmentPeriod+"期"+"\r\n"+"首付：¥ "+ StringUtils.formatPrice((head*(count.intValue())))+"\r\n"+
                            "第2期：¥ "+StringUtils.formatPrice((two*(count.intValue()))));
                }
            }

        }else if (type.equals("1")){
            // Member variants are displayed with the same layout and text as common ones.
            memberAdapter = new TagAdapter<CommodityDetailBean.MemberProductListBean>(memberProducts) {
                @Override
                public View getView(FlowLayout parent, int position, CommodityDetailBean.MemberProductListBean productListBean) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                            idFlowlayoutMoney, false);
                    tv.setText(productListBean.productName);
                    return tv;
                }
            };

            idFlowlayoutMoney.setMaxSelectCount(1);
            idFlowlayoutMoney.setAdapter(memberAdapter);
            idFlowlayoutMoney.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {

                }
            });

            // The first VIP level with aBoolean set supplies the shown price, unitPrice, the conId
            // for the special-product request and isSpecial; later levels are skipped by the
            // break.
            if (vipLevels != null && vipLevels.size() > 0) {
                for (CommodityDetailBean.VipMemberLevel vipLevel : vipLevels) {
                    if (vipLevel.aBoolean) {
                        tvMoney.setText(StringUtils.toPriceText("¥ " + vipLevel.price));
                        unitPrice = Double.valueOf(vipLevel.price);
                        tempPaymentEquityId = vipLevel.conId;
                        isSpecial = vipLevel.isSpecial;
                        break;
                    }
                }
            }

            idFlowlayoutMoney.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    // For a special equity the price is matched by comparing the variant's
                    // commoditySpecifiNo with each loaded skuCode. With no match, or before
                    // loading finishes, tvMoney and unitPrice keep their earlier values.
                    if (isSpecial) {
                        String commoditySpecifiNo = memberProducts.get(position).commoditySpecifiNo;
                        if (specialProducts != null && specialProducts.size() > 0) {
                            for (SpecialProductBean specialProduct : specialProducts) {
                                if (commoditySpecifiNo.equals(specialProduct.skuCode)) {
                                    tvMoney.setText(StringUtils.toPriceText("¥ " + specialProduct.rightPrice));
                                    unitPrice = Double.valueOf(specialProduct.rightPrice);
                                    break;
                                }
                            }
                        }
                    } else {
                        tvMoney.setText(StringUtils.toPriceText("¥ " + memberProducts.get(position).price));
                        unitPrice = Double.valueOf(memberProducts.get(position).price);
                    }
                    // The remaining fields are copied from the tapped member variant, and
                    // selectedIndex is what specialPriceForSelectedIndex later uses.
                    productName = memberProducts.get(position).productName;
                    price = unitPrice;
                    productId = memberProducts.get(position).id +"";
                    commodityNo = memberProducts.get(0).commodityNo;
                    count = Integer.valueOf(tvCount.getText().toString());
                    selectedIndex = position;
                    return true;
                }
            });

            // Preselects the first member variant. price copies unitPrice, which at this point is
            // the flagged VIP level's price, or 0 when no level is flagged.
            if (memberProducts != null && memberProducts.size() > 0) {
                memberAdapter.setSelectedList(new int[]{0});
                price = unitPrice;
                productName = memberProducts.get(0).productName;
                commodityNo = memberProducts.get(0).commodityNo;
                productId =memberProducts.get(0).id+"";
            }

            memberAdapter.setSelectedList(new int[]{0});
            idFlowlayoutMoney.getSelectedList();

        }

        // A response code of 1 counts as success. The screen then returns result code 666 and
        // closes; any other code leaves it open without a message.
        cartPresenter.setAddCartCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                ResponseData responseData = (ResponseData) data;
                handleAddCartResult(responseData);
            }

            public void handleAddCartResult(ResponseData responseData){
                if ((null != responseData && responseData.getCode() == 1)){
                    ToastUtils.show(BrandDiaogActivity.this,"添加购物车成功");
                    setResult(666);
                    finish();
                }
            }

            @Override
            public void onError(int i, String message) {
                ToastUtils.show(BrandDiaogActivity.this,message);
            }
        });

        // The success branch dispatches on pendingAction without reading the response, so only
        // onError stops the flow, with a toast when the message is not empty.
        buyPresenter.setCallback(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                ResponseData responseData = (ResponseData) data;
                handleCheckBuyResult(responseData);
            }

            public void handleCheckBuyResult(ResponseData responseData){
                hideLoading();
                if (pendingAction == ACTION_ADD_CART){
                    addToCart();
                } else if (pendingAction == ACTION_BUY_NOW){
                    submitOrder();
                }
            }
            @Override
            public void onError(int i, String message) {
                hideLoading();
                if (!TextUtils.isEmpty(message)){
                    ToastUtils.show(getApplicationContext(), message);
                }
            }
        });

        // Only member accounts with a special equity and at least one variant request special
        // products, sending the list of specification numbers as a JSON array together with the
        // flagged level's conId.
        if ("1".equals(type) && isSpecial && memberProducts != null && memberProducts.size() > 0) {
            JsonArray jsonArray = new JsonArray();
            for (CommodityDetailBean.MemberProductListBean memberProduct : memberProducts) {
                jsonArray.add(memberProduct.commoditySpecifiNo);
            }
            showLoading();
            specialPresenter.loadSpecialProducts(getApplicationContext(), jsonArray.toString(), tempPaymentEquityId);
        }
        specialPresenter.setSpecialProductCallBack(new IDataCallBack() {
            @Override
            public void onSuccess(Object data) {
                handleSpecialProducts((List<SpecialProductBean>) data);
            }

            // Stores the list for the tag handler and for specialPriceForSelectedIndex, and hides
            // the loading dialog shown before the request.
            public void handleSpecialProducts(List<SpecialProductBean> data) {
                specialProducts = data;
                hideLoading();
            }

            @Override
            public void onError(int i, String message) {
                hideLoading();
            }
        });
    }

    /**
     * Field initializers run when the object is constructed, before onCreate, so specialPresenter
     * already exists when onCreate uses it.
     */
    private CommodityPresenter specialPresenter = new CommodityPresenter();

    @Override
    protected void onDestroy() {
        // brandCloudPresenter is null if onCreate never reached its creation, hence the check;
        // specialPresenter is created at construction and needs none.
        if (brandCloudPresenter != null) {
            brandCloudPresenter.disposeAll();
        }
        specialPresenter.disposeAll();
        super.onDestroy();
    }

    /**
     * The check and add-to-cart buttons both go through checkCanBuy with the current productId,
     * and the loading dialog stays up until that callback hides it.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cominfo_check://点击提交

                pendingAction = ACTION_BUY_NOW;
                showLoading();
                buyPresenter.checkCanBuy(this, productId);
                break;
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_addcart:

                pendingAction = ACTION_ADD_CART;
                showLoading();
                buyPresenter.checkCanBuy(this, productId);
                break;
        }
    }

    /**
     * Re-reads the quantity, then refuses installment items, member quantities above equityCount,
     * and items bought under a special equity; any other item is sent to the cart.
     */
    private void addToCart() {
        count = Integer.valueOf(tvCount.getText().toString());
        if (tvFenQi.isSelected()) {
            ToastUtils.show(getApplicationContext(), "分期商品不能添加到购物车");
        } else if (type.equals("1") && equityCount < count) {
            ToastUtils.show(getApplicationContext(), "会员权益数量不足");
        } else {
            String specialPrice = "";
            String isSpecialEquity = "2";
            String equityName = "";
            // There is no break here: every flagged level is visited, and any special one marks
            // the item as special with its level name and matched price.
            if (vipLevels != null && vipLevels.size() > 0) {
                for (CommodityDetailBean.VipMemberLevel vipLevel : vipLevels) {
                    if (vipLevel.aBoolean) {
                        if (vipLevel.isSpecial) {
                            equityName = vipLevel.rightItmeName;
                            isSpecialEquity = "1";
                            // The special price is matched by SKU to the chosen variant, and is
                            // empty while the special products are not loaded.
                            specialPrice = specialPriceForSelectedIndex();
                        }
                    }
                }
            }
            if ("1".equals(isSpecialEquity)) {
                ToastUtils.show(getApplicationContext(), "特别版商品不能添加到购物车");
            } else {
                // Sends the commodity and variant ids, both category ids and the quantity as
                // strings; isSpecialEquity is "2" on this path.
                cartPresenter.addCart(BrandDiaogActivity.this, userIdentity, commodityId, productId + "", commodityDetail.categoryId1, commodityDetail.categoryId2, count + "", "", equityName, isSpecialEquity, specialPrice);
            }
        }

    }

    /**
     * Defaults to 0 to match the first tag, which onCreate preselects.
     */
    private int selectedIndex = 0;
    /**
     * Copied from the flagged VIP level in onCreate; it chooses the special-price lookup in the
     * member tag handler and is forwarded as "is_special_right".
     */
    private boolean isSpecial = false;

    /**
     * Right price of the loaded special product whose skuCode equals the chosen member variant's
     * specification number, or "" when there is none.
     */
    private String specialPriceForSelectedIndex() {
        // selectedIndex is also written by the common-variant handler, so it is checked against
        // memberProducts' size before it is used as an index.
        if (specialProducts == null || memberProducts == null || selectedIndex >= memberProducts.size()) {
            return "";
        }
        String commoditySpecifiNo = memberProducts.get(selectedIndex).commoditySpecifiNo;
        for (SpecialProductBean specialProduct : specialProducts) {
            if (commoditySpecifiNo != null && commoditySpecifiNo.equals(specialProduct.skuCode)) {
                return specialProduct.rightPrice;
            }
        }
        return "";
    }

    /**
     * Builds the equity fields from the flagged VIP level and starts the confirmation screen:
     * BrandConfirPayActivity4 with the combination data when combType is 2, otherwise
     * BrandConfirPayActivity. Either way this screen closes afterwards.
     */
    private void submitOrder() {
        String id = "";
        String conId = "";
        String equityName = "";
        String equityPrice = "";
        String isSpecialEquity = "2";
        String equipmentType = "";
        count = Integer.valueOf(tvCount.getText().toString());
        // With installment chosen, unitPrice becomes the down payment for the whole quantity,
        // rounded to the nearest whole unit: unitPrice 333.3, count 1 and ratio 0.3 give 99.99,
        // plus 0.5 gives 100.49, cast to 100.
        if (tvFenQi.isSelected()){
            if (installment != null && installment.downPaymentRatio !=null) {
                unitPrice = (int)(unitPrice * count.intValue() * Double.valueOf(installment.downPaymentRatio)+0.5);
            }else {
                ToastUtils.show(getApplicationContext(), "会分期价格为空");
            }
        }

        // Member purchases stop here when the quantity exceeds the equity count; common accounts
        // get the fixed level name "普通用户".
        if (type.equals("1")) {
            if (equityCount < count) {
                ToastUtils.show(getApplicationContext(), "会员权益数量不足");
                return;
            }
        }else if (type.equals("0")){
            memberLevelName = "普通用户";
        }
        if (combType == 2){
            //组合商品
            if (vipLevels != null && vipLevels.size() > 0) {
                for (CommodityDetailBean.VipMemberLevel vipLevel : vipLevels) {
                    if (vipLevel.aBoolean) {
                        equityName = vipLevel.rightItmeName;
                        equipmentType = vipLevel.conId;
                        id = vipLevel.id;
                        conId = vipLevel.conId;
                        if (vipLevel.isSpecial) {
                            equityPrice = specialPriceForSelectedIndex();
                        }
                        break;
                    }
                }
            }


            // The combination detail bean is forwarded unchanged from this screen's own launch
            // extras.
            ZuHeDetailBean zuHeDetailBean = (ZuHeDetailBean) getIntent().getSerializableExtra("zuHeDetailBean");
            Bundle bundle = new Bundle();
            Intent intent;
            intent = new Intent(BrandDiaogActivity.this.getApplication(), BrandConfirPayActivity4.class);
            bundle.putSerializable("shoppingCartList", (Serializable) cdInfoMap);
            bundle.putSerializable("groups", (Serializable) storeInfos);
            bundle.putBoolean("zuhegoods", true);

            // Sends price, the per-unit value, and the chosen tag position; the quantity field is
            // not part of this bundle.
            bundle.putDouble("price", price);
            bundle.putString("identity", UserUtils.getIdentity(getApplication()));
            bundle.putString("order_type", type);
            bundle.putString("combtype", "2");
            bundle.putString("conid", equipmentType);
            bundle.putString("equityId", id);
            bundle.putString("equityConId", conId);
            bundle.putString("category_one",commodityDetail.categoryId1);
            bundle.putString("category_two",commodityDetail.categoryId2);
            bundle.putSerializable("zuHeDetailBean",zuHeDetailBean);
            bundle.putInt("productNamePostion",selectedIndex);

            bundle.putString("quan_yi_name",equityName);
            bundle.putString("quan_yi_price",equityPrice);
            bundle.putBoolean("is_special_right", isSpecial);
            // Flags a patent commodity when either category name contains "专利"; both names must be
            // non-null for the test to run.
            if (commodityDetail.categoryName1!=null && commodityDetail.categoryName2 != null
                    &&(commodityDetail.categoryName1.contains("专利") || commodityDetail.categoryName2.contains("专利"))) {
                intent.putExtra("isZhuanLi", true);
            }
            bundle.putString("dingdan", orderFlag);
            // putExtras merges the bundle into extras already on the intent, so the "isZhuanLi"
            // flag set above is kept.
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }else {
            // 普通订单
            boolean isSpecialProduct = false;
            // Takes the first flagged level. A special level sets quan_yi_flag to "1" and the
            // matched special price; otherwise the flag stays "2" and the price stays empty.
            if (vipLevels != null && vipLevels.size() > 0) {
                for (CommodityDetailBean.VipMemberLevel vipLevel : vipLevels) {
                    if (vipLevel.aBoolean) {
                        id = vipLevel.id;
                        conId = vipLevel.conId;
                        isSpecialProduct = vipLevel.isSpecial;
                        if (isSpecialProduct) {
                            equityPrice = specialPriceForSelectedIndex();
                            isSpecialEquity = "1";
                        } else {
                            isSpecialEquity = "2";
                        }
                        equityName = vipLevel.rightItmeName;
                        break;
                    }
                }
            }

            Intent intent = new Intent(BrandDiaogActivity.this, BrandConfirPayActivity.class);
            intent.putExtra("product_id", commodityId);
            intent.putExtra("buyNum", count + "");
            intent.putExtra("product_no", productId + "");
            intent.putExtra("identity", memberLevelName);
            intent.putExtra("img_path", commodityDetail.appImag);
            intent.putExtra("price", price);
            intent.putExtra("name", commodityName);
            intent.putExtra("order_type", type);
            intent.putExtra("name_sub", productName);
            intent.putExtra("equityId", id);
            intent.putExtra("equityConId", conId);
            intent.putExtra("commodityNo", commodityNo);
            intent.putExtra("category_one", commodityDetail.categoryId1);
            intent.putExtra("category_two", commodityDetail.categoryId2);
            intent.putExtra("quan_yi_count", equityCount);
            intent.putExtra("zhang_hao_type", type);
            intent.putExtra("is_special_produce", isSpecialProduct);
            intent.putExtra("is_special_right", isSpecial);
            intent.putExtra("quan_yi_name", equityName);
            intent.putExtra("quan_yi_price", equityPrice);
            intent.putExtra("quan_yi_flag", isSpecialEquity);
            // The plan is attached only when the toggle is both selected and actually shown, and
            // isShown also requires every parent view to be visible.
            if (tvFenQi.isShown() && tvFenQi.isSelected()) {
                intent.putExtra("huifenqi", true);
                intent.putExtra("installment", installment);
            }
            if (commodityDetail.categoryName1!=null && commodityDetail.categoryName2 != null
                    &&(commodityDetail.categoryName1.contains("专利") || commodityDetail.categoryName2.contains("专利"))) {
                intent.putExtra("isZhuanLi", true);
            }
            startActivity(intent);
            finish();
        }

    }

    /**
     * Opens the patent dialog. On confirm it checks the phone number, builds a JSON order with one
     * orderDetails entry for the chosen variant, encrypts it with EncryptUtils and sends it
     * through brandCloudPresenter.
     */
    public void showPatentDialog(String commodityName) {
        patentDialog = new CommomPatentDialog(this, R.style.dialog, commodityName, new CommomPatentDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                // Cancel closes the dialog; confirming without details leaves it open.
                if (!confirm) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onClick(Dialog dialog, boolean isOnly, String name, String phone, String busiNum) {

                // An empty number and a number that AppUtils.isMobileNumber rejects each show
                // their own toast and stop before anything is sent.
                if (StringUtils.isEmpty(phone)) {
                    ToastUtils.show(getApplicationContext(), "联系人手机号码不能为空");
                    return;
                }else if (!AppUtils.isMobileNumber(phone)){
                    ToastUtils.show(getApplicationContext(),"请输入正确的手机号");
                    return;
                }

                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                JSONObject jsonSubject = new JSONObject();
                String enCryptString = null;
                try {
                    jsonObject.put("commodityId", commodityId);
                    jsonObject.put("commodityName", BrandDiaogActivity.this.commodityName);
                    jsonObject.put("productId", productId);
                    jsonObject.put("productName", productName);
                    jsonArray.put(jsonObject);

                    jsonSubject.put("orderDetails", jsonArray);
                    jsonSubject.put("orderType", 1);
                    // The price is sent as text built from unitPrice, which is the per-unit price
                    // of the selected variant unless submitOrder has already replaced it.
                    jsonSubject.put("price", unitPrice+"");
                    jsonSubject.put("source", 1);
                    jsonSubject.put("status", 0);
                    jsonSubject.put("subInfo", "提交订单");
                    jsonSubject.put("userName", name);
                    jsonSubject.put("userPhone", phone);
                    jsonSubject.put("busiNum",busiNum);
                    LogUtil2.log("BrandDiaogActivity",jsonSubject.toString());
                    enCryptString = EncryptUtils.encrypt(jsonSubject.toString());
                }catch (JSONException e){
                    e.printStackTrace();
                }
                brandCloudPresenter.loadBrandCloud(BrandDiaogActivity.this,enCryptString);
            }
        });
        patentDialog.show();
    }

    @Override
    public void onSucess(Object object) {

    }

    /**
     * Reached after the presenter accepts the order sent from the patent dialog; it closes that
     * dialog and shows a success toast.
     */
    @Override
    public void getOkData(String data) {
        /**
         * 提交订单ok
         */
        patentDialog.dismiss();
        ToastUtils.show(getApplicationContext(),"提交订单成功");
    }

    /**
     * Reached when that order submission fails; it closes the patent dialog and shows a failure
     * toast.
     */
    @Override
    public void getNoData(String errorMessage) {
        /**
         * 提交订单失败
         */
        patentDialog.dismiss();
        ToastUtils.show(getApplicationContext(),"提交订单失败");
    }
}
