/*
 * Builds a filter drawer in which each row is a titled group of options, shown in a three-column
 * grid backed by its own FilterAdapter. Tapping the group's header expands or collapses that grid.
 * Selection state lives on the shared SearchDrawerFilter objects rather than in the holders.
 * Because of that, clearSelection and getSelectedEntities walk the same drawers list the rows were
 * bound from. A tap on an option flips that flag through the nested FilterAdapter, and
 * getSelectedEntities reads the flags back as entities.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.common.view.decoration.ColorDividerDecoration;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.RecyclerViewItemClickListener;
import com.braderex.yunapp.search.bean.SearchDrawer;
import com.braderex.yunapp.search.bean.SearchDrawerFilter;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter extends RecyclerView.Adapter<DrawerAdapter.DrawerViewHolder> {

    private List<SearchDrawer> drawers;

    /**
     * getSelectedEntities clears and refills this list on every call and returns this same
     * instance, so a caller holding an earlier result sees it change.
     */
    private List<SelectedEntity> selected = new ArrayList<>();
    private Context context;

    public DrawerAdapter(Context context, List<SearchDrawer> drawers) {
        this.context = context;
        this.drawers = drawers;
    }

    @NonNull
    @Override
    public DrawerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DrawerViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DrawerViewHolder holder, int position) {
        holder.bind(drawers.get(position));
    }

    /**
     * Clears every selected option in every group, then rebinds all rows. Each row then gets a
     * fresh FilterAdapter built from the now-unselected filters, and any expanded group collapses.
     */
    public void clearSelection() {
        for (SearchDrawer d : drawers) {
            // Each drawer's nameCounts must be non-null here, because it is iterated without a
            // check.
            for (SearchDrawerFilter f : d.nameCounts) {
                if (f.isSelected()) {
                    f.setSelected(false);
                }
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Uses the group's title rather than the titleCn shown on screen, and the option's value
     * rather than its displayed name. For example, a group titled brand with option value A, count
     * 5 and selected, yields one entity with name brand, text A and count 5.
     */
    public List<SelectedEntity> getSelectedEntities() {
        selected.clear();

        for (SearchDrawer d : drawers) {
            for (SearchDrawerFilter f : d.nameCounts) {
                if (f.isSelected()) {
                    SelectedEntity e = new SelectedEntity();
                    e.count = f.count;
                    e.name = d.title;
                    e.text = f.value;

                    selected.add(e);
                }
            }
        }

        return selected;
    }

    @Override
    public int getItemCount() {
        return drawers == null ? 0 : drawers.size();
    }

    public static class DrawerViewHolder extends RecyclerView.ViewHolder {

        private Context context;

        private TextView titleView;
        private RecyclerView listView;

        private LinearLayout drawerLayout;
        private ImageView moreIcon;

        /**
         * This is per-holder state. bind resets it to false, together with the arrow rotation,
         * because the holder may be recycled for a different group.
         */
        private boolean expanded = false;

        private FilterAdapter filterAdapter;

        public DrawerViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;

            titleView = itemView.findViewById(R.id.title_name);
            drawerLayout = itemView.findViewById(R.id.linear_drawer);
            moreIcon = itemView.findViewById(R.id.head_drawer_more);
            listView = itemView.findViewById(R.id.list_view);

            // The grid is configured once per holder, so later binds only swap the adapter and do
            // not stack extra dividers.
            listView.setHasFixedSize(true);
            listView.setLayoutManager(new GridLayoutManager(context, 3));
            listView.addItemDecoration(new ColorDividerDecoration(context, -1));
        }

        public void bind(SearchDrawer drawer) {
            if (drawer == null) {
                return;
            }

            // A group without titleCn shows the fixed text 标题.
            String titleCn = drawer.titleCn;
            if (titleCn != null) {
                titleView.setText(titleCn);
            } else {
                titleView.setText("标题");
            }

            ArrayList<SearchDrawerFilter> nameCounts = drawer.nameCounts;
            // A new FilterAdapter is built on each bind; its constructor scans the list and picks
            // up whichever option is already flagged selected.
            filterAdapter = new FilterAdapter(nameCounts);
            expanded = false;
            // Cancelling any running rotation before resetting it to 0 stops an animation from the
            // row's earlier group from finishing on this arrow.
            ViewCompat.animate(moreIcon).cancel();
            moreIcon.setRotation(0f);

            filterAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View convertView, int position) {
                    // setSelectedPosition clears the group's previously selected option and flags
                    // this one, so a tap replaces the group's earlier selection.
                    convertView.setSelected(true);

                    filterAdapter.setSelectedPosition(position);
                }

                @Override
                public void onItemLongClick(View convertView, int position) {

                }

                @Override
                public void onItemSubViewClick(View convertView, int position) {

                }
            });

            listView.setAdapter(filterAdapter);

            // The listener calls toggle on this holder, and toggle reads the filterAdapter current
            // at click time. A listener set by an earlier bind therefore still targets the newest
            // adapter.
            bindToggleClick();
        }

        private void bindToggleClick() {
            drawerLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggle();
                }
            });
        }

        /**
         * Expanding shows every option, and collapsing caps the grid at nine through
         * FilterAdapter.getItemCount. The arrow rotates by 180 degrees on each toggle rather than
         * to a fixed angle, so two toggles return it to its start.
         */
        private void toggle() {
            if (expanded) {
                filterAdapter.setShowAll(false);
            } else {
                filterAdapter.setShowAll(true);
            }

            expanded = !expanded;

            ViewCompat.animate(moreIcon).rotationBy(180f).setDuration(500L).start();
        }
    }
}
