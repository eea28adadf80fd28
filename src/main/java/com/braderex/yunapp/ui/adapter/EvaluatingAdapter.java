/*
 * Builds a two-section results list on BaseQuickAdapter. Each row uses item_evaluating, and the
 * row's layout position picks its content, not the string item. Position 0 shows a fixed title,
 * the size of enterpriseItems, and a nested ExpandableCardAdapter over those items. Position 1
 * shows another title, the size of ipItems, a replacement image and a nested
 * ExpandableTextCardAdapter. Rows at any other position are left as inflated.
 */
package com.braderex.yunapp.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braderex.yunapp.R;

import java.util.List;

public class EvaluatingAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Passed to the base class as its data, so its size sets the row count, while its string
     * values are not shown.
     */
    private List<String> items=null;
    private List<String> enterpriseItems = null;
    private List<String> ipItems = null;

    public EvaluatingAdapter(@Nullable List<String> items,List<String> enterpriseItems,List<String>
            ipItems) {
        super(R.layout.item_evaluating, items);
        this.items = items;
        this.enterpriseItems=enterpriseItems;
        this.ipItems=ipItems;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        // The section depends only on this position, so items needs two entries for both sections
        // to appear.
        int position = helper.getLayoutPosition();

        if(position==0){
            helper.setText(R.id.title,"企业工商信息检测结果:");
            // The count is the list size as text, so three enterprise entries show "3".
            // enterpriseItems must be non-null when row 0 binds.
            helper.setText(R.id.tv_num,enterpriseItems.size()+"");
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            // A new layout manager and inner adapter are made on every bind of this row, replacing
            // any set by an earlier bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ExpandableCardAdapter expandableCardAdapter = new ExpandableCardAdapter(mContext,enterpriseItems);
            recyclerView.setAdapter(expandableCardAdapter);
        }else if(position==1){
            helper.setText(R.id.title,"知识产权检测结果:");
            helper.setText(R.id.tv_num,ipItems.size()+"");
            ImageView image = helper.getView(R.id.image);
            // Only row 1 swaps the image, and row 0 leaves the layout's image as it is.
            image.setImageResource(R.mipmap.zhishichanquan);
            RecyclerView recyclerView = helper.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            ExpandableTextCardAdapter expandableTextCardAdapter = new ExpandableTextCardAdapter
                    (mContext,ipItems);
            recyclerView.setAdapter(expandableTextCardAdapter);
        }

    }
}
