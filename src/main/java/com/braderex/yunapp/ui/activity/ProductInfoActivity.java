/*
 * Shows a vertical list of product rows and opens a dialog from product_dialog_view when a row is
 * tapped. initData configures the RecyclerView bound from the layout named by getLayoutId. It then
 * gives a CommonAdapter an eleven-element list and routes item clicks to showProductDialog. The
 * dialog is built fresh on every tap, and its button dismisses it.
 */
package com.braderex.yunapp.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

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

public class ProductInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.product_info_rc)
    public RecyclerView mProductInfoRc;

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The row gap is 10dp, passed through CommonUtils.dp2px before it reaches
        // SpaceItemDecoration.
        mProductInfoRc.addItemDecoration(new SpaceItemDecoration(CommonUtils.dp2px(this, 10.0F)));
        mProductInfoRc.setLayoutManager(new LinearLayoutManager(this));
        // The list's length sets how many items the adapter is given: eleven here, each shown with
        // product_info_item.
        List<Integer> list = new ArrayList<>();
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        list.add(1);
        CommonAdapter adapter = new CommonAdapter(this, R.layout.product_info_item, list) {
            @Override
            protected void convert(ViewHolder holder, Object o, int position) {
            }
        };
        // Every position opens the same dialog. The long-press handler returns false, so the press
        // is not consumed.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                showProductDialog();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
        mProductInfoRc.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_info_layout;
    }

    @Override
    public void onClick(View v) {

    }
    private void showProductDialog() {
        // The dialog is a final local so the button's anonymous listener can capture it and
        // dismiss this exact instance. Each call builds a new dialog and a new view.
        final CustomDialog dialog = new CustomDialog(this, R.style.customDialog);
        // Inflating with a null parent means the root's layout parameters are not resolved against
        // any container before setContentView takes the view.
        View view= LayoutInflater.from(this).inflate(R.layout.product_dialog_view, null);
        // The cast requires product_ok_bt in product_dialog_view to be a Button. If the layout
        // changes that, this line throws a ClassCastException.
        Button btn = (Button) view.findViewById(R.id.product_ok_bt);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }
}
