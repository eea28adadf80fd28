/*
 * Renders the company-detail screen as a one-row RecyclerView whose row holds a titled four-column
 * grid of company info cells. The host stores data with setCompanyInfo and setDetailInfo and a
 * listener with setItemClickListener. onBindViewHolder then passes companyInfo to
 * GridCardHolder.bindData, which builds a fresh CompanyInfoGridAdapter carrying the same listener.
 * onCreateViewHolder inflates one layout for any view type. onBindViewHolder also has a branch
 * that fills business-registration text (name, status, capital, dates, phone and logo) from
 * detailInfo into an EnterpriseInfoHolder.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.common.view.decoration.ColorDividerDecoration;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.CompanyInfoEntity;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;
import com.braderex.yunapp.ui.activity.ZSZInfoActivity;
import com.braderex.yunapp.ui.mine.CompanyInfoDetailEntity;

/**
 * 企业列表适配器(企业明细)
 */
public class CompanyInfoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used to inflate rows, build the grid's layout manager and divider, load the logo and start
     * ZSZInfoActivity.
     */
    private Context context;
    /**
     * Returned by getItemViewType for position 0, the only position while getItemCount is 1;
     * onCreateViewHolder does not look at the type.
     */
    private static final int TYPE_HEADER = 1000;    //说明是带有Header的
    /**
     * Type for positions after 0; with a count of 1 no such position is ever bound.
     */
    private static final int TYPE_ITEM = 1001;    //说明是正常Item
    /**
     * Grid data; while it is null, onBindViewHolder leaves the grid row unbound.
     */
    private CompanyInfoEntity companyInfo;
    /**
     * Read by the EnterpriseInfoHolder branch, which dereferences getEnterprise() and
     * getBusinessValue() without null checks, so both must be non-null once this is set.
     */
    private CompanyInfoDetailEntity detailInfo;
    /**
     * Copied into each grid adapter created in bindData and called by the EnterpriseInfoHolder
     * sub-view clicks; while null, those clicks do nothing.
     */
    private RecyclerViewItemClickListener itemClickListener;

    /**
     * Set this before the grid row binds: bindData copies the current value into a new grid
     * adapter, so a later change reaches the grid only after the row rebinds.
     */
    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CompanyInfoAdapter(Context context) {
        this.context = context;

    }


    /**
     * Only stores the value and makes no notify call, so the host must refresh the adapter for the
     * change to show.
     */
    public void setCompanyInfo(CompanyInfoEntity companyInfo) {
        this.companyInfo = companyInfo;

    }

    public void setDetailInfo(CompanyInfoDetailEntity detailInfo) {
        this.detailInfo = detailInfo;

    }


    /**
     * Always inflates the intellectual-property card layout and wraps it in a GridCardHolder,
     * whatever getItemViewType returned.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = R.layout.item_company_info_intell_property;
        View view = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new GridCardHolder(view);
    }


    @Override

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs only for an EnterpriseInfoHolder with detailInfo set; every text goes through
        // StringUtils.toDisplayText except capital and telephone, which use their own "--"
        // fallback.
        if (holder instanceof EnterpriseInfoHolder) {
            EnterpriseInfoHolder enterpriseHolder = (EnterpriseInfoHolder) holder;
            if (detailInfo != null) {
                enterpriseHolder.orgNameText.setText(StringUtils.toDisplayText(detailInfo.getEnterprise().getOrgName()));
                enterpriseHolder.enterpriseStatusText.setText(StringUtils.toDisplayText(detailInfo.getEnterprise().getEnterpriseStatus()));
                enterpriseHolder.corporationText.setText(StringUtils.toDisplayText(detailInfo.getEnterprise().getCorporation()));
                //渲染regCapitalText
                if (!"".equals(detailInfo.getEnterprise().getRegCapitalUnit()) && null != detailInfo.getEnterprise().getRegCapitalUnit()) {
                    // A non-empty unit is appended to the capital as given, e.g. "500" and "万美元"
                    // give "500万美元"; a null capital shows "--" whatever the unit.
                    enterpriseHolder.regCapitalText.setText(detailInfo.getEnterprise().getRegCapital() != null ? detailInfo.getEnterprise().getRegCapital() + detailInfo.getEnterprise().getRegCapitalUnit() : "--");
                } else {
                    // A null or empty unit falls back to the 万元 suffix, so "500" shows as "500万元".
                    enterpriseHolder.regCapitalText.setText(detailInfo.getEnterprise().getRegCapital() != null ? detailInfo.getEnterprise().getRegCapital() + "万元" : "--");
                }


                enterpriseHolder.regDateText.setText(StringUtils.toDisplayText(detailInfo.getEnterprise().getRegDate()));
                enterpriseHolder.businessValueText.setText(StringUtils.toDisplayText(detailInfo.getBusinessValue().getBusinessValue()));
                //渲染上电话 如果为空 显示--
                enterpriseHolder.telephoneText.setText(detailInfo.getEnterprise().getTelphone() != null ? detailInfo.getEnterprise().getTelphone() : "--");
                Log.e("TAG0", detailInfo.getEnterprise().getRegCapital() + detailInfo.getEnterprise().getRegCapitalUnit());
                // Overrides the capital text set above when the value holds a decimal point:
                // "100.5" with no unit becomes "100.5万人民币" instead of "100.5万元"; with a unit the
                // text is unchanged.
                if (null != detailInfo.getEnterprise().getRegCapital() && detailInfo.getEnterprise().getRegCapital().contains(".")) {
                    if (!"".equals(detailInfo.getEnterprise().getRegCapitalUnit()) && null != detailInfo.getEnterprise().getRegCapitalUnit()) {
                        enterpriseHolder.regCapitalText.setText(detailInfo.getEnterprise().getRegCapital() + detailInfo.getEnterprise().getRegCapitalUnit());
                    } else {
                        enterpriseHolder.regCapitalText.setText(detailInfo.getEnterprise().getRegCapital() + "万人民币");
                    }
                }
                //渲染logo图标
                ImageLoader.loadImage(context, detailInfo.getEnterprise().getOrgLogo(), ((EnterpriseInfoHolder) holder).logoImage);
            }

        }
        // Independent of the branch above; it needs companyInfo set and a GridCardHolder, which is
        // the only holder onCreateViewHolder creates.
        if (null != companyInfo && holder instanceof GridCardHolder) {
            ((GridCardHolder) holder).bindData(companyInfo);
        }

    }

    /**
     * A fixed single row, so position 0 is the only one ever bound.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return TYPE_HEADER;
        }
        return TYPE_ITEM;
    }


    /**
     * Grid setup runs once per holder in the constructor, while bindData installs a new adapter on
     * every bind.
     */
    private class GridCardHolder extends
            RecyclerView.ViewHolder {

        private TextView titleText;
        private RecyclerView gridView;

        public GridCardHolder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.company_info_title_txt);
            gridView = (RecyclerView) itemView.findViewById(R.id.gird_view);
            // The nested grid's size does not depend on its adapter contents, so RecyclerView can
            // skip re-measuring when they change.
            gridView.setHasFixedSize(true);
            gridView.setLayoutManager(new GridLayoutManager(context, 4));
            // Added once per holder here; adding it in bindData would stack another decoration on
            // every bind.
            ColorDividerDecoration divider = new ColorDividerDecoration(context,
                    Color.parseColor("#EDEDED"));
            gridView.addItemDecoration(divider);
        }

        public void bindData(CompanyInfoEntity data) {
            String title = data.gridTitle;
            titleText.setText(title);
            // A new adapter per bind means the grid always reflects the gridList of the
            // companyInfo passed in.
            CompanyInfoGridAdapter adapter = new CompanyInfoGridAdapter(context, data.gridList);
            adapter.setItemClickListener(itemClickListener);
            gridView.setAdapter(adapter);
        }
    }

    /**
     * 主类型工商信息
     */
    private class EnterpriseInfoHolder extends
            RecyclerView.ViewHolder {
        private ImageView logoImage;
        private TextView orgNameText, enterpriseStatusText, corporationText, regCapitalText,
                regDateText, businessValueText, shareClickView, reportClickView, copyClickView,unusedText,telephoneText;
        private LinearLayout infoContainer;
        private TextView zszButton;

        /**
         * Share, report, copy, info-container and telephone clicks all go to onItemSubViewClick
         * with the holder's layout position, so the host tells them apart by the clicked view;
         * each does nothing while itemClickListener is null.
         */
        public EnterpriseInfoHolder(View itemView) {
            super(itemView);

            shareClickView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSubViewClick(v, getLayoutPosition());
                    }
                }
            });
            reportClickView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSubViewClick(v, getLayoutPosition());
                    }
                }
            });
            copyClickView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSubViewClick(v, getLayoutPosition());
                    }
                }
            });
            infoContainer.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSubViewClick(v, getLayoutPosition());
                    }
                }
            });
            telephoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemSubViewClick(v, getLayoutPosition());
                    }
                }
            });


            // Bypasses the listener and opens ZSZInfoActivity directly from context, with no
            // extras on the intent.
            zszButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ZSZInfoActivity.class);
                    context.startActivity(intent);
                }
            });
        }


    }

}
