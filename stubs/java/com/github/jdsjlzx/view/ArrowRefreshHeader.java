package com.github.jdsjlzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.IRefreshHeader;

/**
 * Stand-in for LRecyclerView's default refresh header (com.github.jdsjlzx): a line of text whose
 * height follows the pull; past its full height a release starts the refresh.
 */
public class ArrowRefreshHeader extends TextView implements IRefreshHeader {

    private final int fullHeight;
    private boolean refreshing;

    public ArrowRefreshHeader(Context context) {
        super(context);
        fullHeight = (int) (48 * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        onReset();
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.height = Math.max(0, height);
        setLayoutParams(lp);
    }

    @Override
    public void onReset() {
        refreshing = false;
        setText("下拉刷新");
        setVisibleHeight(0);
    }

    @Override
    public void onPrepare() {
        setText("下拉刷新");
    }

    @Override
    public void onRefreshing() {
        refreshing = true;
        setText("正在刷新...");
        setVisibleHeight(fullHeight);
    }

    @Override
    public void onMove(float offSet, float sumOffSet) {
        if (refreshing) {
            return;
        }
        setVisibleHeight(getVisibleHeight() + (int) offSet);
        setText(getVisibleHeight() >= fullHeight ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public boolean onRelease() {
        if (!refreshing && getVisibleHeight() >= fullHeight) {
            onRefreshing();
            return true;
        }
        if (!refreshing) {
            // Unlike LRecyclerView's header, which animates its height, this stub sets the height
            // to zero at once.
            setVisibleHeight(0);
        }
        return false;
    }

    @Override
    public void refreshComplete() {
        onReset();
    }

    @Override
    public android.view.View getHeaderView() {
        return this;
    }

    @Override
    public int getVisibleHeight() {
        return getLayoutParams().height;
    }
}
