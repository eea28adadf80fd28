/*
 * Presents a list of filter options as selectable text cells, keeping at most one option marked
 * selected, both in the item beans and in selectedIndex. The constructor takes the initial
 * selection from the beans. Clicks are reported through the listener by adapter position, and the
 * caller then calls setSelectedIndex to move the mark. getItemCount caps the visible cells at nine
 * until setShowAll(true) is called, so the rest of the list appears without rebuilding the
 * adapter.
 */
package com.braderex.yunapp.search.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.search.RecyclerViewItemClickListener;
import com.braderex.yunapp.search.bean.PatentGroupEntity;

import java.util.List;

public class FilterItemAdapter extends RecyclerView.Adapter {

    private RecyclerViewItemClickListener itemClickListener;
    private List<PatentGroupEntity.ItemListBean> items;
    /**
     * -1 means nothing is selected; otherwise it is an index into items whose bean has isSelected
     * true.
     */
    private int selectedIndex = -1;
    private boolean showAll = false;

    public FilterItemAdapter(List<PatentGroupEntity.ItemListBean> items) {
        this.items = items;
        if (this.items != null) {
            // Scans every item, and if several beans arrive selected the last one wins: flags at 1
            // and 4 give selectedIndex 4, while the bean at 1 keeps its flag.
            for (int i = 0; i < this.items.size(); i++) {
                PatentGroupEntity.ItemListBean item = this.items.get(i);
                if (item.isSelected()) {
                    selectedIndex = i;
                }
            }
        }
    }

    public void setItemClickListener(RecyclerViewItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int position) {
        // The previous bean is cleared and its cell rebound first, so only one bean stays flagged
        // and the old cell loses its highlight.
        if (selectedIndex != -1) {
            items.get(selectedIndex).setSelected(false);
            notifyItemChanged(selectedIndex);
        }
        selectedIndex = position;
        items.get(selectedIndex).setSelected(true);
        notifyItemChanged(selectedIndex);
    }

    /**
     * Returns null while nothing is selected.
     */
    public PatentGroupEntity.ItemListBean getSelectedItem() {
        PatentGroupEntity.ItemListBean selectedItem = null;
        if (selectedIndex != -1) {
            selectedItem = items.get(selectedIndex);
        }
        return selectedItem;
    }

    public FilterItemHolder createHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        return new FilterItemHolder(LayoutInflater.from(context).inflate(R.layout.item_drawer_filter, parent, false));
    }

    public void bindHolder(FilterItemHolder itemHolder, int position) {
        PatentGroupEntity.ItemListBean item = items.get(position);
        itemHolder.contentText.setSelected(item.isSelected());
        String name = item.getText();
        if (name != null) {
            itemHolder.contentText.setText(name);
        } else {
            itemHolder.contentText.setText("");
        }
        // The position is stored on the view so that one listener per holder can report whichever
        // row the recycled holder currently shows.
        itemHolder.contentText.setTag(position);
        // Holders are reused across positions, so the listener is attached only on the first bind,
        // and it reads the tag rather than capturing position.
        if (!itemHolder.contentText.hasOnClickListeners()) {
            itemHolder.contentText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        int position = (int) v.getTag();
                        itemClickListener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    public static class FilterItemHolder extends RecyclerView.ViewHolder {
        public TextView contentText;
        public FilterItemHolder(View itemView) {
            super(itemView);
            contentText = (TextView) itemView.findViewById(R.id.drawer_filter_content_txt);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FilterItemHolder itemHolder = (FilterItemHolder) holder;
        bindHolder(itemHolder, position);
    }

    @Override
    public int getItemCount() {
        // Lists over nine items show nine rows while collapsed: 12 items show 9, then 12 after
        // setShowAll(true); 5 items always show 5.
        if (items.size() > 9) {
            return showAll ? items.size() : 9;
        }
        return items.size();
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // A full refresh is used because the item count itself changes.
        notifyDataSetChanged();
    }
}
