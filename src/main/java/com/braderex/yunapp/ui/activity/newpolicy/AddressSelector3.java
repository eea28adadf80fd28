/*
 * Builds a three-level area picker entirely in code: a title row with a close button, a row of
 * level tabs above a coloured bar, and a list of the current level's area names. Tapping a row
 * records it for the current level, and loading the next level from SubscribePresenter follows. At
 * the last level, the tap reports all three picks instead. A single presenter callback replaces
 * the list with whatever arrives. Tapping a visible tab reloads that level and clears every pick
 * from that level down. level, picked and positions form the state that load, pick and showTabs
 * share.
 */
package com.braderex.yunapp.ui.activity.newpolicy;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.braderex.common.network.callback.IDataCallBack;
import com.braderex.yunapp.bean.SubscribeCityBean;
import com.braderex.yunapp.search.presenter.SubscribePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The policy-subscription area picker that AddressSelectDialog shows: a title row with a close
 * button, one tab per level (province, city, county) and the list of the current level, loaded
 * from the server level by level through SubscribePresenter.
 */
public class AddressSelector3 {

    public interface OnDialogCloseListener {
        void dialogclose();
    }

    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int onelevel, int twolevel, int threelevel, int fourlevel);
    }

    /**
     * Fixes the number of tabs and picked slots; positions has one slot more than this.
     */
    private static final int LEVELS = 3;

    private final Context context;
    private final LinearLayout view;
    private final TextView titleView;
    private final TextView[] tabs = new TextView[LEVELS];
    private final View indicator;
    private final ListView listView;
    private final SubscribePresenter presenter = new SubscribePresenter();
    private final SubscribeCityBean[] picked = new SubscribeCityBean[LEVELS];
    /**
     * Four slots for the position listener; load and pick touch only the first three, so the
     * fourth changes only through setDefaultSelection.
     */
    private final int[] positions = {-1, -1, -1, -1};
    private final List<SubscribeCityBean> items = new ArrayList<>();
    /**
     * Index of the level whose list is showing, from 0 to 2; it also decides which tabs are
     * visible.
     */
    private int level;
    /**
     * The initial colours are plain colour values; the setters below replace them with values
     * looked up from resource ids.
     */
    private int selectColor = Color.parseColor("#FF9400");
    private int noSelectColor = Color.parseColor("#333333");
    private OnAddressSelectedListener addressListener;
    private OnDialogCloseListener closeListener;
    private onSelectorAreaPositionListener positionListener;

    public AddressSelector3(Context context) {
        this.context = context;
        view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundColor(Color.WHITE);

        LinearLayout titleRow = new LinearLayout(context);
        titleView = new TextView(context);
        titleView.setText("选择地区");
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(0, 24, 0, 24);
        titleRow.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.dialogclose();
                }
            }
        });
        titleRow.addView(close);
        view.addView(titleRow);

        LinearLayout tabRow = new LinearLayout(context);
        for (int i = 0; i < LEVELS; i++) {
            final int tabLevel = i;
            tabs[i] = new TextView(context);
            tabs[i].setPadding(24, 16, 24, 16);
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only tabs up to the current level respond; a tap reloads that level and
                    // drops its pick and every deeper one.
                    if (tabLevel <= level) {
                        load(tabLevel);
                    }
                }
            });
            tabRow.addView(tabs[i]);
        }
        view.addView(tabRow);
        indicator = new View(context);
        indicator.setBackgroundColor(selectColor);
        view.addView(indicator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3));

        listView = new ListView(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                pick(position);
            }
        });
        view.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        // One callback serves every level; each reply replaces the whole list regardless of which
        // level asked for it.
        presenter.setCityCallBack(new IDataCallBack<List<SubscribeCityBean>>() {
            @Override
            public void onSuccess(List<SubscribeCityBean> data) {
                items.clear();
                if (data != null) {
                    // A null reply leaves the list empty; onError changes nothing, so the list
                    // stays as load cleared it.
                    items.addAll(data);
                }
                showItems();
            }

            @Override
            public void onError(int code, String errorMsg) {
            }
        });
        // The province request is sent while the picker is being built, before its view is shown.
        load(0);
    }

    public View getView() {
        return view;
    }

    /** Loads the list of a level: the provinces, or the areas under the entry picked one level up. */
    private void load(int newLevel) {
        level = newLevel;
        // Clears this level and all deeper ones; for example, load(1) keeps picked[0] but drops
        // the city and the county.
        for (int i = newLevel; i < LEVELS; i++) {
            picked[i] = null;
            positions[i] = -1;
        }
        showTabs();
        // Level 0 sends an empty parent. Deeper levels use the areaCode picked one level up, which
        // is always set at this point: pick sets it before advancing, and tab taps only reach
        // levels whose parent is kept. The level argument is one-based, so newLevel 1 sends "2".
        String parent = newLevel == 0 ? "" : String.valueOf(picked[newLevel - 1].areaCode);
        // Emptying the list at once means rows from the previous level cannot be tapped while the
        // next level loads.
        items.clear();
        showItems();
        presenter.loadSubscribeCities(context, parent, String.valueOf(newLevel + 1));
    }

    private void pick(int position) {
        // position indexes items, whose order matches the names given to the adapter in showItems.
        picked[level] = items.get(position);
        positions[level] = position;
        if (positionListener != null) {
            // Reports after every pick, not only the last. For example, picking the fifth province
            // gives (4, -1, -1, -1) if setDefaultSelection never set the fourth value.
            positionListener.selectorAreaPosition(positions[0], positions[1], positions[2], positions[3]);
        }
        // Levels 0 and 1 advance to the next list; level 2 is the last and reports instead.
        if (level + 1 < LEVELS) {
            load(level + 1);
        } else {
            // level stays at 2 here, so tapping another county replaces the pick and reports
            // again.
            showTabs();
            if (addressListener != null) {
                addressListener.onAddressSelected(picked[0], picked[1], picked[2]);
            }
        }
    }

    private void showItems() {
        List<String> names = new ArrayList<>();
        for (SubscribeCityBean bean : items) {
            names.add(bean.areaName);
        }
        // A new adapter is built on each call, with names taken from areaName in items order.
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    private void showTabs() {
        for (int i = 0; i < LEVELS; i++) {
            // Tabs past the current level are hidden, the current tab gets the selected colour,
            // and a level with no pick reads 请选择.
            tabs[i].setVisibility(i <= level ? View.VISIBLE : View.GONE);
            tabs[i].setText(picked[i] != null ? picked[i].areaName : "请选择");
            tabs[i].setTextColor(i == level ? selectColor : noSelectColor);
        }
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        addressListener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        closeListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        positionListener = listener;
    }

    public void setNoSelectColor(int color) {
        // Takes a colour resource id, not a colour value, as do setSelectColor and
        // setIndicatorColor; the tabs are redrawn at once. setSelectColor does not recolour the
        // indicator bar.
        noSelectColor = context.getResources().getColor(color);
        showTabs();
    }

    public void setSelectColor(int color) {
        selectColor = context.getResources().getColor(color);
        showTabs();
    }

    public void setTextSize(float textSize) {
        // Only the tabs change size; the title and the list rows keep theirs.
        for (TextView tab : tabs) {
            tab.setTextSize(textSize);
        }
    }

    public void setTabTextColor(int color) {
        // Identical to setNoSelectColor, so it sets the colour of unselected tabs.
        setNoSelectColor(color);
    }

    public void setIndicatorColor(int color) {
        indicator.setBackgroundColor(context.getResources().getColor(color));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Shows the given names on the tabs as the current pick; the indices are reported back. */
    public void setDefaultSelection(String firstName, int first, String secondName, int second, String thirdName, int third, String fourthName, int fourth) {
        String[] names = {firstName, secondName, thirdName};
        int[] given = {first, second, third, fourth};
        // All four indices overwrite positions, and the position listener receives them on the
        // next pick, except the slots that load clears. picked and level are left unchanged.
        System.arraycopy(given, 0, positions, 0, 4);
        for (int i = 0; i < LEVELS; i++) {
            // A null name keeps the tab's current text. The next showTabs call overwrites these
            // names with the picked entries or 请选择.
            if (names[i] != null) {
                tabs[i].setText(names[i]);
            }
        }
    }
}
