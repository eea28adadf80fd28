/*
 * Binds one header row of the filter drawer: a title, a three-column grid of filter choices, and a
 * head that expands or collapses the grid. Each bind builds a fresh CityFilterAdapter from the
 * entity's filter list, passes it the holder's expanded flag and wires its item clicks.
 * toggleExpand later flips that same adapter and turns the arrow icon. A tap on a choice marks it
 * selected in the adapter and, for type 16 or 23 only, posts the chosen value on the default
 * EventBus as a CodedValue with a fixed code.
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
import com.braderex.yunapp.search.model.CodedValue;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class CityEventHeaderHolder extends SimpleViewHolder {

    public static final String TAG = "CityVH";
    private LinearLayout drawerHead;
    private TextView titleView;
    private ImageView moreIcon;
    private RecyclerView recyclerView;
    private CityFilterAdapter cityAdapter;
    /**
     * Kept across binds because each bind hands it to the new adapter, so a grid the user opened
     * stays open when the row is bound again.
     */
    private boolean expanded = false;
    private int type = 0;

    public CityEventHeaderHolder(View itemView, Context context, int type) {
        super(itemView);
        this.type = type;
        titleView = (TextView) itemView.findViewById(R.id.head_title_name);
        drawerHead = (LinearLayout) itemView.findViewById(R.id.linear_drawer_head);
        moreIcon = (ImageView) itemView.findViewById(R.id.imageview_city_more);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.head_list_view);

        recyclerView.setHasFixedSize(true);

        // Three columns, so the nine choices shown while collapsed fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(context,3));
        recyclerView.addItemDecoration(new ColorDividerDecoration(context, -1));
    }

    public void bind(TechCityEntity entity){
        if(entity != null){

            ArrayList<SearchCityFilter> filters = entity.nameCounts;

            // A null entity or null filter list leaves the row untouched, with any earlier adapter
            // and toggle still in place.
            if(filters != null){

                String title = entity.titleCn;

                if(TextUtils.isEmpty(title)){
                    titleView.setText("标题");
                }else{
                    titleView.setText(title);
                }

                // The new adapter reads selection from the items' own flags, so a choice made
                // before a rebind is shown again.
                cityAdapter = new CityFilterAdapter(filters);
                cityAdapter.setExpanded(expanded);

                cityAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {

                        // The tapped cell is marked at once; select then clears the old row's flag
                        // and redraws both rows from the items.
                        view.setSelected(true);

                        cityAdapter.select(position);

                        SearchCityFilter filter = cityAdapter.getSelectedItem();

                        // Only types 16 and 23 post anything; other types just move the selection.
                        if(type == 16){

                            if(filter != null){
                                EventBus.getDefault().post(new CodedValue(52,filter.value));
                            }
                        }else if(type == 23){
                            if(filter != null){
                                EventBus.getDefault().post(new CodedValue(48,filter.value));
                            }
                        }

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }

                    @Override
                    public void onItemSubViewClick(View view, int position) {

                    }
                });

                recyclerView.setAdapter(cityAdapter);

                // The head's listener is attached only after cityAdapter exists, so toggleExpand
                // never finds it unset.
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

        expanded = !expanded;

        // rotationBy adds 180 degrees each time, so the arrow returns to its first direction after
        // every second toggle.
        ViewCompat.animate(moreIcon)
                .rotationBy(180.0F)
                .setDuration(500L)
                .start();


    }

    public int getType(){
        return type;
    }
}
