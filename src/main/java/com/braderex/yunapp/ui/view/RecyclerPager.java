/*
 * Pages a horizontal RecyclerView one item at a time. attachToRecyclerView stores the view and the
 * page size, reads the item count and width after layout, and installs a scroll listener plus a
 * PagingSnapHelper. The listener adds each horizontal dx to scrollOffset, derives currentPage from
 * it, and sets the static PagingSnapHelper.snapAble flag when scrolling stops. The static helpers
 * size item views and set their margins. attachToRecyclerView must run before preloadPages or
 * updateMetrics, since both dereference recyclerView.
 */
package com.braderex.yunapp.ui.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class RecyclerPager {
    /**
     * Per instance, so each RecyclerPager keeps the view attached to it.
     */
    private RecyclerView recyclerView;
    /**
     * Used when attachToRecyclerView gets a page size of zero or less.
     */
    private static int DEFAULT_PAGE_SIZE = 10;

    private int pageSize = 0;

    // Some internal metrics
    private int itemCount;
    /**
     * Page width in pixels, taken as the full RecyclerView width; it is 0 until the posted
     * measurement runs.
     */
    private int itemWidth;
    /**
     * Derived from scrollOffset; starts at 1 and can be set directly through setCurrentPage.
     */
    private int currentPage = 1;
    /**
     * Running sum of horizontal dx since attach, in pixels.
     */
    private int scrollOffset = 0;

    /**
     * A null view is ignored and nothing is installed.
     */
    public void attachToRecyclerView(RecyclerView recyclerView, int pageSize) {
        if (recyclerView != null) {
            this.recyclerView = recyclerView;

            if (pageSize <= 0) {
                this.pageSize = DEFAULT_PAGE_SIZE;
            } else {
                this.pageSize = pageSize;
            }

            // The metrics are read later on the view's message queue, once layout has given the
            // view a width.
            updateMetrics();

            final PagingSnapHelper helper = new PagingSnapHelper();

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    // 0 is SCROLL_STATE_IDLE. Snapping is allowed only when the offset rests
                    // exactly at 0 or at itemCount*itemWidth; for example, 5 items 1000 px wide
                    // give 5000. The flag is static, so it is shared by every pager.
                    if (newState == 0) {
                        // we are in one of those MAGIC position,
                        // snapping can now occur
                        if (scrollOffset == 0 || scrollOffset == itemCount * itemWidth) {
                            PagingSnapHelper.snapAble = true;
                        }
                        else {
                            PagingSnapHelper.snapAble = false;
                        }
                    }
                }

                //保存当前页号
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The cast requires a LinearLayoutManager. Vertical scrolling is ignored, so
                    // scrollOffset counts pixels along x only.
                    boolean isHorizontal = ((LinearLayoutManager) recyclerView.getLayoutManager()).getOrientation() == LinearLayoutManager.HORIZONTAL;

                    if (isHorizontal) {
                        // dx is negative when scrolling back, so the sum tracks the position
                        // measured from the first item.
                        scrollOffset += dx;
                        updateCurrentPage();
                        preloadPages();
                    }
                }
            });

            helper.attachToRecyclerView(recyclerView);
        }
    }

    protected void updateMetrics() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The adapter must already be set when this Runnable runs, or getAdapter returns
                // null here.
                itemCount = recyclerView.getAdapter().getItemCount();
                itemWidth = recyclerView.getWidth();
                preloadPages();
            }
        });
    }

    public void preloadPages() {
        //向左滑动预加载
        if (currentPage > 0) {
            recyclerView.getLayoutManager().findViewByPosition(currentPage - 1);
        }
        //向右滑动预加载
        recyclerView.getLayoutManager().findViewByPosition(currentPage);
        if (currentPage < itemCount - 1) {
            recyclerView.getLayoutManager().findViewByPosition(currentPage + 1);
        }
    }

    //获取当前页号
    protected void updateCurrentPage() {
        // The page changes only once the offset is a full width or more from the current page's
        // start, and then becomes scrollOffset/itemWidth rounded down. For example, with width
        // 1000, page 1 and offset 2300, the gap is 1300, so the page becomes 2. The itemWidth
        // check prevents division by zero before the metrics arrive.
        if (itemWidth > 0 && Math.abs(scrollOffset - (currentPage * itemWidth)) >= itemWidth) {
            currentPage = scrollOffset / itemWidth;
        }
    }

    //设置item的宽度
    public static void setItemWidth(ViewGroup parent, View view, int dataSize) {
        int pageSize = dataSize > 0 ? dataSize : DEFAULT_PAGE_SIZE;

        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Item width is the parent's width less a fixed 270 px, so 1080 gives 810; the parent must
        // be laid out already, since getWidth is 0 before that.
        params.width = parent.getWidth() - 270;
        view.setLayoutParams(params);
    }

    /**
     * Only position 0 gets a 125 px left margin; every other position gets 0, and the caller's
     * right margin applies to every item.
     */
    public static void applyItemMargin(View view, int position, int dataSize, int rightMargin) {
        int leftMargin = 0;

        if (position == 0) {
            leftMargin = 125;
        }
        else if (position == dataSize - 1) {
            leftMargin = 0;
        }
        else if (position == 1) {
            leftMargin = 0;
        }
        else {
            leftMargin = 0;
        }

        setItemMargins(view, leftMargin, 0, rightMargin, 0);
    }


    private static void setItemMargins(View itemView, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) itemView.getLayoutParams();

        // The params are reassigned only when a margin changes, because setLayoutParams requests a
        // new layout.
        if (params.leftMargin != leftMargin || params.topMargin != topMargin || params.rightMargin != rightMargin
                || params.bottomMargin != bottomMargin) {

            params.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
            itemView.setLayoutParams(params);
        }
    }

    /**
     * Overrides the page index; updateCurrentPage then measures scrollOffset against this page's
     * start.
     */
    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }
}
