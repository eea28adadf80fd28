/*
 * Binds product entries into rows showing name, establish date, industry, business text and a logo
 * loaded through ImageLoader. The list may be null or replaced through setGoods; a null list gives
 * zero rows and binding then skips its work. setGoods does not notify the adapter, so the caller
 * must trigger a refresh after swapping data.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.view.RoundImageView;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.GoodsBean;

import java.util.List;

public class GoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodsBean.ListBean> goods;
    private OnItemClickListener itemClickListener;

    public GoodsAdapter(Context context, List<GoodsBean.ListBean> goods) {
        this.context = context;
        this.goods = goods;
    }

    /**
     * Only the reference changes; the RecyclerView redraws only after the caller calls one of the
     * notify methods.
     */
    public void setGoods(List<GoodsBean.ListBean> goods) {
        this.goods = goods;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false);
        return new GoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The null check mirrors getItemCount, which reports zero rows for a null list.
        if (holder instanceof GoodsViewHolder && goods != null) {
            GoodsBean.ListBean bean = goods.get(position);
            ((GoodsViewHolder)holder).nameView.setText(bean.getProduct());
            ((GoodsViewHolder)holder).establishDateView.setText(bean.getEstablishDate());
            ((GoodsViewHolder)holder).industryView.setText(bean.getIndustry());
            ((GoodsViewHolder)holder).businessView.setText(bean.getBusiness());
            // The logo is loaded asynchronously into the RoundImageView, with a local mipmap
            // passed for both fallback arguments.
            ImageLoader.loadImage(context,bean.getProductLogo(),((GoodsViewHolder)holder).logoView,
                    R.mipmap.compete_goods_info,R.mipmap.compete_goods_info);
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so an adapter built before data arrives shows an empty
        // list.
        return  goods != null && goods.size() >= 0 ? goods.size() : 0;
    }

    /**
     * Looks up the logo and four text views once per inflated row.
     */
    private class GoodsViewHolder extends RecyclerView.ViewHolder{
        public RoundImageView logoView;
        public TextView nameView;
        public TextView establishDateView;
        public TextView industryView;
        public TextView businessView;

        public GoodsViewHolder(View itemView) {
            super(itemView);
            logoView = (RoundImageView)itemView.findViewById(R.id.bus_icon);
            nameView = (TextView)itemView.findViewById(R.id.bus_name);
            establishDateView = (TextView)itemView.findViewById(R.id.check_time);
            industryView = (TextView)itemView.findViewById(R.id.tv_yewu_name);
            businessView = (TextView)itemView.findViewById(R.id.tv_guanli_gongsi);
        }
    }

    /**
     * The callback takes a whole GoodsBean rather than a list entry or a position.
     */
    public interface OnItemClickListener{
        public void onItemClick(GoodsBean goodsBean);
    }
}
