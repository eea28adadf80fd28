/*
 * Lists filter sections, each a title over a three-column grid of choices run by its own
 * DrawerFilterAdapter, and records the choice made in each. selectedItems holds one SelectedEntity
 * per section index. A click in a grid moves the selected flag among that section's filter
 * entities and copies the chosen filter's count and text into the section's entry. Callers read
 * these entries through getSelectedItems or getSelectedEntities, which both return the same list.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.view.decoration.ColorDividerDecoration;
import com.braderex.yunapp.model.SelectedEntity;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.DrawerEntity;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class DrawerAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DrawerEntity> drawers;
    private List<SelectedEntity> selectedItems;
    private DrawerFilterAdapter filterAdapter;
    private Context context;

    public DrawerAdapter2(List<DrawerEntity> drawers) {
        this.drawers = drawers;
        // drawers must not be null, since its size sets the initial capacity; the selection list
        // starts empty and grows in bindDrawer.
        selectedItems = new ArrayList<>(this.drawers.size());
    }

    public List<SelectedEntity> getSelectedItems() {
        return selectedItems;
    }

    public List<SelectedEntity> getSelectedEntities() {
        return selectedItems;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must run before the holder is built: the DrawerViewHolder constructor passes this
        // context to GridLayoutManager and ColorDividerDecoration.
        this.context=parent.getContext();
        return new DrawerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drawer, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (drawers != null && holder instanceof DrawerViewHolder) {
            DrawerEntity entity = drawers.get(position);
            ((DrawerViewHolder) holder).bindDrawer(entity, position);
        }
    }

    @Override
    public int getItemCount() {
        return drawers != null ? drawers.size() : 0;
    }

    private class DrawerViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView filterList;

        public DrawerViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.title_name);
            filterList = (RecyclerView) itemView.findViewById(R.id.list_view);
            filterList.setHasFixedSize(true);
            filterList.setLayoutManager(new GridLayoutManager(context,3));
            filterList.addItemDecoration(new ColorDividerDecoration(context,-1));
        }

        public void bindDrawer(DrawerEntity entity, int position) {
            final String name = entity.text;
            if (name != null) {
                titleView.setText(name);
            } else {
                // A section without text shows 标题 and its entry keeps a null name.
                titleView.setText("标题");
            }
            final List<DrawerEntity.DrawerFilterEntity> filters = entity.itemList;
            // One entry per section, at the section's position: the first bind adds it, later
            // binds reuse it. The click handler below fills in that entry with the chosen filter's
            // count and text.
            while (selectedItems.size() <= position) {
                selectedItems.add(new SelectedEntity());
            }
            // Example: with an empty list and position 2, the loop adds three entries so get(2)
            // succeeds.
            final SelectedEntity selected = selectedItems.get(position);
            selected.name = name;
            // A new filter adapter per bind reads the stored selected flags, so a reused holder
            // shows this section's earlier choice.
            filterAdapter = new DrawerFilterAdapter(filterList, filters);
            // the click handler must work on this row's adapter, not the last bound one
            final DrawerFilterAdapter rowAdapter = filterAdapter;
            filterAdapter.setOnItemClickListener(new RecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // position here is the filter's index in this grid, not the section position.
                    // The old chosen cell is unselected directly if it is laid out; otherwise
                    // notifyItemChanged makes it rebind later from its flag, which is cleared just
                    // below.
                    DrawerFilterAdapter.DrawerFilterViewHolder holder= (DrawerFilterAdapter.DrawerFilterViewHolder) filterList.findViewHolderForAdapterPosition(rowAdapter.getSelectedPosition());
                    if(holder!=null){
                        holder.contentView.setSelected(false);
                    }else{
                        rowAdapter.notifyItemChanged(rowAdapter.getSelectedPosition());
                    }

                    if(rowAdapter.getSelectedPosition()>-1){
                        filters.get(rowAdapter.getSelectedPosition()).setSelected(false);
                    }

                    // Example: moving from index 0 to 2 clears filters[0], stores 2, flags
                    // filters[2] and copies its count and text into this section's entry.
                    rowAdapter.setSelectedPosition(position);
                    view.setSelected(true);
                    filters.get(rowAdapter.getSelectedPosition()).setSelected(true);
                    selected.count = filters.get(rowAdapter.getSelectedPosition()).count;
                    selected.text = filters.get(rowAdapter.getSelectedPosition()).text;
                }

                @Override
                public void onItemLongClick(View view, int position) {

                }

                @Override
                public void onItemSubViewClick(View view, int position) {

                }
            });
            filterList.setAdapter(filterAdapter);
        }
    }
}
