/*
 * Same collapsible three-column option grid as the city row, fed by a patent group entity's item
 * list. bind rebuilds the adapter and resets the expanded flag and arrow angle, and the head
 * toggles expansion with a 180 degree arrow turn. Selecting an item only marks it selected; no
 * event is posted here.
 */
package com.braderex.yunapp.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.view.decoration.ColorDividerDecoration;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.RecyclerViewItemClickListener;
import com.braderex.yunapp.search.bean.PatentGroupEntity;

import java.util.List;

public class PatentCityViewHolder extends SimpleViewHolder {

    public static final String TAG = "CityPlatentVH";
    private LinearLayout drawerHead;
    private ImageView moreIcon;
    private RecyclerView listView;
    private PatentGroupFilterAdapter adapter;
    /**
     * Tracks the grid adapter's expanded mode; reset on each bind to match the arrow at 0 degrees.
     */
    private boolean expanded = false;
    private TextView titleView;
    private int viewType = 0;

    public PatentCityViewHolder(View itemView, Context context, int type) {
        super(itemView);
        this.viewType = type;
        titleView = (TextView) itemView.findViewById(R.id.head_title_name);
        drawerHead = (LinearLayout) itemView.findViewById(R.id.linear_drawer_head);
        moreIcon = (ImageView) itemView.findViewById(R.id.imageview_city_more);
        listView = (RecyclerView) itemView.findViewById(R.id.head_list_view);
        listView.setHasFixedSize(true);
        GridLayoutManager lm = new GridLayoutManager(context, 3);
        listView.setLayoutManager(lm);
        ColorDividerDecoration decoration = new ColorDividerDecoration(context, Color.WHITE);
        listView.addItemDecoration(decoration);
    }


    public void bind(PatentGroupEntity group) {
        // A null group or a null item list returns early, so the recycled holder keeps its
        // previous contents.
        if (group == null) {
            return;
        }
        List<PatentGroupEntity.ItemListBean> counts = group.getItemList();
        if (counts == null) {
            return;
        }
        String titleText = group.getText();
        // A null or empty group text shows the placeholder literal instead.
        if (TextUtils.isEmpty(titleText)) {
            titleView.setText("标题");
        } else {
            titleView.setText(titleText);
        }
        // The adapter is rebuilt on each bind, so no earlier selection carries over.
        adapter = new PatentGroupFilterAdapter(counts);
        expanded = false;
        // Cancelling before setting 0 degrees stops an animation from an earlier row finishing
        // later and leaving the arrow turned on a collapsed list.
        ViewCompat.animate(moreIcon).cancel();
        moreIcon.setRotation(0F);
        adapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The tapped cell view is marked selected, and the adapter is told the position.
                itemView.setSelected(true);
                adapter.select(position);

            }

            @Override
            public void onItemLongClick(View itemView, int position) {

            }

            @Override
            public void onItemSubViewClick(View itemView, int position) {

            }
        });
        listView.setAdapter(adapter);
        setupToggle();
    }

    private void setupToggle() {
        drawerHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleDrawer();
            }
        });
    }

    /**
     * The relative 180 degree turn alternates the arrow between its two angles as expanded flips;
     * both start aligned after bind.
     */
    private void toggleDrawer() {
        if (expanded) {
            adapter.setExpanded(false);
        } else {
            adapter.setExpanded(true);
        }
        expanded = !expanded;
        ViewCompat.animate(moreIcon).rotationBy(180.0F).setDuration(500L).start();
    }

    public int getViewType() {
        return viewType;
    }
}
