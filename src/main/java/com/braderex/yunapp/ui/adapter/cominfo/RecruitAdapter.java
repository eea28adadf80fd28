/*
 * Lists job openings, filling six text fields per row (title, salary, date, experience, number of
 * people, city) from the bean at the bound position through StringUtils.formatText. An
 * OnItemClickListener registered via setOnItemClickListener receives the tapped row's position.
 * The click handler is attached in onBindViewHolder only if a listener is already set at that
 * moment. Rows bound before registration get a handler only when they are bound again, so the
 * listener should be set before the list is shown.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RecruitMentInfoBean;

import java.util.List;

/**
 * 公司主页—公司招聘，招聘动态的列表
 */

public class RecruitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<RecruitMentInfoBean.RecruitListBean> recruitList;
    /**
     * Written fully qualified, this names the nested OnItemClickListener declared below.
     */
    private com.braderex.yunapp.ui.adapter.cominfo.RecruitAdapter.OnItemClickListener
            itemClickListener;

    public RecruitAdapter(Context context, List<RecruitMentInfoBean.RecruitListBean> recruitList) {
        this.context = context;
        this.recruitList = recruitList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recruit, parent, false);
        return new RecruitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof RecruitViewHolder) {
            ((RecruitViewHolder) holder).titleText.setText(StringUtils.formatText(recruitList.get
                    (position).title));
            ((RecruitViewHolder) holder).salaryText.setText(StringUtils.formatText(recruitList.get
                    (position).recruitmentSalary));
            ((RecruitViewHolder) holder).dateText.setText(StringUtils.formatText(recruitList.get
                    (position).publishDate));
            ((RecruitViewHolder) holder).experienceText.setText(StringUtils.formatText(recruitList.get
                    (position).recruitmentExperience));
            ((RecruitViewHolder) holder).peopleNumText.setText(StringUtils.formatText(recruitList.get
                    (position).recruitmentNumber));
            ((RecruitViewHolder) holder).cityText.setText(StringUtils.formatText(recruitList.get
                    (position).recruitmentCity));

            // With no listener set, this bind attaches no click handler to the row.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Calls size() on the list directly, so a null list fails here.
        return recruitList.size();
    }

    /**
     * Finds the six text views once per inflated row, so rebinding a recycled row does not search
     * the hierarchy again.
     */
    private class RecruitViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView salaryText;
        private TextView dateText;
        private TextView experienceText;
        private TextView peopleNumText;
        private TextView cityText;

        public RecruitViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.recruit_tv_name);
            salaryText = itemView.findViewById(R.id.recruit_tv_money);
            dateText = itemView.findViewById(R.id.recruit_tv_time);
            experienceText = itemView.findViewById(R.id.recruit_tv_workyears);
            peopleNumText = itemView.findViewById(R.id.recruit_tv_peoplenums);
            cityText = itemView.findViewById(R.id.recruit_tv_workcity);
        }
    }

    /**
     * Implemented by the host to react to a tapped row; the argument indexes the list passed to
     * the constructor.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Takes effect only for rows bound after this call, because onBindViewHolder checks the field
     * while binding.
     */
    public void setOnItemClickListener(com.braderex.yunapp.ui.adapter.cominfo.RecruitAdapter
                                               .OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
