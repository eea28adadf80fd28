/*
 * Decorates another adapter by forwarding every count, view type, holder creation and bind to it.
 * When isEmpty() holds, it reports one row of type ITEM_TYPE_EMPTY and binds nothing instead. Any
 * change notice from the inner adapter becomes a full refresh of the wrapper. In a
 * GridLayoutManager it installs a span lookup that wraps the previous one.
 */
package com.braderex.yunapp.ui.adapter.recycler.wrapper;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a list adapter: while the list is empty and an empty view is set, one row shows the empty
 * view instead (across the whole width in a grid); otherwise the inner adapter's rows show.
 */
public class EmptyWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set near Integer.MAX_VALUE so it is unlikely to equal an inner view type; an inner type with
     * this exact value would be taken for the empty row.
     */
    public static final int ITEM_TYPE_EMPTY = Integer.MAX_VALUE - 1;

    private final RecyclerView.Adapter innerAdapter;
    private View emptyView;
    private int emptyLayoutId;

    public EmptyWrapper(RecyclerView.Adapter adapter) {
        innerAdapter = adapter;
        // Ranged notices are widened to a full refresh because wrapper and inner positions diverge
        // when the empty row appears or leaves. For example, inserting the first item must remove
        // the empty row at 0 and add item 0.
        innerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
    }

    private boolean isEmpty() {
        // The empty row needs both an empty inner list and a view or layout id; with neither set,
        // an empty list shows zero rows.
        return (emptyView != null || emptyLayoutId != 0) && innerAdapter.getItemCount() == 0;
    }

    /** Shows the list's current items (or the empty view) again. */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Setting the view does not notify; call refresh so a list that is already empty shows it.
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setEmptyView(int layoutId) {
        this.emptyLayoutId = layoutId;
    }

    public void setEmptyLayout(int layoutId) {
        setEmptyView(layoutId);
    }

    @Override
    public int getItemViewType(int position) {
        if (isEmpty()) {
            return ITEM_TYPE_EMPTY;
        }
        return innerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_EMPTY) {
            // A given View takes precedence over the layout id.
            View view = emptyView != null ? emptyView
                    : LayoutInflater.from(parent.getContext()).inflate(emptyLayoutId, parent, false);
            // The same View instance serves every empty holder, so it is detached from any earlier
            // parent first; a view that already has a parent cannot be added again.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return new RecyclerView.ViewHolder(view) {
            };
        }
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row has nothing to bind, and the inner adapter did not create its holder.
        if (!isEmpty()) {
            innerAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return isEmpty() ? 1 : innerAdapter.getItemCount();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Forwarded so the inner adapter's own attach handling still runs.
        innerAdapter.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layoutManager;
            // The previous lookup is captured once, so span sizes for real rows keep coming from
            // it.
            final GridLayoutManager.SpanSizeLookup old = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (isEmpty()) {
                        // A span equal to the grid's span count makes the empty row fill the full
                        // width.
                        return grid.getSpanCount();
                    }
                    // With no earlier lookup, each row spans one column.
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }
}
