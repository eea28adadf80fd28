package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;

import com.braderex.yunapp.search.adapter.FilterDrawerAdapter;
import com.braderex.yunapp.search.bean.SearchDrawer;
import com.braderex.yunapp.search.bean.TechCityEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The advanced filter popup's list: one row per filter group, the same rows as the search
 * drawer's but with no city levels. Selections are read with getSelectedEntities and cleared with
 * clearSelection.
 */
public class AdvancedFilterAdapter extends FilterDrawerAdapter {

    public AdvancedFilterAdapter(Context context, List<SearchDrawer> drawers) {
        super(drawers, new ArrayList<TechCityEntity>());
    }
}
