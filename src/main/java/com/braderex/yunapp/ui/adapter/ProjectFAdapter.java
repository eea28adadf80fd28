/*
 * Fills each project_item_serach row with an entry's organization name, login name, creation time
 * and deep grade through BaseQuickAdapter, which calls convert once per bound item.
 */
package com.braderex.yunapp.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.bean.ProjectEntity;

import java.util.List;

/**
 * Every item must be a ProjectEntity.MyList, or convert throws
 * ClassCastException.
 */
public class ProjectFAdapter extends BaseQuickAdapter<ProjectEntity.MyList, BaseViewHolder> {

    public ProjectFAdapter(List data) {
        super(R.layout.project_item_serach, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProjectEntity.MyList list) {
        // Creation time is concatenated with "" to turn it into text for setText; the other three
        // values are passed as they are.
        baseViewHolder.setText(R.id.company_name, list.getOrgName())
                .setText(R.id.tv_name, list.getLoginName())
                .setText(R.id.tv_time, list.getCreateTime() +"")
                .setText(R.id.tv_zonghe, list.getDeepGrade());
    }
}
