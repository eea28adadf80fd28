/*
 * Binds a header row of city choices: a title, a three-column grid and a head that expands or
 * collapses the grid. Each bind builds a new CityFilterAdapter from the entity's filter list,
 * passes it the holder's expanded flag and attaches the toggle. Taps on a choice only move the
 * selection inside that adapter and post nothing. The type given at construction is only handed
 * back by getType.
 */
package com.braderex.yunapp.search.adapter;

import android.content.Context;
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
import com.braderex.yunapp.search.bean.SearchCityFilter;
import com.braderex.yunapp.search.bean.TechCityEntity;

import java.util.ArrayList;

public class CityHeaderHolder extends SimpleViewHolder {

    private static final String TAG = "CityVH";
    private LinearLayout drawerHead;
    private TextView titleView;
    private ImageView moreIcon;
    private RecyclerView recyclerView;
    private CityFilterAdapter cityAdapter;
    /**
     * Outlives rebinding, since each bind passes it to the new adapter; the grid therefore reopens
     * as the user left it.
     */
    private boolean expanded = false;
    private int type = 0;

    public CityHeaderHolder(View itemView, Context context,int type) {
        super(itemView);
        this.type = type;
        titleView = (TextView) itemView.findViewById(R.id.head_title_name);
        drawerHead = (LinearLayout) itemView.findViewById(R.id.linear_drawer_head);
        moreIcon = (ImageView) itemView.findViewById(R.id.imageview_city_more);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.head_list_view);

        recyclerView.setHasFixedSize(true);

        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.addItemDecoration(new ColorDividerDecoration(context, -1));
    }

    public void bind(TechCityEntity entity){
        // Nothing changes for a null entity or a null filter list; the previous adapter, if any,
        // stays attached.
        if(entity != null){

            ArrayList<SearchCityFilter> filters = entity.nameCounts;

            if(filters != null){

                String title = entity.titleCn;

                if(TextUtils.isEmpty(title)){
                    titleView.setText("标题");
                }else{
                    titleView.setText(title);
                }

                // Selection shown after the rebind comes from the filter items' flags, which the
                // adapter reads in its constructor.
                cityAdapter = new CityFilterAdapter(filters);
                cityAdapter.setExpanded(expanded);

                cityAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // Sets the pressed cell's look straight away; select then updates the item
                        // flags and redraws the old and new rows.
                        view.setSelected(true);

                        cityAdapter.select(position);

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }

                    @Override
                    public void onItemSubViewClick(View view, int position) {

                    }
                });

                recyclerView.setAdapter(cityAdapter);

                // Attached only after an adapter exists, so toggleExpand always has one to flip.
                setupToggle();
            }

        }
    }

    private void setupToggle(){

        drawerHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand();
            }
        });
    }

    private void toggleExpand(){
        if(expanded){
            cityAdapter.setExpanded(false);
        }else{
            cityAdapter.setExpanded(true);
        }

        // Flipped after the adapter call so the flag again matches the grid.
        expanded = !expanded;

        ViewCompat.animate(moreIcon)
                .rotationBy(180.0F)
                .setDuration(500L)
                .start();
    }

    public int getType(){
        return type;
    }
}
