package com.braderex.yunapp.search.model;

import com.braderex.yunapp.model.SelectedEntity;

import java.util.List;

/**
 * What the filter drawer hands back: the action (16 reset, 32 apply), the module it belongs to
 * (16 company, 17 brand, 18 patent, 21 domain, 23 tech project), the entries picked (null on
 * reset) and the keyword. The result screens read the action as action, status or notifyType
 * and the module as module, type or filterType, so each name holds the same value.
 */
public class FilterCommand {
    public final int action;
    public final int status;
    public final int notifyType;
    public final int module;
    public final int type;
    public final int filterType;
    public final List<SelectedEntity> selectedList;
    public final String keyword;

    public FilterCommand(int action, int module, List<SelectedEntity> selectedList, String keyword) {
        this.action = action;
        this.status = action;
        this.notifyType = action;
        this.module = module;
        this.type = module;
        this.filterType = module;
        this.selectedList = selectedList;
        this.keyword = keyword;
    }
}
