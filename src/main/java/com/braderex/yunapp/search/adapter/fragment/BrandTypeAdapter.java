/*
 * Binds RiskBrandDetailBean.RiskBean entries into item_logo_type rows showing a bracketed brand
 * name, registration number, Chinese applicant name and flow status, each passed through
 * StringUtils.toDisplayText, plus a logo. Tapping a row sends its position, stored as the row's
 * tag during binding, to the optional IOnClickListener.
 */
package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braderex.common.fragment.SearchHistoryFragment;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.RiskBrandDetailBean;

import java.util.List;

/**
 * brand type adapter
 */
public class BrandTypeAdapter extends RecyclerView.Adapter<BrandTypeAdapter.BrandTypeViewHolder> {

    private Context context;
    private List<RiskBrandDetailBean.RiskBean> risks;
    private IOnClickListener listener;

    public BrandTypeAdapter(Context context, List<RiskBrandDetailBean.RiskBean> risks) {
        this.context = context;
        this.risks = risks;
    }

    public void setListener(IOnClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public BrandTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandTypeViewHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.item_logo_type, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandTypeViewHolder holder, int position) {

        // The title wraps the display text in square brackets, so a name "ABC" shows as "[ABC]".
        RiskBrandDetailBean.RiskBean bean = risks.get(position);

        //商标名称
        holder.setText(R.id.tv_title, "[" + StringUtils.toDisplayText(bean.brandName) + "]");
        //商标注册号
        holder.setText(R.id.tv_regist_num, StringUtils.toDisplayText(bean.regCode));
        //申请人
        holder.setText(R.id.tv_applicant, StringUtils.toDisplayText(bean.applicantCN));
        //注册状态
        holder.setText(R.id.tv_status, StringUtils.toDisplayText(bean.flowStatus));

        //商标图片
        ImageLoader.load(context, bean.imgUrl, holder.logoView, R.mipmap.logodetail_default, R.mipmap.logodetail_default);

        // onClick reads the position back from the tag instead of capturing it, so a recycled
        // holder reports the position it was last bound to.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick((Integer) view.getTag());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        return risks.size();
    }

    public static class BrandTypeViewHolder extends SearchHistoryFragment {
        /**
         * This view is looked up once when the holder is built, so each bind reuses it instead of
         * searching the row again. ImageLoader loads into it with logodetail_default as both
         * placeholder and error image.
         */
        public ImageView logoView;
        public BrandTypeViewHolder(Context context, View itemView) {
            super(context, itemView);
            logoView = (ImageView) itemView.findViewById(R.id.iv_logo);
        }
    }

    public interface IOnClickListener {

        void onItemClick(int position);
    }
}
