/*
 * Shows a list of HomeIntellectualBean items, each row giving the bean's title and price plus a
 * logo picked by row position from a static resource table. Row taps go to an optional
 * RecyclerViewItemClickListener along with the tapped position. The class is marked deprecated.
 */
package com.braderex.yunapp.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.HomeIntellectualBean;
import com.braderex.yunapp.listener.RecyclerViewItemClickListener;

import java.util.List;

/**
 * this should be deprecated now
 */
@Deprecated
public class HomeIntellectualAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<HomeIntellectualBean> items;
    /**
     * Optional; it is checked for null before each tap is forwarded.
     */
    private RecyclerViewItemClickListener itemClickListener;

    public void setOnItemClickListener(RecyclerViewItemClickListener listener){
        this.itemClickListener = listener;
    }

    public HomeIntellectualAdapter(Context context, List<HomeIntellectualBean> items) {
        this.context = context;
        // May be null, in which case getItemCount reports no rows.
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder holder = null;
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_home_intellectual, parent, false);
        holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        HomeIntellectualBean bean = items.get(position);
        viewHolder.titleView.setText(bean.title);
        viewHolder.priceView.setText(bean.price);
        // The logo comes from logoResIds by position, not from the bean, so row i always shows the
        // i-th logo. The table has fourteen entries, so binding position fourteen or higher would
        // index past its end.
        ImageLoader.loadResource(context, logoResIds[position], viewHolder.logoView);
    }

    @Override
    public int getItemCount() {
        return items==null?0:items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView priceView;
        public ImageView logoView;
        public ViewHolder(final View itemView) {
            super(itemView);

            titleView = (TextView)itemView.findViewById(R.id.tv_title);
            priceView = (TextView)itemView.findViewById(R.id.tv_price);
            logoView = (ImageView) itemView.findViewById(R.id.img_logo);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(itemClickListener!=null){
                        // getLayoutPosition is read when the tap happens, so the reported index
                        // follows the row's current place in the list.
                        itemClickListener.onItemClick(view, getLayoutPosition());
                    }
                }
            });
        }
    }

    /**
     * Public and static, so one table is shared by all instances and is visible outside the class.
     * Its order must match the order of the items list, since entry i is drawn for row i.
     */
    public static final int[] logoResIds = new int[]{R.mipmap.brand_item_zhuce, R.mipmap.brand_item_jiaji, R.mipmap.brand_item_jiti, R.mipmap.brand_item_zhengming,
            R.mipmap.brand_item_yiyi, R.mipmap.brand_item_chexiao, R.mipmap.brand_item_fushen, R.mipmap.brand_item_wuxiao, R.mipmap.patent_item_yun,
            R.mipmap.patent_item_shiyong, R.mipmap.patent_item_waiguan, R.mipmap.patent_item_wuxiaoqingqiu, R.mipmap.patent_item_wuxiaodabian, R.mipmap.patent_item_huifu};
}
