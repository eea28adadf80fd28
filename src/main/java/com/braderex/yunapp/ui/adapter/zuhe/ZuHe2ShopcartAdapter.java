/*
 * Feeds an ExpandableListView for a combination purchase. Each group row is a StoreInfo from
 * stores, and its children are the CdInfo entries that storeProducts holds under that store's id.
 * The group row shows the first CdInfo of the store's own list: the spec at productIndex, the
 * shared buy count, and either the common or the member price, and it writes productIndex back
 * into that entry's postion field. Child rows show the spec that each child's postion selects and
 * switch between edit and display layouts from the store's edit flag. They forward checkbox, plus,
 * minus and spec taps to the CheckInterface and ModifyCountInterface listeners, which are called
 * without null checks and so must be set before a row can be tapped.
 */
package com.braderex.yunapp.ui.adapter.zuhe;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.braderex.common.util.ImageLoader;
import com.braderex.common.util.OvalImageView4;
import com.braderex.yunapp.R;
import com.braderex.yunapp.bean.StoreInfo;
import com.braderex.yunapp.bean.ZuHeDetailBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZuHe2ShopcartAdapter extends BaseExpandableListAdapter {
    /**
     * Used both to inflate row layouts and as the context passed to ImageLoader.
     */
    private Context context;
    //group集合
    private List<StoreInfo> stores;
    //child集合
    private Map<String, List<ZuHeDetailBean.CdInfo>> storeProducts;
    //checkbox监听器
    private CheckInterface checkListener;
    //改变数量的接口
    private ModifyCountInterface modifyCountListener;
    //组编辑监听器
    private GroupEdtorListener groupEditorListener;

    private int unusedCount = 0;
    /**
     * Index into the first entry's common or member product list that the group row displays; it
     * must be within that list's size, and because getGroupView reads it on every bind, a new
     * value shows only after the list redraws.
     */
    private int productIndex = 0;

    public GroupEdtorListener getGroupEditorListener() {
        return groupEditorListener;
    }

    public void setGroupEditorListener(GroupEdtorListener groupEditorListener) {
        this.groupEditorListener = groupEditorListener;
    }

    private int unusedIndex = 0;
    /**
     * Only "0" (common products, member tag hidden) and "1" (member products, member tag shown)
     * change the display; with any other value a recycled row keeps the price, spec text and tag
     * visibility it already had. It must not be null, since equals is called on it.
     */
    private String productType = "0";
    /**
     * Quantity shown on the group row as "x N"; 1, 0 and negative values all display as "x 1".
     */
    private int buyNum = 1;
    /**
     * When true and productType is "1", group and child prices come from priceMap instead of the
     * member product's own price field.
     */
    private boolean memberPriceMode = false;

    public void setProductIndex(int productIndex){
        this.productIndex = productIndex;
    }
    public int getProductIndex(){ return productIndex;}

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public void setMemberPriceMode(boolean memberPriceMode) {
        this.memberPriceMode = memberPriceMode;
    }

    /**
     * Maps a member product's commoditySpecifiNo to its member price string; it may stay null, and
     * each bind handles that case.
     */
    private HashMap<String, String> priceMap;

    public void setPriceMap(HashMap<String, String> priceMap) {
        this.priceMap = priceMap;
    }

    /**
     * Keeps the caller's list and map by reference, so the caller's later edits to them appear on
     * the next refresh; productType must be non-null.
     */
    public ZuHe2ShopcartAdapter(List<StoreInfo> stores, Map<String, List<ZuHeDetailBean.CdInfo>> storeProducts, String productType, Context context) {
        this.stores = stores;
        this.storeProducts = storeProducts;
        this.context = context;
        this.productType = productType;
    }

    //对ListView中的CheckBox事件进行监听
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked     组元素选中与否
         */
        void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变时触发的事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked     子元素选中与否
         */
        void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    //对商品数量进行改变监听
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        void doIncrease(int groupPosition, int childPosition, View showCountView,
                        boolean isChecked);

        /**
         * 删减操作
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示变化后数量的View
         * @param isChecked     子元素选中与否
         */
        void doDecrease(int groupPosition, int childPosition, View showCountView,
                        boolean isChecked);

        /**
         * 删除子item
         *
         * @param groupPosition
         * @param childPosition
         */
        void childDelete(int groupPosition, int childPosition);

        void doIncrease(int type, View showCountView);

        void doDecrease(int type, View showCountView);

        /**
         * The group row's spec text calls this two-argument overload, passing the group position
         * as the type value.
         */
        void doDecreaseText(int type, View showCountView);

        /**
         * Called when a child row's spec text is tapped; the TextView is passed so the listener
         * can write the newly chosen spec into it.
         */
        void doDecreaseText(int groupPosition, int childPosition, View showCountView);
    }

    public interface GroupEdtorListener {
        void groupEdit(int groupPosition);
    }

    public void setCheckListener(CheckInterface checkListener) {
        this.checkListener = checkListener;
    }

    public void setModifyCountListener(ModifyCountInterface modifyCountListener) {
        this.modifyCountListener = modifyCountListener;
    }

    @Override
    public int getGroupCount() {
        return stores.size();

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Requires storeProducts to hold a list for every store id; for a missing id, get returns
        // null and the size call throws.
        String id = stores.get(groupPosition).getId();
        return storeProducts.get(id).size();

    }

    @Override
    public Object getGroup(int groupPosition) {
        return stores.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Resolves the child through the store's id, so the store at groupPosition and the map
        // must agree on that id.
        return storeProducts.get(stores.get(groupPosition).getId()).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions double as ids and change whenever rows are inserted or removed, which matches
        // hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        ShopcartGroupHolder holder;
        // Inflates and looks up views only when no recycled row is supplied; a recycled row reuses
        // the holder stored in its tag.
        if (convertView == null) {
            holder = new ShopcartGroupHolder();
            convertView = View.inflate(context, R.layout.item_zuhe2_shopcart_group, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.determine_chekbox);
            holder.intro = (TextView) convertView.findViewById(R.id.tv_intro);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.addButton = (TextView) convertView.findViewById(R.id.tv_add);
            holder.reduceButton = (TextView) convertView.findViewById(R.id.tv_reduce);
            holder.countText = (TextView) convertView.findViewById(R.id.tv_count);

            holder.noEditLayout = (RelativeLayout) convertView.findViewById(R.id.rl_no_edtor);
            holder.colorSizeText = (TextView) convertView.findViewById(R.id.tv_color_size);

            holder.editLayout = (LinearLayout) convertView.findViewById(R.id.ll_edtor);
            holder.deleteButton = (TextView) convertView.findViewById(R.id.tv_goods_delete);

            holder.image = (OvalImageView4) convertView.findViewById(R.id.iv_adapter_list_pic);

            holder.memberTag = (TextView) convertView.findViewById(R.id.tv_huiyuan_biaoqian);
            holder.offShelfText = (TextView) convertView.findViewById(R.id.tv_xiajia_pin);
            convertView.setTag(holder);
        } else {
            holder = (ShopcartGroupHolder) convertView.getTag();
        }
        StoreInfo storeInfo = (StoreInfo) getGroup(groupPosition);
        if (storeInfo != null) {
            // The group row always draws from the first CdInfo in the store's own list, which must
            // therefore be non-empty.
            ZuHeDetailBean.CdInfo info = storeInfo.getList().get(0);
            if (this.productType.equals("0")) {
                holder.memberTag.setVisibility(View.GONE);
            } else if (this.productType.equals("1")) {
                holder.memberTag.setVisibility(View.VISIBLE);
            }
            // For common products, shows the spec at productIndex and records that index in the
            // first entry's postion, so a child bound from that same CdInfo shows the same spec.
            // For example, a productIndex of 2 on a list of three specs shows "¥" followed by the
            // third spec's price string.
            if (this.productType.equals("0") && storeInfo.getList().get(0).getCommemProduct() != null && storeInfo.getList().get(0).getCommemProduct().size() > 0) {
                ZuHeDetailBean.CommemProductListBean goods = storeInfo.getList().get(0).getCommemProduct().get(productIndex);
                storeInfo.getList().get(0).postion = productIndex;
                holder.price.setText("¥" + goods.price);
                holder.colorSizeText.setText(goods.productName);
            } else if (this.productType.equals("1") && storeInfo.getList().get(0).getMemberProduct() != null && storeInfo.getList().get(0).getMemberProduct().size() > 0) {
                ZuHeDetailBean.MemberProductListBean goods = storeInfo.getList().get(0).getMemberProduct().get(productIndex);
                // In member price mode, a missing priceMap or a spec number with no entry leaves
                // the price text empty.
                if (memberPriceMode) {
                    String sku = goods.commoditySpecifiNo;
                    // Clearing the price first stops a recycled row from showing a price left over
                    // from another group.
                    holder.price.setText("");
                    if (priceMap != null) {
                        String priceHy = priceMap.get(sku);
                        if (priceHy != null) {
                            holder.price.setText("¥" + priceHy);
                        }
                    }
                } else {
                    holder.price.setText("¥" + goods.price);
                }
                holder.colorSizeText.setText(goods.productName);
                storeInfo.getList().get(0).postion = productIndex;
            }
            holder.intro.setText(info.getCdName());
            if (buyNum > 1) {
                holder.countText.setText("x " + buyNum);
            } else {
                holder.countText.setText("x 1");
            }
            // commodity_default is passed for both fallback image arguments.
            ImageLoader.load(context, info.getAppImag(), holder.image, R.mipmap.commodity_default, R.mipmap.commodity_default);
            holder.checkBox.setChecked(storeInfo.isChoosed());
            // The anonymous listener needs a final reference to reach this row's spec TextView.
            final ShopcartGroupHolder clickHolder = holder;
            //选择什么商品
            holder.colorSizeText.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Throws if modifyCountListener was never set.
                    modifyCountListener.doDecreaseText(groupPosition, clickHolder.colorSizeText);
                }
            });
        } else {
            stores.remove(groupPosition);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView,
                             ViewGroup parent) {

        ShopcartProductHolder holder;

        if (convertView == null) {
            holder = new ShopcartProductHolder();
            convertView = View
                    .inflate(context, R.layout.item_zuhe2_shopcart_product, null);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            holder.intro = (TextView) convertView.findViewById(R.id.tv_intro);
            holder.price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.addButton = (TextView) convertView.findViewById(R.id.tv_add);
            holder.reduceButton = (TextView) convertView.findViewById(R.id.tv_reduce);
            holder.numText = (TextView) convertView.findViewById(R.id.tv_num);

            holder.noEditLayout = (RelativeLayout) convertView.findViewById(R.id.rl_no_edtor);
            holder.colorSizeText = (TextView) convertView.findViewById(R.id.tv_color_size);

            holder.editLayout = (LinearLayout) convertView.findViewById(R.id.ll_edtor);
            holder.deleteButton = (TextView) convertView.findViewById(R.id.tv_goods_delete);

            holder.image = (OvalImageView4) convertView.findViewById(R.id.iv_adapter_list_pic);

            holder.memberTag = (TextView) convertView.findViewById(R.id.tv_huiyuan_biaoqian);
            holder.offShelfText = (TextView) convertView.findViewById(R.id.tv_xiajia_pin);
            holder.divider = convertView.findViewById(R.id.view);
            convertView.setTag(holder);
        } else {
            holder = (ShopcartProductHolder) convertView.getTag();
        }
        // Edit state comes from the group's store, so all children of one store switch layouts
        // together.
        if (stores.get(groupPosition).isEdtor()) {
            holder.editLayout.setVisibility(View.VISIBLE);
            holder.noEditLayout.setVisibility(View.GONE);
        } else {
            holder.editLayout.setVisibility(View.GONE);
            holder.noEditLayout.setVisibility(View.VISIBLE);

        }
        final ZuHeDetailBean.CdInfo child = (ZuHeDetailBean.CdInfo) getChild(groupPosition, childPosition);
        if (child != null) {
            if (this.productType.equals("0")) {
                holder.memberTag.setVisibility(View.GONE);
            } else if (this.productType.equals("1")) {
                holder.memberTag.setVisibility(View.VISIBLE);
            }
            holder.intro.setText(child.getCdName());
            // Each child's spec index comes from its own postion, which the group row may have
            // set, and that index must be within the product list.
            if (this.productType.equals("0") && child.getCommemProduct() != null && child.getCommemProduct().size() > 0) {
                ZuHeDetailBean.CommemProductListBean goods = child.getCommemProduct().get(child.postion);
                // With a null price, neither the price text nor the spec text is set, so a
                // recycled row keeps its previous texts.
                if (goods.price != null) {
                    holder.price.setText("¥" + goods.price);
                    holder.colorSizeText.setText("" + goods.productName);
                }
            } else if (this.productType.equals("1") && child.getMemberProduct() != null && child.getMemberProduct().size() > 0) {
                ZuHeDetailBean.MemberProductListBean memobj = child.getMemberProduct().get(child.postion);
                if (memberPriceMode) {
                    // If priceMap is null, the default "0" is shown as "¥0" and stored as the
                    // member price. If the map has no entry for the spec number, get returns null,
                    // and both the text and the stored price stay as they were.
                    String priceHy = "0";
                    String sku = memobj.commoditySpecifiNo;
                    if (priceMap != null) {
                        priceHy = priceMap.get(sku);
                    }
                    if (priceHy != null) {
                        holder.price.setText("¥" + priceHy);
                        // Binding writes the displayed price back into the child, so the stored
                        // member price follows whichever source is currently shown.
                        child.setPricehy(priceHy);
                    }
                } else {
                    if (memobj.price != null) {
                        holder.price.setText("¥" + memobj.price);
                        child.setPricehy(memobj.price);
                    }
                }
                holder.colorSizeText.setText("" + memobj.productName);
            }
            ZuHeDetailBean.CdInfo info = ((StoreInfo) getGroup(groupPosition)).getList().get(0);

            ImageLoader.load(context, child.getAppImag(), holder.image, R.mipmap.commodity_default, R.mipmap.commodity_default);

            holder.checkBox.setChecked(child.isChoosed());
            final ShopcartProductHolder clickHolder = holder;
            // Sets the child's flag first, then reports the group and child positions captured at
            // bind time to checkListener, which must be non-null.
            holder.checkBox.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    child.setChoosed(((CheckBox) view).isChecked());
                    clickHolder.checkBox.setChecked(((CheckBox) view).isChecked());
                    checkListener.checkChild(groupPosition, childPosition, ((CheckBox) view).isChecked());
                }
            });
            holder.addButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The plus and minus handlers only pass the count TextView and the current
                    // check state; the listener, not this adapter, changes and displays the count.
                    modifyCountListener.doIncrease(groupPosition, childPosition, clickHolder.numText, clickHolder.checkBox.isChecked());
                }
            });
            holder.reduceButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    modifyCountListener.doDecrease(groupPosition, childPosition, clickHolder.numText, clickHolder.checkBox.isChecked());
                }
            });
            holder.colorSizeText.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    modifyCountListener.doDecreaseText(groupPosition, childPosition, clickHolder.colorSizeText);
                }
            });
            // Only a group's last child shows the divider view, and the others hide it explicitly
            // because rows are recycled.
            if (isLastChild) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable, so taps reach only the row's own checkbox, buttons and spec
        // text.
        return false;
    }

    /**
     * Holds the views found once per inflated group row, reused through the row view's tag.
     */
    private class ShopcartGroupHolder {
        TextView unusedText;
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
    }

    /**
     * Holds the views found once per inflated child row, reused through the row view's tag.
     */
    private class ShopcartProductHolder {
        CheckBox checkBox;
        OvalImageView4 image;
        TextView intro;
        TextView price;
        TextView addButton;
        TextView extraText;
        TextView numText;
        TextView reduceButton;

        RelativeLayout noEditLayout;
        TextView colorSizeText;

        LinearLayout editLayout;
        TextView deleteButton;
        TextView memberTag;

        TextView offShelfText;
        View divider;
    }
}
