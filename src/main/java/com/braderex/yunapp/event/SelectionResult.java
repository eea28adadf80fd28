package com.braderex.yunapp.event;

import com.braderex.yunapp.model.SelectedEntity;

import java.util.List;

/**
 * What the filter drawer hands back: the action (16 reset, 32 finish), the kind of filter
 * (see EventKey) and the entries picked, null on reset.
 */
public class SelectionResult {
    public int action;
    public int pageType;
    public List<SelectedEntity> selectedList;

    public SelectionResult(int action, int pageType, List<SelectedEntity> selectedList) {
        this.action = action;
        this.pageType = pageType;
        this.selectedList = selectedList;
    }
}
