/*
 * Shows trademark results in a RecyclerView, one row per IntellBrandEntity.BrandItem, inflated
 * from item_intellectual_brand. onCreateViewHolder and onBindViewHolder only cast and forward to
 * the public createHolder and bindItem. Those two build the holder and fill in the name,
 * registration number, application date, state, class label and icon. The class label is looked up
 * in a fixed table of 45 category names.
 */
package com.braderex.yunapp.search.adapter.fragment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.braderex.common.adapter.BaseViewHolder;
import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.StringUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.search.bean.IntellBrandEntity;

import java.util.List;

public class BrandAdapter2 extends RecyclerView.Adapter {
    /**
     * Held by reference and read on every count and bind, so the row count and contents follow the
     * caller's list.
     */
    private List<IntellBrandEntity.BrandItem> brands;
    private Context context;
    private String keyword;
    /**
     * Category names for classes 1 to 45, stored from index 0, so class n sits at index n-1. For
     * example, class 3 reads index 2, 日化用品.
     */
    private String [] categories={"化工原料试剂","颜料涂料","日化用品","工业油脂燃料","医药制品",
            "金属材料器具","机械设备","手动机械","软件产品、科学仪器","医疗器械","家用电器","交通工具",
            "军火烟花","珠宝钟表","乐器","书刊、办公用品","绝缘材料","皮革、雨伞","非金属建材","家具、非金属工艺品",
            "厨房器皿洁具","袋篷绳网","纺织用纱、线","布料床上用品","服装鞋帽","服饰用品","地毯挂毯","玩具、体育用品",
            "肉、蛋、奶、食用油","糖、茶、糕点、调味品","新鲜蔬果","饮料啤酒","酒","烟草烟具","广告、销售、商业服务",
            "保险、金融、不动产服务","安装修理、建筑装潢服务","电讯、通信服务","旅游、物流服务","材料加工","教育、娱乐服务",
            "科研服务","餐饮、住宿服务","医疗、园艺服务","社交、法律服务"};
    public BrandAdapter2(Context context, String keyword, List<IntellBrandEntity.BrandItem> brands) {
        this.context = context;
        this.keyword = keyword;
        this.brands = brands;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @NonNull
    public IntellBrandHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new IntellBrandHolder(context, LayoutInflater.from(context)
            .inflate(R.layout.item_intellectual_brand, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because createHolder is the only place this adapter creates holders.
        bindItem((IntellBrandHolder) holder, position);
    }
    /**
     * Takes the item at the adapter position and writes each field into the row by view id. Only
     * the name goes through StringUtils.toDisplayText; the other strings are set as received.
     */
    public void bindItem(@NonNull IntellBrandHolder holder, int position) {
        IntellBrandEntity.BrandItem item = brands.get(position);
        holder.setText(R.id.item_logo_name, StringUtils.toDisplayText(item.name));//商标名
        holder.setText(R.id.item_logo_regiest_no, item.regNo);//注册号
        holder.setText(R.id.item_logo_apply_date, item.applyDate);//申请日期
        holder.setText(R.id.item_logo_state_txt, item.state);//状态
        holder.setText(R.id.item_logo_class_name, item.classNo+" 类 "+getCategory(Integer.valueOf(item.classNo)-1)!=null?item.classNo+" 类 "+getCategory(Integer.valueOf(item.classNo)-1):"--");//类别名称
        ImageView iv = (ImageView) holder.getView(R.id.item_logo_icon);

        // The icon is loaded with the application context, not the context given to the
        // constructor.
        ImageLoader.loadImage(context.getApplicationContext(), item.iconUrl, iv);
    }

    /**
     * Plain array lookup with no bounds check, so any index outside 0 to 44 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getCategory(int num) {
        return categories[num];
    }

    @Override
    public int getItemCount() {
        return brands.size();
    }

    public static class IntellBrandHolder extends BaseViewHolder {

        public IntellBrandHolder(Context context, View itemView) {
            super(context, itemView);
        }
    }
}
