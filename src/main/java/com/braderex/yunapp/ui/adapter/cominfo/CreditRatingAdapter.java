/*
 * Shows a list of credit-rating records in a RecyclerView, one row for each entry of the list
 * passed to the constructor. onCreateViewHolder inflates the row layout and wraps it in a
 * RatingViewHolder, which looks up the four text views once. onBindViewHolder then fills those
 * views from the entry at the bound position. getItemCount reports the list size, so bound
 * positions always fall inside the list.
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
import com.braderex.yunapp.bean.CreditRatingBean;

import java.util.List;

public class CreditRatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * The caller's list is stored as passed in, not copied, so it must be non-null for
     * getItemCount.
     */
    private List<CreditRatingBean.RatingListBean> ratingList;

    public CreditRatingAdapter(Context context, List<CreditRatingBean.RatingListBean> ratingList) {
        this.context = context;
        this.ratingList = ratingList;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tax_rate, parent, false);
        return new RatingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder and is a RatingViewHolder, so this check
        // passes for every row. The rating text is shown with 级 appended after it.
        if (holder instanceof RatingViewHolder) {
            ((RatingViewHolder) holder).registrationNumberView.setText(StringUtils.toSafeString(ratingList.get(position).taxpayerNum));
            ((RatingViewHolder) holder).nameView.setText(StringUtils.toSafeString(ratingList.get(position).taxpayerName));
            ((RatingViewHolder) holder).yearView.setText(StringUtils.toSafeString(ratingList.get(position).year));
            ((RatingViewHolder) holder).levelView.setText(StringUtils.toSafeString(ratingList.get(position).rating) + "级");
        }
    }

    @Override
    public int getItemCount() {
        return ratingList.size();
    }

    /**
     * Finds the row's text views by id once, so each later bind only sets their text.
     */
    private class RatingViewHolder extends RecyclerView.ViewHolder {
        private TextView registrationNumberView;//纳税人识别号
        private TextView nameView;
        private TextView yearView;//评级年份
        private TextView levelView;//等级

        public RatingViewHolder(View view) {
            super(view);
            registrationNumberView = (TextView) view.findViewById(R.id.taxpayer_registration_number);
            nameView = (TextView) view.findViewById(R.id.taxpayer_name);
            yearView = (TextView) view.findViewById(R.id.tv_evaluate_years);
            levelView = (TextView) view.findViewById(R.id.credit_level);
        }
    }
}
