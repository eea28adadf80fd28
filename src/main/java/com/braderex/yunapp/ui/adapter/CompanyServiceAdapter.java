/*
 * Lists purchasable service products from a FindServerResultEntity result, one row each with name,
 * sales count, price and image. onCreateViewHolder and onBindViewHolder delegate to
 * createServiceHolder and bindServiceHolder, which index the services list by adapter position.
 * Taps report that same position through onItemClick, so the host can look up the matching list
 * entry.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.OvalImageView;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.FindServerResultEntity;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;

import java.util.List;

/**
 * 可申请知识产权商标服务适配器
 */
public class CompanyServiceAdapter extends RecyclerView.Adapter {

    private static final int[] SERVICE_ICONS = {R.mipmap.cominfo_brisk_administrative_penalty,
            R.mipmap.cominfo_brisk_judicative_paper, R.mipmap.cominfo_brisk_equity_pledge,
            R.mipmap.cominfo_brisk_spot_check};
    private static final String[] SERVICE_NAMES = {"行政处罚", "裁判文书", "股权出质", "抽查检查"};
    private RecyclerViewItemClickListener itemClickListener;

    private Context context;
    /**
     * Must be non-null, since getItemCount calls size() on it directly.
     */
    List<FindServerResultEntity.ResultEntity> services;
    String[] labels, prices;

    public void setItemClickListener(RecyclerViewItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public CompanyServiceAdapter(Context context, List<FindServerResultEntity.ResultEntity> services) {
        this.context = context;
        this.services = services;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createServiceHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindServiceHolder((ServiceHolder)holder, position);

    }

    @Override
    public int getItemCount() {
        // Both branches yield services.size(), so an empty list gives 0 rows.
        return services.size() == 0 ? 0 : services.size();
    }


    public ServiceHolder createServiceHolder(ViewGroup parent, int viewType) {
        return new ServiceHolder(LayoutInflater.from(context).inflate(R.layout.item_companyinfo_service,
                parent, false));
    }

    public void bindServiceHolder(ServiceHolder holder, int position) {
        holder.traderegisterText.setText(StringUtils.toDisplayText(services.get(position).cdName));
        // The count is joined into the text before display, e.g. a salesCount of 12 gives "已售 12
        // 件".
        holder.salesCountText.setText(StringUtils.toDisplayText("已售 "+services.get(position).salesCount+" 件"));
        // A single SKU shows its price as is; any other skuCount appends 起 to mark a starting
        // price, e.g. cdPrice "99" with 3 SKUs shows "99起".
        if (services.get(position).skuCount==1){
            holder.priceText.setText(StringUtils.toDisplayText(services.get(position).cdPrice));
        }else {
            holder.priceText.setText(StringUtils.toDisplayText(services.get(position).cdPrice)+"起");
        }
        // The same company_default2 resource is given for both fallback drawable arguments.
        ImageLoader.loadImageWithPlaceholder(context,services.get(position).appImag,holder.logoImage,R.mipmap.company_default2,R.mipmap.company_default2);
    }


    public class ServiceHolder extends RecyclerView.ViewHolder {
        public TextView traderegisterText;
        public TextView priceText;
        public OvalImageView logoImage;
        public TextView salesCountText;
        public ServiceHolder(View itemView) {
            super(itemView);
            this.traderegisterText=(TextView) itemView.findViewById(R.id.cominfo_service_tv_traderegister);
            priceText = (TextView) itemView.findViewById(R.id.tv_service_price);
            logoImage = (OvalImageView) itemView.findViewById(R.id.cominfo_service_img_logo);
            salesCountText = (TextView) itemView.findViewById(R.id.tv_salecount);
            // Reports getLayoutPosition at click time, matching the index bindServiceHolder used.
            itemView.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, getLayoutPosition());
                    }
                }



            });
        }
    }
}
