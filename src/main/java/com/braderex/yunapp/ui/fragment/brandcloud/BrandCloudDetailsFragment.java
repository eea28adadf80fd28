/*
 * Holds seven bound image views from the fragment_brand_cloud layout and reads an optional "type"
 * string from its arguments. initView and initData are empty, so nothing in this class sets the
 * images or uses type.
 */
package com.braderex.yunapp.ui.fragment.brandcloud;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;

public class BrandCloudDetailsFragment extends BaseBindingFragment {
    /**
     * Stays "" only when there are no arguments at all. If the arguments lack the "type" key,
     * onCreate sets it to null, because null is the default it passes.
     */
    private String type="";

    public BrandCloudDetailsFragment() {
    }

    /**
     * The bundle is attached as given, so callers must put "type" into it themselves.
     */
    public static BrandCloudDetailsFragment newInstance(Bundle bundle) {
        BrandCloudDetailsFragment fragment = new BrandCloudDetailsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle=getArguments();
        if (bundle!=null){
            type=bundle.getString("type",null);
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_cloud;
    }

    @BindView(R.id.im_brand_cloud1)
    ImageView imBrandCloud1;
    @BindView(R.id.im_brand_cloud2)
    ImageView imBrandCloud2;
    @BindView(R.id.im_brand_cloud3)
    ImageView imBrandCloud3;
    @BindView(R.id.im_brand_cloud4)
    ImageView imBrandCloud4;
    @BindView(R.id.im_brand_cloud5)
    ImageView imBrandCloud5;
    @BindView(R.id.im_brand_cloud6)
    ImageView imBrandCloud6;
    @BindView(R.id.im_brand_cloud7)
    ImageView imBrandCloud7;
}
