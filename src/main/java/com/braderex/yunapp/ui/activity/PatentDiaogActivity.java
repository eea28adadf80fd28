/*
 * Shows a commodity's products as single-choice tags with the cheapest one preselected, then
 * submits an encrypted order for the chosen product. onCreate reads the commodity from the intent,
 * fills the tag layout, and seeds the shown price, `price` and `productName`; tag clicks overwrite
 * those same values. The confirm button opens a CommomPatentDialog whose callback checks the phone
 * number, builds the order JSON from the selected tag and the stored fields, encrypts it, and
 * passes it to BrandCloudPresenter. The presenter answers through getOkData or getNoData, which
 * close the dialog and show a toast.
 */
package com.braderex.yunapp.ui.activity;

import android.app.Dialog;
import android.content.Intent;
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
 * 服务类型选择及提交订单页面
 */

public class PatentDiaogActivity extends FragmentActivity implements View.OnClickListener, BrandCloudView {
    @BindView(R.id.cominfo_check)
    TextView cominfoCheck;
    @BindView(R.id.id_flowlayout_money)
    TagFlowLayout idFlowlayoutMoney;
    @BindView(R.id.im_brand_bj)
    ImageView imBrandBj;
    @BindView(R.id.tv_money)
    TextView tvMoeny;
    @BindView(R.id.im_back)
    ImageView imBack;
    /**
     * Created anew by each showOrderDialog call and dismissed by getOkData and getNoData, so those
     * callbacks expect a dialog to have been shown.
     */
    private CommomPatentDialog orderDialog;
    BrandCloudPresenter orderPresenter;
    private TagAdapter tagAdapter;
    private String[] selectedIds = new String[0];

    private int[] selectedIndexes = new int[0];
    /**
     * Integer price of the selected product, sent as "price" in the order; keeps its previous
     * value when the product's price text does not parse.
     */
    private int price = 0;
    List<String> tagLabels = new ArrayList<>();
    private String commodityId;
    private String commodityName;
    /**
     * Name of the selected product, sent as "productName" in the order detail.
     */
    private String productName;
    private CommodityDetailBean commodity;
    /**
     * Backs the tag adapter, so a tag position is also an index into this list.
     */
    private List<CommodityDetailBean.ProductListBean> products = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patent_diaog);
        ButterKnife.bind(this);
        imBack.setOnClickListener(this);
        orderPresenter = new BrandCloudPresenter(this);
        Intent intent = getIntent();
        commodityId = intent.getStringExtra("commodityId");
        commodityName = intent.getStringExtra("commodityName");
        // The "productList" extra carries the whole CommodityDetailBean; its productList supplies
        // the tags and appImag supplies the banner image.
        commodity = (CommodityDetailBean) intent.getSerializableExtra("productList");
        products = commodity.productList;
        if (commodity != null) {
            ImageLoader.loadImage(this, commodity.appImag,
                    imBrandBj, R.mipmap.commodity_default, R.mipmap.commodity_default);
        }
        cominfoCheck.setOnClickListener(this);
        final LayoutInflater layoutInflater = LayoutInflater.from(this);
        // Each tag is a TextView inflated from R.layout.tv showing the product name, or empty text
        // when the name is null.
        tagAdapter = new TagAdapter<CommodityDetailBean.ProductListBean>(products) {
            @Override
            public View getView(FlowLayout parent, int position, CommodityDetailBean.ProductListBean s) {
                TextView tv = (TextView) layoutInflater.inflate(R.layout.tv,
                        idFlowlayoutMoney, false);
                tv.setText(StringUtils.nullToEmpty(s.productName));
                return tv;
            }

        };
        // A limit of one makes the tags a single choice, so getSelectedList holds at most one
        // index; the order code reads it with iterator().next().
        idFlowlayoutMoney.setMaxSelectCount(1);
        idFlowlayoutMoney.setAdapter(tagAdapter);
        idFlowlayoutMoney
                .setOnSelectListener(new TagFlowLayout.OnSelectListener() {

                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {
                        //正常的列表选中
                    }
                });

        // Tag selection itself is handled by the layout; this listener only updates the shown
        // price and the stored name and price for the clicked product.
        idFlowlayoutMoney.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                tvMoeny.setText(" ¥ " + StringUtils.nullToEmpty(products.get(position).price));
                productName = StringUtils.nullToEmpty(products.get(position).productName);

                try {
                    // On a non-numeric price the exception is caught, so the label already shows
                    // the new text while `price` keeps the earlier value.
                    price = Integer.parseInt(products.get(position).price);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }


                return true;
            }
        });
        // Every product price is parsed as an int; for prices "300", "150", "150" the loop leaves
        // minPrice at 150.
        int minPrice = Integer.parseInt(products.get(0).price);
        //循环比较,获取最小值
        for (CommodityDetailBean.ProductListBean price : products) {
            int str = Integer.parseInt(price.price);
            minPrice = str < minPrice ? str : minPrice;
        }

        //默认选中价格最低的一项
        int TagPosition = 0;
        // The loop keeps overwriting TagPosition, so the last product at the minimum wins: with
        // prices 300, 150, 150 it ends at 2.
        for (int i = 0; i < products.size(); i++) {
            if (Integer.parseInt(products.get(i).price) == minPrice) {
                TagPosition = i;
            }
        }
        if (products != null) {
            // Preselecting the cheapest tag lets the confirm button pass its selection check
            // without a click; the shown price, `price` and `productName` are seeded from the same
            // tag.
            tagAdapter.setSelectedList(new int[]{TagPosition});
            tvMoeny.setText(" ¥ " + StringUtils.nullToEmpty(products.get(TagPosition).price));
            try {
                price = Integer.parseInt(StringUtils.nullToEmpty(products.get(TagPosition).price));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            productName = StringUtils.nullToEmpty(products.get(TagPosition).productName);
        }
        idFlowlayoutMoney.getSelectedList();
    }

    /**
     * The presenter's disposeAll runs before the activity's own teardown.
     */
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
                // The order dialog only opens while a tag is selected; otherwise a toast asks the
                // user to choose a service type.
                if (idFlowlayoutMoney.getSelectedList().size() > 0) {
                    showOrderDialog("000");
                } else {
                    ToastUtils.showToast(getApplicationContext(), "请选择服务类型");
                }

                break;
            case R.id.im_back:
                finish();
                break;
        }
    }

    /**
     * Only the five-argument callback acts; the two-argument one is left empty.
     */
    public void showOrderDialog(String order) {

        orderDialog = new CommomPatentDialog(this,
                R.style.dialog, order, new CommomPatentDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
            }

            @Override
            public void onClick(Dialog dialog, boolean confirm, String txtname, String txtphone, String busiNum) {
                // An empty phone number or one that AppUtils.isMobileNumber rejects only shows a
                // toast; nothing is sent and the dialog stays open.
                if (StringUtils.isEmpty(txtphone)) {
                    ToastUtils.showToast(getApplicationContext(), "联系人手机号码不能为空");
                } else {
                    if (!AppUtils.isMobileNumber(txtphone)) {
                        ToastUtils.showToast(getApplicationContext(), "请输入正确的手机号");
                    } else {
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonChild = new JSONObject();
                        JSONObject jsonOrder = new JSONObject();
                        String aesJson = null;
                        try {
                            jsonChild.put("commodityId", commodityId);
                            jsonChild.put("commodityName", commodityName);
                            // productId is read from the currently selected tag, while productName
                            // comes from the stored field; both are set from the same tag on click
                            // or by the default selection.
                            jsonChild.put("productId", products.get(idFlowlayoutMoney.getSelectedList().iterator().next()).id);
                            jsonChild.put("productName", productName);
                            jsonArray.put(jsonChild);
                            // The order holds a single detail entry plus fixed values: orderType
                            // 1, source 1 and status 0.
                            jsonOrder.put("orderDetails", jsonArray);
                            jsonOrder.put("orderType", 1);
                            jsonOrder.put("price", price);
                            jsonOrder.put("source", 1);
                            jsonOrder.put("status", 0);
                            jsonOrder.put("subInfo", "提交订单");
                            jsonOrder.put("userName", txtname);
                            jsonOrder.put("userPhone", txtphone);
                            jsonOrder.put("busiNum", busiNum);
                            LogUtil2.log("PatentDiaogActivity", jsonOrder.toString());
                            // The whole order JSON is encrypted with EncryptUtils.encrypt, and
                            // that string is what the presenter receives.
                            aesJson = EncryptUtils.encrypt(jsonOrder.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The result comes back through getOkData or getNoData.
                        orderPresenter.loadBrandCloud(PatentDiaogActivity.this, aesJson);
                    }



                }
            }
        });
        orderDialog.show();


    }

    @Override
    public void onSucess(Object obj) {

    }

    @Override
    public void getOkData(String message) {
        // The dialog stays up until the presenter answers, and is closed on failure as well.
        orderDialog.dismiss();
        ToastUtils.showToast(getApplicationContext(), "提交订单成功");
    }

    @Override
    public void getNoData(String message) {
        orderDialog.dismiss();
        ToastUtils.showToast(getApplicationContext(), "提交订单失败");
    }
}
