/*
 * Shows trademark search results in a RecyclerView, one row per BrandInfo with name, applicant,
 * registration code, status and logo image, and reports row taps with the tapped item and its
 * position. Rows are created in onCreateViewHolder and filled in onBindViewHolder, which sets a
 * fresh click listener on each bind. Only the four-argument constructor supplies the list, and
 * getItemCount reads that list's size directly.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.model.BrandInfoEntity;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.presenter.SearchDataPresenter;

import java.util.List;

public class LogoScreenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<BrandInfoEntity.BrandInfo> brands;
    private OnItemClickListener itemClickListener;
    private SearchDataPresenter presenter;
    private String[] filters;

    public LogoScreenAdapter(Context context, String[] filters) {
        this.context = context;
    }

    public LogoScreenAdapter(Context context, List<BrandInfoEntity.BrandInfo> brands, SearchDataPresenter presenter, String[] filters) {
        this.context = context;
        this.brands = brands;
        this.presenter = presenter;
        this.filters = filters;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_logoscreen, parent, false);
        return new ScreenViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // A row is bound only when the list is present and the holder is a ScreenViewHolder; a
        // null entry leaves the row's views as they were.
        if (holder instanceof ScreenViewHolder && brands != null) {
            final BrandInfoEntity.BrandInfo brandInfo = brands.get(position);
            if (brandInfo != null) {
                // A name that is empty or is the literal text "null" shows the bracketed
                // placeholder instead of the name.
                if (!TextUtils.isEmpty(brandInfo.getBrandName()) && !brandInfo.getBrandName().equals("null")) {
                    ((ScreenViewHolder) holder).titleView.setText("商标名称 : [" + StringUtils.nullToEmpty(brandInfo.getBrandName()) + "]");
                } else {
                    ((ScreenViewHolder) holder).titleView.setText("商标名称 : [未公示]");
                }
                ((ScreenViewHolder) holder).applicantView.setText(StringUtils.nullToEmpty(brandInfo.getApplicantCN()));
                ((ScreenViewHolder) holder).regCodeView.setText(StringUtils.nullToEmpty(brandInfo.getRegCode()));
                ((ScreenViewHolder) holder).statusView.setText(StringUtils.nullToEmpty(brandInfo.getFlowStatus()));
                // tradelogo_default is passed for both fallback image arguments, so the same
                // default logo is used in either case.
                ImageLoader.loadImage(this.context, brandInfo.getImgurl(), ((ScreenViewHolder) holder).logoImage, R.mipmap.tradelogo_default, R.mipmap.tradelogo_default);
                // A new listener replaces the old one on each bind, capturing this row's item and
                // position. The listener field is called without a null check, so
                // setOnItemClickListener must be called before any row can be tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(brandInfo, position);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Expects brands to be non-null, as the four-argument constructor sets it.
        return brands.size();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ScreenViewHolder extends RecyclerView.ViewHolder {


        private TextView titleView;
        private TextView applicantView;
        private TextView regCodeView;
        private TextView statusView;
        private ImageView logoImage;

        public ScreenViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.logoscreen_tv_title);
            applicantView = (TextView) itemView.findViewById(R.id.logoscreen_tv_applypeople);
            regCodeView = (TextView) itemView.findViewById(R.id.logoscreen_tv_registernum);
            statusView = (TextView) itemView.findViewById(R.id.logoscreen_tv_status);
            logoImage = (ImageView) itemView.findViewById(R.id.tradelogo_img);
        }
    }

    public interface OnItemClickListener {
        /**
         * Receives the bound item directly, so handlers need not look it up by position.
         */
        void onItemClick(BrandInfoEntity.BrandInfo brandInfo, int position);
    }
}
