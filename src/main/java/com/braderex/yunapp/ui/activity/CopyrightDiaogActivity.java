/*
 * Shows a commodity's products as single-choice tags, tracks the chosen product's name and price,
 * and submits an encrypted order through BrandCloudPresenter. onCreate reads the commodity from
 * the launching Intent, builds the tags and preselects a cheapest product; each tag tap then
 * overwrites productName, price and the shown amount. The check button opens CommomPatentDialog,
 * whose confirm callback validates the phone, builds the order JSON from those shared fields and
 * the selected tag, and hands it to the presenter. getOkData and getNoData both dismiss the stored
 * dialog, so showOrderDialog has to have run before either is called.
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

import com.umeng.analytics.MobclickAgent;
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

public class CopyrightDiaogActivity extends FragmentActivity implements View.OnClickListener ,BrandCloudView {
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
    /**
     * Created in onCreate with this activity as its view, and disposed in onDestroy.
     */
    BrandCloudPresenter presenter;
    List<String> tagNames = new ArrayList<>();
    private String[] tagLabels = new String[]{};
    /**
     * The dialog opened most recently by showOrderDialog; getOkData and getNoData dismiss whatever
     * this holds.
     */
    private CommomPatentDialog dialog;
    private int[] selectedIndexes = new int[]{};
    /**
     * Price of the chosen product as an int, sent as the order price; if parsing a tapped
     * product's price throws, the previous value is kept.
     */
    private int price = 0;
    private String commodityId;
    private String commodityName;
    /**
     * Name of the chosen product, set by the preselection and by each tag tap, and written into
     * the order details.
     */
    private String productName;
    /**
     * Replaced in onCreate by the list carried in the Intent's CommodityDetailBean; a tag's
     * position is used directly as an index into this list.
     */
    private List<CommodityDetailBean.ProductListBean> productList = new ArrayList<>();

    private CommodityDetailBean commodity;
    private TagAdapter tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_copyright_diaog);
        ButterKnife.bind(this);
        presenter = new BrandCloudPresenter(this);
        // commodityId and commodityName are only stored here and copied into the order; the
        // "productList" extra carries the whole CommodityDetailBean.
        commodityId = getIntent().getStringExtra("commodityId");
        commodityName = getIntent().getStringExtra("commodityName");
        commodity = (CommodityDetailBean) getIntent().getSerializableExtra("productList");
        productList = commodity.productList;
        MobclickAgent.onEvent(getApplicationContext(), "shangbiaotanchukuang");
        if (commodity != null) {
            ImageLoader.load(this, commodity.appImag, imBrandBj, R.mipmap.commodity_default, R.mipmap.commodity_default);
        }
        cominfoCheck.setOnClickListener(this);
        imBack.setOnClickListener(this);

        final LayoutInflater inflater = LayoutInflater.from(this);
        // Each tag is a TextView inflated from R.layout.tv showing the product name, so tag
        // position and productList index match.
        tagAdapter = new TagAdapter<CommodityDetailBean.ProductListBean>(productList) {
            @Override
            public View getView(FlowLayout parent, int position, CommodityDetailBean.ProductListBean s) {
                TextView tv = (TextView) inflater.inflate(R.layout.tv, idFlowlayoutMoney, false);
                tv.setText(StringUtils.safeText(s.productName));
                return tv;
            }
        };
        // A maximum of one selection makes the tags single-choice, so the selected set holds at
        // most one index, which the order reads with iterator().next().
        idFlowlayoutMoney.setMaxSelectCount(1);
        idFlowlayoutMoney.setAdapter(tagAdapter);

        idFlowlayoutMoney.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        idFlowlayoutMoney.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The raw price string is displayed before parsing, so the amount is shown even
                // when the parse below fails.
                tvMoney.setText(" ¥ " + StringUtils.safeText(productList.get(position).price));
                productName = StringUtils.safeText(productList.get(position).productName);
                try {
                    price = Integer.parseInt(productList.get(position).price);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                return true;
            }
        });

        // Preselect the (last) cheapest product
        int MinPrice = Integer.parseInt(productList.get(0).price);
        // First pass finds the lowest price; for prices "300", "200", "200" MinPrice ends at 200.
        for (CommodityDetailBean.ProductListBean productListBean : productList) {
            int allMinPrice = Integer.parseInt(productListBean.price);
            if (allMinPrice < MinPrice) {
                MinPrice = allMinPrice;
            }
        }
        // Second pass keeps the last index whose price equals the minimum, so the same example
        // gives index 2.
        int index = 0;
        for (int i = 0; i < productList.size(); i++) {
            if (Integer.parseInt(productList.get(i).price) == MinPrice) {
                index = i;
            }

        }
        if(productList!=null){
            // Marking the tag selected makes getSelectedList non-empty before any tap, so the
            // check button can open the order dialog straight away.
            tagAdapter.setSelectedList(new int[]{index});
            tvMoney.setText(" ¥ " + productList.get(index).price);
            price = Integer.parseInt(productList.get(index).price);
            productName = productList.get(index).productName;
        }
        idFlowlayoutMoney.getSelectedList();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.disposeAll();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cominfo_check:
                // The order dialog opens only when a tag is selected; otherwise a toast asks the
                // user to choose a service type.
                if (idFlowlayoutMoney.getSelectedList().size() > 0) {
                    showOrderDialog("000");
                } else {
                    ToastUtils.show(this.getApplicationContext(), "请选择服务类型");
                    break;
                }
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }


    /**
     * Creates a new dialog on each call and stores it in dialog. The first callback only dismisses
     * on cancel; the second receives the contact name, phone and busiNum entered in the dialog.
     */
    public void showOrderDialog(String code) {
        dialog = new CommomPatentDialog(this, R.style.dialog, code,
                new CommomPatentDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (!confirm) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String name, String phone, String busiNum) {
                        // An empty phone, or one AppUtils.isMobileNumber rejects, shows a toast
                        // and returns with the dialog still open and nothing sent.
                        if (StringUtils.isEmpty(phone)) {
                            ToastUtils.show(CopyrightDiaogActivity.this.getApplicationContext(), "联系人手机号码不能为空");
                            return;
                        }
                        if (!AppUtils.isMobileNumber(phone)) {
                            ToastUtils.show(CopyrightDiaogActivity.this.getApplicationContext(), "请输入正确的手机号");
                            return;
                        }
                        // The order holds a single orderDetails entry: productId comes from the
                        // selected tag's index, while productName and the top-level price come
                        // from the fields.
                        JSONArray jsonArray = new JSONArray();
                        JSONObject jsonObject = new JSONObject();
                        JSONObject resObject = new JSONObject();
                        String data = null;
                        try {
                            // The order carries the product chosen by the last tag tap or the
                            // preselection, taken from the selected tag, productName and price.
                            jsonObject.put("commodityId", commodityId);
                            jsonObject.put("commodityName", commodityName);
                            jsonObject.put("productId", productList.get(idFlowlayoutMoney.getSelectedList().iterator().next()).id);
                            jsonObject.put("productName", productName);
                            jsonArray.put(jsonObject);

                            resObject.put("orderDetails", jsonArray);
                            // orderType, source and status are fixed at 1, 1 and 0 for every
                            // order.
                            resObject.put("orderType", 1);
                            resObject.put("price", price);
                            resObject.put("source", 1);
                            resObject.put("status", 0);
                            resObject.put("subInfo", "提交订单");
                            resObject.put("userName", name);
                            resObject.put("userPhone", phone);
                            resObject.put("busiNum", busiNum);
                            LogUtil2.log("BrandDiaogActivity", resObject.toString());
                            // The JSON text is encrypted with EncryptUtils.encrypt; data stays
                            // null if building the JSON throws, and loadBrandCloud is called in
                            // both cases.
                            data = EncryptUtils.encrypt(resObject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        presenter.loadBrandCloud(CopyrightDiaogActivity.this, data);
                    }
                });
        dialog.show();
    }

    /**
     * Left empty; this activity reacts only through getOkData and getNoData.
     */
    @Override
    public void onSucess(Object orderEntity) {
    }

    @Override
    public void getOkData(String s) {
        // The response string s is not used; the dialog is dismissed and a success toast shown.
        dialog.dismiss();
        ToastUtils.show(getApplicationContext(), "提交订单成功");
    }

    @Override
    public void getNoData(String s) {
        // Same handling as success apart from the failure toast; s is not used.
        dialog.dismiss();
        ToastUtils.show(getApplicationContext(), "提交订单失败");

    }
}
