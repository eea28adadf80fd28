/*
 * Wraps another RecyclerView adapter and appends at most one extra row, the footer view, after all
 * of its items. Every position below the footer is the same position in the wrapped adapter, so
 * view types, binding and ids are passed through unchanged, while the final position gets a holder
 * built around the stored footer view. When attached, it makes the footer span the full width in
 * GridLayoutManager and StaggeredGridLayoutManager layouts. Attach and detach callbacks are
 * forwarded to the wrapped adapter.
 */
package com.braderex.yunapp.ui.adapter.renewal;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps a {@link RecyclerView.Adapter} to display a footer after the list items.
 */
public class FooterWrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type for the footer row; any view type the wrapped adapter returns must differ from
     * 1001, or its rows would be built as footer holders around the single footer view.
     */
    private static final int footerViewType = 1001;
    private RecyclerView.Adapter wrappedAdapter;
    /**
     * Null means no footer: getItemCount, getItemViewType and getFooterCount then behave exactly
     * as the wrapped adapter does.
     */
    private View footerView;

    public FooterWrapperAdapter(RecyclerView.Adapter adapter) {
        wrappedAdapter = adapter;
    }

    public void setFooterView(View view) {
        footerView = view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == footerViewType) {
            // The same footer View instance is wrapped each time this type is requested.
            return new FooterViewHolder(footerView);
        }
        return wrappedAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // With 4 wrapped items and a footer, getItemCount is 5, so only position 4 is skipped and
        // positions 0 to 3 reach the wrapped adapter.
        if (footerView != null && position == getItemCount() - 1) {
            // The footer view needs no binding
        } else {
            wrappedAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (footerView != null && position == getItemCount() - 1) {
            return footerViewType;
        }
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        if (footerView != null) {
            return wrappedAdapter.getItemCount() + 1;
        } else {
            return wrappedAdapter.getItemCount();
        }
    }

    @Override
    public long getItemId(int position) {
        if (wrappedAdapter == null) {
            return -1;
        }

        // The footer position equals the wrapped count, so it falls through to -1 instead of
        // asking the wrapped adapter for an out-of-range id.
        if (position < wrappedAdapter.getItemCount()) {
            return wrappedAdapter.getItemId(position);
        }

        return -1;
    }

    public boolean isFooterPosition(int position) {
        // With 4 wrapped items and a footer, a count of 5 minus 1 footer gives a start of 4;
        // without a footer the count check returns false for every position.
        int footersStart = getItemCount() - getFooterCount();
        return getFooterCount() > 0 && position >= footersStart;
    }

    public int getFooterCount() {
        return footerView != null ? 1 : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // Replaces any span lookup already set on the grid: the footer takes all spans, and
            // every other row takes one.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return isFooterPosition(position) ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        }
        wrappedAdapter.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        wrappedAdapter.onDetachedFromRecyclerView(recyclerView);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Staggered grids have no span lookup, so the footer's layout params are marked full span
        // each time its view is attached.
        if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams &&
                isFooterPosition(holder.getLayoutPosition())) {
            StaggeredGridLayoutManager.LayoutParams p = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
            p.setFullSpan(true);
        }
        wrappedAdapter.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        wrappedAdapter.onViewDetachedFromWindow(holder);
    }

    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
}
