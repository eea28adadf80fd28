/*
 * Lists project records with the organisation name and a formatted creation time, and reports taps
 * as the record's enterprise id. bindItem stores the row position in the item view's tag. The
 * click handler reads that tag back when tapped, looks the record up in the current list and
 * passes only getEnterpriseId() to the listener. The list given to the constructor is the one
 * getItemCount and bindItem read.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.DateUtils2;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.bean.ProjectEntity;

import java.util.List;

public class DeepCheckListAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ProjectEntity.MyList> projects;
    private int displayMode = 0;
    /**
     * Null until setOnItemClickListener is called, and while null, taps are ignored.
     */
    private OnItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DeepCheckViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public DeepCheckListAdapter(Context context, List<ProjectEntity.MyList> projects) {
        this.mContext = context;
        this.projects = projects;
    }

    public DeepCheckViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_check_list, parent, false);
        return new DeepCheckViewHolder(view);
    }

    public void bindItem(DeepCheckViewHolder holder, int position) {
        // The list must be non-null and hold this position, because both this lookup and
        // getItemCount use it directly.
        ProjectEntity.MyList item = projects.get(position);
        holder.nameView.setText(StringUtils.toDisplayName(item.getOrgName()));
        String date = item.getCreateTime();
        // The raw createTime string goes through DateUtils2.formatDate before it is shown.
        String sdate = DateUtils2.formatDate(date);
        holder.timeView.setText(sdate);
        // The tag holds the position as a boxed Integer that the click handler unboxes with an int
        // cast, so no other code may put a different type in this view's tag.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    // Reads the tag at tap time rather than capturing the bind argument, so it
                    // uses the position from the latest bind of this view.
                    int position = (int) v.getTag();
                    ProjectEntity.MyList object = projects.get(position);
                    // Only the enterprise id reaches the listener, so the listener never receives
                    // the record itself or its position.
                    itemClickListener.onItemClick(object.getEnterpriseId());
                }
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    public class DeepCheckViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public TextView downView;
        public TextView timeView;

        public DeepCheckViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            downView = (TextView) itemView.findViewById(R.id.tv_down);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
        }
    }

    /**
     * Receives the enterprise id of the tapped record.
     */
    public interface OnItemClickListener {
        /*** 监听*/
        void onItemClick(String id);

    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }
}
