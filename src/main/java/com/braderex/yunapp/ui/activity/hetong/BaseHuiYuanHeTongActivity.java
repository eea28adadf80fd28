/*
 * Extends the base initViews() step: reads the tax amount from the intent extras into the
 * inherited priceCache and displays it, then shows buyNum times price as a subtotal in two views.
 */
package com.braderex.yunapp.ui.activity.hetong;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;

public abstract class BaseHuiYuanHeTongActivity extends BaseHeTongActivity {


    @BindView(R.id.tv_xiaoji)
    TextView tv_xiaoji;
    @BindView(R.id.tv_shuifei)
    TextView tv_shuifei;


    @Override
    public void initViews() {
        super.initViews();

        Bundle inBundle = getIntent().getExtras();
        // An absent taxs key yields 0; with no extras at all, nothing here is set.
        if (inBundle != null) {

            priceCache = inBundle.getDouble("taxs", 0);
            tv_shuifei.setText(StringUtils.formatAmount(priceCache));
            String xiaoji = StringUtils.formatBoxedAmount(Double.valueOf(buyNum * price));
            tv_xiaoji.setText(xiaoji);
            tv_product_sumprice1.setText(xiaoji);

        }

    }

}
