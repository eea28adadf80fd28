/*
 * Lists trademark records in rows built from item_logoscreen, showing a formatted name, applicant,
 * registration number, status and an image loaded through ImageLoader. A null list counts as zero
 * rows. A null entry is skipped, so its row keeps whatever text, image and click handler the
 * recycled holder last had. One optional listener receives the tapped record and its position.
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

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.NeedBrandEntity;

import java.util.List;

public class NeedLogoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<NeedBrandEntity.ListBean> brands;
    private Context context;
    private OnItemClickListener itemClickListener;

    public NeedLogoAdapter(Context context, List<NeedBrandEntity.ListBean> brands) {
        this.context = context;
        this.brands = brands;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_logoscreen, parent, false);
        return new LogoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LogoViewHolder) {
            // Matches getItemCount, which returns 0 for a null list, so binding with a null list
            // is not normally reached.
            if (brands != null) {
                final NeedBrandEntity.ListBean brand = brands.get(position);
                if (brand != null) {
                    // An empty name or the literal text "null" gets the fallback label. Any other
                    // name is shown after the label in brackets, for example "ABC" appears as
                    // "[ABC]".
                    if (!TextUtils.isEmpty(brand.getBrandName()) && !brand.getBrandName().equals("null")) {
                        ((LogoViewHolder) holder).titleView.setText("商标名称 : ["+StringUtils.safeText(brand.getBrandName())+"]");
                    } else {
                        ((LogoViewHolder) holder).titleView.setText("未公示");
                    }
                    ((LogoViewHolder) holder).applicantView.setText(StringUtils.safeText(brand.getCompanyName()));
                    ((LogoViewHolder) holder).registerNumView.setText(StringUtils.safeText(brand.getRegNo()));
                    ((LogoViewHolder) holder).statusView.setText(StringUtils.safeText(brand.getBrandStatus()));
                    // Passes the record's image URL, with the same default trademark image for
                    // both resource arguments.
                    ImageLoader.loadImage(context, brand.getImageUrl(),((LogoViewHolder) holder).logoView,
                            R.mipmap.tradelogo_default, R.mipmap.tradelogo_default);
                    // The handler keeps the brand and position from this bind and checks for a
                    // listener only at click time.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (itemClickListener!= null) {
                                itemClickListener.onItemClick(brand,position);
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView never asks to bind a position.
        return brands == null?0:brands.size();
    }

    /**
     * Resolves the four text views and the logo image once per inflated row.
     */
    public class LogoViewHolder extends RecyclerView.ViewHolder {

        private TextView titleView;
        private TextView applicantView;
        private TextView registerNumView;
        private TextView statusView;
        private ImageView logoView;

        public LogoViewHolder(View itemView) {
            super(itemView);

            titleView = (TextView) itemView.findViewById(R.id.logoscreen_tv_title);
            applicantView = (TextView) itemView.findViewById(R.id.logoscreen_tv_applypeople);
            registerNumView = (TextView) itemView.findViewById(R.id.logoscreen_tv_registernum);
            statusView = (TextView) itemView.findViewById(R.id.logoscreen_tv_status);
            logoView = (ImageView) itemView.findViewById(R.id.tradelogo_img);
        }
    }

    /**
     * Receives the record object captured at bind time and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(NeedBrandEntity.ListBean brand, int position);
    }

    /**
     * Replaces any earlier listener; null turns row clicks off.
     */
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
