/*
 * Builds a fixed grid whose size is the length of the titles array. Each cell shows the title at
 * its position and the icon at the same index of iconIds, and its count view is hidden. Subclasses
 * pass their own arrays to the protected constructor. Taps are wired once per holder and report
 * the holder's layout position. companyCount can be replaced, which rebinds every cell, though
 * binding never reads it.
 */
package com.braderex.yunapp.ui.adapter.cominfo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.yunapp.R;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.ui.mine.CompanyCountEntity;

/**
 * The company detail page's grid of basic-information entries (工商信息 ... 运营资质). The cell order
 * matches the positions CompanyDetailInfoActivity switches on. CompanyCountEntity carries no counts
 * for these entries, so each cell shows its title and icon only. RiskInfoAdapter and
 * DevelopInfoAdapter are the same grid with their own titles and icons.
 */
public class BasicInfoAdapter extends RecyclerView.Adapter<BasicInfoAdapter.ViewHolder> {

    /**
     * The public constructor pairs these titles with an all-zero icon array of the same length, so
     * no cell gets an icon.
     */
    private static final String[] TITLES = new String[]{"工商信息", "股东信息", "年报信息", "变更信息", "行政许可",
            "商品信息", "产品信息", "招投标信息", "税务评级", "质量认证", "运营资质"};

    private final Context context;
    private final String[] titles;
    /** Icon of each cell; 0 keeps the layout's placeholder. */
    private final int[] iconIds;
    /**
     * Kept only so setCompanyCount can replace it; onBindViewHolder does not read it.
     */
    private CompanyCountEntity companyCount;
    private RecyclerViewItemClickListener itemClickListener;

    public BasicInfoAdapter(Context context, CompanyCountEntity companyCount) {
        this(context, companyCount, TITLES, new int[TITLES.length]);
    }

    /**
     * iconIds is read at the same index as titles, so it must be at least as long; with 8 titles
     * and 4 icons, binding position 4 throws ArrayIndexOutOfBoundsException.
     */
    protected BasicInfoAdapter(Context context, CompanyCountEntity companyCount, String[] titles, int[] iconIds) {
        this.context = context;
        this.companyCount = companyCount;
        this.titles = titles;
        this.iconIds = iconIds;
    }

    public void setOnItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setCompanyCount(CompanyCountEntity companyCount) {
        this.companyCount = companyCount;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_companyinfo_basic_new, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.titleView.setText(titles[position]);
        // The text colour is reapplied on every bind, so a recycled cell always shows textColor.
        holder.titleView.setTextColor(context.getResources().getColor(R.color.textColor));
        if (iconIds[position] != 0) {
            holder.iconView.setImageResource(iconIds[position]);
        }
        // INVISIBLE, unlike GONE, keeps the count's space in the layout, so every cell keeps the
        // same shape.
        holder.numView.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        return titles.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView iconView;
        public TextView numView;

        public ViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.tv_title);
            iconView = (ImageView) view.findViewById(R.id.img_logo);
            numView = (TextView) view.findViewById(R.id.tv_item_num);
            // The listener is set once, when the holder is created, rather than on each bind.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getLayoutPosition is read at tap time, so it is the cell's index in
                        // titles as last laid out.
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }
            });
        }
    }
}
