/*
 * Lists five product rows on the product_info_layout screen and shows a dialog from
 * product_wx_dialog when any row is tapped. initData sets up the bound RecyclerView, hands a
 * CommonAdapter its items and then registers the click listener. showWxDialog builds a fresh
 * dialog each time, and its close image dismisses it.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.util.CommonUtils;
import com.braderex.yunapp.widget.recycler.SpaceItemDecoration;
import com.braderex.yunapp.ui.adapter.common.CommonAdapter;
import com.braderex.yunapp.ui.adapter.common.holder.ViewHolder;
import com.braderex.yunapp.ui.adapter.common.BaseItemAdapter.OnItemClickListener;
import com.braderex.yunapp.ui.activity.base.BaseActivity;
import com.braderex.yunapp.ui.view.CustomDialog;

import java.util.ArrayList;
import java.util.List;

public class ProductInfoWxActivity extends BaseActivity {
    @BindView(R.id.product_info_rc)
    public RecyclerView mProductInfo;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        mProductInfo.setLayoutManager(new LinearLayoutManager(this));
        mProductInfo.addItemDecoration(new SpaceItemDecoration(CommonUtils.dp2px(this, 10.0F)));
        // Five entries give the adapter five items, each shown with product_info_wx_item.
        List<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        CommonAdapter adapter = new CommonAdapter(this, R.layout.product_info_wx_item, list) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {

            }
        };
        mProductInfo.setAdapter(adapter);
        // Every position opens the same dialog. The long-press handler returns false, so the press
        // is not consumed.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                showWxDialog();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

    }

    @Override
    public int getLayoutId() {
        // Shares product_info_layout with ProductInfoActivity, so both find their list under the
        // same id, product_info_rc.
        return R.layout.product_info_layout;
    }

    private void showWxDialog() {
        // The dialog is a final local so the close listener can capture and dismiss this instance.
        final CustomDialog dialog = new CustomDialog(this, R.style.customDialog);
        View view= LayoutInflater.from(this).inflate(R.layout.product_wx_dialog, null);
        // The close control is cast to ImageView, so product_wx_close must stay an ImageView in
        // that layout or this line throws.
        ImageView imageView = (ImageView) view.findViewById(R.id.product_wx_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
