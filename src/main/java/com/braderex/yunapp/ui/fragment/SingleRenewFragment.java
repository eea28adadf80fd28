/*
 * A fragment that shows a single image: it inflates fragment_single_renew and, in initData, loads
 * the single_renew_flow mipmap into the bound ImageView through ImageLoader.
 */
package com.braderex.yunapp.ui.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;

public class SingleRenewFragment extends BaseBindingFragment{
    @BindView(R.id.iv_single_renew)
    public ImageView ivSingleRenew;
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // This needs ivSingleRenew to be bound from the inflated layout already, because the image
        // is loaded straight into it.
        ImageLoader.loadImage(getContext(),R.mipmap.single_renew_flow,ivSingleRenew);
    }
    public static SingleRenewFragment newInstance(){
        return new SingleRenewFragment();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_renew;
    }
}
