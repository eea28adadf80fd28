/*
 * Adapts a list to a RecyclerView by routing each item to an ItemViewDelegate held in an
 * ItemViewDelegateManager. getItemViewType asks the manager which type fits an item.
 * onCreateViewHolder then resolves that type's delegate to pick a layout, runs the
 * onViewHolderCreated hook and wires click handlers. Binding hands the item and the holder's
 * adapter position to the manager's convert. Delegates must be added before the list is shown,
 * since both type lookup and holder creation go through the manager.
 */
package com.braderex.yunapp.ui.adapter.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.yunapp.ui.adapter.recyclerview.base.ItemViewDelegate;
import com.braderex.yunapp.ui.adapter.recyclerview.base.ItemViewDelegateManager;
import com.braderex.yunapp.ui.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MultiItemTypeAdapter<T> extends RecyclerView.Adapter {
    protected Context context;
    protected List<T> items;
    protected ItemViewDelegateManager delegateManager;
    protected OnItemClickListener itemClickListener;

    public MultiItemTypeAdapter(Context context, List<T> items) {
        // When either argument is null, context, items and delegateManager all stay null, and
        // getItemCount then reports zero rows.
        if (context != null && items != null) {
            this.context = context;
            this.items = items;
            delegateManager = new ItemViewDelegateManager();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With no delegates registered, the default RecyclerView view type is used.
        if (!hasItemViewDelegates()) {
            return super.getItemViewType(position);
        }
        return delegateManager.getItemViewType(items.get(position), position);
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewDelegate itemViewDelegate = delegateManager.getItemViewDelegate(viewType);
        int layoutId = itemViewDelegate.getItemViewLayoutId();
        ViewHolder holder = ViewHolder.createViewHolder(context, parent, layoutId);
        // The hook runs before click listeners are attached, so a subclass can adjust the fresh
        // view without its handlers being replaced.
        onViewHolderCreated(holder, holder.getConvertView());
        bindClickListeners(parent, holder, viewType);
        return holder;
    }

    public void onViewHolderCreated(ViewHolder holder, View itemView) {

    }

    public void convertItem(ViewHolder holder, T item) {
        // The position passed on is the holder's adapter position rather than the bind position
        // argument.
        delegateManager.convert(holder, item, holder.getAdapterPosition());
    }

    /**
     * Subclasses can return false for a view type to leave its rows without click and long-click
     * handlers.
     */
    protected boolean isClickEnabled(int viewType) {
        return true;
    }

    protected void bindClickListeners(ViewGroup parent, final ViewHolder holder, int viewType) {
        if (isClickEnabled(viewType)) {
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // The position is read at click time, so it reflects moves since the row
                        // was bound.
                        int position = holder.getAdapterPosition();
                        itemClickListener.onItemClick(v, holder, position);
                    }
                }
            });
            holder.getConvertView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemClickListener != null) {
                        int position = holder.getAdapterPosition();
                        // The listener's result tells Android whether the long click was consumed;
                        // without a listener it returns false, so the event is not consumed.
                        return itemClickListener.onItemLongClick(v, holder, position);
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        convertItem(holder, items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // The null guard covers an adapter built with a null list.
        return items == null ? 0 : items.size();
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * Returns the adapter so registrations can be chained.
     */
    public MultiItemTypeAdapter addItemViewDelegate(ItemViewDelegate<T> itemViewDelegate) {
        delegateManager.addDelegate(itemViewDelegate);
        return this;
    }

    /**
     * Registers the delegate under a caller-chosen view type instead of one assigned by the
     * manager.
     */
    public MultiItemTypeAdapter addItemViewDelegate(int viewType, ItemViewDelegate<T> itemViewDelegate) {
        delegateManager.addDelegate(viewType, itemViewDelegate);
        return this;
    }

    protected boolean hasItemViewDelegates() {
        return delegateManager.getItemViewDelegateCount() > 0;
    }


    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

        boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
