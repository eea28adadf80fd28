package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.jdsjlzx.interfaces.ILoadMoreFooter;
import com.github.jdsjlzx.interfaces.IRefreshHeader;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.view.ArrowRefreshHeader;
import com.github.jdsjlzx.view.LoadingFooter;

/**
 * Stand-in for LRecyclerView (com.github.jdsjlzx): a RecyclerView that shows an
 * LRecyclerViewAdapter with a pull-to-refresh header above and a load-more footer below, asks
 * its listeners to refresh and to load more when scrolled to the end, and shows an empty view
 * when the inner adapter has no items.
 */
public class LRecyclerView extends RecyclerView {

    private boolean pullRefreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingData;
    private boolean noMore;
    private IRefreshHeader refreshHeader;
    private ILoadMoreFooter loadMoreFooter;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private LRecyclerViewAdapter wrapAdapter;
    private View emptyView;
    private float lastY = -1;
    private float sumOffSet;

    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public LRecyclerView(Context context) {
        this(context, null);
    }

    public LRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new ArrowRefreshHeader(context);
        loadMoreFooter = new LoadingFooter(context);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.getInnerAdapter().unregisterAdapterDataObserver(emptyObserver);
        }
        wrapAdapter = adapter instanceof LRecyclerViewAdapter ? (LRecyclerViewAdapter) adapter : null;
        if (wrapAdapter != null) {
            wrapAdapter.setRefreshHeaderView(pullRefreshEnabled ? refreshHeader.getHeaderView() : null);
            wrapAdapter.setLoadMoreFooterView(loadMoreEnabled ? loadMoreFooter.getFootView() : null);
            wrapAdapter.getInnerAdapter().registerAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView == null || getAdapter() == null) {
            return;
        }
        Adapter inner = wrapAdapter != null ? wrapAdapter.getInnerAdapter() : getAdapter();
        boolean empty = inner.getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        checkEmpty();
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
        if (wrapAdapter != null) {
            wrapAdapter.setRefreshHeaderView(enabled ? refreshHeader.getHeaderView() : null);
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            loadMoreFooter.onReset();
        }
        if (wrapAdapter != null) {
            wrapAdapter.setLoadMoreFooterView(enabled ? loadMoreFooter.getFootView() : null);
        }
    }

    public void setRefreshHeader(IRefreshHeader header) {
        refreshHeader = header;
        setPullRefreshEnabled(pullRefreshEnabled);
    }

    public void setLoadMoreFooter(ILoadMoreFooter footer) {
        loadMoreFooter = footer;
        loadMoreFooter.onReset();
        setLoadMoreEnabled(loadMoreEnabled);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /** ends the refresh or the load-more in progress; pageSize is the page's size the caller asked for */
    public void refreshComplete(int pageSize) {
        if (refreshing) {
            refreshing = false;
            noMore = false;
            refreshHeader.refreshComplete();
        }
        if (loadingData) {
            loadingData = false;
            loadMoreFooter.onComplete();
        }
    }

    public void setNoMore(boolean noMore) {
        loadingData = false;
        this.noMore = noMore;
        if (noMore) {
            loadMoreFooter.onNoMore();
        } else {
            loadMoreFooter.onComplete();
        }
    }

    /** shows the refresh header and asks the listener to refresh, as a pull would */
    public void forceToRefresh() {
        if (refreshing || loadingData || !pullRefreshEnabled) {
            return;
        }
        scrollToPosition(0);
        refreshing = true;
        refreshHeader.onRefreshing();
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /** at the top when the first row laid out is the refresh header or the row after it (the 0-height header may not be laid out), not scrolled under the top */
    private boolean atTop() {
        View first = getChildAt(0);
        return first == null || getChildAdapterPosition(first) <= 1 && first.getTop() >= getPaddingTop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (lastY == -1) {
            lastY = e.getRawY();
        }
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getRawY();
                sumOffSet = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = (e.getRawY() - lastY) / 2;
                lastY = e.getRawY();
                if (pullRefreshEnabled && !refreshing && !loadingData && atTop()
                        && (deltaY > 0 || refreshHeader.getVisibleHeight() > 0)) {
                    if (sumOffSet == 0) {
                        refreshHeader.onPrepare();
                    }
                    sumOffSet += deltaY;
                    refreshHeader.onMove(deltaY, sumOffSet);
                    return false;
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && !refreshing && atTop() && sumOffSet > 0) {
                    sumOffSet = 0;
                    if (refreshHeader.onRelease()) {
                        refreshing = true;
                        if (refreshListener != null) {
                            refreshListener.onRefresh();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || loadMoreListener == null || !loadMoreEnabled
                || refreshing || loadingData || noMore) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (manager == null || manager.getItemCount() == 0) {
            return;
        }
        int last;
        if (manager instanceof LinearLayoutManager) {
            last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null);
            last = 0;
            for (int p : into) {
                last = Math.max(last, p);
            }
        } else {
            return;
        }
        if (last >= manager.getItemCount() - 1 && manager.getItemCount() > manager.getChildCount()) {
            loadingData = true;
            loadMoreFooter.onLoading();
            loadMoreListener.onLoadMore();
        }
    }
}
