/*
 * Binds patent search results to item_search_patent rows and turns three buttons per row into
 * callbacks. Each bind fills the labels with fallbacks for missing parts and styles the monitoring
 * button from addStatus. It then installs click handlers that report the patent and its index in
 * the list at the moment of the click.
 */
package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.model.PatentEntity;

import java.util.List;

/**
 * Rows of the patent search results: title, type, application number and date, legal status, and
 * the row's monitoring, add-to-renewal-list and one-click renewal buttons, reported with the row.
 */
public class PlatentAdapter extends RecyclerView.Adapter<PlatentAdapter.PatentHolder> {

    private Context context;
    private List<PatentEntity.ListBean> patents;
    /**
     * The keyword is stored, but the row binding here does not read it.
     */
    private String keyword;
    /**
     * Renewal and add-to-list share the OnIntelligateListener type, so a receiver can tell which
     * button fired only by which of its listeners was called.
     */
    private OnIntelligateListener renewListener;
    private OnIntelligateListener addListListener;
    /**
     * Besides the patent and index, this listener also receives the monitoring button itself.
     */
    private OnMonitorClickListener monitorListener;

    public PlatentAdapter(Context context, List<PatentEntity.ListBean> patents, String keyword) {
        this.context = context;
        this.patents = patents;
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public PatentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PatentHolder(LayoutInflater.from(context).inflate(R.layout.item_search_patent, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final PatentHolder holder, int position) {
        final PatentEntity.ListBean patent = patents.get(position);
        holder.nameView.setText(StringUtils.toDisplayText(patent.getInventionTitle()));
        holder.typeView.setText("专利类型：" + StringUtils.toDisplayText(patent.getPatentType()));
        PatentEntity.ListBean.ApplicationBean application = patent.getApplication();
        // When the application is missing, both the number and the date show "--".
        holder.numberView.setText("申  请  号：" + (application == null ? "--" : StringUtils.toDisplayText(application.getApplicationCode())));
        holder.applyTimeView.setText("申  请  日：" + (application == null ? "--" : StringUtils.toDisplayText(application.getApplicationDate())));
        List<PatentEntity.ListBean.LegalStatusesBean> statuses = patent.getLegalStatuses();
        // The last entry of the legal statuses is shown. For example, with three entries the
        // third's status appears, and a null or empty list shows the updating text instead.
        holder.stateView.setText("法律状态：" + (statuses == null || statuses.isEmpty()
                ? "法律状态正在更新中" : StringUtils.toDisplayText(statuses.get(statuses.size() - 1).getLegalStatus())));
        // addStatus "1" means the patent is already monitored.
        if ("1".equals(patent.getAddStatus())) {
            holder.monitorView.setText("查看托管");
            holder.monitorView.setTextColor(Color.parseColor("#4F89F5"));
        } else {
            holder.monitorView.setText("加入托管");
            holder.monitorView.setTextColor(Color.parseColor("#FF9400"));
        }
        // Each bind installs new listeners, replacing those a recycled holder kept from its
        // previous patent.
        holder.monitorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (monitorListener != null) {
                    // indexOf at click time gives the patent's current index even if rows have
                    // moved since the bind. It matches by equals, returns the first match, and
                    // returns -1 when the patent is no longer in the list.
                    monitorListener.onMonitorClick(patent, patents.indexOf(patent), holder.monitorView);
                }
            }
        });
        holder.addListView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addListListener != null) {
                    addListListener.onIntelligateClick(patent, patents.indexOf(patent));
                }
            }
        });
        holder.renewView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (renewListener != null) {
                    renewListener.onIntelligateClick(patent, patents.indexOf(patent));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return patents == null ? 0 : patents.size();
    }

    public void setOnRenewClickListener(OnIntelligateListener listener) {
        this.renewListener = listener;
    }

    public void setOnAddListClickListener(OnIntelligateListener listener) {
        this.addListListener = listener;
    }

    public void setOnMonitorClickListener(OnMonitorClickListener listener) {
        this.monitorListener = listener;
    }

    /**
     * position is the index that indexOf found when the button was clicked.
     */
    public interface OnIntelligateListener {
        void onIntelligateClick(PatentEntity.ListBean listBean, int position);
    }

    public interface OnMonitorClickListener {
        void onMonitorClick(PatentEntity.ListBean listBean, int position, TextView textView);
    }

    static class PatentHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView typeView;
        TextView numberView;
        TextView applyTimeView;
        TextView stateView;
        TextView monitorView;
        TextView addListView;
        TextView renewView;

        PatentHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.item_patent_name);
            typeView = itemView.findViewById(R.id.item_patent_type);
            numberView = itemView.findViewById(R.id.item_patent_nub);
            applyTimeView = itemView.findViewById(R.id.item_patent_apply_time);
            stateView = itemView.findViewById(R.id.item_patent_state);
            monitorView = itemView.findViewById(R.id.item_tg_btn);
            addListView = itemView.findViewById(R.id.item_add_list_btn);
            renewView = itemView.findViewById(R.id.item_xf_btn);
        }
    }
}
