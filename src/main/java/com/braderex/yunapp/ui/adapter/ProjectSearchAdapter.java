/*
 * Lists project search results, one project_item_serach row per ProjectEntity.MyList, showing org
 * name, login name, formatted creation time and deep grade. Only the row at position 0 shows the
 * linear_project_top block, so that block heads the list. The RecyclerView callbacks delegate to
 * createHolder and bindViewHolder, and the adapter keeps the caller's list object rather than a
 * copy.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.bean.ProjectEntity;

import java.util.List;


public class ProjectSearchAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ProjectEntity.MyList> projects;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createHolder only returns ProjectSearchHolder.
        bindViewHolder((ProjectSearchHolder) holder,position);

    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);
    }

    public ProjectSearchAdapter(Context context, List<ProjectEntity.MyList> projects) {
        this.context = context;
        this.projects = projects;
    }

    @NonNull
    public ProjectSearchHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.project_item_serach,parent,false);
        return new ProjectSearchHolder(view);
    }

    public void bindViewHolder(@NonNull ProjectSearchHolder holder, int position) {
        ProjectEntity.MyList myList = projects.get(position);
        holder.companyNameText.setText(StringUtils.toText(myList.getOrgName()));
        holder.nameText.setText(StringUtils.toText(myList.getLoginName()));
        // The creation time passes through DateUtils2.formatTime before toText, so its shown
        // format is whatever DateUtils2 produces.
        holder.timeText.setText(StringUtils.toText(DateUtils2.formatTime(myList.getCreateTime())));
        holder.zongheText.setText(StringUtils.toText(myList.getDeepGrade()));
        // Visibility is set in both branches because holders are recycled. A holder first bound at
        // position 0 keeps VISIBLE, so without the else branch it would show the top block again
        // when reused further down.
        if(position == 0 ){
            holder.topLayout.setVisibility(View.VISIBLE);
        } else {
            holder.topLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // There is no null guard here, so the list must be non-null by the time RecyclerView asks
        // for the count.
        return projects.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter. The enclosing adapter can still
     * read its private fields because it is a nested class.
     */
    public static class ProjectSearchHolder extends RecyclerView.ViewHolder{
        private TextView companyNameText;
        private TextView nameText;
        private TextView timeText;
        private LinearLayout topLayout;
        private TextView zongheText;

        public ProjectSearchHolder(View item) {
            super(item);
            companyNameText = (TextView) item.findViewById(R.id.company_name);
            nameText = (TextView) item.findViewById(R.id.tv_name);
            timeText = (TextView) item.findViewById(R.id.tv_time);
            topLayout = (LinearLayout) item.findViewById(R.id.linear_project_top);
            zongheText = (TextView) item.findViewById(R.id.tv_zonghe);
        }
    }
}
