/*
 * Binds each CdInfo of a combination order to a RecyclerView row that shows its name, chosen spec,
 * unit price, tax, and total for its quantity. When productType is "0" the price comes from the
 * common product list and the tax uses commonTaxRate. When it is "1" the price comes from the
 * member list, or from priceMap keyed by spec number in member price mode, and the tax uses
 * memberTaxRate. Row buttons change the item's buyNum directly, keeping it between 0 and 50, then
 * notify the optional CheckInterface and call notifyItemChanged so the row is rebound and its
 * totals recomputed.
 */
package com.braderex.yunapp.ui.adapter.zuhe;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.OvalImageView4;
import com.braderex.common.util.StringUtils;
import com.braderex.common.util.ToastUtils;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.ZuHeDetailBean;

import java.util.HashMap;
import java.util.List;

public class ZuHeConfirPayAdapter extends RecyclerView.Adapter {
    private Context context;
    //条目集合
    private List<ZuHeDetailBean.CdInfo> items;
    //checkbox监听器
    private CheckInterface checkListener;

    private String productType = "0";
    /**
     * Multiplier applied to a row's line amount to get its tax; for example, 0.1 adds ten percent.
     */
    private double commonTaxRate;
    private double memberTaxRate;
    private double unusedAmount = 0;

    /**
     * When true and productType is "1", unit prices come from priceMap instead of the member
     * product's own price field.
     */
    private boolean memberPriceMode = false;

    public void setMemberPriceMode(boolean memberPriceMode) {
        this.memberPriceMode = memberPriceMode;
    }

    /**
     * Maps a member product's commoditySpecifiNo to its member price string; it may be null.
     */
    private HashMap<String, String> priceMap;

    public void setPriceMap(HashMap<String, String> priceMap) {
        this.priceMap = priceMap;
    }

    /**
     * productType must be non-null, because binding calls equals on it.
     */
    public ZuHeConfirPayAdapter(Context context, List<ZuHeDetailBean.CdInfo> items, String productType, double commonTaxRate, double memberTaxRate) {
        this.items = items;
        this.context = context;
        this.productType = productType;
        this.commonTaxRate = commonTaxRate;
        this.memberTaxRate = memberTaxRate;
    }

    //接口，对商品数量进行改变监听
    public interface CheckInterface {

        /**
         * 子选框状态改变时触发的事件
         *
         * @param childPosition 子元素位置
         * @param isChecked     子元素选中与否
         */
        void checkChild(int childPosition, boolean isChecked);

        void doIncrease(int childPosition, boolean isChecked);

        void doDecrease(int childPosition, boolean isChecked);

        void doDecreaseText(int childPosition, TextView colorSizeText);
    }

    public void setCheckListener(CheckInterface checkListener) {
        this.checkListener = checkListener;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewholder, final int position) {
        // The cast holds because createItemHolder produces the only holder type; viewType is
        // ignored.
        bindItemHolder((ConfirmProductHolder) viewholder, position);
    }


    @NonNull
    public ConfirmProductHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_confir_zuhe_product, parent, false);
        return new ConfirmProductHolder(view);
    }

    public void bindItemHolder(@NonNull final ConfirmProductHolder holder, final int position) {

        final ZuHeDetailBean.CdInfo child = items.get(position);
        if (child != null) {
            if (this.productType.equals("0")) {
                holder.memberTag.setVisibility(View.GONE);
            } else if (this.productType.equals("1")) {
                holder.memberTag.setVisibility(View.VISIBLE);
            }
            holder.intro.setText(child.getCdName());
            // Line amount is unit price times buyNum, and tax is that amount times the rate. For
            // example, price "12.5", buyNum 2 and commonTaxRate 0.06 give 25.0, tax 1.5 and a
            // total of 26.5, each shown through StringUtils.formatPrice. A price string that is
            // not numeric makes Double.valueOf throw NumberFormatException.
            if ("0".equals(this.productType) && child.getCommemProduct() != null && child.getCommemProduct().size() > 0) {
                ZuHeDetailBean.CommemProductListBean goods = child.getCommemProduct().get(child.postion);
                if (goods.price != null) {
                    holder.price.setText("¥" + goods.price);
                    holder.colorSizeText.setText(goods.productName);
                    double money = Double.valueOf(goods.price) * child.getBuyNum();
                    double texs = money * commonTaxRate;
                    holder.taxesText.setText("¥" + StringUtils.formatPrice(texs));
                    holder.moneySumText.setText("¥" + StringUtils.formatPrice(money + texs));
                    holder.countSumText.setText("共" + child.getBuyNum() + "件商品");
                }
            } else if ("1".equals(this.productType) && child.getMemberProduct() != null && child.getMemberProduct().size() > 0) {
                ZuHeDetailBean.MemberProductListBean memobj = child.getMemberProduct().get(child.postion);
                // If priceMap is null or has no entry for the spec number, none of the row's texts
                // are set, so a recycled row keeps the previous item's figures.
                if (memberPriceMode) {
                    String sku = memobj.commoditySpecifiNo;
                    if (priceMap != null) {
                        String priceHy = priceMap.get(sku);
                        if (null != priceHy) {
                            holder.price.setText("¥" + priceHy);
                            holder.colorSizeText.setText(memobj.productName);
                            child.setPricehy(priceHy);
                            double money = Double.valueOf(priceHy) * child.getBuyNum();
                            double texs = money * memberTaxRate;
                            holder.taxesText.setText("¥" + StringUtils.formatPrice(texs));
                            holder.moneySumText.setText("¥" + StringUtils.formatPrice(money + texs));
                            holder.countSumText.setText("共" + child.getBuyNum() + "件商品");
                        }
                    }
                } else {
                    if (memobj.price != null) {
                        holder.price.setText("¥" + memobj.price);
                        holder.colorSizeText.setText(memobj.productName);
                        // Stores the unit price shown as the item's member price.
                        child.setPricehy(memobj.price);
                        double money = Double.valueOf(memobj.price) * child.getBuyNum();
                        double texs = money * memberTaxRate;
                        holder.taxesText.setText("¥" + StringUtils.formatPrice(texs));
                        holder.moneySumText.setText("¥" + StringUtils.formatPrice(money + texs));
                        holder.countSumText.setText("共" + child.getBuyNum() + "件商品");
                    }
                }
            }

            ImageLoader.load(context, child.getAppImag(), holder.image, R.mipmap.commodity_default, R.mipmap.commodity_default);
            holder.checkBox.setChecked(child.isChoosed());
            // Every clickable view is tagged with the position of its latest bind, and each
            // handler reads the index back from the tag at click time.
            holder.checkBox.setTag(position);
            holder.checkBox.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckBox checkbox = (CheckBox) view;
                    int index = (int) view.getTag();
                    items.get(index).setChoosed(checkbox.isChecked());
                    checkbox.setChecked(checkbox.isChecked());
                    if (checkListener != null)
                        checkListener.checkChild(index, checkbox.isChecked());
                }
            });
            holder.addButton.setTag(position);
            holder.addButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    ZuHeDetailBean.CdInfo obj = items.get(position);

                    // Upper limit: from 50 the new count would be 51, which only shows a toast and
                    // leaves the item and listener untouched.
                    int countNum = obj.getBuyNum() + 1;
                    if (countNum > 50) {
                        ToastUtils.show(context, "数量至多添加50件商品");
                    } else {
                        obj.setBuyNum(countNum);
                        if (checkListener != null) {
                            checkListener.doIncrease(position, obj.isChoosed);
                        }
                        // Rebinding the row refreshes the count, tax and total from the new
                        // buyNum.
                        notifyItemChanged(position);
                    }
                }
            });
            // The count text is set outside the price branches, so it updates even when no price
            // could be shown.
            holder.countText.setText(child.getBuyNum() + "");
            holder.reduceButton.setTag(position);
            holder.reduceButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    ZuHeDetailBean.CdInfo obj = items.get(position);

                    // Lower limit is 0: from 1 the count drops to 0, and a tap at 0 does nothing,
                    // with neither a toast nor a callback.
                    int countNum = obj.getBuyNum() - 1;
                    if (countNum >= 0) {
                        obj.setBuyNum(countNum);
                        if (checkListener != null) {
                            checkListener.doDecrease(position, obj.isChoosed);
                        }
                        notifyItemChanged(position);
                    }
                }
            });
            holder.colorSizeText.setTag(position);
            holder.colorSizeText.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (checkListener != null) {
                        int position = (int) view.getTag();
                        // The tapped TextView is passed so the listener can write the newly chosen
                        // spec into it.
                        checkListener.doDecreaseText(position, (TextView) view);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds all row views once per holder, so binding does no view lookups.
     */
    static class ConfirmProductHolder extends RecyclerView.ViewHolder {
        CheckBox checkBox;
        OvalImageView4 image;
        TextView intro;
        TextView price;
        TextView addButton;
        TextView countText;
        TextView reduceButton;

        RelativeLayout noEditLayout;
        TextView colorSizeText;

        LinearLayout editLayout;
        TextView deleteButton;
        TextView memberTag;

        TextView offShelfText;
        TextView taxesText;
        TextView moneySumText;
        TextView countSumText;

        ConfirmProductHolder(View view) {
            super(view);
            checkBox = (CheckBox) view.findViewById(R.id.check_box);
            intro = (TextView) view.findViewById(R.id.tv_intro);
            price = (TextView) view.findViewById(R.id.tv_price);
            addButton = (TextView) view.findViewById(R.id.tv_add);
            reduceButton = (TextView) view.findViewById(R.id.tv_reduce);
            countText = (TextView) view.findViewById(R.id.tv_num);

            noEditLayout = (RelativeLayout) view.findViewById(R.id.rl_no_edtor);
            colorSizeText = (TextView) view.findViewById(R.id.tv_color_size);

            editLayout = (LinearLayout) view.findViewById(R.id.ll_edtor);
            deleteButton = (TextView) view.findViewById(R.id.tv_goods_delete);

            image = (OvalImageView4) view.findViewById(R.id.iv_adapter_list_pic);

            memberTag = (TextView) view.findViewById(R.id.tv_huiyuan_biaoqian);
            offShelfText = (TextView) view.findViewById(R.id.tv_xiajia_pin);

            taxesText = (TextView) view.findViewById(R.id.tv_taxes);
            moneySumText = (TextView) view.findViewById(R.id.tv_money_sum);
            countSumText = (TextView) view.findViewById(R.id.tv_count_sum);
        }
    }
}
