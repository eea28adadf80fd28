/*
 * Shows one group's filter options as selectable text cells, with single selection and an optional
 * limit of nine visible cells. The selected flag lives on each SearchDrawerFilter, and
 * selectedPosition mirrors it. That lets a selection change clear the old option and redraw only
 * the two affected rows. A click only reports the bound position to the listener, which decides
 * whether to call setSelectedPosition, as DrawerAdapter does.
 */
package com.braderex.yunapp.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.search.RecyclerViewItemClickListener;
import com.braderex.yunapp.search.bean.SearchDrawerFilter;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    private RecyclerViewItemClickListener itemClickListener;

    private int selectedPosition = -1;// 初始化没有选中的位置
    private List<SearchDrawerFilter> filters;

    private boolean showAll = false;

    /**
     * If several options arrive already selected, the last one found becomes selectedPosition, and
     * the earlier ones keep their flags.
     */
    public FilterAdapter(List<SearchDrawerFilter> filters) {
        this.filters = filters;

        if (this.filters != null) {
            for (int i = 0; i < this.filters.size(); i++) {
                if (this.filters.get(i).isSelected()) {
                    selectedPosition = i;
                }
            }
        }
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * With option 2 selected, setSelectedPosition(5) clears 2's flag, redraws row 2, then flags
     * and redraws row 5. Passing the current position clears and resets the same option, leaving
     * it selected. pos must be a valid index into filters.
     */
    public void setSelectedPosition(int pos) {
        if (selectedPosition != -1) {// 更新之前默认为-1
            filters.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }

        selectedPosition = pos;
        filters.get(selectedPosition).setSelected(true);
        notifyItemChanged(selectedPosition);
    }

    /**
     * Returns null when nothing is selected, either from construction or through
     * setSelectedPosition.
     */
    public SearchDrawerFilter getSelectedFilter() {
        if (selectedPosition != -1) {
            return filters.get(selectedPosition);
        } else {
            return null;
        }
    }

    @Override
    public FilterAdapter.FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_filter_box_child, parent, false);
        FilterViewHolder holeder = new FilterViewHolder(view);

        return holeder;
    }

    @Override
    public void onBindViewHolder(FilterAdapter.FilterViewHolder holder, int position) {

        SearchDrawerFilter filter = filters.get(position);

        // Selected state and text are both set on every bind because cells are recycled.
        holder.contentView.setSelected(filter.isSelected());

        String name = filter.name;
        if (name != null) {
            holder.contentView.setText(name);
        } else {
            holder.contentView.setText("");
        }

        // The tag carries the position, so the one listener attached on the view's first bind
        // always reports whichever position the cell currently shows.
        holder.contentView.setTag(Integer.valueOf(position));
        if (!holder.contentView.hasOnClickListeners()) {
            holder.contentView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {// 此时返回position

                    if (itemClickListener != null) {
                        int pInt = ((Integer) v.getTag()).intValue();
                        itemClickListener.onItemClick(v, pInt);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // With 12 options, 9 show while collapsed and all 12 show when showAll is true. Lists of 9
        // or fewer always show in full.
        int count = filters.size();
        if (count > 9) {
            if (showAll) {
                return filters.size();
            } else {
                return 9;
            }
        } else {
            return filters.size();
        }
    }

    /**
     * The count can change by many rows at once, so the whole list is rebound.
     */
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        notifyDataSetChanged();
    }

    public static class FilterViewHolder extends RecyclerView.ViewHolder {

        public TextView contentView;

        public FilterViewHolder(View itemView) {
            super(itemView);

            contentView = itemView.findViewById(R.id.drawer_filter_content_txt);
        }
    }

}
