package com.braderex.yunapp.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of filter tabs over the content. A tap on a tab opens the list paired with it (same index)
 * over the dimmed content; a tap on the same tab or on the dimmed part closes it.
 */
public class DropDownMenu extends LinearLayout {
    private final LinearLayout tabBar;
    private final FrameLayout container;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<View> popups = new ArrayList<>();
    private View mask;
    private int openIndex = -1;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setOrientation(HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        addView(tabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (44 * getResources().getDisplayMetrics().density)));
        container = new FrameLayout(context);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setDropDownMenu(List<String> titles, List<View> popupViews, View contentView) {
        if (titles.size() != popupViews.size()) {
            throw new IllegalArgumentException("titles.size() should be equal popupViews.size()");
        }
        tabBar.removeAllViews();
        container.removeAllViews();
        tabs.clear();
        popups.clear();
        openIndex = -1;
        for (int i = 0; i < titles.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(titles.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(0xFF333333);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (openIndex == index) {
                        closeMenu();
                    } else {
                        openMenu(index);
                    }
                }
            });
            tabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
        }
        if (contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        container.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mask = new View(getContext());
        mask.setBackgroundColor(0x88888888);
        mask.setVisibility(GONE);
        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        container.addView(mask, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        for (View popup : popupViews) {
            popup.setVisibility(GONE);
            popup.setBackgroundColor(Color.WHITE);
            container.addView(popup, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            popups.add(popup);
        }
    }

    private void openMenu(int index) {
        for (int i = 0; i < popups.size(); i++) {
            popups.get(i).setVisibility(i == index ? VISIBLE : GONE);
            tabs.get(i).setTextColor(i == index ? 0xFF1E88E5 : 0xFF333333);
        }
        mask.setVisibility(VISIBLE);
        openIndex = index;
    }

    public void closeMenu() {
        if (openIndex < 0) {
            return;
        }
        popups.get(openIndex).setVisibility(GONE);
        tabs.get(openIndex).setTextColor(0xFF333333);
        mask.setVisibility(GONE);
        openIndex = -1;
    }

    public boolean isShowing() {
        return openIndex >= 0;
    }

    /** Shows the chosen option's text on the open tab. */
    public void setTabText(String text) {
        if (openIndex >= 0) {
            tabs.get(openIndex).setText(text);
        }
    }
}
