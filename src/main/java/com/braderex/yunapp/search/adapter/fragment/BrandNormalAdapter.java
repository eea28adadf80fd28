/*
 * Binds BrandInfoEntity.BrandInfo records into item_logo_normal rows. The brand name and Chinese
 * applicant name are each passed through HighlightUtils.highlight along with the search keyword
 * split into single characters. Other fields show "--" when missing, and the logo loads through
 * ImageLoader with brandplaceholder as both placeholder and error image. Binding attaches no click
 * handlers to the rows.
 */
package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.common.fragment.SearchHistoryFragment;
import com.braderex.common.util.HighlightUtils;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;

import java.util.List;

/**
 * brand adapter
 */
public class BrandNormalAdapter extends RecyclerView.Adapter<BrandNormalAdapter.BrandNormalViewHolder> {

    private Context context;
    private List<BrandInfoEntity.BrandInfo> brands;
    private String keyword;
    private String[] keywordChars;
    private IOnClickListener listener;

    /**
     * The keyword must be non-null, because toCharArray is called on it. Each char becomes its own
     * one-character string, so "ab" yields {"a", "b"}, and the highlighter is given these
     * characters one at a time rather than the whole keyword.
     */
    public BrandNormalAdapter(Context context, String keyword, List<BrandInfoEntity.BrandInfo> brands) {
        this.context = context;
        this.brands = brands;
        this.keyword = keyword;
        char[] chars = this.keyword.toCharArray();
        keywordChars = new String[chars.length];
        for(int i = 0; i < chars.length; i++){
            keywordChars[i] = chars[i]+"";
        }
    }

    public void setListener(IOnClickListener listener){
        this.listener = listener;
    }

    @NonNull
    @Override
    public BrandNormalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BrandNormalViewHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.item_logo_normal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BrandNormalViewHolder holder, int position) {

        // The registration number and flow status fall back to "--" when null. The name and
        // applicant go through StringUtils.toDisplayText before highlighting.
        BrandInfoEntity.BrandInfo info = brands.get(position);

        // 商标名称
        holder.setText(R.id.tv_title, HighlightUtils.highlight(StringUtils.toDisplayText(info.getBrandName()), keywordChars));
        // 注册号
        holder.setText(R.id.tv_regist_num, info.getRegCode() != null ? info.getRegCode() : "--");

        // 申请人
        holder.setText(R.id.tv_applicant, HighlightUtils.highlight(StringUtils.toDisplayText(info.getApplicantCN()), keywordChars));
        // 注册状态
        holder.setText(R.id.tv_status, info.getFlowStatus() != null ? info.getFlowStatus() : "--");
        // 商标logo
        ImageView logoView = (ImageView) holder.getView(R.id.iv_logo);

        String imageUrl = info.getImgurl();
        ImageLoader.load(context.getApplicationContext(), imageUrl, logoView,
                R.mipmap.brandplaceholder, R.mipmap.brandplaceholder);
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public static class BrandNormalViewHolder extends SearchHistoryFragment {

        public BrandNormalViewHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }

    public interface IOnClickListener {

        void onClickAdd(int position);
        void onClickOpen();
    }
}
