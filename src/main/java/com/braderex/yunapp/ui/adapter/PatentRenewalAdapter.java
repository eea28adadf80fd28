/*
 * Adapts a list of PatentRenewalBean to rows inflated from item_patent_process_renewal, routing
 * the RecyclerView callbacks through the public createHolder and bindViewHolder methods. The
 * holder looks up its text views once per created row, and bindViewHolder reads the bean at the
 * bound position.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.PatentRenewalBean;

import java.util.List;


public class PatentRenewalAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PatentRenewalBean> renewals;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns what createHolder builds. A
        // subclass that returned another holder type from createHolder would make this cast throw
        // ClassCastException.
        bindViewHolder((PatentRenewalHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed on, but createHolder inflates the same layout whatever its value.
        return createHolder(parent,viewType);
    }

    public PatentRenewalAdapter(Context context, List<PatentRenewalBean> renewals) {
        this.context = context;
        this.renewals = renewals;
    }

    /**
     * 创建ViewHolder
     */
    public PatentRenewalHolder createHolder(ViewGroup parent, int viewType) {
        return new PatentRenewalHolder(LayoutInflater.from(context).inflate(R.layout.item_patent_process_renewal, parent, false));
    }

    /**
     * 绑定ViewHolder
     */
    public void bindViewHolder(PatentRenewalHolder holder, int position) {
        PatentRenewalBean item = renewals.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows instead of throwing, so the adapter can be attached before
        // data arrives. With a count of zero RecyclerView binds no rows, so renewals.get is never
        // reached on null.
        return renewals == null ? 0 : renewals.size();
    }


    /**
     * The fields are public, so bindViewHolder, or a subclass overriding it, can write to the
     * views directly.
     */
    public class PatentRenewalHolder extends RecyclerView.ViewHolder {
        public TextView typeText;
        public TextView nameText;
        public TextView numText;
        public TextView applyTimeText;
        public TextView moneyText;
        public TextView detailsText;
        public TextView detailsTextTwo;
        public TextView detailsTextThree;
        public TextView extraFirstText;
        public TextView extraSecondText;
        public PatentRenewalHolder(View item) {
            super(item);
            typeText = (TextView) item.findViewById(R.id.tv_type);
            nameText = (TextView) item.findViewById(R.id.tv_name);
            numText = (TextView) item.findViewById(R.id.tv_num);
            applyTimeText = (TextView) item.findViewById(R.id.tv_applytime);
            moneyText = (TextView) item.findViewById(R.id.tv_money);
            detailsText = (TextView) item.findViewById(R.id.tv_details);
            detailsTextTwo = (TextView)item.findViewById(R.id.tv_details);
            detailsTextThree = (TextView)item.findViewById(R.id.tv_details);
        }
    }

}
