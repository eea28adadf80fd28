/*
 * A fragment that shows a single image: it inflates fragment_multi_renew and, in initData, loads
 * the multi_renew_flow mipmap into the bound ImageView through ImageLoader.
 */
package com.braderex.yunapp.ui.fragment;

import android.widget.ImageView;

import butterknife.BindView;

import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.BaseBindingFragment;
import com.braderex.yunapp.R;

public class MultiRenewFragment extends BaseBindingFragment{
    @BindView(R.id.iv_multi_renew)
    public ImageView ivMultiRenew;
    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // This needs ivMultiRenew to be bound from the inflated layout already, because the image
        // is loaded straight into it.
        ImageLoader.loadImage(getContext(),R.mipmap.multi_renew_flow,ivMultiRenew);
    }
    public static MultiRenewFragment newInstance(){
        return new MultiRenewFragment();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_multi_renew;
    }
}
