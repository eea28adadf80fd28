package com.scu.miomin.shswiperefresh.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for SHSwipeRefreshLayout (com.scu.miomin.shswiperefresh): wraps one scrolling child;
 * pulling it down at its top asks the listener to refresh, pulling it up at its end asks it to
 * load more, and a line of text above or below tells which is going on until the caller
 * finishes it.
 */
public class SHSwipeRefreshLayout extends FrameLayout {

    public static final int NOT_OVER_TRIGGER_POINT = 1;
    public static final int OVER_TRIGGER_POINT = 2;
    public static final int START = 3;

    public interface SHSOnRefreshListener {
        void onRefresh();

        void onLoading();

        void onRefreshPulStateChange(float percent, int state);

        void onLoadmorePullStateChange(float percent, int state);
    }

    private SHSOnRefreshListener listener;
    private boolean refreshEnable = true;
    private boolean loadmoreEnable = true;
    private boolean busy;
    private final TextView headerView;
    private final TextView footerView;
    private final int triggerDistance;
    private View target;
    private float downY;
    private float pull;

    public SHSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SHSwipeRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        triggerDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
        headerView = makeLine(context, Gravity.TOP);
        footerView = makeLine(context, Gravity.BOTTOM);
    }

    private TextView makeLine(Context context, int gravity) {
        TextView line = new TextView(context);
        line.setGravity(Gravity.CENTER);
        line.setVisibility(GONE);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        line.setPadding(0, pad, 0, pad);
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return line;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            target = getChildAt(0);
        }
        addView(headerView);
        addView(footerView);
    }

    public void setOnRefreshListener(SHSOnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshEnable(boolean enable) {
        refreshEnable = enable;
    }

    public void setLoadmoreEnable(boolean enable) {
        loadmoreEnable = enable;
    }

    public void finishRefresh() {
        finish();
    }

    public void finishLoadmore() {
        finish();
    }

    /**
     * Snaps the child back and hides both lines at once, without the animated return that
     * SHSwipeRefreshLayout plays.
     */
    private void finish() {
        busy = false;
        pull = 0;
        headerView.setVisibility(GONE);
        footerView.setVisibility(GONE);
        if (target != null) {
            target.setTranslationY(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (target == null || busy) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            pull = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return (dy > 0 && refreshEnable && !target.canScrollVertically(-1))
                    || (dy < 0 && loadmoreEnable && !target.canScrollVertically(1));
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (target == null || busy) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                pull = (ev.getY() - downY) / 2;
                target.setTranslationY(pull);
                float percent = Math.min(1f, Math.abs(pull) / triggerDistance);
                int state = Math.abs(pull) >= triggerDistance ? OVER_TRIGGER_POINT : NOT_OVER_TRIGGER_POINT;
                if (pull > 0 && refreshEnable) {
                    headerView.setText(state == OVER_TRIGGER_POINT ? "释放立即刷新" : "下拉刷新");
                    headerView.setVisibility(VISIBLE);
                    if (listener != null) {
                        listener.onRefreshPulStateChange(percent, state);
                    }
                } else if (pull < 0 && loadmoreEnable) {
                    footerView.setText(state == OVER_TRIGGER_POINT ? "释放加载更多" : "上拉加载更多");
                    footerView.setVisibility(VISIBLE);
                    if (listener != null) {
                        listener.onLoadmorePullStateChange(percent, state);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(pull) < triggerDistance || listener == null) {
                    finish();
                } else if (pull > 0) {
                    busy = true;
                    headerView.setText("正在刷新...");
                    listener.onRefreshPulStateChange(1f, START);
                    listener.onRefresh();
                } else {
                    busy = true;
                    footerView.setText("正在加载...");
                    listener.onLoadmorePullStateChange(1f, START);
                    listener.onLoading();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
