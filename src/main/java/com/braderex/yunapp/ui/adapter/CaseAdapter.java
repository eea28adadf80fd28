/*
 * Shows case records as rows with product name, bill number, agent, follow-up user, price and a
 * logo, in a RecyclerView. onCreateViewHolder and onBindViewHolder hand off to
 * createItemViewHolder and bindItem. These work on CaseViewHolder, whose setText, getView and
 * setOnClickListener calls address child views by id. Only the right-hand button reports to the
 * caller, through SubmitClickListener with the bound position.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braderex.common.fragment.SearchHistoryFragment;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.MyCaseBean;

import java.util.List;

public class CaseAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<MyCaseBean> cases;
    /**
     * It is public and can also be set through setSubmitClickListener. It is read at tap time, so
     * assigning it after rows bind still takes effect.
     */
    public SubmitClickListener submitListener;

    /**
     * Must be a RecyclerView.ViewHolder subtype, because onCreateViewHolder returns it as one. It
     * receives the context together with the row view.
     */
    public static class CaseViewHolder extends SearchHistoryFragment {
        public CaseViewHolder(Context context, View v) {
            super(context, v);
        }
    }

    public CaseAdapter(Context context, List<MyCaseBean> cases) {
        this.context = context;
        this.cases = cases;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @NonNull
    public CaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_my_case, parent, false);
        return new CaseViewHolder(context, inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only source of holders, whatever the
        // view type.
        bindItem((CaseViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // cases must be non-null, and its size is the row count.
        return cases.size();
    }


    public void bindItem(@NonNull CaseViewHolder helper, final int position) {

        MyCaseBean myCaseBean = cases.get(position);
        helper.setText(R.id.tv_title, StringUtils.safeText(myCaseBean.productName));
        helper.setText(R.id.tv_num, StringUtils.safeText(myCaseBean.billNo));
        helper.setText(R.id.tv_person, StringUtils.safeText(myCaseBean.billAgentName));
        helper.setText(R.id.tv_tel, StringUtils.safeText(myCaseBean.billFollowUser));
        // The yen sign is prepended to whatever safeText returns for the price.
        helper.setText(R.id.tv_money, "¥" + StringUtils.safeText(myCaseBean.price));
        RoundImageView view = (RoundImageView) helper.getView(R.id.img_logo);
        // Loads through the application context and passes failure_default for both default-image
        // arguments.
        ImageLoader.loadWithDefault(context.getApplicationContext(), myCaseBean.appImag, view, R.mipmap.failure_default, R.mipmap.failure_default);

        // The handler captures the bound position and checks submitListener only when tapped.
        helper.setOnClickListener(R.id.tv_btn_right, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitListener != null) {
                    submitListener.SubmitClick(position);
                }
            }
        });
        helper.setOnClickListener(R.id.tv_btn_left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    public void setSubmitClickListener(SubmitClickListener listener) {
        this.submitListener = listener;
    }

    public interface SubmitClickListener {
        void SubmitClick(int position);
    }
}
