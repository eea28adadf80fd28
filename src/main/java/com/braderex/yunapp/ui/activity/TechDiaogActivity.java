/*
 * Shows a commodity's products as single-choice tags, preselects the cheapest one, and submits an
 * order for the chosen product through a contact dialog. onCreate reads the commodity from the
 * intent and fills the tag layout. It also sets productName and selectedPrice, which tag clicks
 * later overwrite. The confirm button opens CommomPatentDialog; its callback checks the phone
 * number, builds an order JSON from the current selection, encrypts it and passes it to
 * BrandCloudPresenter. The presenter replies through getOkData or getNoData, and both dismiss the
 * dialog opened by showOrderDialog.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braderex.common.util.AppUtils;
import com.braderex.common.util.EncryptUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.LogUtil2;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CommodityDetailBean;
import com.braderex.yunapp.presenter.BrandCloudPresenter;
import com.braderex.yunapp.presenter.view.BrandCloudView;
import com.braderex.yunapp.ui.dialog.CommomPatentDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 技术类弹窗
 */
public class TechDiaogActivity extends FragmentActivity implements View.OnClickListener, BrandCloudView {

    /**
     * Created in onCreate and used by the dialog callback to send the encrypted order.
     */
    BrandCloudPresenter orderPresenter;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cominfo_check)
    TextView cominfoCheck;
    @BindView(R.id.id_flowlayout_money)
    TagFlowLayout idFlowlayoutMoney;
    @BindView(R.id.im_brand_bj)
    ImageView imBrandBj;
    @BindView(R.id.im_back)
    ImageView imBack;
    private TagAdapter tagAdapter;
    /**
     * Read from the "productList" extra; its productList fills the tags and its appImag fills the
     * header image.
     */
    private CommodityDetailBean commodityDetail;
    /**
     * commodityId and commodityName are copied from intent extras into every order; productName
     * follows the current tag selection.
     */
    private String commodityId, commodityName,productName;
    List<String> tagNames = new ArrayList<>();
    private CommomPatentDialog patentDialog;

    private String[] tagTexts = {};
    private int[] selectedIndexes = {};
    /**
     * Whole-number price of the selected product, sent as the order's "price"; it keeps its
     * previous value when a clicked product's price does not parse.
     */
    private int selectedPrice = 0;

    private List<CommodityDetailBean.ProductListBean> productList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tech_diaog);
        ButterKnife.bind(this);
        orderPresenter = new BrandCloudPresenter(this);
        commodityId = getIntent().getStringExtra("commodityId");
        commodityName = getIntent().getStringExtra("commodityName");
        // The "productList" extra must be present and must carry a non-empty productList, because
        // the adapter and the price scan below read it directly.
        commodityDetail = (CommodityDetailBean) getIntent().getSerializableExtra("productList");
        productList = commodityDetail.productList;
        if (commodityDetail != null) {
            ImageLoader.loadImage(this, commodityDetail.appImag, imBrandBj
                    , R.mipmap.commodity_default, R.mipmap.commodity_default);
        }
        cominfoCheck.setOnClickListener(this);
        imBack.setOnClickListener(this);

        final LayoutInflater inflater = LayoutInflater.from(this);
        // Each tag is a TextView inflated from R.layout.tv against the flow layout without
        // attaching it, and it shows the product name passed through StringUtils.toSafeString.
        tagAdapter = new TagAdapter<CommodityDetailBean.ProductListBean>(productList) {
            @Override
            public View getView(FlowLayout parent, int position, CommodityDetailBean.ProductListBean productListBean) {
                TextView tv = (TextView) inflater.inflate(R.layout.tv,
                        idFlowlayoutMoney, false);
                tv.setText(StringUtils.toSafeString(productListBean.productName));
                return tv;
            }
        };

        // With at most one selected tag, the selected set holds zero or one position, so the order
        // builder can take its first element as the chosen product.
        idFlowlayoutMoney.setMaxSelectCount(1);
        idFlowlayoutMoney.setAdapter(tagAdapter);
        idFlowlayoutMoney.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
        // A click updates the price label and productName at once; selectedPrice changes only if
        // the price parses as an integer.
        idFlowlayoutMoney.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {

            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                CommodityDetailBean.ProductListBean productListBean = productList.get(position);
                tvMoney.setText(" ¥ " + StringUtils.toSafeString(productListBean.price));
                productName = StringUtils.toSafeString(productListBean.productName);
                try {
                    int price = Integer.parseInt(productListBean.price);
                    selectedPrice = price;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // Prices must be integer strings here, because a non-numeric one throws
        // NumberFormatException out of onCreate. An empty list fails on get(0). For prices "300",
        // "100" and "250", the scan ends with minCount 100.
        int minCount = Integer.parseInt(productList.get(0).price);//最小价格
        for (CommodityDetailBean.ProductListBean  d  :productList) {
            int p = Integer.parseInt(d.price);
            if(p<minCount){
                minCount = p;
            }
        }
        // Keeps the last index whose price equals the minimum, because each match overwrites
        // minSelectId: prices "100", "300", "100" give index 2.
        int minSelectId=0; //最小价格的位置
        for ( int i=0;i<productList.size(); i++  ) {
            CommodityDetailBean.ProductListBean  d=productList.get(i);
            if(Integer.parseInt(d.price)==minCount){
                minSelectId= i;
            }
        }


        if (productList != null) {

            // Preselects the cheapest tag and sets the label, selectedPrice and productName from
            // it, so submitting without any click still sends a full order.
            tagAdapter.setSelectedList(new int[]{minSelectId});
            tvMoney.setText(" ¥ " + productList.get(minSelectId).price);
            selectedPrice = Integer.parseInt(productList.get(minSelectId).price);
            productName = productList.get(minSelectId).productName;
        }

        idFlowlayoutMoney.getSelectedList();
    }


    @Override
    protected void onDestroy() {
        if (orderPresenter != null) {
            orderPresenter.disposeAll();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cominfo_check:
                // An order needs one selected tag; with an empty selection the user only sees a
                // toast.
                if (idFlowlayoutMoney.getSelectedList().size() > 0) {
                    showOrderDialog("000");
                } else {
                    ToastUtils.show(getApplicationContext(), "请选择服务类型");
                }

                break;
            case R.id.im_back:
                finish();
                break;
        }
    }

    //显示输入信息的Dialog
    public void showOrderDialog(String id) {
        // Only the latest dialog is kept in patentDialog, and getOkData and getNoData dismiss that
        // one.
        patentDialog = new CommomPatentDialog(this, R.style.dialog, id,
                new CommomPatentDialog.OnCloseListener() {


                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // Only the non-confirm path closes the dialog here; after a submit it
                        // stays open until the presenter replies.
                        if (!confirm) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onClick(Dialog dialog, boolean confirmed, String name, String phone, String busiName) {
                        // The phone must be non-empty and pass AppUtils.isPhoneNumber before
                        // anything is built; name and busiName are sent as entered.
                        if (StringUtils.isEmpty(phone)) {
                            ToastUtils.show(getApplicationContext(), "联系人手机号码不能为空");
                        } else {
                            if (!AppUtils.isPhoneNumber(phone)) {
                                ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
                            } else {
                                JSONArray orderDetails = new JSONArray();
                                JSONObject orderArray = new JSONObject();
                                JSONObject orderDetailLast = new JSONObject();
                                String s = null;
                                try {
                                    orderArray.put("commodityId", commodityId);
                                    orderArray.put("commodityName", commodityName);
                                    // productId comes from the selected tag position, while
                                    // productName comes from the field kept up to date by clicks
                                    // and onCreate.
                                    orderArray.put("productId", productList.get(idFlowlayoutMoney.getSelectedList().iterator().next()).id);
                                    orderArray.put("productName", productName);
                                    orderDetails.put(orderArray);
                                    orderDetailLast.put("orderDetails", orderDetails);
                                    // orderType, source and status are fixed values in every
                                    // order.
                                    orderDetailLast.put("orderType", 1);
                                    orderDetailLast.put("price", selectedPrice);
                                    orderDetailLast.put("source", 1);
                                    orderDetailLast.put("status", 0);
                                    orderDetailLast.put("subInfo", "提交订单");
                                    orderDetailLast.put("userName", name);
                                    orderDetailLast.put("userPhone", phone);
                                    orderDetailLast.put("busiNum", busiName);
                                    LogUtil2.log("BrandDiaogActivity", orderDetailLast.toString());
                                    // The presenter gets the encrypted JSON text; if a put throws,
                                    // s stays null and is still passed on.
                                    s = EncryptUtils.encrypt(orderDetailLast.toString());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                orderPresenter.loadBrandCloud(TechDiaogActivity.this, s);

                            }

                        }
                    }
                });
        patentDialog.show();
    }

    @Override
    public void onSucess(Object bean) {

    }

    /**
     * Reached after a submit, so patentDialog has already been set by showOrderDialog.
     */
    @Override
    public void getOkData(String OrderId) {
        patentDialog.dismiss();
        ToastUtils.show(getApplicationContext(), "提交订单成功");

    }

    @Override
    public void getNoData(String error) {
        patentDialog.dismiss();
        ToastUtils.show(getApplicationContext(), "提交订单失败");
    }
}
