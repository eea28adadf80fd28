package com.braderex.yunapp.ui.fragment.copyrightcloud;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import butterknife.BindView;

import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;

public class CopyrightDetailsFragment extends BaseBindingFragment {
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
    private String type = "";


    public CopyrightDetailsFragment() {

    }

    /**
     * The caller's bundle is attached as it is; a "type" string put in it is read back in
     * onCreate.
     */
    public static CopyrightDetailsFragment newInstance(Bundle args) {
        CopyrightDetailsFragment fragment = new CopyrightDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With arguments but no "type" key, the null default replaces the "" initializer, so type
        // stays "" only when no arguments were set.
        if (bundle != null) type = bundle.getString("type", null);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_copyright_details;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
    }

}
