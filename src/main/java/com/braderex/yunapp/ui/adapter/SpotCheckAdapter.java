/*
 * Shows spot-check records as rows of check date, result, type and examining body, each value run
 * through StringUtils.toDisplayText. A row tap does not identify the row: the listener receives
 * the whole record list, so every row reports the same thing. All rows share one layout and one
 * ViewHolder.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.SpotCheckBean;

import java.util.List;

public class SpotCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Can be null, in which case getItemCount returns 0 and nothing is bound.
     */
    private List<SpotCheckBean.CheckBean> items;
    public SpotCheckAdapter(Context context, List<SpotCheckBean.CheckBean> items){
        this.context=context;
        this.items=items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_spotcheck,parent,false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each field reads items.get(position) again; the four reads return the same record.
        if(holder instanceof ItemViewHolder){
            ((ItemViewHolder)holder).date.setText(StringUtils.toDisplayText(items.get(position).checkDate));
            ((ItemViewHolder)holder).result.setText(StringUtils.toDisplayText(items.get(position).result));
            ((ItemViewHolder)holder).type.setText(StringUtils.toDisplayText(items.get(position).type));
            ((ItemViewHolder)holder).organ.setText(StringUtils.toDisplayText(items.get(position).examiner));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No listener set means row taps are ignored.
                    if(listener!=null){
                        listener.onItemClick(items);
                    }
                }
            });
        }
    }
    private OnItemClickListener listener;
public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
}
    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }
    /**
     * organ is filled from checkBean.examiner in onBindViewHolder, not from a field named organ.
     */
    private class ItemViewHolder extends RecyclerView.ViewHolder{
        public TextView organ,date,result,type;
        public ItemViewHolder(View view) {
            super(view);
            organ = (TextView)view.findViewById(R.id.spot_tv_organ);
            date = view.findViewById(R.id.spotcheck_date);
            result=view.findViewById(R.id.spotcheck_result);
            type = view.findViewById(R.id.spotcheck_type);
        }
    }
    /**
     * Receives the full list rather than a position, so the handler cannot tell which row was
     * tapped from the arguments alone.
     */
    public interface OnItemClickListener{
        void onItemClick(List<SpotCheckBean.CheckBean> items);
    }

}
