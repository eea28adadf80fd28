/*
 * Fills the product info RecyclerView with a vertical list of five placeholder items spaced 10 dp
 * apart, each drawn from product_info_wx_item with nothing bound in convert. Tapping an item shows
 * a long toast with its position, and long presses are not consumed.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.util.CommonUtils;
import com.braderex.yunapp.widget.decoration.SpaceItemDecoration;
import com.braderex.yunapp.ui.adapter.base.CommonAdapter;
import com.braderex.yunapp.ui.adapter.base.holder.ViewHolder;
import com.braderex.yunapp.ui.adapter.base.BaseItemAdapter;
import com.braderex.yunapp.ui.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TaxRatingActivity extends BaseActivity {

    @BindView(R.id.product_info_rc)
    public RecyclerView mProductInfo;

    @Override
    public void initData() {
        mProductInfo.setLayoutManager(new LinearLayoutManager(this));
        mProductInfo.addItemDecoration(new SpaceItemDecoration(CommonUtils.dp2px(this, 10.0F)));

        // Five identical Integer 1 entries; only the count matters, since convert reads nothing
        // from the item.
        List<Object> list = new ArrayList<>();
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        CommonAdapter wxAdapter = new CommonAdapter(this, R.layout.product_info_wx_item, list) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {

            }
        };
        wxAdapter.setOnItemClickListener(new BaseItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Toast.makeText(TaxRatingActivity.this, "click---" + position, Toast.LENGTH_LONG).show();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves the long press unhandled.
                return false;
            }
        });
        mProductInfo.setAdapter(wxAdapter);
    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.tax_rating_layout;
    }
}
