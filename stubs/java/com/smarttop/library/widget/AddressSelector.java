/*
 * Region lists come from this stub's AddressDictManager, so their ids and order follow its JSON
 * asset. The tab row, the indicator and the list are built in code here, and the indicator is a
 * fixed full-width bar that never moves between tabs, unlike the library, whose indicator follows
 * the selected tab.
 */
package com.smarttop.library.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.smarttop.library.bean.City;
import com.smarttop.library.bean.County;
import com.smarttop.library.bean.Province;
import com.smarttop.library.bean.Street;
import com.smarttop.library.db.manager.AddressDictManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the smarttop address selector view (com.smarttop.library): a row of tabs (province,
 * city, county, street) over a list; picking an entry opens the next level, and when a level has
 * no entries below the pick the whole address goes to the listener.
 */
public class AddressSelector extends LinearLayout {

    public interface OnDialogCloseListener {
        void dialogclose();
    }

    public interface onSelectorAreaPositionListener {
        void selectorAreaPosition(int provincePosition, int cityPosition, int countyPosition, int streetPosition);
    }

    private static final int LEVELS = 4;

    private final AddressDictManager dict;
    private final TextView[] tabs = new TextView[LEVELS];
    private final View indicator;
    private final ListView listView;
    private final int[] positions = {-1, -1, -1, -1};
    private Province province;
    private City city;
    private County county;
    private int level;
    private List<?> entries = new ArrayList<>();
    private int selectedColor = Color.RED;
    private int unSelectedColor = Color.DKGRAY;
    private OnAddressSelectedListener listener;
    private OnDialogCloseListener closeListener;
    private onSelectorAreaPositionListener positionListener;

    public AddressSelector(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        dict = new AddressDictManager(context);
        LinearLayout top = new LinearLayout(context);
        for (int i = 0; i < LEVELS; i++) {
            final int index = i;
            tabs[i] = new TextView(context);
            tabs[i].setGravity(Gravity.CENTER);
            tabs[i].setPadding(24, 24, 24, 24);
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLevel(index);
                }
            });
            top.addView(tabs[i]);
        }
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setPadding(24, 24, 24, 24);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.dialogclose();
                }
            }
        });
        top.addView(close, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        close.setGravity(Gravity.END);
        addView(top);
        indicator = new View(context);
        indicator.setBackgroundColor(selectedColor);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, 3));
        listView = new ListView(context);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position);
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        showLevel(0);
    }

    private List<?> entriesOf(int lvl) {
        switch (lvl) {
            case 0:
                return dict.getProvinceList();
            case 1:
                return province == null ? new ArrayList<>() : dict.getCityList(province.id);
            case 2:
                return city == null ? new ArrayList<>() : dict.getCountyList(city.id);
            default:
                return county == null ? new ArrayList<>() : dict.getStreetList(county.id);
        }
    }

    private static String nameOf(Object o) {
        if (o instanceof Province) {
            return ((Province) o).name;
        } else if (o instanceof City) {
            return ((City) o).name;
        } else if (o instanceof County) {
            return ((County) o).name;
        }
        return ((Street) o).name;
    }

    private void showLevel(int lvl) {
        if (lvl > 0 && positions[lvl - 1] < 0) {
            return;
        }
        level = lvl;
        entries = entriesOf(lvl);
        List<String> names = new ArrayList<>();
        for (Object o : entries) {
            names.add(nameOf(o));
        }
        listView.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        for (int i = 0; i < LEVELS; i++) {
            tabs[i].setVisibility(i <= lvl ? VISIBLE : GONE);
            tabs[i].setTextColor(i == lvl ? selectedColor : unSelectedColor);
            if (i >= lvl) {
                tabs[i].setText("请选择");
            }
        }
    }

    private void pick(int position) {
        Object o = entries.get(position);
        positions[level] = position;
        for (int i = level + 1; i < LEVELS; i++) {
            positions[i] = -1;
        }
        tabs[level].setText(nameOf(o));
        if (o instanceof Province) {
            province = (Province) o;
            city = null;
            county = null;
        } else if (o instanceof City) {
            city = (City) o;
            county = null;
        } else if (o instanceof County) {
            county = (County) o;
        }
        if (positionListener != null) {
            positionListener.selectorAreaPosition(positions[0], positions[1], positions[2], positions[3]);
        }
        if (level + 1 < LEVELS && !entriesOf(level + 1).isEmpty()) {
            showLevel(level + 1);
            tabs[level - 1].setText(nameOf(o));
            tabs[level - 1].setTextColor(unSelectedColor);
        } else if (listener != null) {
            listener.onAddressSelected(province, level >= 1 ? city : null, level >= 2 ? county : null,
                    o instanceof Street ? (Street) o : null);
        }
    }

    /**
     * The selector is itself the LinearLayout in this stub, so getView returns this; the library's
     * AddressSelector is not a view, and its getView gives the view it inflated.
     */
    public View getView() {
        return this;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setOnDialogCloseListener(OnDialogCloseListener listener) {
        closeListener = listener;
    }

    public void setOnSelectorAreaPositionListener(onSelectorAreaPositionListener listener) {
        positionListener = listener;
    }

    public void setTextSize(float dp) {
        for (TextView tab : tabs) {
            tab.setTextSize(TypedValue.COMPLEX_UNIT_DIP, dp);
        }
    }

    public void setIndicatorBackgroundColor(int colorRes) {
        indicator.setBackgroundColor(getResources().getColor(colorRes));
    }

    public void setTextSelectedColor(int colorRes) {
        selectedColor = getResources().getColor(colorRes);
        showLevel(level);
    }

    public void setTextUnSelectedColor(int colorRes) {
        unSelectedColor = getResources().getColor(colorRes);
        showLevel(level);
    }
}
