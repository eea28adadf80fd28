/*
 * Shows one row per project record from item_huixin_project. Each row displays only the company
 * name and has three tappable areas. Each area sends just the bound position to one method of a
 * single optional OnProjectItemClickListener, so the receiver looks the record up in its own list.
 * The adapter keeps the caller's list by reference.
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

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HuiXinFangAnBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的汇信立项
 */

public class MyHuiXinProjectAdapter extends RecyclerView.Adapter<MyHuiXinProjectAdapter.ProjectViewHolder>{

    private Context context;
    /**
     * The constructor replaces the empty ArrayList with the caller's argument, so getItemCount
     * depends on what the caller passes.
     */
    private List<HuiXinFangAnBean> projects = new ArrayList<>();

    private OnProjectItemClickListener itemClickListener;

    public MyHuiXinProjectAdapter(Context context, List<HuiXinFangAnBean> projects) {
        this.context = context;
        this.projects = projects;
    }

    @NonNull
    @Override
    public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_huixin_project, parent, false);
        return new ProjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectViewHolder holder, int position) {
        // Handlers are rebuilt on every bind because holders are recycled. Each keeps this bind's
        // position and checks for a listener only at click time, so a listener set after binding
        // still works.
        holder.questionnaireView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.OnCheckQuestionClick(position);
                }
            }
        });
        holder.equityLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.OnCheckEquityClick(position);
                }
            }
        });
        holder.projectDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(itemClickListener != null) {
                    itemClickListener.OnCheckProjectDetailClick(position);
                }
            }
        });

        // companyName is the only field read from the record; the three tappable areas show no
        // per-record text.
        holder.companyNameView.setText(StringUtils.safeText(projects.get(position).companyName));

    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    /**
     * Inner holder that resolves the company name view and the three tappable areas once per
     * inflated row.
     */
    public class ProjectViewHolder extends RecyclerView.ViewHolder{

        public TextView companyNameView;
        public TextView questionnaireView;
        public LinearLayout equityLayout;
        public LinearLayout projectDetailLayout;

        public ProjectViewHolder(View itemView) {
            super(itemView);
            companyNameView = (TextView) itemView.findViewById(R.id.tv_project_company_name);
            questionnaireView = (TextView) itemView.findViewById(R.id.tv_check_questionnaire);
            equityLayout = (LinearLayout) itemView.findViewById(R.id.linear_check_equity);
            projectDetailLayout = (LinearLayout) itemView.findViewById(R.id.linear_check_project_detail);
        }
    }

    /**
     * Each method gets only the row position, never the record itself.
     */
    public interface OnProjectItemClickListener{
        void OnCheckQuestionClick(int position);
        void OnCheckEquityClick(int position);
        void OnCheckProjectDetailClick(int position);
    }

    public void setOnProjectItemClickListener(OnProjectItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }
}
