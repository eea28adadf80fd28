/*
 * Shows one search filter drawer as a titled, collapsible grid of filter cells, three per row. It
 * is built the same way as PatentGroupDrawerHolder, but from a SearchDrawer and a
 * DrawerFilterAdapter. bind makes a new adapter from the drawer's nameCounts and resets the expand
 * flag and arrow rotation, since the holder is reused across drawers. Clicking the header strip
 * flips the expanded state on the adapter and rotates the arrow. Clicking a cell highlights it and
 * passes its position to the adapter's select method.
 */
package com.braderex.yunapp.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.view.decoration.ColorDividerDecoration;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.RecyclerViewItemClickListener;
import com.braderex.yunapp.search.bean.SearchDrawer;
import com.braderex.yunapp.search.bean.SearchDrawerFilter;

import java.util.ArrayList;

public class SearchDrawerHolder extends RecyclerView.ViewHolder {

    private TextView titleView;
    private LinearLayout drawerLayout;
    private ImageView moreIcon;
    private RecyclerView listView;
    private DrawerFilterAdapter filterAdapter;

    private boolean expanded = false;
    private Context context;

    public SearchDrawerHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        titleView = (TextView) itemView.findViewById(R.id.title_name);
        drawerLayout = (LinearLayout) itemView.findViewById(R.id.linear_drawer);
        moreIcon = (ImageView) itemView.findViewById(R.id.head_drawer_more);
        listView = (RecyclerView) itemView.findViewById(R.id.list_view);

        listView.setHasFixedSize(true);
        listView.setLayoutManager(new GridLayoutManager(this.context, 3));
        listView.addItemDecoration(new ColorDividerDecoration(this.context, Color.WHITE));
    }

    public void bind(SearchDrawer drawer) {
        if (drawer == null) {
            return;
        }

        // titleCn supplies the heading; null falls back to fixed placeholder text.
        String title = drawer.titleCn;
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setText("标题");
        }

        ArrayList<SearchDrawerFilter> filters = drawer.nameCounts;

        // A new adapter per bind keeps the filter state of one drawer out of the next.
        filterAdapter = new DrawerFilterAdapter(filters);
        // The reset flag has to match the zero rotation, or the arrow would point the wrong way
        // for the collapsed state.
        expanded = false;
        ViewCompat.animate(moreIcon).cancel();
        moreIcon.setRotation(0f);
        filterAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Marks the clicked view before the adapter's own selection update.
                view.setSelected(true);
                filterAdapter.select(position);
            }

            @Override
            public void onItemSubViewClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        listView.setAdapter(filterAdapter);

        setToggleListener();
    }

    private void setToggleListener() {
        drawerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand();
            }
        });
    }

    /**
     * expanded records what was last asked of the adapter, so the next click asks for the
     * opposite.
     */
    private void toggleExpand() {
        if (expanded) {
            filterAdapter.setExpanded(false);
        } else {
            filterAdapter.setExpanded(true);
        }
        expanded = !expanded;
        // The rotation is relative, 180 degrees per click, and starts from zero after each bind.
        ViewCompat.animate(moreIcon).rotationBy(180).setDuration(500).start();
    }

}
