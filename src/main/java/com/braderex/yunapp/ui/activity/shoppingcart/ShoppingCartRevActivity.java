/*
 * Hosts the shopping-cart fragment from its layout under the activity's own toolbar. initViews
 * finds the fragment and hides its top bar. Tapping the subtitle asks the fragment to toggle edit
 * mode, and the fragment's OnMessageCallback calls set the subtitle's text or visibility.
 */
package com.braderex.yunapp.ui.activity.shoppingcart;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braderex.yunapp.BaseActivity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.ui.fragment.home.ShoppingCartFragment;

public class ShoppingCartRevActivity extends BaseActivity implements ShoppingCartFragment.OnMessageCallback {
    @BindView(R.id.tool_bar)
    public Toolbar mToolbar;
    @BindView(R.id.sub_title)
    public TextView mSubTitle;
    private ShoppingCartFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart_rev;
    }

    @Override
    public void initViews() {
        // 设置透明顶部
        setStatusBarTransparent(mToolbar);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout must hold a ShoppingCartFragment under this id: another type fails the cast,
        // and a missing one leaves null, so the next line throws.
        fragment = (ShoppingCartFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.setTopBarVisibility(View.GONE);
    }

    @Override
    public void initData() {

    }

    @Override
    protected boolean useImmersionBar() {
        return false;
    }

    @OnClick(R.id.sub_title)
    public void clickSubTitle() {
        fragment.toggleEditMode();
    }

    @Override
    public void onMessage(String msg) {
        mSubTitle.setText(msg);
    }

    @Override
    public void onMessage(int shown) {
        mSubTitle.setVisibility(shown);
    }
}
