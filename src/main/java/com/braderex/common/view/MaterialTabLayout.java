/*
 * Draws a tab strip for a ViewPager. setAdapter rebuilds one TextView tab per page title, and
 * select is the one place the chosen index changes. After any change, styleTabs applies size,
 * colours, bold face and layout to every tab again. Both the pager's page changes and taps on a
 * tab go through select; a tap only restyles the tabs and tells the listener, and nothing here
 * moves the pager. The underline is painted in dispatchDraw, over the children, under the selected
 * tab.
 */
package com.braderex.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs made from a pager adapter's page titles, with a line under the selected tab. It
 * follows the ViewPager it is set up with; a tap on a tab tells the listener. The setters return
 * the layout so they can be chained; sizes are in pixels.
 */
public class MaterialTabLayout extends LinearLayout {
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private MaterialTabSelectedListener listener;
    /**
     * -1 means no tab is selected; dispatchDraw then draws no line, and getSelectedTabPosition
     * returns -1 as is.
     */
    private int selected = -1;
    private int tabHeight;
    /**
     * 0 means the tabs share the row width equally by weight.
     */
    private int tabWidth;
    /**
     * 0 means the line spans the whole width of the tab.
     */
    private int indicatorWidth;
    private int indicatorHeight;
    private int textSize;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF1E88E5;
    private int tabColor = Color.TRANSPARENT;

    public MaterialTabLayout(Context context) {
        this(context, null);
    }

    public MaterialTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        // The defaults are 44 dp tall tabs, a 2 dp line and 14 sp text, each turned into pixels
        // once here; at density 3 and normal font scale that is 132, 6 and 42 px.
        tabHeight = (int) (44 * density);
        indicatorHeight = (int) (2 * density);
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());
        // The line starts in the selected text colour, and setIndicatorColor keeps the two in
        // step.
        indicatorPaint.setColor(selectedTextColor);
    }

    /**
     * Called from select; with fromUser false it is called only when the selected index actually
     * changed.
     */
    public interface MaterialTabSelectedListener {
        /** fromUser is true when the tab was tapped, false when the pager moved to it. */
        void onTabSelected(Tab tab, boolean fromUser);
    }

    /**
     * A Tab never changes once made. setAdapter makes new Tab objects, so a Tab kept by a listener
     * no longer belongs to the strip after the adapter is set again.
     */
    public static class Tab {
        private final int position;
        private final CharSequence text;
        final TextView view;

        Tab(int position, CharSequence text, TextView view) {
            this.position = position;
            this.text = text;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public CharSequence getText() {
            return text;
        }
    }

    public MaterialTabLayout setupWithViewPager(ViewPager pager) {
        viewPager = pager;
        // Swipes and setCurrentItem select the matching tab with fromUser false.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position, false);
            }
        });
        // When the pager has no adapter yet, no tabs are made; tabs appear only once setAdapter is
        // called with an adapter.
        if (pager.getAdapter() != null) {
            setAdapter(pager.getAdapter());
        }
        return this;
    }

    public MaterialTabLayout setViewPager(ViewPager pager) {
        return setupWithViewPager(pager);
    }

    /** Makes one tab for each page title of the adapter. */
    public MaterialTabLayout setAdapter(PagerAdapter adapter) {
        // The strip is rebuilt from scratch, so tab positions always equal the adapter's page
        // indices.
        removeAllViews();
        tabs.clear();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                addTab(i, adapter.getPageTitle(i));
            }
        }
        // Resetting to -1 makes the next select count as a change, so the listener hears about the
        // starting tab even when its index equals the old one.
        selected = -1;
        // Before a pager is set, the first tab is chosen; with no tabs, select returns at once and
        // selected stays -1.
        select(viewPager != null ? viewPager.getCurrentItem() : 0, false);
        return this;
    }

    private void addTab(final int position, CharSequence title) {
        TextView view = new TextView(getContext());
        view.setText(title);
        view.setGravity(Gravity.CENTER);
        view.setSingleLine(true);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(position, true);
            }
        });
        // With no fixed width, each tab gets weight 1 over a zero width, so the tabs split the row
        // evenly: 3 tabs on 360 px get 120 px each.
        LayoutParams params = tabWidth > 0 ? new LayoutParams(tabWidth, tabHeight)
                : new LayoutParams(0, tabHeight, 1f);
        addView(view, params);
        tabs.add(new Tab(position, title, view));
        // The new tab is styled with the others, so it takes the current size and colours.
        styleTabs();
    }

    private void select(int position, boolean fromUser) {
        // Out-of-range positions, including any position on an empty strip, are ignored and leave
        // the selection as it was.
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        boolean changed = position != selected;
        selected = position;
        styleTabs();
        invalidate();
        // A tap on the tab already selected still reaches the listener; a pager event for the same
        // page does not.
        if (listener != null && (changed || fromUser)) {
            listener.onTabSelected(tabs.get(position), fromUser);
        }
    }

    private void styleTabs() {
        for (Tab tab : tabs) {
            boolean on = tab.position == selected;
            tab.view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.view.setTextColor(on ? selectedTextColor : textColor);
            tab.view.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            tab.view.setBackgroundColor(tabColor);
            LayoutParams params = (LayoutParams) tab.view.getLayoutParams();
            if (params != null) {
                params.height = tabHeight;
                // A fixed width clears the weight so the row is not shared out; a later width of 0
                // skips this branch and leaves the width as it was.
                if (tabWidth > 0) {
                    params.width = tabWidth;
                    params.weight = 0;
                }
                // Setting the params again asks for a new layout, which editing the fields alone
                // does not do.
                tab.view.setLayoutParams(params);
            }
        }
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    public MaterialTabLayout setOnTabSelectedListener(MaterialTabSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public MaterialTabLayout setTabSelectedListener(MaterialTabSelectedListener listener) {
        return setOnTabSelectedListener(listener);
    }

    public MaterialTabLayout setTabHeight(int height) {
        tabHeight = height;
        styleTabs();
        return this;
    }

    public MaterialTabLayout setTabWidth(int width) {
        tabWidth = width;
        styleTabs();
        return this;
    }

    public MaterialTabLayout setTabTextSize(int size) {
        textSize = size;
        styleTabs();
        return this;
    }

    /** Colour of the texts of the tabs not selected. */
    public MaterialTabLayout setTextColor(int color) {
        textColor = color;
        styleTabs();
        return this;
    }

    public MaterialTabLayout setTabTextColor(int color) {
        return setTextColor(color);
    }

    /** Background colour of the tabs. */
    public MaterialTabLayout setTabColor(int color) {
        tabColor = color;
        styleTabs();
        return this;
    }

    /** Colour of the selected tab's text and of the line under it. */
    public MaterialTabLayout setIndicatorColor(int color) {
        selectedTextColor = color;
        indicatorPaint.setColor(color);
        styleTabs();
        // styleTabs only touches the child views, so the line needs its own repaint.
        invalidate();
        return this;
    }

    public MaterialTabLayout setIndicatorWidth(int width) {
        indicatorWidth = width;
        // Only the line changes, so the tabs need no restyle.
        invalidate();
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The line is drawn after the children, so it lies over the bottom edge of the tab.
        super.dispatchDraw(canvas);
        if (selected < 0 || selected >= tabs.size()) {
            return;
        }
        View tab = tabs.get(selected).view;
        // The line is never wider than its tab: a 60 px setting on a 40 px tab draws 40 px.
        int width = indicatorWidth > 0 ? Math.min(indicatorWidth, tab.getWidth()) : tab.getWidth();
        // The line is centred under the tab: a 120 px tab at left 240 with an 80 px line gives
        // left 260 and right 340.
        float left = tab.getLeft() + (tab.getWidth() - width) / 2f;
        // The line fills the bottom indicatorHeight pixels of the whole layout, not of the tab.
        canvas.drawRect(left, getHeight() - indicatorHeight, left + width, getHeight(), indicatorPaint);
    }
}
