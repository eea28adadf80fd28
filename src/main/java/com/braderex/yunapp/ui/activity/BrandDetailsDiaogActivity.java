/*
 * Shows a product-choice popup for one commodity and submits an order for the chosen product.
 * onCreate reads the commodity id, name and detail bean from the launching Intent, lists the
 * bean's products as single-select tags, preselects the cheapest one and shows its price. Tag taps
 * and the preselection both write the shared price and productName fields, which the order is
 * later built from. The check button opens CommomPatentDialog only while a tag is selected, and
 * its confirm callback validates the phone, builds and encrypts a JSON order and passes it to
 * BrandCloudPresenter. The presenter answers through getOkData or getNoData, which close that
 * dialog.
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

public class BrandDetailsDiaogActivity extends FragmentActivity implements View.OnClickListener, BrandCloudView {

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
    List<String> tags = new ArrayList<>();
    private TagAdapter tagAdapter;
    private String[] selectedNames = new String[]{};
    private int[] selectedIndexes = new int[]{};
    BrandCloudPresenter presenter;
    /**
     * Integer price of the chosen product. It is set by the cheapest-product preselection and by
     * each tag tap, and is sent as the order's top-level price.
     */
    private int price = 0;
    /**
     * Tag positions index straight into this list, so the adapter, tag clicks, the preselection
     * and the order's productId all depend on the same order.
     */
    private List<CommodityDetailBean.ProductListBean> products = new ArrayList<>();
    private CommodityDetailBean commodity;
    private String productName;
    /**
     * Created anew on each showOrderDialog call; the presenter callbacks dismiss whichever
     * instance was created last.
     */
    private CommomPatentDialog patentDialog;
    private String commodityId;
    private String commodityName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_details_diaog);
        ButterKnife.bind(this);

        presenter = new BrandCloudPresenter(this);
        // These two extras are copied unchanged into each order's detail object.
        commodityId = getIntent().getStringExtra("commodityId");
        commodityName = getIntent().getStringExtra("commodityName");
        commodity = (CommodityDetailBean) getIntent().getSerializableExtra("productList");

        // The bean under "productList" is dereferenced here, so the launching Intent must carry a
        // non-null one.
        products = commodity.productList;

        MobclickAgent.onEvent(getApplicationContext(), "pingpaitanchu");

        if (commodity != null) {
            ImageLoader.load(BrandDetailsDiaogActivity.this, commodity.appImag,
                    imBrandBj, R.mipmap.commodity_default, R.mipmap.commodity_default);
        }
        cominfoCheck.setOnClickListener(this);
        imBack.setOnClickListener(this);

        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Each product is drawn as a TextView inflated from R.layout.tv and shows its name, with
        // safeText applied.
        tagAdapter = new TagAdapter<CommodityDetailBean.ProductListBean>(products) {
            @Override
            public View getView(FlowLayout parent, int position, CommodityDetailBean.ProductListBean per) {
                TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                        idFlowlayoutMoney, false);
                tv.setText(StringUtils.safeText(per.productName));
                return tv;
            }
        };
        // With at most one selected tag, getSelectedList holds zero or one index, and the order
        // code reads that single index.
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

                tvMoney.setText(" ¥ " + StringUtils.safeText("" + products.get(position).price));
                productName = StringUtils.safeText(products.get(position).productName);
                // If the price is not an integer, the stack trace is printed and price keeps its
                // earlier value, while the label above already shows the new text.
                try {
                    price = Integer.parseInt("" + products.get(position).price);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Returning true reports the click as handled by this listener.
                return true;
            }
        });

        // Every price is parsed from its string form, so a non-integer price throws here. Example:
        // prices 300, 100 and 200 give mini = 100.
        int firstPrice = Integer.parseInt("" + products.get(0).price);
        int mini = firstPrice;
        for (CommodityDetailBean.ProductListBean sku : products) {//遍历List<Sku>取出最小的
            int skuPrice = Integer.parseInt("" + sku.price);
            mini = skuPrice < mini ? skuPrice : mini;
        }
        //获取产品最小值所在位置
        int position = 0;
        // The last index with the lowest price wins. Example: prices 100, 300 and 100 give
        // position 2.
        for (int i = 0; i < products.size(); i++) {
            int price = Integer.parseInt("" + products.get(i).price);
            if (price == mini) {
                position = i;
            }
        }

        // Selects the cheapest tag and mirrors it into the label, price and productName, so an
        // order can be placed without any tap.
        if (products != null) {
            tagAdapter.setSelectedList(new int[]{position});

            tvMoney.setText(" ¥ " + products.get(position).price);
            price = Integer.parseInt("" + products.get(position).price);
            productName = products.get(position).productName;
        }

        idFlowlayoutMoney.getSelectedList();

    }


    @Override
    protected void onDestroy() {
        // Releases the presenter's pending work before the activity goes away.
        presenter.disposeAll();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cominfo_check:
                // The order dialog opens only when a tag is selected; otherwise a toast asks the
                // user to choose.
                if (idFlowlayoutMoney.getSelectedList().size() > 0) {
                    showOrderDialog("000");
                } else ToastUtils.show(getApplicationContext(), "请选择服务类型");
                break;
            case R.id.im_back:
                finish();
                break;
        }
    }


    /**
     * Builds a new dialog that receives the given vcode and shows it at once; the activity's click
     * handler always passes "000".
     */
    public void showOrderDialog(String vcode) {
        patentDialog = new CommomPatentDialog(BrandDetailsDiaogActivity.this, R.style.dialog, vcode,
                new CommomPatentDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        // The plain callback closes the dialog only on cancel; confirming here
                        // does nothing.
                        if (!confirm) {
                            dialog.dismiss();
                        }
                    }

                    @Override
                    public void onClick(Dialog dialog, boolean confirm, String username, String phone,
                                        String imgCode) {
                        // The phone is checked first for emptiness and then with
                        // AppUtils.isMobile, and each failure shows its own toast and keeps the
                        // dialog open.
                        if (StringUtils.isEmpty(phone)) {
                            ToastUtils.show(getApplicationContext(), "联系人手机号码不能为空");
                        } else if (!AppUtils.isMobile(phone)) {
                            ToastUtils.show(getApplicationContext(), "请输入正确的手机号");
                        } else {
                            // The order is a JSON object whose "orderDetails" array holds one
                            // entry with commodity and product id and name, plus fixed type,
                            // source and status values and the user's name, phone and the dialog's
                            // imgCode as busiNum.
                            JSONArray orderDetails = new JSONArray();
                            JSONObject mdels = new JSONObject();
                            JSONObject add = new JSONObject();
                            String data = null;
                            try {
                                mdels.put("commodityId", commodityId);
                                mdels.put("commodityName", commodityName);
                                // productId is the id of the picked product.
                                mdels.put("productId", products.get(idFlowlayoutMoney.getSelectedList().iterator().next()).id);
                                mdels.put("productName", productName);
                                orderDetails.put(mdels);

                                add.put("orderDetails", orderDetails);
                                add.put("orderType", 1);
                                add.put("price", price);
                                add.put("source", 1);
                                add.put("status", 0);
                                add.put("subInfo", "提交订单");
                                add.put("userName", username);
                                add.put("userPhone", phone);
                                add.put("busiNum", imgCode);

                                LogUtil2.log("BrandDiaogActivity", add.toString());
                                // If any put throws, data stays null and is still passed to the
                                // presenter below.
                                data = EncryptUtils.encrypt(add.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            presenter.loadBrandCloud(BrandDetailsDiaogActivity.this, data);
                        }
                    }
                });

        patentDialog.show();
    }

    /**
     * No work is done on this callback; results arrive through getOkData and getNoData.
     */
    @Override
    public void onSucess(Object t) {

    }

    @Override
    public void getOkData(String data) {
        // Relies on showOrderDialog having created patentDialog before the presenter answers.
        patentDialog.dismiss();
        ToastUtils.show(getApplicationContext(), "提交订单成功");
    }

    @Override
    public void getNoData(String data) {
        patentDialog.dismiss();
        ToastUtils.show(getApplicationContext(), "提交订单失败");
    }
}
