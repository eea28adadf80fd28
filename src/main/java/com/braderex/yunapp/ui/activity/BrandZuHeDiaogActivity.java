/*
 * Shows a selection sheet for one combination of products. It reads a CdInfo bean, a product type
 * and preselection indices from the launching Intent, and loads the CdInfo image. It then fills a
 * single-choice tag row with product names from the list that the type selects: "0" picks the
 * common list and "1" the member list. Tapping a tag updates the price text; when the
 * special-right flag is set, a member product's price comes from the passed price map instead of
 * the product. The confirm view returns the chosen tag index and the incoming childPosition with
 * result code 666, while the back image only finishes.
 */
package com.braderex.yunapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.braderex.common.util.OvalImageView4;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ZuHeDetailBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class BrandZuHeDiaogActivity extends FragmentActivity implements View.OnClickListener {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cominfo_check)
    TextView cominfoCheck;
    @BindView(R.id.id_flowlayout_money)
    TagFlowLayout idFlowlayoutMoney;
    @BindView(R.id.im_brand_bj)
    OvalImageView4 imBrandBj;
    @BindView(R.id.im_back)
    ImageView imBack;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_addcart)
    TextView tvAddcart;
    @BindView(R.id.tv_fen_qi)
    TextView tvFenQi;
    @BindView(R.id.img_add)
    TextView imgAdd;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.img_redu)
    TextView imgRedu;
    @BindView(R.id.tv_huifenqi_text)
    TextView tvHuifenqiText;

    /**
     * Intent extra keys. onCreate reads the group and child positions and the grouping flag
     * through the same literal strings, so callers may use either these constants or the strings.
     */
    public final static String EXTRA_GROUP_OR_CHILD = "group_or_child";
    public static final String EXTRA_CHILD_SELECT_POSITION = "child_select_postion";
    public static final String EXTRA_GROUP_SELECT_POSITION = "group_select_postion";
    public static final String EXTRA_SPECIAL_RIGHT_PRICE = "special_right_price";
    public static final String EXTRA_IS_SPECIAL_RIGHT = "is_special_right";

    List<String> tagList = new ArrayList<>();
    private ZuHeDetailBean.CdInfo cdInfo;
    /**
     * "0" selects commemProducts and "1" selects memberProducts. Any other value, or null, leaves
     * the tag row without an adapter.
     */
    private String productType;
    /**
     * Both start as empty lists; only the one matching productType is replaced by the bean's list,
     * so the other stays empty.
     */
    private List<ZuHeDetailBean.CommemProductListBean> commemProducts = new ArrayList<>();
    private List<ZuHeDetailBean.MemberProductListBean> memberProducts = new ArrayList<>();
    private TagAdapter commemAdapter;
    private TagAdapter memberAdapter;
    /**
     * Not used for display; it is echoed back unchanged in the result Intent so the caller can
     * match the answer to the row that opened the sheet.
     */
    private int childPosition = 0;
    private boolean specialRight;
    /**
     * Maps a member product's commoditySpecifiNo to a price string, consulted only while
     * specialRight is true.
     */
    private HashMap<String, String> specialRightPrices;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuhe_diaog);
        MobclickAgent.onEvent(getApplicationContext(),"shangbiaozuhe");
        // Must follow setContentView so the bound ids exist in the decor view, and must precede
        // every use of tvMoney, idFlowlayoutMoney and the clickable views below.
        ButterKnife.bind(this);
        cdInfo = (ZuHeDetailBean.CdInfo) getIntent().getSerializableExtra("productList");
        productType = getIntent().getStringExtra("type");
        childPosition = getIntent().getIntExtra("childPosition", 0);
        int pos = getIntent().getIntExtra("group_select_postion", 0);
        int childPos = getIntent().getIntExtra("child_select_postion", 0);
        int group_or_child = getIntent().getIntExtra("group_or_child", 0);

        specialRight = getIntent().getBooleanExtra(EXTRA_IS_SPECIAL_RIGHT, false);
        specialRightPrices = (HashMap<String, String>) getIntent().getSerializableExtra(EXTRA_SPECIAL_RIGHT_PRICE);
        // A group_or_child of 0 takes the group index and any other value takes the child index.
        // For example, with group_or_child=1 and childPos=3, the fourth product is preselected and
        // priced. The index is not checked against the list size.
        int pos_ = group_or_child == 0 ? pos : childPos;

        if (productType != null) {
            if (productType.equals("1")) {
                memberProducts = cdInfo.getMemberProduct();
            } else if (productType.equals("0")) {
                commemProducts = cdInfo.getCommemProduct();
            }
        }

        if (cdInfo != null) {
            ImageLoader.loadImage(this, cdInfo.getAppImag(), imBrandBj,
                    R.mipmap.commodity_default, R.mipmap.commodity_default);
        }


        cominfoCheck.setOnClickListener(this);
        imBack.setOnClickListener(this);
        tvAddcart.setOnClickListener(this);


        final LayoutInflater inflater = LayoutInflater.from(this);
        if (productType != null) {
            if (productType.equals("0")) {
                commemAdapter = new TagAdapter<ZuHeDetailBean.CommemProductListBean>(commemProducts) {

                    @Override
                    public View getView(FlowLayout parent, int position, ZuHeDetailBean.CommemProductListBean o) {
                        TextView tv = (TextView) inflater.inflate(R.layout.tv,
                                idFlowlayoutMoney, false);
                        tv.setText(o.productName);
                        return tv;
                    }
                };

                // Allowing only one selected tag means getSelectedList in onClick holds at most
                // one index.
                idFlowlayoutMoney.setMaxSelectCount(1);
                idFlowlayoutMoney.setAdapter(commemAdapter);

                // Left empty: prices change through the tag click listener below, not through
                // selection callbacks.
                idFlowlayoutMoney.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                    @Override
                    public void onSelected(Set<Integer> selectPosSet) {

                    }
                });
                idFlowlayoutMoney.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // position indexes commemProducts directly because the adapter was built
                        // on that same list.
                        tvMoney.setText(StringUtils.formatPrice("¥ " + commemProducts.get(position).price));
                        return true;
                    }
                });
                //设置默认价格
                if (commemProducts != null && commemProducts.size() > 0) {
                    tvMoney.setText(StringUtils.formatPrice("¥ " + commemProducts.get(pos_).price));
                    // Preselecting pos_ means confirming without tapping returns pos_ instead of
                    // 0.
                    commemAdapter.setSelectedList(new int[]{pos_});
                }
            } else if (productType.equals("1")) {
                memberAdapter = new TagAdapter<ZuHeDetailBean.MemberProductListBean>(memberProducts) {

                    @Override
                    public View getView(FlowLayout parent, int position, ZuHeDetailBean.MemberProductListBean o) {
                        TextView tv = (TextView) inflater.inflate(R.layout.tv,
                                idFlowlayoutMoney, false);
                        tv.setText(o.productName);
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
                idFlowlayoutMoney.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // With the map {"A1":"99"}, tapping a product whose commoditySpecifiNo is
                        // "A1" shows the formatted "¥ 99"; the product's own price field is
                        // ignored.
                        if (specialRight) {
                            String goodsNo = memberProducts.get(position).commoditySpecifiNo;
                            String price = "0";
                            if (specialRightPrices != null) {
                                price = specialRightPrices.get(goodsNo);
                            }
                            // If the map exists but has no entry for goodsNo, get returns null and
                            // the previous price text stays. Only a missing map yields the "0"
                            // default.
                            if (price != null)
                                tvMoney.setText(StringUtils.formatPrice("¥ " + price));
                        } else {
                            tvMoney.setText(StringUtils.formatPrice("¥ " + memberProducts.get(position).price));
                        }
                        return true;
                    }
                });


                //设置默认价格
                if (memberProducts != null && memberProducts.size() > 0) {
                    // Same special-right lookup as the tag click, applied to the preselected product.
                    if (specialRight) {
                        String goodsNo = memberProducts.get(pos_).commoditySpecifiNo;
                        String price = "0";
                        if (specialRightPrices != null) {
                            price = specialRightPrices.get(goodsNo);
                        }
                        if (price != null)
                            tvMoney.setText(StringUtils.formatPrice("¥ " + price));
                    } else
                        tvMoney.setText(StringUtils.formatPrice("¥ " + memberProducts.get(pos_).price));

                    // As in the common branch, the preselection makes pos_ the default result of
                    // the confirm view.
                    memberAdapter.setSelectedList(new int[]{pos_});
                }
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Any other clicked view, including those with no case here, falls through and does
        // nothing.
        switch (v.getId()) {
            case R.id.cominfo_check:
                int  postion = 0;
                if (productType.equals("0")) {
                    // Keeps the last index in the selected set, which is the single chosen tag
                    // because only one may be selected. If no tag is selected, postion stays 0.
                    for (Integer inte : idFlowlayoutMoney.getSelectedList()) {
                        postion = inte;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("childPosition", childPosition);
                    intent.putExtra("postion", postion);
                    // The caller receives code 666 with the extras "childPosition" and "postion".
                    // The extra key is spelled exactly so, and a caller must use that spelling.
                    setResult(666, intent);
                    finish();

                } else if (productType.equals("1")) {
                    for (Integer inte : idFlowlayoutMoney.getSelectedList()) {
                        postion = inte;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("childPosition", childPosition);
                    intent.putExtra("postion", postion);
                    setResult(666, intent);
                    finish();
                }

                break;
            case R.id.im_back:
                finish();
                break;
            default:
        }
    }

}
