/*
 * Shows one filter group as a titled, collapsible grid of option cells, three per row. Each bind
 * builds a fresh FilterItemAdapter over the group's item beans and resets the expanded state,
 * because the holder is recycled across groups. Clicking the header strip toggles between the
 * capped and the full option lists and spins the arrow icon. Clicking a cell moves the selection
 * flag in the beans.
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

import com.braderex.yunapp.R;
import com.braderex.yunapp.search.RecyclerViewItemClickListener;
import com.braderex.yunapp.search.bean.PatentGroupEntity;

import java.util.List;

public class PatentGroupDrawerHolder extends RecyclerView.ViewHolder {
    private TextView titleView;
    private LinearLayout drawerLayout;
    private ImageView moreIcon;
    private RecyclerView listView;
    private FilterItemAdapter filterAdapter;

    private boolean expanded = false;
    private Context context;

    public PatentGroupDrawerHolder(View itemView, Context context) {
        super(itemView);
        this.context = context;
        titleView = (TextView) itemView.findViewById(R.id.title_name);
        drawerLayout = (LinearLayout) itemView.findViewById(R.id.linear_drawer);
        moreIcon = (ImageView) itemView.findViewById(R.id.head_drawer_more);
        listView = (RecyclerView) itemView.findViewById(R.id.list_view);

        listView.setHasFixedSize(true);
        // With three columns, the adapter's nine-item cap shows three full rows while collapsed.
        listView.setLayoutManager(new GridLayoutManager(this.context, 3));
        listView.addItemDecoration(new com.braderex.common.view.decoration.ColorDividerDecoration(this.context, Color.WHITE));
    }

    public void bind(PatentGroupEntity group) {
        if (group == null) {
            return;
        }

        // A null title falls back to fixed placeholder text.
        String title = group.getText();
        if (title != null) {
            titleView.setText(title);
        } else {
            titleView.setText("标题");
        }

        List<PatentGroupEntity.ItemListBean> items = group.getItemList();
        filterAdapter = new FilterItemAdapter(items);
        // A reused holder may have been expanded for another group, so any pending rotation is
        // cancelled before the rotation is zeroed; otherwise it could finish after the reset.
        expanded = false;
        ViewCompat.animate(moreIcon).cancel();
        moreIcon.setRotation(0f);
        filterAdapter.setItemClickListener(new RecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked cell is highlighted at once; setSelectedIndex then updates the beans
                // and rebinds the old and new cells.
                view.setSelected(true);
                filterAdapter.setSelectedIndex(position);
            }

            @Override
            public void onItemSubViewClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        listView.setAdapter(filterAdapter);

        // Registering again replaces the previous listener on the same view.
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

    private void toggleExpand() {
        if (expanded) {
            filterAdapter.setShowAll(false);
        } else {
            filterAdapter.setShowAll(true);
        }
        expanded = !expanded;
        // Each toggle adds 180 degrees, so the icon points back after two clicks; the flag and the
        // icon flip together.
        ViewCompat.animate(moreIcon).rotationBy(180).setDuration(500).start();
    }
}
